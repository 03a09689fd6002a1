/*
 * Maps the payments_text_header_item layout to a holder with an icon, a subtitle and a title
 * inside a ConstraintLayout root. Callers obtain it through inflate, which creates the tree and
 * delegates to bind. bind requires all three children and stops at the first one missing. The root
 * ConstraintLayout is also exposed as textContainer.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsTextHeaderItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ZIconFontTextView sectionRightIcon;
    public final ZTextView sectionSubtitle;
    public final ZTextView sectionTitle;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final ConstraintLayout textContainer;

    private PaymentsTextHeaderItemBinding(ConstraintLayout rootView, ZIconFontTextView sectionRightIcon, ZTextView sectionSubtitle, ZTextView sectionTitle, ConstraintLayout textContainer) {
        this.rootView = rootView;
        this.sectionRightIcon = sectionRightIcon;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionTitle = sectionTitle;
        this.textContainer = textContainer;
    }

    public static PaymentsTextHeaderItemBinding bind(View view) {
        // Checks section_right_icon, section_subtitle and section_title in that order, reassigning
        // id each time so the exception reports the missing one.
        int id = R.id.section_right_icon;
        ZIconFontTextView sectionRightIcon = (ZIconFontTextView) ViewBindings.findChildViewById(view, id);
        if (sectionRightIcon != null) {
            id = R.id.section_subtitle;
            ZTextView sectionSubtitle = (ZTextView) ViewBindings.findChildViewById(view, id);
            if (sectionSubtitle != null) {
                id = R.id.section_title;
                ZTextView sectionTitle = (ZTextView) ViewBindings.findChildViewById(view, id);
                if (sectionTitle != null) {
                    // The root is cast only after all three children are found, so missing
                    // children are reported ahead of a wrong root type.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    return new PaymentsTextHeaderItemBinding(rootLayout, sectionRightIcon, sectionSubtitle, sectionTitle, rootLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PaymentsTextHeaderItemBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent means the root's XML layout parameters are not resolved against a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PaymentsTextHeaderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation followed by an optional addView ensures bind receives the header view
        // itself and never the parent.
        View view = layoutInflater.inflate(R.layout.payments_text_header_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
