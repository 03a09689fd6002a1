/*
 * Abstract base binding for a layout with an icon and a RecyclerView, both kept as final fields.
 * inflate delegates to inflateWithComponent with the default component. That method inflates the
 * recycler layout through ViewDataBinding and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView icon;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            com.elsavo.app.hpuikit.atom.HPIconTextView icon,
            androidx.recyclerview.widget.RecyclerView recyclerView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup root, boolean attachToRoot) {

        // The default component from DataBindingUtil is passed along, so callers need not supply
        // one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot,
                                                       @NonNull Object bindingComponent) {

        // The cast holds only if the binding created for the recycler layout extends this class;
        // if it does not, a ClassCastException is thrown.
        return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.recycler, root,
                attachToRoot, bindingComponent);
    }
}
