/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes its submit button and
 * nickname input as typed fields. Both inflate overloads lead into bind. bind looks up the two
 * children and throws a NullPointerException naming the first missing ID. Otherwise it builds the
 * binding through the private constructor, so every instance holds non-null views.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.R;

public final class RenamedactivityZomatoRenameCardBinding implements ViewBinding {
    public final ZButtonWithLoader renamedbuttonSubmit;
    public final ZTextInputField renamededitTextNickname;
    /**
     * Same object as rootView. bind passes the one cast root for both arguments because child
     * lookup searches only below the root and never matches the root itself.
     */
    public final LinearLayout renameCardRoot;
    private final LinearLayout rootView;

    private RenamedactivityZomatoRenameCardBinding(LinearLayout rootView, LinearLayout renameCardRoot, ZButtonWithLoader buttonSubmit, ZTextInputField editTextNickname) {
        this.rootView = rootView;
        this.renameCardRoot = renameCardRoot;
        this.renamedbuttonSubmit = buttonSubmit;
        this.renamededitTextNickname = editTextNickname;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RenamedactivityZomatoRenameCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenamedactivityZomatoRenameCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout parameters shape the inflated root. Attaching is
        // left to the explicit addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.renamedactivity_zomato_rename_card_older, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RenamedactivityZomatoRenameCardBinding bind(View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before missing children are checked.
        LinearLayout renameCardRoot = (LinearLayout) rootView;
        int i = R.id.renamedbutton_submit;
        ZButtonWithLoader buttonSubmit = (ZButtonWithLoader) ViewBindings.findChildViewById(rootView, i);
        if (buttonSubmit != null) {
            i = R.id.renamededit_text_nickname;
            ZTextInputField editTextNickname = (ZTextInputField) ViewBindings.findChildViewById(rootView, i);
            if (editTextNickname != null) {
                return new RenamedactivityZomatoRenameCardBinding(renameCardRoot, renameCardRoot, buttonSubmit, editTextNickname);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
