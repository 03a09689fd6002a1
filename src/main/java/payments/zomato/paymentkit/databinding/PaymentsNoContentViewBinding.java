/*
 * Resolves the views of a no-content state under a ConstraintLayout root: an error group with an
 * image and text, a loading progress bar and a retry button. inflate loads the layout and calls
 * bind, which requires all five children in turn and throws on the first one absent. The binding
 * only stores references, and showing the loading or error state is left to whoever holds them.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsNoContentViewBinding implements ViewBinding {

    /**
     * A ConstraintLayout Group draws nothing itself. Its visibility is applied to the views it
     * references, which the layout sets, so toggling it shows or hides those views together.
     */
    public final Group errorGroup;

    public final ZRoundedImageView errorImage;

    public final ZTextView errorText;

    public final ProgressBar loadingProgressbar;

    public final ZButton retryButton;

    private final ConstraintLayout rootView;

    private PaymentsNoContentViewBinding(ConstraintLayout rootView, Group errorGroup, ZRoundedImageView errorImage, ZTextView errorText, ProgressBar loadingProgressbar, ZButton retryButton) {
        this.rootView = rootView;
        this.errorGroup = errorGroup;
        this.errorImage = errorImage;
        this.errorText = errorText;
        this.loadingProgressbar = loadingProgressbar;
        this.retryButton = retryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PaymentsNoContentViewBinding bind(View rootView) {
        int id;
        missingId: {
            // The group is looked up first, so when several ids are missing the error names
            // error_group before any of the others.
            id = R.id.error_group;
            Group errorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }

            id = R.id.error_image;
            ZRoundedImageView errorImage = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.error_text;
            ZTextView errorText = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.loading_progressbar;
            ProgressBar loadingProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressbar == null) {
                break missingId;
            }

            id = R.id.retry_button;
            ZButton retryButton = (ZButton) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            return new PaymentsNoContentViewBinding((ConstraintLayout) rootView, errorGroup,
                    errorImage, errorText, loadingProgressbar, retryButton);
        }
        // If, say, only retry_button is absent, the four earlier checks pass, id ends as
        // R.id.retry_button, and the exception reports its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PaymentsNoContentViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with a parent but attachToParent false still gives the view layout parameters
     * derived from parent. The view joins parent only through addView.
     */
    public static PaymentsNoContentViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payments_no_content_view_older, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
