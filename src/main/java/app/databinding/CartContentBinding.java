/*
 * Binding base for the cart content screen, exposing the list, checkout and nudge views, the
 * refresh view and an included binding for the empty-cart title. CartContentBindingImpl builds it
 * from the mapped view array, and callers read the fields directly after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView;
import com.elsavo.app.hpuikit.molecule.HPNudgeView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

public abstract class CartContentBinding extends ViewDataBinding {
    @NonNull
    public final HPCartCheckoutView checkoutView;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final HPIconTextView iconView;
    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPNudgeView nudgeView;
    /**
     * Binding of an included layout rather than a view; CartContentBindingImpl forwards
     * invalidation, pending checks, execution and the lifecycle owner to it.
     */
    @NonNull
    public final TitleBinding noCartItemsBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HPRefreshView refreshView;

    /**
     * textView and hintView are accepted in the argument order but not stored; the remaining eight
     * references are final and assigned exactly once.
     */
    protected CartContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 HPImageView imageView, RecyclerView recyclerView,
                                 Group contentGroup, HPCartCheckoutView checkoutView,
                                 HPTextView textView, HPNudgeView nudgeView, View hintView,
                                 HPIconTextView iconView, HPRefreshView refreshView,
                                 TitleBinding noCartItemsBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.contentGroup = contentGroup;
        this.checkoutView = checkoutView;
        this.nudgeView = nudgeView;
        this.iconView = iconView;
        this.refreshView = refreshView;
        this.noCartItemsBinding = noCartItemsBinding;
    }
}
