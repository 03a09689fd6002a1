/*
 * Abstract binding for the product card layout. A concrete subclass supplies the mapped views and
 * the constructor stores seven of them as public final fields. The static inflate methods create
 * an instance by inflating LayoutIds.productCard through ViewDataBinding.inflateInternal with a
 * given or default DataBindingComponent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.LayoutIds;

public abstract class ProductCardBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView cancelBtn;

    @NonNull
    public final HPImageView closeBtn;

    @NonNull
    public final ConstraintLayout contentCl;

    @NonNull
    public final HPTextView headerTv;

    @NonNull
    public final HPImageView iconIv;

    @NonNull
    public final HPTextView okBtn;

    @NonNull
    public final HPTextView titleTv;

    /**
     * Parameters are positional, and the layout subclass passes mapped views in exactly this
     * order. cancelBtn, headerTv, okBtn and titleTv are all HPTextView, so a reorder compiles and
     * binds the wrong view without error.
     */
    protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPTextView cancelBtn, HPImageView closeBtn, ConstraintLayout contentCl,
            CardView container, HPTextView headerTv, HPImageView iconIv,
            HPTextView okBtn, HPTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.closeBtn = closeBtn;
        this.contentCl = contentCl;
        this.headerTv = headerTv;
        this.iconIv = iconIv;
        this.okBtn = okBtn;
        this.titleTv = titleTv;
    }

    /**
     * Shorthand for inflateWithComponent with the default component; with a null root the view
     * gets no parent layout params and attachToRoot is ignored.
     */
    @NonNull
    public static ProductCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ProductCardBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The unchecked cast holds only if the binding created for LayoutIds.productCard is a
        // ProductCardBinding.
        return ViewDataBinding.<ProductCardBinding>inflateInternal(
                inflater,
                LayoutIds.productCard,
                root,
                attachToRoot,
                component);
    }
}
