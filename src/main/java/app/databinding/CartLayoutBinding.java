package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPNudgeView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

import app.ui.binding.TitleBinding;

/**
 * Views of the checkout screen (activity_hp_checkout_v2): its header, the items list in a refresh
 * view, the payment method tooltip, the nudge, the place-order bar and the included empty cart.
 * CartBinding supplies them from its bindings array.
 */
public abstract class CartLayoutBinding extends ViewDataBinding {

    @NonNull
    public final HPImageView backImage;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final HPNudgeView nudgeView;
    @NonNull
    public final View placeOrderShadow;
    @NonNull
    public final HPRefreshView refreshView;
    @NonNull
    public final ConstraintLayout paymentMethodUpdateTooltipCl;
    @NonNull
    public final HPImageView paymentMethodUpdateIconHiv;
    @NonNull
    public final HPImageView paymentMethodUpdateCloseHiv;
    @NonNull
    public final HPIconTextView iconText;
    @NonNull
    public final ConstraintLayout contentCl;
    @NonNull
    public final HPPlaceOrderView placeOrderView;
    @NonNull
    public final View headerShadow;
    @NonNull
    public final HPIconTextView subtitleText;
    @NonNull
    public final TitleBinding noCartItems;

    /**
     * Parameters come in CartBinding's order. The two ConstraintLayouts, the two HPImageViews of
     * the tooltip and the two plain Views share a type, so a swap compiles and wires the wrong
     * view.
     */
    protected CartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPImageView backImage, RecyclerView itemsList, HPTextView titleText, HPNudgeView nudgeView,
            View placeOrderShadow, HPRefreshView refreshView, ConstraintLayout paymentMethodUpdateTooltipCl,
            HPImageView paymentMethodUpdateIconHiv, HPImageView paymentMethodUpdateCloseHiv,
            HPIconTextView iconText, ConstraintLayout contentCl, HPPlaceOrderView placeOrderView,
            View headerShadow, HPIconTextView subtitleText, TitleBinding noCartItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.nudgeView = nudgeView;
        this.placeOrderShadow = placeOrderShadow;
        this.refreshView = refreshView;
        this.paymentMethodUpdateTooltipCl = paymentMethodUpdateTooltipCl;
        this.paymentMethodUpdateIconHiv = paymentMethodUpdateIconHiv;
        this.paymentMethodUpdateCloseHiv = paymentMethodUpdateCloseHiv;
        this.iconText = iconText;
        this.contentCl = contentCl;
        this.placeOrderView = placeOrderView;
        this.headerShadow = headerShadow;
        this.subtitleText = subtitleText;
        // The included empty-cart layout; CartBinding rebinds it together with its own views.
        this.noCartItems = noCartItems;
    }
}
