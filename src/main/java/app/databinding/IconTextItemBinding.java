/*
 * Gives typed access to six views of LayoutIds.iconTextItem: two plain View separators, an image,
 * a ConstraintLayout container and two HPIconTextView widgets. The protected constructor
 * initializes ViewDataBinding and then stores each argument in the field of the same name. The
 * static inflate pair creates instances through ViewDataBinding.inflateInternal with the default
 * or a given binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import res.LayoutIds;

public abstract class IconTextItemBinding extends ViewDataBinding {
    public final HPIconTextView iconText;
    public final View divider;
    public final HPImageView image;
    public final View separator;
    public final ConstraintLayout container;
    public final HPIconTextView trailingIcon;
    /**
     * divider and separator are both of type View. A subclass call that swaps them still compiles
     * and silently exchanges the two fields.
     */
    protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPIconTextView iconText, View divider, HPImageView image, View separator,
            ConstraintLayout container, HPIconTextView trailingIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconText = iconText;
        this.divider = divider;
        this.image = image;
        this.separator = separator;
        this.container = container;
        this.trailingIcon = trailingIcon;
    }
    public static IconTextItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IconTextItemBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<IconTextItemBinding>inflateInternal(inflater, LayoutIds.iconTextItem, root, attachToRoot, component);
    }
}
