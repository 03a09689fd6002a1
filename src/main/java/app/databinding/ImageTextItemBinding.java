/*
 * Abstract binding for LayoutIds.imageTextItem whose protected constructor takes an HPImageView
 * and an HPTextView after the binding component, root and observed-field count. Callers get an
 * instance through inflate or inflateWithComponent, both ending in ViewDataBinding.inflateInternal
 * for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPImageView image, HPTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Reads DataBindingUtil's default component at call time, so a component set there later
     * applies to bindings inflated afterwards.
     */
    public static ImageTextItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageTextItemBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ImageTextItemBinding>inflateInternal(inflater, LayoutIds.imageTextItem, root, attachToRoot, component);
    }
}
