/*
 * Holds typed references to the views of the add-to-cart layout and creates them through the data
 * binding library. The static inflate methods inflate LayoutIds.addToCart and cast the resulting
 * binding to this type. A concrete subclass supplies the views through the protected constructor,
 * which copies them into the public final fields. Those fields are set once during construction
 * and are final, so callers read views from them instead of searching the view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.resources.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPTextView;
import androidx.annotation.NonNull;
public abstract class AddToCartBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clickView;

    @NonNull
    public final HorizontalScrollView offerHsv;

    @NonNull
    public final ConstraintLayout offersLayout;

    @NonNull
    public final HPTextView oldUnitPriceHtv;

    public final com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2 addToCartView;
    public final LinearLayout priceLayout;
    public final View divider;
    public final HPIconTextView minusButton;
    public final HorizontalScrollView scrollView;
    public final LinearLayout optionsLayout;
    public final HPIconTextView plusButton;
    public final HPIconTextView quantityText;
    public final HPImageView productImage;
    public final HPIconTextView addIcon;
    public final HPIconTextView removeIcon;

    /**
     * The binding component, root view and local field count must reach ViewDataBinding before any
     * field is assigned, because Java requires the super call first; each argument that is stored
     * goes into the field of the same name.
     */
    protected AddToCartBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2 addToCartView,
        View leadingView,
        LinearLayout priceLayout,
        View divider,
        ConstraintLayout contentLayout,
        HPIconTextView minusButton,
        HorizontalScrollView scrollView,
        LinearLayout optionsLayout,
        HPIconTextView plusButton,
        HPIconTextView quantityText,
        HPImageView productImage,
        HPIconTextView addIcon,
        HPIconTextView removeIcon,
        Barrier barrier,
        HPIconTextView trailingIcon
            , ConstraintLayout clickView
            , HorizontalScrollView offerHsv
            , ConstraintLayout offersLayout
            , HPTextView oldUnitPriceHtv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickView = clickView;
        this.offerHsv = offerHsv;
        this.offersLayout = offersLayout;
        this.oldUnitPriceHtv = oldUnitPriceHtv;
        this.addToCartView = addToCartView;
        this.priceLayout = priceLayout;
        this.divider = divider;
        this.minusButton = minusButton;
        this.scrollView = scrollView;
        this.optionsLayout = optionsLayout;
        this.plusButton = plusButton;
        this.quantityText = quantityText;
        this.productImage = productImage;
        this.addIcon = addIcon;
        this.removeIcon = removeIcon;
    }
    /**
     * Lets callers that have no binding component inflate with just the inflater, parent and
     * attach flag; the result matches the four-argument overload called with
     * DataBindingUtil.getDefaultComponent().
     */
    public static AddToCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddToCartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates LayoutIds.addToCart into root, adding the view there only when attachToRoot is
        // true, then casts the binding the library builds; a ClassCastException follows if that
        // layout's binding is not an AddToCartBinding.
        return (AddToCartBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.addToCart, root, attachToRoot, component);
    }
}
