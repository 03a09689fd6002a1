/*
 * Exposes a FrameLayout root and two FrameLayout slots, one for details and one for instructions,
 * from the renamedactivity_bank_transfer_verification layout. inflate builds the tree and bind
 * confirms both slots exist before constructing the holder. Its fields only reference views, so
 * any content placed in the slots is managed by the caller.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.zomato.paymentkit.R;

public final class RenamedactivityBankTransferVerificationBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout renamedtransferDetailsFragmentContainer;
    public final FrameLayout renamedtransferInstructionFragmentContainer;

    private RenamedactivityBankTransferVerificationBinding(FrameLayout rootView, FrameLayout renamedtransferDetailsFragmentContainer, FrameLayout renamedtransferInstructionFragmentContainer) {
        this.rootView = rootView;
        this.renamedtransferDetailsFragmentContainer = renamedtransferDetailsFragmentContainer;
        this.renamedtransferInstructionFragmentContainer = renamedtransferInstructionFragmentContainer;
    }

    public static RenamedactivityBankTransferVerificationBinding bind(View view) {
        int id = R.id.renamedtransfer_details_fragment_container;
        // The details container is checked first, then the instruction container. The exception
        // message names whichever ID was being resolved when a lookup returned null.
        FrameLayout detailsContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (detailsContainer != null) {
            id = R.id.renamedtransfer_instruction_fragment_container;
            FrameLayout instructionContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (instructionContainer != null) {
                // The root cast is deferred until both containers are found, so a missing
                // container is reported before a wrong root type.
                return new RenamedactivityBankTransferVerificationBinding((FrameLayout) view, detailsContainer, instructionContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RenamedactivityBankTransferVerificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RenamedactivityBankTransferVerificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied through addView rather than inflate, keeping the inflated
        // FrameLayout as bind's argument. A true flag requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.renamedactivity_bank_transfer_verification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
