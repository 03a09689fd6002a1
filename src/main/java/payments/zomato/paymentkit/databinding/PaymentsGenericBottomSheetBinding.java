/*
 * Gives typed access to a bottom sheet layout with an image, a progress bar and two lines of text
 * under a LinearLayout root. bind searches an inflated root for these four children by ID and
 * throws on the first absent one. The inflate overloads inflate the layout, optionally attach it,
 * and then call bind.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsGenericBottomSheetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZRoundedImageView imageView;

    /**
     * A plain framework ProgressBar, and this class sets nothing on it.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    private PaymentsGenericBottomSheetBinding(@NonNull LinearLayout rootView,
                                              @NonNull ZRoundedImageView imageView,
                                              @NonNull ProgressBar progressBar,
                                              @NonNull ZTextView subtitle, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no LayoutParams are generated for the root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsGenericBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build the root's LayoutParams, and attaching is
        // left to the check below, where a null parent with attachToParent set to true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.payments_generic_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentsGenericBottomSheetBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // Example: with imageView and progressBar present but subtitle absent, the break leaves id
        // at R.id.subtitle, and the exception names it.
        missingId: {
            id = R.id.imageView;
            ZRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.subtitle;
            ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            ZTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new PaymentsGenericBottomSheetBinding((LinearLayout) rootView, imageView, progressBar, subtitle,
                    title);
        }
        // getResourceName yields the package:type/entry form of the last tried ID and throws
        // Resources.NotFoundException if that ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
