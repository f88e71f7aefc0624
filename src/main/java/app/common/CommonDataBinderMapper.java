package app.common;

/**
 * Data binding mapper of the common module, which has no layouts in this app.
 */
public class CommonDataBinderMapper extends app.core.EmptyDataBinderMapper {
}
