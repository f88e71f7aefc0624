/*
 * Adapts View.OnClickListener to ClickCallback, so one callback object can serve several views
 * that are told apart by an int.
 */
package app.ui.product.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;


    /**
     * The position is passed back unchanged to _internalCallbackOnClick. ProductCardBinding uses 1,
     * 2 or 3.
     */
    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Every click forwards the fixed position and the clicked view, and nothing else.
        callback._internalCallbackOnClick(position, view);
    }

    public interface ClickCallback {
        public void _internalCallbackOnClick(int position, View view);
    }

}
