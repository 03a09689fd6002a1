/*
 * Binds the renamedactivity_payments layout, whose root is a ConstraintLayout and whose children
 * are not exposed; both inflate overloads end in bind, which only checks the root for null and
 * casts it.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import payments.zomato.paymentkit.R;

public final class RenamedactivityPaymentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private RenamedactivityPaymentsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenamedactivityPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenamedactivityPaymentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root rather than the parent;
        // attachment happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.renamedactivity_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenamedactivityPaymentsBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new RenamedactivityPaymentsBinding((ConstraintLayout) rootView);
    }
}
