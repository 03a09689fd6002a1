/*
 * Abstract binding that exposes two HPIconTextViews and a ProgressBar as public final fields. A
 * subclass supplies the views, and the static inflate methods inflate LayoutIds.orderSummary and
 * return the binding generated for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class OrderSummaryBinding extends ViewDataBinding {
    @NonNull
    public final HPIconTextView itemAddHitv;

    @NonNull
    public final HPIconTextView itemAddedHitv;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * itemAddHitv and itemAddedHitv are both HPIconTextView. Swapped arguments still compile but attach
     * each field to the wrong icon.
     */
    protected OrderSummaryBinding(Object _bindingComponent, View _root,
       int _localFieldCount, HPIconTextView itemAddHitv, HPIconTextView itemAddedHitv,
       ProgressBar progressBar) {
        // _localFieldCount is how many observable fields the subclass tracks, and the base class
        // sizes its listener storage from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAddHitv = itemAddHitv;
        this.itemAddedHitv = itemAddedHitv;
        this.progressBar = progressBar;
    }

    @NonNull
    public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        // With attachToRoot true the view is added to root, and otherwise root only supplies
        // layout parameters. The result is cast to OrderSummaryBinding, so a layout bound to an
        // unrelated class fails with ClassCastException.
        return inflateInternal(inflater, LayoutIds.orderSummary, root, attachToRoot, component);
    }
}
