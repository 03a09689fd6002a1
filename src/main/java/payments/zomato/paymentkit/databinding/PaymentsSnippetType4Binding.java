/*
 * Gives typed access to the children of the payments_snippet_type_4 layout so callers avoid
 * repeated ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * checks that each required child is present and then builds the holder. All fields are final, so
 * a binding reflects the tree only as it was when bind ran.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View;

public final class PaymentsSnippetType4Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout expandedContainer;
    /**
     * Refers to the same LinearLayout object as rootView, because bind passes the root for both
     * constructor arguments.
     */
    public final LinearLayout holderContainer;
    public final PaymentSnippetType1View topContainer;

    private PaymentsSnippetType4Binding(LinearLayout rootView, LinearLayout expandedContainer, LinearLayout holderContainer, PaymentSnippetType1View topContainer) {
        this.rootView = rootView;
        this.expandedContainer = expandedContainer;
        this.holderContainer = holderContainer;
        this.topContainer = topContainer;
    }

    public static PaymentsSnippetType4Binding bind(View view) {
        // id is reassigned before each lookup so that the exception at the end names the child
        // that was absent. For example, if expanded_container is found but top_container is not,
        // the message ends with the resource name of top_container. The root is cast to
        // LinearLayout, so a root of another type fails with ClassCastException instead.
        int id = R.id.expanded_container;
        LinearLayout expandedContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (expandedContainer != null) {
            LinearLayout rootLayout = (LinearLayout) view;
            id = R.id.top_container;
            PaymentSnippetType1View topContainer = (PaymentSnippetType1View) ViewBindings.findChildViewById(view, id);
            if (topContainer != null) {
                return new PaymentsSnippetType4Binding(rootLayout, expandedContainer, rootLayout, topContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PaymentsSnippetType4Binding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the layout parameters declared on the layout's root are not resolved
        // against any container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PaymentsSnippetType4Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and adds the view afterwards, so bind always receives the new root
        // rather than the parent. If attachToParent is true and viewGroup is null, addView throws
        // a NullPointerException.
        View view = layoutInflater.inflate(R.layout.payments_snippet_type_4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
