/*
 * Holds typed references to a list layout with a ShimmerFrameLayout placeholder and a
 * RecyclerView. It also provides static factories that inflate LayoutIds.shimmerList and return
 * its binding through inflateInternal.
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
import com.elsavo.app.hpuikit.atom.HPIconTextView;

import app.res.LayoutIds;

public abstract class ShimmerListBinding7 extends ViewDataBinding {

    @Nullable
    public final HPIconTextView iconText;

    /**
     * Public here, so callers can reach the root ConstraintLayout directly.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final RecyclerView list;

    protected ShimmerListBinding7(Object component, View root, int localFieldCount,
        RecyclerView list, ConstraintLayout rootLayout, HPIconTextView iconText, View holderTwo,
        ShimmerFrameLayout shimmer, View holderOne) {
        super(component, root, localFieldCount);
        this.list = list;
        this.rootLayout = rootLayout;
        this.iconText = iconText;
        this.shimmer = shimmer;
    }

    @NonNull
    public static ShimmerListBinding7 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean root) {
        // Uses DataBindingUtil's default component; the boolean, named root, is passed on as the
        // attach flag.
        return inflateWithComponent(inflater, container, root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShimmerListBinding7 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        boolean attach, @Nullable Object component) {
        // Inflates the layout into container when attach is true; otherwise container only
        // supplies layout parameters.
        return inflateInternal(inflater, LayoutIds.shimmerList,container, attach, component);
    }

}
