/*
 * Inflates app.LayoutIds.gridItem into a GridItemBinding through two inflate overloads. The
 * protected constructor receives the layout's views but forwards only the binding component, root
 * and local field count to ViewDataBinding, so this type has no view fields of its own.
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

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

public abstract class GridItemBinding extends ViewDataBinding {
    /**
     * A subclass must pass the views in this order. Many of them share the HPIconTextView or View
     * type, so swapped arguments still compile.
     */
    protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
            HPImageItemsView imageItems, HPIconTextView titleText, View topDivider, View bottomDivider,
            HPIconTextView action1, HPIconTextView action2, HPIconTextView action3,
            HPIconTextView action4, HPIconTextView action5, HPIconTextView action6,
            HPIconTextView action7) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
        // component was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding as a
        // GridItemBinding. attachToRoot has LayoutInflater's meaning.
        return ViewDataBinding.<GridItemBinding>inflateInternal(inflater, app.LayoutIds.gridItem, root, attachToRoot, bindingComponent);
    }
}
