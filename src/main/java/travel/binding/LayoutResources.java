package travel.binding;

/**
 * Layout resource ids of the travel module, as the travel mapper reads them.
 */
public final class LayoutResources {
    /**
     * Every value is read from LayoutIds, so both classes hold the same ids; a new layout needs an
     * entry in both.
     */
    public static final int dialog_travel_notification = LayoutIds.dialog_travel_notification;
    public static final int fragment_travel = LayoutIds.fragment_travel;
    public static final int view_holder_final_travel = LayoutIds.view_holder_final_travel;
    public static final int view_holder_initial_travel = LayoutIds.view_holder_initial_travel;
    public static final int view_holder_middle_travel = LayoutIds.view_holder_middle_travel;
}
