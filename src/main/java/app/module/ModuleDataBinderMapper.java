package app.module;

/**
 * Data binding mapper of the module module, which has no layouts in this app.
 */
public class ModuleDataBinderMapper extends app.core.EmptyDataBinderMapper {
}
