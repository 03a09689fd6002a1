/*
 * Binds a layout holding a Lottie animation view, a title and a subtitle under a ConstraintLayout
 * root, giving callers typed fields for all three. inflate loads the layout and passes the root to
 * bind. bind requires each child and throws NullPointerException with the missing child's resource
 * name.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsNoCvvFragmentBinding implements ViewBinding {

    public final ZLottieAnimationView lottieAnimationView;

    public final ZTextView subtitle;

    public final ZTextView title;

    private final ConstraintLayout rootView;

    private PaymentsNoCvvFragmentBinding(ConstraintLayout rootView, ZLottieAnimationView lottieAnimationView, ZTextView subtitle, ZTextView title) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PaymentsNoCvvFragmentBinding bind(View rootView) {
        int id;
        // The three checks run in the order animation, subtitle, title. Each sets id before its
        // lookup, so the final exit reports whichever check broke out.
        missingId: {
            id = R.id.lottie_animation_view;
            ZLottieAnimationView lottieAnimationView = (ZLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            ZTextView subtitle = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new PaymentsNoCvvFragmentBinding((ConstraintLayout) rootView, lottieAnimationView,
                    subtitle, title);
        }
        // For example, a layout lacking both subtitle and title fails at subtitle, the second
        // check, so the message names subtitle only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent, so the view is attached to nothing and the caller must place getRoot()
     * itself.
     */
    public static PaymentsNoCvvFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentsNoCvvFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payments_no_cvv_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
