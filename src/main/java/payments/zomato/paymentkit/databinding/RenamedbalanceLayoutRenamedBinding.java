/*
 * Binds a LinearLayout-rooted layout holding a single ZTextView for a credits amount. inflate
 * passes the inflated root to bind, which either returns the binding or throws if that view is
 * absent.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

public final class RenamedbalanceLayoutRenamedBinding implements ViewBinding {
    public final ZTextView renamedcreditsAmount;
    private final LinearLayout rootView;

    private RenamedbalanceLayoutRenamedBinding(LinearLayout rootView, ZTextView creditsAmount) {
        this.rootView = rootView;
        this.renamedcreditsAmount = creditsAmount;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RenamedbalanceLayoutRenamedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenamedbalanceLayoutRenamedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here even when attaching is requested, so the root gets the
        // parent's layout parameters but is added only by the addView below.
        View root = inflater.inflate(R.layout.renamedbalance_layout_renamed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RenamedbalanceLayoutRenamedBinding bind(View rootView) {
        int i = R.id.renamedcredits_amount;
        ZTextView creditsAmount = (ZTextView) ViewBindings.findChildViewById(rootView, i);
        if (creditsAmount != null) {
            // The LinearLayout cast runs only after the child is found, so a missing view is
            // reported before a wrong root type would be.
            return new RenamedbalanceLayoutRenamedBinding((LinearLayout) rootView, creditsAmount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
