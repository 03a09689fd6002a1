/*
 * Binds an activity layout whose FrameLayout root holds a single required fragment container. bind
 * checks that one child and throws NullPointerException naming it when it is absent. Otherwise
 * bind returns a binding whose root can be reached both through getRoot and through the public
 * root field.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.zomato.paymentkit.R;

public final class PaymentsOptionsActivityV2Binding implements ViewBinding {

    public final FrameLayout fragmentContainer;

    private final FrameLayout rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both constructor arguments.
     */
    public final FrameLayout root;

    private PaymentsOptionsActivityV2Binding(FrameLayout rootView, FrameLayout fragmentContainer, FrameLayout root) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PaymentsOptionsActivityV2Binding bind(View rootView) {
        // With only one required child there is no labeled block, and the check throws inline.
        int id = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This cast throws ClassCastException if the layout's root element is not a FrameLayout.
        FrameLayout root = (FrameLayout) rootView;

        return new PaymentsOptionsActivityV2Binding(root, fragmentContainer,
                root);
    }

    public static PaymentsOptionsActivityV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentsOptionsActivityV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payments_options_activity_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
