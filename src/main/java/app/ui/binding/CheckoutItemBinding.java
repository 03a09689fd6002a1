package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.LayoutIds;

/**
 * Checkout row views for LayoutIds.checkout_item. The subclass passes the root view, bindings[0],
 * in as actionLayout.
 */
public abstract class CheckoutItemBinding extends ViewDataBinding {

    public final HPTextView titleText;
    public final HPTextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final HPImageView thumbnail;
    public final HPTextView priceText;
    public final HPTextView discountText;
    public final ConstraintLayout stepperLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout actionLayout;
    public final HPTextView quantityText;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout rowLayout;
    public final HPTextView detailText;
    public final HPTextView statusText;

    /**
     * Nineteen views arrive in the order the subclass casts them. Reordering these parameters
     * without changing those casts puts views into the wrong fields or throws ClassCastException.
     */
    protected CheckoutItemBinding(Object bindingComponent, View root, int localFieldCount
        , HPTextView titleText
        , HPTextView headerText
        , HPImageView dividerView2
        , HPTextView subtitleText
        , HPImageView dotView
        , ConstraintLayout contentLayout
        , HPImageView thumbnail
        , HPTextView priceText
        , HPTextView discountText
        , ConstraintLayout stepperLayout
        , ProgressBar progressBar
        , ConstraintLayout actionLayout
        , HPTextView forwardText
        , HPTextView quantityText
        , HPTextView metaText
        , AppCompatCheckBox checkBox
        , ConstraintLayout rowLayout
        , HPTextView detailText
        , HPTextView statusText
    ) {
        // The subclass passes a localFieldCount of 0, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.thumbnail = thumbnail;
        this.priceText = priceText;
        this.discountText = discountText;
        this.stepperLayout = stepperLayout;
        this.progressBar = progressBar;
        this.actionLayout = actionLayout;
        this.quantityText = quantityText;
        this.checkBox = checkBox;
        this.rowLayout = rowLayout;
        this.detailText = detailText;
        this.statusText = statusText;
    }

    /**
     * Uses the default component. With attachToRoot true, the view is added to root.
     */
    public static CheckoutItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckoutItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            // The cast throws if the layout yields a different binding class.
            return (CheckoutItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.checkout_item,
                root, attachToRoot, component);
    }
}
