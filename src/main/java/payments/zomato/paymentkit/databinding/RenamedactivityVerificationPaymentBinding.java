/*
 * Binds the renamedactivity_verification_payment layout, a FrameLayout holding a progress view and
 * a loading message. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up both children and constructs the binding only when each one exists; otherwise it throws
 * with the first missing id.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

import payments.zomato.paymentkit.R;

public final class RenamedactivityVerificationPaymentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZProgressView renamedprogressView;

    @NonNull
    public final ZTextView renamedverificationLoadingMsg;

    /**
     * Private; bind is the only caller and passes views it has already null-checked.
     */
    private RenamedactivityVerificationPaymentBinding(@NonNull FrameLayout rootView,
            @NonNull ZProgressView renamedprogressView, @NonNull ZTextView renamedverificationLoadingMsg) {
        this.rootView = rootView;
        this.renamedprogressView = renamedprogressView;
        this.renamedverificationLoadingMsg = renamedverificationLoadingMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenamedactivityVerificationPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenamedactivityVerificationPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; when
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.renamedactivity_verification_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenamedactivityVerificationPaymentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // The progress view is checked first, so if both children are missing the error names
            // renamedprogress_view.
            id = R.id.renamedprogress_view;
            ZProgressView renamedprogressView = ViewBindings.findChildViewById(rootView, id);
            if (renamedprogressView == null) {
                break missingId;
            }

            id = R.id.renamedverification_loading_msg;
            ZTextView renamedverificationLoadingMsg = ViewBindings.findChildViewById(rootView, id);
            if (renamedverificationLoadingMsg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new RenamedactivityVerificationPaymentBinding((FrameLayout) rootView, renamedprogressView,
                    renamedverificationLoadingMsg);
        }
        // Turns the numeric id left by the failing lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
