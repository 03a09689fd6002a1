/*
 * Holds the root ConstraintLayout and icon of the root-item layout and inflates that layout. It
 * uses the library's default component unless a caller gives one.
 */
package app.databinding;

import android.view.View;

public abstract class RootItemBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView icon;

    /**
     * Takes the root first and the icon second, matching the field order, and stores both as
     * passed.
     */
    protected RootItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.elsavo.app.hpuikit.atom.HPIconTextView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
    }
    public static RootItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RootItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to this type, so the binding class registered for layoutIds.rootItem
        // must extend RootItemBinding.
        return (RootItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutIds.rootItem, root, attachToRoot, component);
    }


}
