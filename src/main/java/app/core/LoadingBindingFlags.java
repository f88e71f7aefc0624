package app.core;

/**
 * Ids of the loading binding's variables; _all stands for every one of them.
 */
public final class LoadingBindingFlags {
    /**
     * 0 stands for every variable, so loading starts at 1.
     */
    public static final int _all = 0;
    public static final int loading = 1;
}
