/*
 * Gives typed access to the views of the card tokenisation screen layout, including the
 * RecyclerView that shows its list and a no-content view. bind searches an already inflated root
 * for each required child by ID and stops at the first absent one with an exception. The inflate
 * overloads inflate the layout, optionally attach it, and then call bind.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.molecules.PaymentsNoContentView;

public final class PaymentsFragmentCardTokenisationBinding implements ViewBinding {

    /**
     * Exposed through getRoot, and the cast in bind requires the root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZIconFontTextView icon;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final PaymentsNoContentView ncv;

    /**
     * Only the RecyclerView reference is stored, and this class sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    private PaymentsFragmentCardTokenisationBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull ZIconFontTextView icon,
                                                    @NonNull ZRoundedImageView image,
                                                    @NonNull PaymentsNoContentView ncv, @NonNull RecyclerView rv,
                                                    @NonNull ZTextView subtitle, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.image = image;
        this.ncv = ncv;
        this.rv = rv;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsFragmentCardTokenisationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsFragmentCardTokenisationBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's LayoutParams even though attaching
        // happens by hand. If attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.payments_fragment_card_tokenisation_older, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentsFragmentCardTokenisationBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // Example: if icon, image and ncv are found but rv is not, the break leaves id at R.id.rv,
        // and the exception names that ID.
        missingId: {
            id = R.id.icon;
            ZIconFontTextView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image;
            ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ncv;
            PaymentsNoContentView ncv = ViewBindings.findChildViewById(rootView, id);
            if (ncv == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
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

            // The cast throws ClassCastException if bind is given a root that is not a
            // ConstraintLayout, even after all six lookups have succeeded.
            return new PaymentsFragmentCardTokenisationBinding((ConstraintLayout) rootView, icon, image, ncv, rv,
                    subtitle, title);
        }
        // getResourceName yields the full package:type/entry form and throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
