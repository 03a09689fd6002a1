/*
 * Exposes each view of the product details layout as a final field, set once by the concrete
 * binding's constructor and never reassigned. The three inflate overloads all reach the
 * four-argument one, which inflates fragment_hp_product_details through
 * ViewDataBinding.inflateInternal. bind wraps a view tree that was already inflated from that
 * layout. Callers then read the fields directly, because the class declares no setters, getters or
 * observable state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.elsavo.app.utility.HPToolbarView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_hp_product_details, the product details screen of ProductDetailsFragment.
 * BulkOfferBinding, its concrete binding, hands the views in this constructor's order; the layout
 * has no variables.
 */
public abstract class FragmentHpProductDetailsBinding extends ViewDataBinding {
    @NonNull
    public final HPAddToCartViewV2 addToCartV2;

    @NonNull
    public final View detailsBackground;

    /**
     * A Barrier is laid out but never drawn. Its position follows the outer edge of the views it
     * references, so anything constrained to it moves when those views grow, shrink or hide.
     */
    @NonNull
    public final Barrier headerBarrier;

    @NonNull
    public final LinearLayout bogoSection;

    /**
     * One of two RecyclerView fields, along with imagesRv. Each takes its own adapter, so filling
     * one does not populate the other.
     */
    @NonNull
    public final RecyclerView relatedItemsRv;

    @NonNull
    public final MaterialCardView highlightCard;

    @NonNull
    public final HPIconTextView notifyMeView;

    @NonNull
    public final ConstraintLayout outOfStockCl;

    @NonNull
    public final HPIconTextView outOfStockHitv;

    @NonNull
    public final HPIconTextView productTagView;

    @NonNull
    public final HPToolbarView topBar;

    @NonNull
    public final ConstraintLayout tagLayout;

    @NonNull
    public final RecyclerView imagesRv;

    @NonNull
    public final ConstraintLayout noticeLayout;

    @NonNull
    public final HPIconTextView launchingSoonText;

    @NonNull
    public final TextView productName;

    @NonNull
    public final HPTextView noteLabel;

    @NonNull
    public final HPIconTextView statusTextView;

    @NonNull
    public final HPTextView oldUnitPriceHtv;

    @NonNull
    public final ConstraintLayout highlightLayout;

    @NonNull
    public final HPIconTextView deliveryHitv;

    @NonNull
    public final HPTextView quantityValue;

    @NonNull
    public final HPTextView priceSuffix;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final ConstraintLayout productDescriptionCl;

    @NonNull
    public final HPIconTextView descriptionToggle;

    /**
     * A WebView has no setText, so description content reaches it through methods such as loadData
     * or loadDataWithBaseURL.
     */
    @NonNull
    public final WebView productDescriptionWebView;

    @NonNull
    public final HPIconTextView productDescriptionHeading;

    /**
     * A ViewPager2 shows no pages until an adapter is set. It is a separate widget from imagesRv,
     * even though both carry images by name.
     */
    @NonNull
    public final ViewPager2 productImagesVp;

    @NonNull
    public final HPTextView statusLabel;

    @NonNull
    public final HPTextView quantityLabel;

    @NonNull
    public final HPTextView priceValue;

    /**
     * A second Barrier, like headerBarrier and detailsBarrier, which follows the edge of its
     * referenced views rather than showing content.
     */
    @NonNull
    public final Barrier attributeBarrier;

    /**
     * As a Group, its visibility is pushed to every view it references, so the quantity label and
     * value appear or vanish together.
     */
    @NonNull
    public final Group quantityViewGp;

    @NonNull
    public final HPIconTextView regularOrderCta;

    @NonNull
    public final ConstraintLayout regularOrderListCl;

    @NonNull
    public final HPIconTextView regularOrderTitle;

    @NonNull
    public final HPMediaView regularOrderIcon;

    @NonNull
    public final TextView priceText;

    /**
     * A plain View, as are separator2, separator3, bottomDivider and detailsBackground. Only their
     * position in the constructor tells these five apart.
     */
    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final View bottomDivider;

    /**
     * A Space takes room in the layout and draws nothing, and the same holds for mediaSpace.
     */
    @NonNull
    public final Space detailsSpace;

    @NonNull
    public final Space mediaSpace;

    @NonNull
    public final Barrier detailsBarrier;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final HPIconTextView similarItemsBtn;

