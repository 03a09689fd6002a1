/*
 * Binding base for the item_two_icon_text layout, exposing two HPIconTextView fields; inflate
 * creates the layout and its binding together, and a subclass passes both views to the
 * constructor, which stores them once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class TwoIconTextBinding extends ViewDataBinding {
    @NonNull
    public final HPIconTextView firstIconView;
    @NonNull
    public final HPIconTextView secondIconView;

    /**
     * Argument order decides which view becomes firstIconView and which secondIconView.
     */
    protected TwoIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 HPIconTextView firstIconView, HPIconTextView secondIconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
    }

    /**
     * Fills in the default binding component and defers to the overload below.
     */
    @NonNull
    public static TwoIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // Inflates item_two_icon_text and returns the binding created for it, typed as
        // TwoIconTextBinding.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_two_icon_text, root, attachToRoot, component);
    }
}
