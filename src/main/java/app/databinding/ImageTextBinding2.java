/*
 * Binds LayoutIds.imageText and exposes an HPImageView and an HPTextView as public final fields
 * set by the protected constructor. Instances come from inflate, which passes DataBindingUtil's
 * default component to inflateWithComponent and on to ViewDataBinding.inflateInternal.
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

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final HPImageView image;
    public final HPTextView text;
    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            HPImageView image, HPTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
    public static ImageTextBinding2 inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageTextBinding2 inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The tree is added to root only when root is non-null and attachToRoot is true; otherwise
        // the caller must attach the returned binding's root view.
        return ViewDataBinding.<ImageTextBinding2>inflateInternal(inflater, LayoutIds.imageText, root, attachToRoot, component);
    }
}
