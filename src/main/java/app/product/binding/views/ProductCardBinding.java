/*
 * Binds a ProductView and a ProductPhotoListener onto a product card layout. setProduct,
 * setHandler and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads the product only when bit 1 or bit 4 is
 * set, and pushes text, visibility and background onto the views. Click listeners are attached
 * under bit 4 and route through ClickListener ids to _internalCallbackOnClick, which reads the
 * current handler and product at click time, so handler bit 2 never causes view work.
 */
package app.product.binding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.product.binding.BR;
import app.product.binding.ViewIds;
import app.ui.product.listener.ClickListener;
import product.model.ProductView;
import app.product.validate.ProductPhotoListener;
import app.ui.view.ViewExtensionsKt;

public class ProductCardBinding extends ProductItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Untagged views (guidelines, barriers and the icon) are found by id and placed in slots 8 to
     * 13 of the bindings array. Slots 0 to 7 come from view tags, which is why mapBindings is
     * asked for 14 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.start_guideline, 8);
        sViewsWithIds.put(ViewIds.top_guideline, 9);
        sViewsWithIds.put(ViewIds.end_guideline, 10);
        sViewsWithIds.put(ViewIds.icon_product_box, 11);
        sViewsWithIds.put(ViewIds.product_action_barrier, 12);
        sViewsWithIds.put(ViewIds.product_name_barrier, 13);
    }
    // views
    private final CardView mCardView;
    private final ConstraintLayout mLayoutRoot;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // values
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and returns the 14-slot array that the private
     * constructor casts into typed views.
     */
    public ProductCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setProduct(ProductView Product) {
        // The field is written outside the lock and only the dirty bit is set inside it.
        // requestRebind then schedules executeBindings rather than binding at once.
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including handler bit 2, which executeBindings never acts
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 instead of OR-ing drops pending bits 1 and 2, which is harmless. Mask 5
            // in executeBindings includes bit 4, so the product views are redrawn along with the
            // listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private ProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false. The view arguments must follow ProductItemBinding's constructor order
        // and the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]

                , (Guideline) bindings[10]

                , (ImageView) bindings[11]

                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]

                , (Barrier) bindings[12]

                , (TextView) bindings[2]

                , (Barrier) bindings[13]

                , (ImageView) bindings[4]

                , (Guideline) bindings[8]

                , (Guideline) bindings[9]

        );

        // Tagged views have their binding tag cleared once found; the untagged guideline, barrier
        // and icon slots are left alone.
        this.imageView.setTag(null);

        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mLayoutRoot = (ConstraintLayout) bindings[1];
        this.mLayoutRoot.setTag(null);

        this.nameView.setTag(null);

        this.priceView.setTag(null);

        this.quantityView.setTag(null);

        this.statusView.setTag(null);

        this.badgeView.setTag(null);

        // setRootTag ties this binding to the root view so the framework can look it up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        // The callbacks must exist before invalidateAll below, because the first executeBindings
        // attaches them under bit 4 and would otherwise attach null.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // invalidate to update
        this.invalidateAll();
    }

    @Override
    public void setHandler(ProductPhotoListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during
        // binding sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The defaults stand for a null product. For example, setProduct(null) sets bit 1 and the
        // mask-5 test passes, but the null check skips the reads. Both texts then become null, all
        // four setPresent calls get false and the background gets 0.
        String nameView = null;
        // Local names do not follow their targets: statusViewBool comes from showCameraButton and
        // drives imageView, and badgeViewBool comes from showBarcodeButton. quantityViewBool comes
        // from showValidatedNeeded and priceViewBool from productValidated.
        boolean statusViewBool = false;
        boolean badgeViewBool = false;
        int backgroundDrawableInt = 0;
        String statusViewStr = null;
        ProductView Product = product;
        boolean priceViewBool = false;
        boolean quantityViewBool = false;

        if ((dirtyFlags & 5) != 0) {
            if (Product != null) {
                // read Product.invoice
                statusViewStr = Product.getInvoice();
                // read Product.description
                nameView = Product.getDescription();
                // read Product.showCameraButton
                statusViewBool = Product.getShowCameraButton();
                // read Product.backgroundDrawable
                backgroundDrawableInt = Product.getBackgroundDrawable();
                // read Product.showBarcodeButton
                badgeViewBool = Product.getShowBarcodeButton();
                // read Product.showValidatedNeeded
                quantityViewBool = Product.getShowValidatedNeeded();
                // read Product.productValidated
                priceViewBool = Product.getProductValidated();
            }
        }
        // Listeners do not depend on product or handler, so they are set only on the first bind or
        // after invalidateAll.
        if ((dirtyFlags & 4) != 0) {

            // imageView sends id 1 (onCameraClick), priceView sends id 3 (onGalleryClick), and
            // badgeView sends id 2 (onBarcodeClick).
            this.imageView.setOnClickListener(mCallback1);
            this.priceView.setOnClickListener(mCallback3);
            this.badgeView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 5) != 0) {

            ViewExtensionsKt.setPresent(this.imageView, statusViewBool);

            ViewExtensionsKt.updateBackgroundDrawable(this.mLayoutRoot, backgroundDrawableInt);
            TextViewBindingAdapter.setText(this.nameView, nameView);
            ViewExtensionsKt.setPresent(this.priceView, priceViewBool);
            ViewExtensionsKt.setPresent(this.quantityView, quantityViewBool);
            TextViewBindingAdapter.setText(this.statusView, statusViewStr);
            ViewExtensionsKt.setPresent(this.badgeView, badgeViewBool);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // product != null
        boolean productJavaLangObjectNull = false;
        // product
        ProductView Product = product;
        // handler
        ProductPhotoListener handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Product and handler are copied into locals first, so each case checks and calls the same
        // references. If either is null the click is ignored; otherwise every case passes the
        // product's invoice.
        switch(sourceId) {
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // product != null
                productJavaLangObjectNull = (Product) != (null);

                if (handlerJavaLangObjectNull && productJavaLangObjectNull) {

                    handler.onGalleryClick(Product.getInvoice());
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // product != null
                productJavaLangObjectNull = (Product) != (null);

                if (handlerJavaLangObjectNull && productJavaLangObjectNull) {

                    handler.onCameraClick(Product.getInvoice());
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // product != null
                productJavaLangObjectNull = (Product) != (null);

                if (handlerJavaLangObjectNull && productJavaLangObjectNull) {

                    handler.onBarcodeClick(Product.getInvoice());
                }

                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A variable of the wrong type fails the cast with ClassCastException, while null passes
        // and is stored. Unknown ids return false so the caller can tell the variable was not
        // handled.
        if (BR.product == variableId) {
            setProduct((ProductView) variable);
        } else if (BR.handler == variableId) {
            setHandler((ProductPhotoListener) variable);
        } else {
            return false;
        }
        return true;
    }

}
