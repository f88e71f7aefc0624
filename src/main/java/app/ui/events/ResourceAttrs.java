package app.ui.events;

/**
 * Ids of the event bindings' variables; all stands for every one of them.
 */
public final class ResourceAttrs {
    /**
     * all is 0 and the other ids run from 1 in alphabetical order of the variable names.
     */
    public static final int all = 0;
    public static final int eventUpdate = 1;
    public static final int file = 2;
    public static final int itemViewModel = 3;
    public static final int listPresenter = 4;
    public static final int photo = 5;
    public static final int presenter = 6;
    public static final int selected = 7;
    public static final int showSubmitting = 8;
    public static final int viewModel = 9;
}
