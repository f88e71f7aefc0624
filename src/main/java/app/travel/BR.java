package app.travel;

/**
 * Ids of the travel bindings' variables; _all stands for every one of them.
 */
public final class BR {
    /**
     * Ids run in alphabetical order from 1, and 0 stands for every variable.
     */
    public static final int _all = 0;
    public static final int itemHandler = 1;
    public static final int listHandler = 2;
    public static final int locationListener = 3;
    public static final int viewModel = 4;
}
