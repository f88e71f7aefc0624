package app.shared;

/**
 * Data binding mapper of the shared module, which has no layouts in this app.
 */
public class SharedDataBinderMapper extends app.core.EmptyDataBinderMapper {
}
