/*
 * Wraps the renamedactivity_fragment_container_layout tree, a LinearLayout root with one required
 * LinearLayout child whose ID is renamedfragment. inflate creates the tree and bind finds that
 * child, throwing an exception that names the ID if it is absent. The root is stored twice, as
 * rootView and as renamedfragmentContainer.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.zomato.paymentkit.R;

public final class RenamedactivityFragmentContainerLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout renamedfragment;
    /**
     * Same object as rootView; bind supplies the root for both arguments.
     */
    public final LinearLayout renamedfragmentContainer;

    private RenamedactivityFragmentContainerLayoutBinding(LinearLayout rootView, LinearLayout renamedfragment, LinearLayout renamedfragmentContainer) {
        this.rootView = rootView;
        this.renamedfragment = renamedfragment;
        this.renamedfragmentContainer = renamedfragmentContainer;
    }

    public static RenamedactivityFragmentContainerLayoutBinding bind(View view) {
        int id = R.id.renamedfragment;
        // Only one child is looked up, so the failure message can name only renamedfragment. The
        // root is cast afterwards, which means a root of another type fails only once that child
        // exists.
        LinearLayout fragmentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (fragmentLayout != null) {
            LinearLayout rootLayout = (LinearLayout) view;
            return new RenamedactivityFragmentContainerLayoutBinding(rootLayout, fragmentLayout, rootLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RenamedactivityFragmentContainerLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RenamedactivityFragmentContainerLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation plus an optional addView keeps bind's input the inflated root. A null
        // viewGroup with attachToParent true throws at addView.
        View view = layoutInflater.inflate(R.layout.renamedactivity_fragment_container_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
