/*
 * Abstract binding for LayoutIds.shimmerPlaceholder whose protected constructor takes a
 * ShimmerFrameLayout and eight plain views after the binding component, root and observed-field
 * count. It forwards those last three to ViewDataBinding. Instances come from inflate or
 * inflateWithComponent through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import res.LayoutIds;

public abstract class ShimmerPlaceholderBinding extends ViewDataBinding {
    protected ShimmerPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShimmerFrameLayout shimmerView, View item1, View item2, View item3, View item4,
            View item5, View item6, View item7, View item8) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Gives the same result as calling inflateWithComponent with DataBindingUtil's current default
     * component.
     */
    public static ShimmerPlaceholderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShimmerPlaceholderBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ShimmerPlaceholderBinding>inflateInternal(inflater, LayoutIds.shimmerPlaceholder, root, attachToRoot, component);
    }
}
