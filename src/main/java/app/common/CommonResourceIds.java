package app.common;

/**
 * Layout resource ids shared by the modules.
 */
public final class CommonResourceIds {
    /**
     * The same id that CoreDataBinderMapper maps to the loading binding.
     */
    public static final int loading = app.common.R.layout.loading;
}
