/*
 * Re-exports the permission dialogs' layout ids. The unqualified R resolves to this package's own
 * R class, since nothing imports another R class.
 */
package app.ui.dialog;

/**
 * Layout resource ids of the location permission dialogs.
 */
public final class LayoutIds {
    public static final int dialog_fragment_location_permission_denied_hint = R.layout.dialog_fragment_location_permission_denied_hint;
    public static final int dialog_fragment_location_permission_hint = R.layout.dialog_fragment_location_permission_hint;
    public static final int dialog_fragment_open_permissions_setting = R.layout.dialog_fragment_open_permissions_setting;
}
