/*
 * Binds a dialog layout rooted at a ConstraintLayout, exposing a PaymentsNoContentView named
 * loader, a message text and two button texts. inflate hands its root to bind, which must find all
 * four children before the private constructor is reached. The first child that is absent ends the
 * search with a NullPointerException carrying that view's resource name.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;
import payments.zomato.molecules.PaymentsNoContentView;

public final class RenameddialogZcustomBinding implements ViewBinding {
    public final PaymentsNoContentView loader;
    public final ZTextView message;
    public final ZTextView negativeButton;
    public final ZTextView positiveButton;
    private final ConstraintLayout rootView;

    private RenameddialogZcustomBinding(ConstraintLayout rootView, PaymentsNoContentView loader, ZTextView message, ZTextView negativeButton, ZTextView positiveButton) {
        this.rootView = rootView;
        this.loader = loader;
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RenameddialogZcustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenameddialogZcustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent's layout parameters size the root
        // while the attach is left to addView. addView throws if parent is null and attaching was
        // asked for.
        View root = inflater.inflate(R.layout.renameddialog_zcustom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RenameddialogZcustomBinding bind(View rootView) {
        // i always holds the ID last searched for, so the exception below names the view that was
        // missing. For example, if loader and message are found but negative_button is not, i is
        // that ID and the later lookup is skipped.
        int i = R.id.loader;
        PaymentsNoContentView loader = (PaymentsNoContentView) ViewBindings.findChildViewById(rootView, i);
        if (loader != null) {
            i = R.id.message;
            ZTextView message = (ZTextView) ViewBindings.findChildViewById(rootView, i);
            if (message != null) {
                i = R.id.negative_button;
                ZTextView negativeButton = (ZTextView) ViewBindings.findChildViewById(rootView, i);
                if (negativeButton != null) {
                    i = R.id.positive_button;
                    ZTextView positiveButton = (ZTextView) ViewBindings.findChildViewById(rootView, i);
                    if (positiveButton != null) {
                        return new RenameddialogZcustomBinding((ConstraintLayout) rootView, loader, message, negativeButton, positiveButton);
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the message
        // reads by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