    /**
     * Parameters bind by position. Eleven are HPIconTextView, eight are ConstraintLayout, seven
     * are HPTextView and five are plain View, so reordering two of the same type still compiles
     * but fills the wrong fields.
     */
    protected FragmentHpProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HPAddToCartViewV2 addToCartV2
            , View detailsBackground
            , Barrier headerBarrier
            , LinearLayout bogoSection
            , RecyclerView relatedItemsRv
            , MaterialCardView highlightCard
            , HPIconTextView notifyMeView
            , ConstraintLayout outOfStockCl
            , HPIconTextView outOfStockHitv
            , HPIconTextView productTagView
            , HPToolbarView topBar
            , ConstraintLayout tagLayout
            , RecyclerView imagesRv
            , ConstraintLayout noticeLayout
            , HPIconTextView launchingSoonText
            , TextView productName
            , HPTextView noteLabel
            , HPIconTextView statusTextView
            , HPTextView oldUnitPriceHtv
            , ConstraintLayout highlightLayout
            , HPIconTextView deliveryHitv
            , HPTextView quantityValue
            , HPTextView priceSuffix
            , ConstraintLayout detailsLayout
            , ConstraintLayout productDescriptionCl
            , HPIconTextView descriptionToggle
            , WebView productDescriptionWebView
            , HPIconTextView productDescriptionHeading
            , ViewPager2 productImagesVp
            , HPTextView statusLabel
            , HPTextView quantityLabel
            , HPTextView priceValue
            , Barrier attributeBarrier
            , Group quantityViewGp
            , HPIconTextView regularOrderCta
            , ConstraintLayout regularOrderListCl
            , HPIconTextView regularOrderTitle
            , HPMediaView regularOrderIcon
            , TextView priceText
            , View separator1
            , View separator2
            , View separator3
            , View bottomDivider
            , Space detailsSpace
            , Space mediaSpace
            , Barrier detailsBarrier
            , ConstraintLayout bottomLayout
            , HPIconTextView similarItemsBtn) {
        // The base stores the component and root, and sizes its observable-field listener slots
        // from _localFieldCount, before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain assignments with no checks, so each field holds exactly what the
        // subclass passed.
        this.addToCartV2 = addToCartV2;
        this.detailsBackground = detailsBackground;
        this.headerBarrier = headerBarrier;
        this.bogoSection = bogoSection;
        this.relatedItemsRv = relatedItemsRv;
        this.highlightCard = highlightCard;
        this.notifyMeView = notifyMeView;
        this.outOfStockCl = outOfStockCl;
        this.outOfStockHitv = outOfStockHitv;
        this.productTagView = productTagView;
        this.topBar = topBar;
        this.tagLayout = tagLayout;
        this.imagesRv = imagesRv;
        this.noticeLayout = noticeLayout;
        this.launchingSoonText = launchingSoonText;
        this.productName = productName;
        this.noteLabel = noteLabel;
        this.statusTextView = statusTextView;
        this.oldUnitPriceHtv = oldUnitPriceHtv;
        this.highlightLayout = highlightLayout;
        this.deliveryHitv = deliveryHitv;
        this.quantityValue = quantityValue;
        this.priceSuffix = priceSuffix;
        this.detailsLayout = detailsLayout;
        this.productDescriptionCl = productDescriptionCl;
        this.descriptionToggle = descriptionToggle;
        this.productDescriptionWebView = productDescriptionWebView;
        this.productDescriptionHeading = productDescriptionHeading;
        this.productImagesVp = productImagesVp;
        this.statusLabel = statusLabel;
        this.quantityLabel = quantityLabel;
        this.priceValue = priceValue;
        this.attributeBarrier = attributeBarrier;
        this.quantityViewGp = quantityViewGp;
        this.regularOrderCta = regularOrderCta;
        this.regularOrderListCl = regularOrderListCl;
        this.regularOrderTitle = regularOrderTitle;
        this.regularOrderIcon = regularOrderIcon;
        this.priceText = priceText;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.bottomDivider = bottomDivider;
        this.detailsSpace = detailsSpace;
        this.mediaSpace = mediaSpace;
        this.detailsBarrier = detailsBarrier;
        this.bottomLayout = bottomLayout;
        this.similarItemsBtn = similarItemsBtn;
    }

    @NonNull
    public static FragmentHpProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component comes from DataBindingUtil.setDefaultComponent and is null if nothing was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHpProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates with the given parent and attach flag, then returns the binding
        // built for the inflated root, typed as this class.
        return ViewDataBinding.<FragmentHpProductDetailsBinding>inflateInternal(inflater, app.R.layout.fragment_hp_product_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHpProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false yields a detached tree whose root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHpProductDetailsBinding bind(@NonNull View view) {
        // bind expects the root of a tree inflated from fragment_hp_product_details. The cast
        // narrows the generic ViewDataBinding result to this class.
        return (FragmentHpProductDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, app.R.layout.fragment_hp_product_details);
    }
}
