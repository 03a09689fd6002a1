/*
 * Holds typed references to the views of the LayoutIds.addToCartItem layout so callers reach them
 * without lookups. A concrete subclass inflates or maps the views and passes them to the protected
 * constructor. That constructor hands the binding component, root and observed-field count to
 * ViewDataBinding and copies the views into public final fields. The static inflate method
 * supplies the library's default binding component and delegates to inflateWithComponent, which
 * asks ViewDataBinding.inflateInternal to inflate the layout and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;

import res.LayoutIds;

public abstract class AddToCartItemBinding extends ViewDataBinding {
    public final HPAddToCartViewV2 addToCartView;
    public final LinearLayout container;
    public final ConstraintLayout content;
    public final HPIconTextView decrementIcon;
    public final HPIconTextView quantityText;
    public final HPIconTextView incrementIcon;
    public final HPIconTextView priceIcon;
    public final HPIconTextView itemTitleIcon;
    public final HPIconTextView badgeIcon;
    public final HPIconTextView productNameHitv;
    public final HPIconTextView stockIcon;
    public final HPIconTextView ratingIcon;
    public final HPImageView productHiv;
    public final HPIconTextView oldUnitPriceHitv;
    public final HPIconTextView deliveryIcon;
    public final HPIconTextView infoIcon;
    /**
     * Arguments are matched by position only. Since most of them are HPIconTextView, swapping two
     * still compiles but wires each field to the wrong view, so a subclass must keep this exact
     * sequence.
     */
    protected AddToCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   HPAddToCartViewV2 addToCartView, LinearLayout container,
                                   ConstraintLayout content, ConstraintLayout rowOne, MaterialCardView imageCard,
                                   ConstraintLayout actions, HPIconTextView decrementIcon,
                                   ConstraintLayout actionGroup, HPIconTextView quantityText,
                                   HPIconTextView incrementIcon, HPIconTextView priceIcon,
                                   HPIconTextView itemTitleIcon, HPIconTextView badgeIcon, HPIconTextView productNameHitv,
                                   ConstraintLayout nutritionRow, HPIconTextView stockIcon,
                                   HPIconTextView ratingIcon, HPImageView productHiv,
                                   MaterialCardView imageCardTwo, HPIconTextView oldUnitPriceHitv,
                                   ConstraintLayout deliveryRow, HPIconTextView deliveryIcon,
                                   ConstraintLayout rowTwo, HPIconTextView infoIcon) {
        // The superclass is initialized before any field is written; it keeps the root view and
        // uses _localFieldCount as the number of observed fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartView = addToCartView;
        this.container = container;
        this.content = content;
        this.decrementIcon = decrementIcon;
        this.quantityText = quantityText;
        this.incrementIcon = incrementIcon;
        this.priceIcon = priceIcon;
        this.itemTitleIcon = itemTitleIcon;
        this.badgeIcon = badgeIcon;
        this.productNameHitv = productNameHitv;
        this.stockIcon = stockIcon;
        this.ratingIcon = ratingIcon;
        this.productHiv = productHiv;
        this.oldUnitPriceHitv = oldUnitPriceHitv;
        this.deliveryIcon = deliveryIcon;
        this.infoIcon = infoIcon;
    }
    public static AddToCartItemBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        // Uses the component DataBindingUtil holds as default at call time, so bindings created
        // here share whatever adapters that component supplies.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddToCartItemBinding inflateWithComponent(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the inflated view itself; with true and a non-null root, the view is added to root.
        return ViewDataBinding.<AddToCartItemBinding>inflateInternal(inflater, LayoutIds.addToCartItem, root, attachToRoot, component);
    }
}
