/*
 * Holds typed views of the product detail layout, LayoutIds.productDetail: a Lottie background
 * animation, media and image views, five text views and three ConstraintLayouts. A subclass passes
 * the views in order to the protected constructor. The constructor keeps twelve of them in final
 * fields and stores the topLayout argument as headerView. The static inflate pair inflates the
 * layout through ViewDataBinding.inflateInternal, and the short form supplies DataBindingUtil's
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Exposes the views of the base pop-up (HPBasePopup). Subclasses resolve them from the inflated layout and pass them
 * in positional order.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView backgroundAnimationView;
    /**
     * popupBackgroundView and headerIconView are both HPMediaView, so those two constructor
     * arguments can also be swapped without a compile error.
     */
    @NonNull
    public final HPMediaView popupBackgroundView;
    @NonNull
    public final HPImageView dismissIconView;
    @NonNull
    public final HPTextView ctaHtv;
    @NonNull
    public final HPTextView header2Htv;
    @NonNull
    public final HPTextView descriptionHtv;
    @NonNull
    public final HPTextView titleHtv;
    @NonNull
    public final HPTextView header1Htv;
    @NonNull
    public final HPMediaView headerIconView;
    @NonNull
    public final ConstraintLayout contentCl;
    /**
     * Filled from the topLayout constructor argument, so the parameter name and the field name
     * differ.
     */
    @NonNull
    public final ConstraintLayout headerView;
    /**
     * Four ConstraintLayout arguments share that type: productLayout, topLayout, contentCl and
     * wrapperCl. A mix-up among them binds the wrong container silently.
     */
    @NonNull
    public final ConstraintLayout wrapperCl;

    /**
     * Argument order is fixed by ViewHpBasePopUpBinding's super call. popupBackgroundView takes an
     * HPMediaView while dismissIconView takes an HPImageView. Five HPTextView arguments share a type, so
     * swapping two still compiles and binds the wrong text.
     */
    protected ProductDetailBinding(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final LottieAnimationView backgroundAnimationView, @NonNull final MaterialCardView priceView, @NonNull final HPMediaView popupBackgroundView, @NonNull final ConstraintLayout productLayout, @NonNull final HPImageView dismissIconView, @NonNull final HPTextView ctaHtv, @NonNull final HPTextView header2Htv, @NonNull final HPTextView descriptionHtv, @NonNull final HPTextView titleHtv, @NonNull final ConstraintLayout topLayout, @NonNull final HPMediaView headerIconView, @NonNull final ConstraintLayout contentCl, @NonNull final HPTextView header1Htv, @NonNull final ConstraintLayout wrapperCl) {
        // The base class records root and localFieldCount before any field is set.
        super(dataBindingComponent, root, localFieldCount);
        this.backgroundAnimationView = backgroundAnimationView;
        this.popupBackgroundView = popupBackgroundView;
        this.dismissIconView = dismissIconView;
        this.ctaHtv = ctaHtv;
        this.header2Htv = header2Htv;
        this.descriptionHtv = descriptionHtv;
        this.titleHtv = titleHtv;
        this.headerIconView = headerIconView;
        this.contentCl = contentCl;
        // This assignment is where the topLayout argument becomes headerView; renaming either side
        // must keep this line in step.
        this.headerView = topLayout;
        this.wrapperCl = wrapperCl;
        this.header1Htv = header1Htv;
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The default component is whatever was last set through
        // DataBindingUtil.setDefaultComponent, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates LayoutIds.productDetail, attaching it to root only when attachToRoot is true.
        // The result is returned as ProductDetailBinding, so the binding created for that layout
        // must extend this class.
        return ViewDataBinding.<ProductDetailBinding>inflateInternal(inflater, LayoutIds.productDetail, root, attachToRoot, component);
    }
}
