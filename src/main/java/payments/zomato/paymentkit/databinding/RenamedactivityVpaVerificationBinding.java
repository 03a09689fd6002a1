/*
 * Gives typed access to the renamedactivity_vpa_verification_older layout. Its ScrollView root
 * contains a MultiImageTextSnippetView, a header, two description texts, an image, an instructions
 * message, a ProgressBar and a timer text. Both inflate overloads end in bind. bind checks the
 * eight children in the same order as the fields and builds the binding only when all of them are
 * present; otherwise it reports the first missing id. Field values are set at construction and
 * never reassigned.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.ui.multiimagetext.MultiImageTextSnippetView;

/**
 * Binds R.layout.renamedactivity_vpa_verification_older. The field names keep the exact spelling and
 * capitalisation of the XML ids, leading capitals included.
 */
public final class RenamedactivityVpaVerificationBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; the ScrollView type holds only because bind casts the
     * root to it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The XML element for this id must be a MultiImageTextSnippetView or a subclass, otherwise the
     * typed lookup in bind fails with a ClassCastException.
     */
    @NonNull
    public final MultiImageTextSnippetView SnippetMultiImageTextVPA;

    @NonNull
    public final ZTextView VPADescription1;

    @NonNull
    public final ZTextView VPADescription2;

    @NonNull
    public final ZTextView VPAHeader;

    @NonNull
    public final ZRoundedImageView VPAImageView;

    @NonNull
    public final ZTextView VPAInstructionsMessage;

    /**
     * Typed as the platform ProgressBar, so any view at this id must extend
     * android.widget.ProgressBar.
     */
    @NonNull
    public final ProgressBar VPAProgressBar;

    @NonNull
    public final ZTextView VPAVerificationTimer;

    /**
     * Private so a binding can only come from bind, with the eight views already found and
     * non-null.
     */
    private RenamedactivityVpaVerificationBinding(@NonNull ScrollView rootView,
            @NonNull MultiImageTextSnippetView SnippetMultiImageTextVPA, @NonNull ZTextView VPADescription1,
            @NonNull ZTextView VPADescription2, @NonNull ZTextView VPAHeader,
            @NonNull ZRoundedImageView VPAImageView, @NonNull ZTextView VPAInstructionsMessage,
            @NonNull ProgressBar VPAProgressBar, @NonNull ZTextView VPAVerificationTimer) {
        this.rootView = rootView;
        this.SnippetMultiImageTextVPA = SnippetMultiImageTextVPA;
        this.VPADescription1 = VPADescription1;
        this.VPADescription2 = VPADescription2;
        this.VPAHeader = VPAHeader;
        this.VPAImageView = VPAImageView;
        this.VPAInstructionsMessage = VPAInstructionsMessage;
        this.VPAProgressBar = VPAProgressBar;
        this.VPAVerificationTimer = VPAVerificationTimer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RenamedactivityVpaVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenamedactivityVpaVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated ScrollView itself. When
        // attachToParent is true, the parent supplies layout params here and must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.renamedactivity_vpa_verification_older, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenamedactivityVpaVerificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Because id is rewritten before each lookup, a break carries the id of the child that was
        // not found. For example, with the snippet and both descriptions present but VPAHeader
        // absent, the block exits with id set to R.id.VPAHeader.
        missingId:
        {
            // Looked up first, so when it is missing the error names it even if later children are
            // also absent.
            id = R.id.SnippetMultiImageTextVPA;
            MultiImageTextSnippetView SnippetMultiImageTextVPA = ViewBindings.findChildViewById(rootView, id);
            if (SnippetMultiImageTextVPA == null) {
                break missingId;
            }

            id = R.id.VPADescription1;
            ZTextView VPADescription1 = ViewBindings.findChildViewById(rootView, id);
            if (VPADescription1 == null) {
                break missingId;
            }

            id = R.id.VPADescription2;
            ZTextView VPADescription2 = ViewBindings.findChildViewById(rootView, id);
            if (VPADescription2 == null) {
                break missingId;
            }

            id = R.id.VPAHeader;
            ZTextView VPAHeader = ViewBindings.findChildViewById(rootView, id);
            if (VPAHeader == null) {
                break missingId;
            }

            id = R.id.VPAImageView;
            ZRoundedImageView VPAImageView = ViewBindings.findChildViewById(rootView, id);
            if (VPAImageView == null) {
                break missingId;
            }

            id = R.id.VPAInstructionsMessage;
            ZTextView VPAInstructionsMessage = ViewBindings.findChildViewById(rootView, id);
            if (VPAInstructionsMessage == null) {
                break missingId;
            }

            id = R.id.VPAProgressBar;
            ProgressBar VPAProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (VPAProgressBar == null) {
                break missingId;
            }

            id = R.id.VPAVerificationTimer;
            ZTextView VPAVerificationTimer = ViewBindings.findChildViewById(rootView, id);
            if (VPAVerificationTimer == null) {
                break missingId;
            }

            // Only reached after all eight lookups succeed; a root that is not a ScrollView fails
            // here with ClassCastException.
            return new RenamedactivityVpaVerificationBinding((ScrollView) rootView, SnippetMultiImageTextVPA,
                    VPADescription1, VPADescription2, VPAHeader, VPAImageView, VPAInstructionsMessage, VPAProgressBar,
                    VPAVerificationTimer);
        }
        // getResourceName yields the id's entry name with its package and type, and that name is
        // appended to the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
