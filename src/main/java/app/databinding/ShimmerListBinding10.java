/*
 * Abstract base that exposes the shimmer list layout's views as typed fields and offers static
 * inflate helpers. The three-argument inflate uses the data binding default component and
 * delegates to the four-argument form. The four-argument form inflates the shimmer list layout and
 * returns the binding created for it, cast to this type. The constructor only forwards the
 * component, root and local field count to ViewDataBinding and stores the views it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.resources.LayoutIds;

public abstract class ShimmerListBinding10 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final ShimmerFrameLayout shimmerSfl;

    @NonNull
    public final HPTextView tvPastOrders;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final HPTextView titleText;
    protected ShimmerListBinding10(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ConstraintLayout rootLayout
        , @NonNull RecyclerView itemsList
        , @NonNull ShimmerFrameLayout shimmerLayout
        , @NonNull HPTextView titleText
            , ConstraintLayout contentCl
            , ShimmerFrameLayout shimmerSfl
            , HPTextView tvPastOrders) {
        // This must run first, so the superclass has the root and its observer slots before the
        // fields are set.
        super(bindingComponent, root, localFieldCount);
        this.contentCl = contentCl;
        this.shimmerSfl = shimmerSfl;
        this.tvPastOrders = tvPastOrders;
        this.rootLayout = rootLayout;
        this.itemsList = itemsList;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
    }
    public static ShimmerListBinding10 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This shortcut uses the component returned by DataBindingUtil.getDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShimmerListBinding10 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the shimmer list layout id into root according to attachToRoot.
        // It returns the binding built for that layout, cast to ShimmerListBinding10.
        return ViewDataBinding.<ShimmerListBinding10>inflateInternal(inflater, LayoutIds.layout_shimmer_list, root, attachToRoot, component);
    }
}
