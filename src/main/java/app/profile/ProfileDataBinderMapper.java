package app.profile;

/**
 * Data binding mapper of the profile module, which has no layouts in this app.
 */
public class ProfileDataBinderMapper extends app.core.EmptyDataBinderMapper {
}
