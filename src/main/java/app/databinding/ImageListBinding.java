/*
 * Binds a layout made of a title, an image, an action icon and a RecyclerView list, each exposed
 * as a public final field. inflate on LayoutIds.image_list creates the binding, and a subclass
 * constructor hands over the found views. Filling the list is left to whoever sets an adapter on
 * itemList.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import res.LayoutIds;

public abstract class ImageListBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final HPTextView titleText;
    public final HPImageView image;
    public final HPIconTextView iconAction;

    /**
     * Arguments are positional and copied straight into the field of the same name. None of them
     * is checked for null here.
     */
    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemList, HPTextView titleText, HPImageView image, HPIconTextView iconAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.titleText = titleText;
        this.image = image;
        this.iconAction = iconAction;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set.
     */
    public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding the library created for the inflated image list layout, typed as
        // this class.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.image_list, root, attachToRoot, component);
    }

}
