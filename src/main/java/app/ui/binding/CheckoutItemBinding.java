/*
 * Declares fourteen public view handles for the checkout row and two inflate entry points.
 * CheckoutItemBindingImpl supplies nineteen views through the protected constructor, which keeps
 * fourteen in fields of the same name and takes the other five without storing them. The inflate
 * methods create the subclass with ViewDataBinding.inflateInternal and LayoutIds.checkout_item.
 */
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
 * in as payNowWrapperCl.
 */
public abstract class CheckoutItemBinding extends ViewDataBinding {

    /**
     * Receives bindings[8], the view with id checkout_title_text.
     */
    public final HPTextView availableWalletHtv;
    public final HPTextView checkoutHtv;
    public final ConstraintLayout defaultPaymentMethodCl;
    public final HPImageView thumbnail;
    public final HPTextView defaultPaymentMethodSubTitleHtv;
    public final HPTextView defaultPaymentMethodTitleHtv;
    /**
     * Receives bindings[15], the stepper_layout view.
     */
    public final ConstraintLayout payNowCtaCl;
    public final ProgressBar payNowProgress;
    public final ConstraintLayout payNowWrapperCl;
    /**
     * Receives bindings[3], the quantity_text view.
     */
    public final HPTextView totalAmountHtv;
    /**
     * Receives bindings[5], the check_box view.
     */
    public final AppCompatCheckBox walletCb;
    /**
     * Receives bindings[4], the row_layout view.
     */
    public final ConstraintLayout walletCl;
    public final HPTextView walletDeductionHtv;
    /**
     * Receives bindings[6], the status_text view.
     */
    public final HPTextView walletLabelHtv;

    /**
     * dividerView2, subtitleText, dotView, forwardText and metaText are taken but not stored. The
     * subclass casts by position, so adding, removing or reordering a parameter shifts every later
     * argument and breaks its casts.
     */
    protected CheckoutItemBinding(Object bindingComponent, View root, int localFieldCount
        , HPTextView availableWalletHtv
        , HPTextView checkoutHtv
        , HPImageView dividerView2
        , HPTextView subtitleText
        , HPImageView dotView
        , ConstraintLayout defaultPaymentMethodCl
        , HPImageView thumbnail
        , HPTextView defaultPaymentMethodSubTitleHtv
        , HPTextView defaultPaymentMethodTitleHtv
        , ConstraintLayout payNowCtaCl
        , ProgressBar payNowProgress
        , ConstraintLayout payNowWrapperCl
        , HPTextView forwardText
        , HPTextView totalAmountHtv
        , HPTextView metaText
        , AppCompatCheckBox walletCb
        , ConstraintLayout walletCl
        , HPTextView walletDeductionHtv
        , HPTextView walletLabelHtv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.availableWalletHtv = availableWalletHtv;
        this.checkoutHtv = checkoutHtv;
        this.defaultPaymentMethodCl = defaultPaymentMethodCl;
        this.thumbnail = thumbnail;
        this.defaultPaymentMethodSubTitleHtv = defaultPaymentMethodSubTitleHtv;
        this.defaultPaymentMethodTitleHtv = defaultPaymentMethodTitleHtv;
        this.payNowCtaCl = payNowCtaCl;
        this.payNowProgress = payNowProgress;
        this.payNowWrapperCl = payNowWrapperCl;
        this.totalAmountHtv = totalAmountHtv;
        this.walletCb = walletCb;
        this.walletCl = walletCl;
        this.walletDeductionHtv = walletDeductionHtv;
        this.walletLabelHtv = walletLabelHtv;
    }

    public static CheckoutItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException unless LayoutIds.checkout_item's generated binding
     * extends CheckoutItemBinding. attachToRoot follows LayoutInflater's meaning.
     */
    @Deprecated
    public static CheckoutItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            return (CheckoutItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.checkout_item,
                root, attachToRoot, component);
    }
}
