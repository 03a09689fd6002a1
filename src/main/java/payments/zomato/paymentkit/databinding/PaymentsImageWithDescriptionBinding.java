/*
 * Holds typed references into an image-with-description layout: an image, its description text,
 * and the root itself under a second name. inflate builds the view and passes it to bind, which
 * resolves the two looked-up children and throws on the first one missing. The container field is
 * the root rather than a looked-up child, so it can never be the missing one.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class PaymentsImageWithDescriptionBinding implements ViewBinding {

    public final ZRoundedImageView image;

    public final ZTextView imageDescription;

    /**
     * Same object as rootView, since bind assigns both from the one cast root, so changes made
     * through either field affect a single view.
     */
    public final ConstraintLayout imageWithDescriptionContainer;

    private final ConstraintLayout rootView;

    private PaymentsImageWithDescriptionBinding(ConstraintLayout rootView, ZRoundedImageView image, ZTextView imageDescription, ConstraintLayout imageWithDescriptionContainer) {
        this.rootView = rootView;
        this.image = image;
        this.imageDescription = imageDescription;
        this.imageWithDescriptionContainer = imageWithDescriptionContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PaymentsImageWithDescriptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ZRoundedImageView image = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_description;
            ZTextView imageDescription = (ZTextView) ViewBindings.findChildViewById(rootView, id);
            if (imageDescription == null) {
                break missingId;
            }

            // The container is the root view itself, so it is taken by cast instead of by lookup
            // and adds no failure case to the checks above.
            ConstraintLayout imageWithDescriptionContainer = (ConstraintLayout) rootView;

            return new PaymentsImageWithDescriptionBinding((ConstraintLayout) rootView, image,
                    imageDescription, imageWithDescriptionContainer);
        }
        // If image was found but image_description is missing, id was last set to
        // R.id.image_description, so that resource name appears in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PaymentsImageWithDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentsImageWithDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payments_image_with_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
