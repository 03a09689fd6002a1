/*
 * Wraps the view tree of the payments_snippet_type_5 layout in a holder with typed fields for its
 * root and two required children. inflate produces the tree and bind resolves the children by ID,
 * failing as soon as one is missing. Nothing is cached or shared between instances, so each bind
 * call yields a separate holder over the given tree.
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

public final class PaymentsSnippetType5Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout expandedContainer;
    /**
     * Points at the root LinearLayout itself, not at a child; rootView and this field are the same
     * object.
     */
    public final LinearLayout holderContainer;
    public final PaymentSnippetType1View topContainer;

    private PaymentsSnippetType5Binding(LinearLayout rootView, LinearLayout expandedContainer, LinearLayout holderContainer, PaymentSnippetType1View topContainer) {
        this.rootView = rootView;
        this.expandedContainer = expandedContainer;
        this.holderContainer = holderContainer;
        this.topContainer = topContainer;
    }

    public static PaymentsSnippetType5Binding bind(View view) {
        // Children are checked in a fixed order: expanded_container, then top_container. The
        // thrown message names whichever ID was being looked up when the chain stopped.
        int id = R.id.expanded_container;
        LinearLayout expandedContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (expandedContainer != null) {
            // The cast happens only after expanded_container is found, so a missing child is
            // reported before a wrong root type would be.
            LinearLayout rootLayout = (LinearLayout) view;
            id = R.id.top_container;
            PaymentSnippetType1View topContainer = (PaymentSnippetType1View) ViewBindings.findChildViewById(view, id);
            if (topContainer != null) {
                return new PaymentsSnippetType5Binding(rootLayout, expandedContainer, rootLayout, topContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PaymentsSnippetType5Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PaymentsSnippetType5Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is passed to inflate as false and honoured through a separate addView, so
        // the returned binding is always rooted at the inflated view.
        View view = layoutInflater.inflate(R.layout.payments_snippet_type_5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
