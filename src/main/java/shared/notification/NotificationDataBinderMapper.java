package shared.notification;

/**
 * Data binding mapper of the notification module, which has no layouts in this app.
 */
public class NotificationDataBinderMapper extends app.core.EmptyDataBinderMapper {
}
