/*
 * Abstract binding for the category_tile layout that publishes ten of its views as final fields
 * for callers to read and set. The concrete binding for the layout passes twelve views into the
 * constructor by position. inflate creates that binding through ViewDataBinding.inflateInternal
 * with LayoutIds.category_tile and casts the result to this type. Position, not name, decides
 * which view lands in which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * DataBinding class for the category_tile layout
 *
 * Use inflate() to create an instance instead of the auto-generated constructor.
 */
public abstract class CategoryTileBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout cartWrapperCl;
    @NonNull
    public final HPTextView checkoutHtv;
    @NonNull
    public final ProgressBar checkoutProgress;
    /**
     * cartWrapperCl, checkoutWrapperCl and defaultPaymentMethodCl are all ConstraintLayouts and
     * are told apart only by constructor position (first, fifth and seventh).
     */
    @NonNull
    public final ConstraintLayout checkoutWrapperCl;
    @NonNull
    public final ConstraintLayout defaultPaymentMethodCl;
    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final HPTextView defaultPaymentMethodSubTitleHtv;
    @NonNull
    public final HPTextView defaultPaymentMethodTitleHtv;
    @NonNull
    public final FrameLayout msgFl;
    @NonNull
    public final HPIconTextView msgHtv;

    /**
     * Of the three HPImageView parameters only the eighth, imageView, is kept; headerImageView
     * (second) and previewImage (sixth) get no field, so a subclass that swaps them exposes a
     * different image view under imageView.
     */
    protected CategoryTileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout cartWrapperCl
            , HPImageView headerImageView
            , HPTextView checkoutHtv
            , ProgressBar checkoutProgress
            , ConstraintLayout checkoutWrapperCl
            , HPImageView previewImage
            , ConstraintLayout defaultPaymentMethodCl
            , HPImageView imageView
            , HPTextView defaultPaymentMethodSubTitleHtv
            , HPTextView defaultPaymentMethodTitleHtv
            , FrameLayout msgFl
            , HPIconTextView msgHtv
    ) {
        // The local field count is handed to ViewDataBinding, which sizes its observable-listener
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartWrapperCl = cartWrapperCl;
        this.checkoutHtv = checkoutHtv;
        this.checkoutProgress = checkoutProgress;
        this.checkoutWrapperCl = checkoutWrapperCl;
        this.defaultPaymentMethodCl = defaultPaymentMethodCl;
        this.imageView = imageView;
        this.defaultPaymentMethodSubTitleHtv = defaultPaymentMethodSubTitleHtv;
        this.defaultPaymentMethodTitleHtv = defaultPaymentMethodTitleHtv;
        this.msgFl = msgFl;
        this.msgHtv = msgHtv;
    }

    @NonNull
    public static CategoryTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component and otherwise behaves like
        // the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CategoryTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, root only supplies layout params and the
        // view is not added; the cast fails if the layout id produces a binding outside this
        // hierarchy.
        return (CategoryTileBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.category_tile, root, attachToRoot, component);
    }

}
