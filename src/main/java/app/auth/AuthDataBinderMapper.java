package app.auth;

/**
 * Data binding mapper of the auth module, which has no layouts in this app.
 */
public class AuthDataBinderMapper extends app.core.EmptyDataBinderMapper {
}
