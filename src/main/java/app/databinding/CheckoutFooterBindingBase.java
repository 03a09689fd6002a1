/*
 * Holds thirteen views of a footer layout as public fields and offers static helpers to inflate or
 * bind that layout through data binding. A concrete subclass supplies the views through the
 * constructor. inflate and bind both use app.R.layout.view_menu_item_header and return the result
 * typed as this base class.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
/**
 * Binding base of CheckoutFooterBinding. The concrete subclass passes in its views.
 */
public abstract class CheckoutFooterBindingBase extends ViewDataBinding {

    @NonNull
    public final HPImageView headerIv;

    @NonNull
    public final HPIconTextView subtitleTv;

    @NonNull
    public final ConstraintLayout switchOutletCl;

    @NonNull
    public final HPButton switchOutletHbtn;

    @NonNull
    public final HPIconTextView titleTv;

    @NonNull
    public final HPImageView continueBtn;

    @NonNull
    public final View totalPrice;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Barrier payableAmount;

    @NonNull
    public final HPIconTextView imgAmazonPay;

    @NonNull
    public final ConstraintLayout priceSection;

    @NonNull
    public final HPButton sellingPrice;

    @NonNull
    public final HPIconTextView currency;

    /**
     * Parameters run in a different order from the fields: continueBtn comes first and headerIv
     * ninth. Several share a type (three ConstraintLayouts, four HPIconTextViews, two HPButtons,
     * two HPImageViews), so a subclass passing them out of order compiles and assigns the wrong
     * view.
     */
    protected CheckoutFooterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , HPImageView continueBtn
            , View totalPrice
            , ConstraintLayout rootLayout
            , Barrier payableAmount
            , HPIconTextView imgAmazonPay
            , ConstraintLayout priceSection
            , HPButton sellingPrice
            , HPIconTextView currency
            , HPImageView headerIv
            , HPIconTextView subtitleTv
            , ConstraintLayout switchOutletCl
            , HPButton switchOutletHbtn
            , HPIconTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIv = headerIv;
        this.subtitleTv = subtitleTv;
        this.switchOutletCl = switchOutletCl;
        this.switchOutletHbtn = switchOutletHbtn;
        this.titleTv = titleTv;
        this.continueBtn = continueBtn;
        this.totalPrice = totalPrice;
        this.rootLayout = rootLayout;
        this.payableAmount = payableAmount;
        this.imgAmazonPay = imgAmazonPay;
        this.priceSection = priceSection;
        this.sellingPrice = sellingPrice;
        this.currency = currency;
    }

    @NonNull
    public static CheckoutFooterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckoutFooterBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it. The cast to
        // this type holds only if that layout's binding extends this class.
        return ViewDataBinding.<CheckoutFooterBindingBase>inflateInternal(inflater, app.R.layout.view_menu_item_header, root, attachToRoot, component);
    }

    @NonNull
    public static CheckoutFooterBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
        // added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutFooterBindingBase bind(@NonNull View view) {
        // Binds an already inflated view with the default component and expects it to be the root
        // of view_menu_item_header.
        return (CheckoutFooterBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_menu_item_header);
    }
}
