/*
 * Gives typed access to the views of a popup layout under a ConstraintLayout root: a title, a
 * subtitle, a container for vertical subtitles, two separators, and positive and negative buttons.
 * bind finds each of the seven children by id and constructs the holder only when all exist. The
 * inflate overloads inflate the layout and delegate to bind.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsPopupType1Binding implements ViewBinding {
    public final ZButton negativeButton;
    public final ZButton positiveButton;
    private final ConstraintLayout rootView;
    public final ZSeparator separator1;
    /**
     * Unlike separator1, this one is held as a plain View, so bind requires only that some view
     * with the id exists.
     */
    public final View separator2;
    public final ZTextView subtitle;
    public final ZTextView title;
    public final LinearLayout verticalSubtitlesContainer;

    private PaymentsPopupType1Binding(
            ConstraintLayout constraintLayout,
            ZButton zButton,
            ZButton zButton2,
            ZSeparator zSeparator,
            View view,
            ZTextView zTextView,
            ZTextView zTextView2,
            LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.negativeButton = zButton;
        this.positiveButton = zButton2;
        this.separator1 = zSeparator;
        this.separator2 = view;
        this.subtitle = zTextView;
        this.title = zTextView2;
        this.verticalSubtitlesContainer = linearLayout;
    }

    /**
     * Checks negative_button, positive_button, separator1, separator2, subtitle, title and
     * vertical_subtitles_container in that order. The first null stops the chain and leaves id
     * naming that view for the exception, so a layout missing title reports title even if the
     * container below is also missing.
     */
    public static PaymentsPopupType1Binding bind(View view) {
        int id = R.id.negative_button;
        ZButton zButton = (ZButton) ViewBindings.findChildViewById(view, id);
        if (zButton != null) {
            id = R.id.positive_button;
            ZButton zButton2 = (ZButton) ViewBindings.findChildViewById(view, id);
            if (zButton2 != null) {
                id = R.id.separator1;
                ZSeparator zSeparator = (ZSeparator) ViewBindings.findChildViewById(view, id);
                if (zSeparator != null) {
                    id = R.id.separator2;
                    View separator2 = ViewBindings.findChildViewById(view, id);
                    if (separator2 != null) {
                        id = R.id.subtitle;
                        ZTextView zTextView = (ZTextView) ViewBindings.findChildViewById(view, id);
                        if (zTextView != null) {
                            id = R.id.title;
                            ZTextView zTextView2 = (ZTextView) ViewBindings.findChildViewById(view, id);
                            if (zTextView2 != null) {
                                id = R.id.vertical_subtitles_container;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    // The root cast happens only after all seven children are
                                    // found.
                                    return new PaymentsPopupType1Binding((ConstraintLayout) view, zButton, zButton2, zSeparator, separator2, zTextView, zTextView2, linearLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup gets here; the id is resolved to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Uses no parent, so the root gets no container layout params and stays detached.
     */
    public static PaymentsPopupType1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Layout params come from viewGroup during inflation; the view is added to it only when
     * attachToParent is true, which needs a non-null viewGroup.
     */
    public static PaymentsPopupType1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.payments_popup_type_1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
