/*
 * Holds references to the views of the shimmer list layout, including its RecyclerView, media view
 * and shimmer container, and inflates LayoutIds.shimmerList through the data binding library. The
 * protected constructor lets a concrete subclass supply the views once ViewDataBinding is
 * initialised, and it fills the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.resources.LayoutIds;

public abstract class ShimmerListBinding8 extends ViewDataBinding {

    public final HPIconTextView actionIcon;
    public final ConstraintLayout contentLayout;
    public final RecyclerView list;
    public final HPMediaView mediaView;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * A subclass must pass the views in this parameter order, which starts with the list and
     * content layout rather than following the field order.
     */
    protected ShimmerListBinding8(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        RecyclerView list,
        ConstraintLayout contentLayout,
        HPIconTextView actionIcon,
        LinearLayout linearLayout,
        HPMediaView mediaView,
        View firstView,
        ShimmerFrameLayout shimmerLayout,
        View secondView,
        View thirdView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.contentLayout = contentLayout;
        this.list = list;
        this.mediaView = mediaView;
        this.shimmerLayout = shimmerLayout;
    }
    /**
     * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent().
     */
    public static ShimmerListBinding8 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShimmerListBinding8 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for LayoutIds.shimmerList is not
        // a ShimmerListBinding8.
        return (ShimmerListBinding8)ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmerList, root, attachToRoot, component);
    }
}
