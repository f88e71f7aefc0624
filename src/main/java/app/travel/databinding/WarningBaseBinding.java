/*
 * Keeps the warning layout's acknowledgement button as titleView; the message text and the warning
 * icon are received but not stored.
 */
package app.travel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WarningBaseBinding extends ViewDataBinding {
    public final TextView titleView;

    protected WarningBaseBinding(Object bindingComponent, View root, int localFieldCount,
        TextView button_acknowledgement, TextView message, ImageView warning_icon) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = button_acknowledgement;
    }
}
