/*
 * Binds the single-view layout LayoutIds.iconText and exposes its HPIconTextView as the public
 * final iconText field. inflate supplies DataBindingUtil's default component, and
 * inflateWithComponent has ViewDataBinding.inflateInternal create the view and its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import res.LayoutIds;

public abstract class IconTextBinding extends ViewDataBinding {
    public final HPIconTextView iconText;
    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              HPIconTextView iconText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconText = iconText;
    }
    /**
     * Use this overload unless a custom binding component is needed; both paths end in the same
     * inflateInternal call for LayoutIds.iconText.
     */
    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IconTextBinding inflateWithComponent(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<IconTextBinding>inflateInternal(inflater, LayoutIds.iconText, root, attachToRoot, component);
    }
}
