/*
 * Gives the travel module's five layout resource ids names in this package. Each constant copies
 * its app.travel.R.layout value, and LayoutResources reads them from here.
 */
package travel.binding;

/**
 * Layout resource ids of the travel module.
 */
public final class LayoutIds {
    public static final int dialog_travel_notification = app.travel.R.layout.dialog_travel_notification;
    public static final int fragment_travel = app.travel.R.layout.fragment_travel;
    public static final int view_holder_final_travel = app.travel.R.layout.view_holder_final_travel;
    public static final int view_holder_initial_travel = app.travel.R.layout.view_holder_initial_travel;
    public static final int view_holder_middle_travel = app.travel.R.layout.view_holder_middle_travel;
}
