/*
 * Holds a content layout, a RecyclerView for items and a shimmer placeholder as public final
 * fields of an abstract binding. A concrete subclass locates the three views and passes them to
 * the protected constructor along with the binding component, root and observable field count. The
 * constructor forwards those last three values to ViewDataBinding and stores the views by name.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding base of ShimmerRecyclerBinding2. The concrete subclass passes in its views.
 */
public abstract class ShimmerBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout contentLayout
            , RecyclerView itemsRecyclerView
            , ShimmerFrameLayout shimmerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.itemsRecyclerView = itemsRecyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}
