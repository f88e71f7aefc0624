package shared.chat;

/**
 * Data binding mapper of the chat module, which has no layouts in this app.
 */
public class ChatDataBinderMapper extends app.core.EmptyDataBinderMapper {
}
