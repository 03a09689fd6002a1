/*
 * Gives typed field access to a shimmer list layout with a title, a divider, a RecyclerView, an
 * action icon, a footer and a ShimmerFrameLayout placeholder. The constructor takes two groups of
 * views split by the begi argument. Those before begi fill rootLayout through footerText. Those
 * after it fill the @NonNull fields contentCl, leftSeparator, productsRv, seeAllTv, shimmerSfl and
 * subHeaderHtv. Each argument goes into the field of the same name, and inflate on
 * LayoutIds.shimmer_list_3 creates the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class ShimmerListBinding3 extends ViewDataBinding {

    /**
     * The six annotated fields starting here are promised non-null to callers. All are set from
     * the arguments after begi.
     */
    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final View leftSeparator;

    @NonNull
    public final RecyclerView productsRv;

    @NonNull
    public final HPTextView seeAllTv;

    @NonNull
    public final ShimmerFrameLayout shimmerSfl;

    @NonNull
    public final HPTextView subHeaderHtv;
    /**
     * These seven fields carry no nullability annotation. They come from the arguments before
     * begi.
     */
    public final ConstraintLayout rootLayout;
    public final HPTextView titleText;
    public final View divider;
    public final RecyclerView itemList;
    public final HPIconTextView iconAction;
    public final ShimmerFrameLayout shimmerLayout;
    public final HPTextView footerText;

    /**
     * Views are matched by position. Both groups hold a RecyclerView, a ShimmerFrameLayout and
     * HPTextView views, so an argument moved between same-typed slots compiles and binds the wrong
     * view. begi itself is not kept.
     */
    protected ShimmerListBinding3(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, HPTextView titleText, View divider, RecyclerView itemList, HPIconTextView iconAction, ShimmerFrameLayout shimmerLayout, HPTextView footerText, View begi
            , ConstraintLayout contentCl
            , View leftSeparator
            , RecyclerView productsRv
            , HPTextView seeAllTv
            , ShimmerFrameLayout shimmerSfl
            , HPTextView subHeaderHtv) {
        // The base constructor runs first, recording the root and binding component.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCl = contentCl;
        this.leftSeparator = leftSeparator;
        this.productsRv = productsRv;
        this.seeAllTv = seeAllTv;
        this.shimmerSfl = shimmerSfl;
        this.subHeaderHtv = subHeaderHtv;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.itemList = itemList;
        this.iconAction = iconAction;
        this.shimmerLayout = shimmerLayout;
        this.footerText = footerText;
    }

    /**
     * Delegates with DataBindingUtil's default component, which may be null.
     */
    public static ShimmerListBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShimmerListBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the shimmer list resource and returns the binding the library created for it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmer_list_3, root, attachToRoot, component);
    }

}
