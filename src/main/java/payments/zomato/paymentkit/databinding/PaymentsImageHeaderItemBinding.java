/*
 * Wraps a header-item view tree and exposes three required children as typed fields, so callers do
 * not repeat lookups. Either inflate overload loads the layout and passes the new view to bind,
 * which checks each child in turn and stops at the first one absent. bind can also be called on
 * its own for a view inflated elsewhere. The root must be a ConstraintLayout, because bind casts
 * it without a check.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsImageHeaderItemBinding implements ViewBinding {

    public final ZIconFontTextView sectionRightIcon;

    public final ZTextView sectionSubtitle;

    public final ZRoundedImageView sectionTitleImage;

    private final ConstraintLayout rootView;

    private PaymentsImageHeaderItemBinding(ConstraintLayout rootView, ZIconFontTextView sectionRightIcon, ZTextView sectionSubtitle, ZRoundedImageView sectionTitleImage) {
        this.rootView = rootView;
        this.sectionRightIcon = sectionRightIcon;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionTitleImage = sectionTitleImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PaymentsImageHeaderItemBinding bind(View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so when a lookup returns null and
        // breaks out of this block, id still names the child that failed.
        missingId: {
            id = R.id.section_right_icon;
            ZIconFontTextView sectionRightIcon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionRightIcon == null) {
                break missingId;
            }

            id = R.id.section_subtitle;
            ZTextView sectionSubtitle = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionSubtitle == null) {
                break missingId;
            }

            id = R.id.section_title_image;
            ZRoundedImageView sectionTitleImage = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (sectionTitleImage == null) {
                break missingId;
            }

            return new PaymentsImageHeaderItemBinding((ConstraintLayout) rootView, sectionRightIcon,
                    sectionSubtitle, sectionTitleImage);
        }
        // Only reached through a break. For example, if the icon and subtitle are found but
        // section_title_image is not, id holds R.id.section_title_image and the message ends with
        // that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PaymentsImageHeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentsImageHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so parent only supplies layout
        // parameters here. The addView call below does the attaching, and a null parent with
        // attachToParent true fails at that call.
        View root = inflater.inflate(R.layout.payments_image_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
