/*
 * Abstract binding for the product_card layout that publishes its views twice: under card names
 * such as titleText and priceText, and again under alias names that hold the same objects. The
 * constructor takes eleven views by position from ProductCardBindingImpl2. inflate creates
 * instances through ViewDataBinding.inflateInternal with LayoutIds.product_card. Because each
 * alias is assigned from the same parameter as its partner, a change made through one name shows
 * through the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * DataBinding class for the product_card layout
 *
 * Use inflate() to create an instance instead of the auto-generated constructor.
 */
public abstract class ProductCardBinding2 extends ViewDataBinding {

    // Views
    @NonNull
    public final HPTextView titleText;
    @NonNull
    public final HPTextView subtitleText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final HPIconTextView leftIcon;
    @NonNull
    public final HPIconTextView rightIcon;
    @NonNull
    public final HPTextView priceText;
    @NonNull
    public final HPTextView discountText;
    // The names HPCartCheckoutDeliveryDetailsView reads for the same views.
    @NonNull
    public final ConstraintLayout ctaWrapperCl;
    @NonNull
    public final ProgressBar checkoutProgress;
    /**
     * totalHtv is the same object as titleText, and tncTv the same as subtitleText, so setting
     * text through either name overwrites the other.
     */
    @NonNull
    public final HPTextView totalHtv;
    @NonNull
    public final HPTextView tncTv;
    /**
     * amountHtv aliases priceText and checkoutHtv aliases discountText.
     */
    @NonNull
    public final HPTextView amountHtv;
    @NonNull
    public final HPTextView checkoutHtv;

    /**
     * Argument order is fixed by the implementation's casts. imageView is accepted but gets no
     * field here; footerLayout is the CTA wrapper.
     */
    protected ProductCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , HPTextView titleText
            , HPImageView imageView
            , HPTextView subtitleText
            , ProgressBar loadingBar
            , CardView cardView
            , ConstraintLayout contentLayout
            , HPIconTextView leftIcon
            , HPIconTextView rightIcon
            , HPTextView priceText
            , ConstraintLayout footerLayout
            , HPTextView discountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingBar = loadingBar;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.priceText = priceText;
        this.discountText = discountText;
        // footerLayout is kept only as ctaWrapperCl; the remaining alias lines reuse parameters
        // already stored above and add no new views.
        this.ctaWrapperCl = footerLayout;
        // checkoutProgress and loadingBar are one ProgressBar, so showing or hiding it through
        // either field affects the same view.
        this.checkoutProgress = loadingBar;
        this.totalHtv = titleText;
        this.tncTv = subtitleText;
        this.amountHtv = priceText;
        this.checkoutHtv = discountText;
    }

    @NonNull
    public static ProductCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent(), which is null unless a default was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProductCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the view is added to root; the cast requires the layout id to
        // produce a ProductCardBinding2 subclass.
        return (ProductCardBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.product_card, root, attachToRoot, component);
    }

}
