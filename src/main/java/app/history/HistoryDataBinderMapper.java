package app.history;

/**
 * Data binding mapper of the history module, which has no layouts in this app.
 */
public class HistoryDataBinderMapper extends app.core.EmptyDataBinderMapper {
}
