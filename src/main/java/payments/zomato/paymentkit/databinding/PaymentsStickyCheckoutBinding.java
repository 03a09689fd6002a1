/*
 * Holds typed references to the payments_sticky_checkout layout, whose root is a LinearLayout
 * containing a checkbox, an image and a title. inflate creates the tree and optionally attaches it
 * to a parent; bind then resolves the three children, throwing an exception that names the first
 * one absent. The root doubles as the field named checkBox.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsStickyCheckoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Despite its name, this is the root LinearLayout, passed twice by bind. The actual ZCheckBox
     * is stickyCheckbox.
     */
    public final LinearLayout checkBox;
    public final ZCheckBox stickyCheckbox;
    public final ZRoundedImageView stickyImage;
    public final ZTextView stickyTitle;

    private PaymentsStickyCheckoutBinding(LinearLayout rootView, LinearLayout checkBox, ZCheckBox stickyCheckbox, ZRoundedImageView stickyImage, ZTextView stickyTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.stickyCheckbox = stickyCheckbox;
        this.stickyImage = stickyImage;
        this.stickyTitle = stickyTitle;
    }

    public static PaymentsStickyCheckoutBinding bind(View view) {
        // The root is cast before any lookup, so a view that is not a LinearLayout fails with
        // ClassCastException even when every child exists.
        LinearLayout rootLayout = (LinearLayout) view;
        // Order of checks is sticky_checkbox, sticky_image, then sticky_title. For example, a
        // layout lacking only sticky_image throws with that ID's resource name, because id was
        // last set to it.
        int id = R.id.sticky_checkbox;
        ZCheckBox stickyCheckbox = (ZCheckBox) ViewBindings.findChildViewById(view, id);
        if (stickyCheckbox != null) {
            id = R.id.sticky_image;
            ZRoundedImageView stickyImage = (ZRoundedImageView) ViewBindings.findChildViewById(view, id);
            if (stickyImage != null) {
                id = R.id.sticky_title;
                ZTextView stickyTitle = (ZTextView) ViewBindings.findChildViewById(view, id);
                if (stickyTitle != null) {
                    return new PaymentsStickyCheckoutBinding(rootLayout, rootLayout, stickyCheckbox, stickyImage, stickyTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PaymentsStickyCheckoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PaymentsStickyCheckoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached and added manually when requested, which keeps bind's
        // argument the inflated root in both cases. A true flag with a null parent throws at
        // addView.
        View view = layoutInflater.inflate(R.layout.payments_sticky_checkout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
