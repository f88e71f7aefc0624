/*
 * Re-exports the product module's layout ids under one class, so other code refers to these names
 * instead of that module's R class.
 */
package app.product.binding;

/**
 * Layout resource ids of the product module.
 */
public final class ProductLayoutIds {
    /**
     * Each name keeps its layout file name, so renaming a layout in the module means a matching
     * change here.
     */
    public static final int dialog_fragment_confirm_product = br.com.example.mobile.product.R.layout.dialog_fragment_confirm_product;
    public static final int dialog_fragment_gallery = br.com.example.mobile.product.R.layout.dialog_fragment_gallery;
    public static final int fragment_validate_product = br.com.example.mobile.product.R.layout.fragment_validate_product;
    public static final int view_holder_gallery_photo = br.com.example.mobile.product.R.layout.view_holder_gallery_photo;
    public static final int view_holder_product = br.com.example.mobile.product.R.layout.view_holder_product;
}
