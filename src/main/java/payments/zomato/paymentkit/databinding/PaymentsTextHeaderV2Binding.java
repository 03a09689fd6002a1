/*
 * Binds the payments_text_header_v2 layout, a ConstraintLayout holding a strip view, a linear
 * layout, an icon, a subtitle and a title. inflate creates the view tree and passes it to bind,
 * which checks the five children in sequence and builds the holder only when all are present. The
 * root ConstraintLayout is exposed twice, as the binding root and as textContainer. Any missing
 * child causes a NullPointerException whose message carries that child's resource name.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsTextHeaderV2Binding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Kept as plain View with no cast, so the element with ID left_strip may be any view type.
     */
    public final View leftStrip;
    public final LinearLayout linearLayout;
    public final ZIconFontTextView rightIcon;
    public final ZTextView subtitle;
    /**
     * The same ConstraintLayout as rootView, not a separate child.
     */
    public final ConstraintLayout textContainer;
    public final ZTextView title;

    private PaymentsTextHeaderV2Binding(ConstraintLayout rootView, View leftStrip, LinearLayout linearLayout, ZIconFontTextView rightIcon, ZTextView subtitle, ConstraintLayout textContainer, ZTextView title) {
        this.rootView = rootView;
        this.leftStrip = leftStrip;
        this.linearLayout = linearLayout;
        this.rightIcon = rightIcon;
        this.subtitle = subtitle;
        this.textContainer = textContainer;
        this.title = title;
    }

    public static PaymentsTextHeaderV2Binding bind(View view) {
        // Order is left_strip, linear_layout, right_icon, subtitle, title, with id updated before
        // each lookup. If everything up to subtitle exists but title does not, the message names
        // title.
        int id = R.id.left_strip;
        View leftStrip = ViewBindings.findChildViewById(view, id);
        if (leftStrip != null) {
            id = R.id.linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.right_icon;
                ZIconFontTextView rightIcon = (ZIconFontTextView) ViewBindings.findChildViewById(view, id);
                if (rightIcon != null) {
                    id = R.id.subtitle;
                    ZTextView subtitle = (ZTextView) ViewBindings.findChildViewById(view, id);
                    if (subtitle != null) {
                        // The root is cast after subtitle is found but before title is checked. A
                        // non-ConstraintLayout root with a missing title therefore fails on the
                        // cast first.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        id = R.id.title;
                        ZTextView title = (ZTextView) ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            return new PaymentsTextHeaderV2Binding(rootLayout, leftStrip, linearLayout, rightIcon, subtitle, rootLayout, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PaymentsTextHeaderV2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PaymentsTextHeaderV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching and adds to the parent only when asked, so bind always works
        // on the header root. viewGroup must be non-null whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.payments_text_header_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
