/*
 * Binds a bank-transfer verification layout rooted at a LinearLayout and exposes eleven child
 * views. They are account expiry, name and number texts with their titles, a bank image, copy and
 * instruction buttons, transfer amount and title texts, and a countdown ProgressBar. Both inflate
 * overloads end in bind, which searches for the children in a fixed order and throws a
 * NullPointerException naming the first one not found. The private constructor is reachable only
 * from bind after every lookup succeeds, so a returned binding never holds a null view.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class RenamedfragmentBankTransferVerificationBinding implements ViewBinding {
    public final ZTextView renamedaccExpiry;
    public final ZTextView renamedaccName;
    public final ZTextView renamedaccNameTitle;
    public final ZTextView renamedaccNumber;
    public final ZTextView renamedaccNumberTitle;
    public final ZRoundedImageView renamedbankImage;
    public final ZButton renamedcopyButton;
    public final ZButton renamedinstructionButton;
    /**
     * Root of the inflated layout, returned by getRoot. It is not one of the eleven looked-up
     * children; it comes from casting the view given to bind.
     */
    private final LinearLayout rootView;
    public final ZTextView renamedtransferAmount;
    public final ZTextView renamedtransferTitle;
    /**
     * This ProgressBar is found by its own ID. Nothing in this class sets its progress, so callers
     * drive it after binding.
     */
    public final ProgressBar renamedverificationCountDownProgress;

    /**
     * The argument order follows the lookup order in bind, with rootView first. Swapping two
     * ZTextView arguments would still compile but would bind the wrong views.
     */
    private RenamedfragmentBankTransferVerificationBinding(LinearLayout rootView, ZTextView accExpiry, ZTextView accName, ZTextView accNameTitle, ZTextView accNumber, ZTextView accNumberTitle, ZRoundedImageView bankImage, ZButton copyButton, ZButton instructionButton, ZTextView transferAmount, ZTextView transferTitle, ProgressBar verificationCountDownProgress) {
        this.rootView = rootView;
        this.renamedaccExpiry = accExpiry;
        this.renamedaccName = accName;
        this.renamedaccNameTitle = accNameTitle;
        this.renamedaccNumber = accNumber;
        this.renamedaccNumberTitle = accNumberTitle;
        this.renamedbankImage = bankImage;
        this.renamedcopyButton = copyButton;
        this.renamedinstructionButton = instructionButton;
        this.renamedtransferAmount = transferAmount;
        this.renamedtransferTitle = transferTitle;
        this.renamedverificationCountDownProgress = verificationCountDownProgress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RenamedfragmentBankTransferVerificationBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is inflated without any parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    public static RenamedfragmentBankTransferVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The root is attached by addView
        // instead, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.renamedfragment_bank_transfer_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RenamedfragmentBankTransferVerificationBinding bind(View rootView) {
        // Each lookup is nested inside the success of the previous one, and i is reassigned before
        // each, so on failure it holds exactly the missing view's ID.
        int i = R.id.renamedacc_expiry;
        ZTextView accExpiry = (ZTextView) ViewBindings.findChildViewById(rootView, i);
        if (accExpiry != null) {
            i = R.id.renamedacc_name;
            ZTextView accName = (ZTextView) ViewBindings.findChildViewById(rootView, i);
            if (accName != null) {
                i = R.id.renamedacc_name_title;
                ZTextView accNameTitle = (ZTextView) ViewBindings.findChildViewById(rootView, i);
                if (accNameTitle != null) {
                    i = R.id.renamedacc_number;
                    ZTextView accNumber = (ZTextView) ViewBindings.findChildViewById(rootView, i);
                    if (accNumber != null) {
                        i = R.id.renamedacc_number_title;
                        ZTextView accNumberTitle = (ZTextView) ViewBindings.findChildViewById(rootView, i);
                        if (accNumberTitle != null) {
                            i = R.id.renamedbank_image;
                            // Worked case: if the five text views before it are found but
                            // bank_image is not, i equals R.id.renamedbank_image. The remaining
                            // five lookups are then skipped and control falls to the throw.
                            ZRoundedImageView bankImage = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, i);
                            if (bankImage != null) {
                                i = R.id.renamedcopy_button;
                                ZButton copyButton = (ZButton) ViewBindings.findChildViewById(rootView, i);
                                if (copyButton != null) {
                                    i = R.id.renamedinstruction_button;
                                    ZButton instructionButton = (ZButton) ViewBindings.findChildViewById(rootView, i);
                                    if (instructionButton != null) {
                                        i = R.id.renamedtransfer_amount;
                                        ZTextView transferAmount = (ZTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (transferAmount != null) {
                                            i = R.id.renamedtransfer_title;
                                            ZTextView transferTitle = (ZTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (transferTitle != null) {
                                                i = R.id.renamedverification_count_down_progress;
                                                ProgressBar verificationCountDownProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                                                if (verificationCountDownProgress != null) {
                                                    // The root cast happens only here, after all eleven
                                                    // lookups, so a wrong root type surfaces as
                                                    // ClassCastException only when every child exists.
                                                    return new RenamedfragmentBankTransferVerificationBinding((LinearLayout) rootView, accExpiry, accName, accNameTitle, accNumber, accNumberTitle, bankImage, copyButton, instructionButton, transferAmount, transferTitle, verificationCountDownProgress);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name in the message comes from getResourceName, which gives the
        // package:type/entry form of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
