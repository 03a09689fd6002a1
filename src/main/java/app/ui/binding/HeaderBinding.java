/*
 * Abstract binding for the header layout. The protected constructor stores five views from a
 * concrete subclass as public final fields, and the static inflate methods inflate
 * LayoutIds.header through ViewDataBinding.inflateInternal to produce an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.LayoutIds;

public abstract class HeaderBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView headerTv;

    @NonNull
    public final HPTextView titleTv;

    @NonNull
    public final HPImageView iconIv;

    @NonNull
    public final HPTextView primaryBtn;

    @NonNull
    public final HPTextView secondaryBtn;

    /**
     * Arguments are positional; headerTv, titleTv, primaryBtn and secondaryBtn are all HPTextView,
     * so only the subclass's argument order decides which view each field gets.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPTextView headerTv, HPTextView titleTv, HPImageView iconIv,
            HPTextView primaryBtn, HPTextView secondaryBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTv = headerTv;
        this.titleTv = titleTv;
        this.iconIv = iconIv;
        this.primaryBtn = primaryBtn;
        this.secondaryBtn = secondaryBtn;
    }

    /**
     * Delegates with the default DataBindingComponent; a null root yields a view with no parent
     * layout params, and attachToRoot then has no effect.
     */
    @NonNull
    public static HeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static HeaderBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The unchecked cast relies on the binding created for LayoutIds.header being a
        // HeaderBinding.
        return ViewDataBinding.<HeaderBinding>inflateInternal(
                inflater,
                LayoutIds.header,
                root,
                attachToRoot,
                component);
    }
}
