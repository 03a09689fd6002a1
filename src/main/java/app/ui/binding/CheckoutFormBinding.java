/*
 * Abstract binding for the checkout_form layout. It exposes fifteen of its views as public final
 * fields: text views, an input field and its layout, a progress bar, header and footer layouts and
 * the form container. A concrete subclass supplies nineteen views by position, and the constructor
 * keeps fifteen and drops four. inflate delegates to ViewDataBinding.inflateInternal with
 * LayoutIds.checkout_form, so instances come from the binding registered for that layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.google.android.material.textfield.TextInputEditText;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStickyNestedScrollView;

/**
 * DataBinding class for the checkout_form layout
 *
 * Use inflate() to create an instance instead of the auto-generated constructor.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final HPTextView priceText;
    @NonNull
    public final HPTextView hintText;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final HPTextView buttonText;
    @NonNull
    public final HPTextInputLayout inputLayout;
    /**
     * divider is a plain View taken from the fourteenth constructor argument, not the sixth
     * (separator), even though both parameters have the same type.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final HPTextView labelText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final HPTextView subtitleText;
    /**
     * countText is declared as AppCompatTextView rather than HPTextView, so whatever a subclass
     * passes in its slot must be assignable to that type.
     */
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final HPImageView imageView;
    /**
     * formContainer is the last of the nineteen constructor arguments.
     */
    @NonNull
    public final RelativeLayout formContainer;

    /**
     * headerContainer, separator, scrollView and progressBackground are accepted but not stored,
     * so this class gives no direct access to those four views.
     */
    protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HPTextView titleText
            , CardView headerContainer
            , HPTextView subtitleText
            , ConstraintLayout headerLayout
            , HPTextView priceText
            , View separator
            , HPImageView imageView
            , ConstraintLayout footerLayout
            , HPStickyNestedScrollView scrollView
            , HPTextView labelText
            , AppCompatTextView countText
            , TextInputEditText inputField
            , HPTextInputLayout inputLayout
            , View divider
            , ProgressBar progressBar
            , View progressBackground
            , HPTextView buttonText
            , HPTextView hintText
            , RelativeLayout formContainer
    ) {
        // Assignments run in a different order from the parameters, but each field is set exactly
        // once from its same-named parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.priceText = priceText;
        this.imageView = imageView;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.countText = countText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.divider = divider;
        this.progressBar = progressBar;
        this.buttonText = buttonText;
        this.hintText = hintText;
        this.formContainer = formContainer;
    }

    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component, which is null unless a
        // default was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated view is added to root; otherwise root, when
        // non-null, only provides layout params.
        return (CheckoutFormBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.checkout_form, root, attachToRoot, component);
    }

}
