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

    public final HPTextView availableWalletHtv;
    public final HPTextView checkoutHtv;
    public final ConstraintLayout defaultPaymentMethodCl;
    public final HPImageView thumbnail;
    public final HPTextView defaultPaymentMethodSubTitleHtv;
    public final HPTextView defaultPaymentMethodTitleHtv;
    public final ConstraintLayout payNowCtaCl;
    public final ProgressBar payNowProgress;
    public final ConstraintLayout payNowWrapperCl;
    public final HPTextView totalAmountHtv;
    public final AppCompatCheckBox walletCb;
    public final ConstraintLayout walletCl;
    public final HPTextView walletDeductionHtv;
    public final HPTextView walletLabelHtv;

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
        this.availableWalletHtv = titleText;
        this.checkoutHtv = headerText;
        this.defaultPaymentMethodCl = contentLayout;
        this.thumbnail = thumbnail;
        this.defaultPaymentMethodSubTitleHtv = priceText;
        this.defaultPaymentMethodTitleHtv = discountText;
        this.payNowCtaCl = stepperLayout;
        this.payNowProgress = progressBar;
        this.payNowWrapperCl = actionLayout;
        this.totalAmountHtv = quantityText;
        this.walletCb = checkBox;
        this.walletCl = rowLayout;
        this.walletDeductionHtv = detailText;
        this.walletLabelHtv = statusText;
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
