/*
 * Holds typed references to the views of the animated card layout and inflates that layout into a
 * binding. Both static inflate methods end in ViewDataBinding.inflateInternal with
 * LayoutIds.animatedCard, which inflates the layout, builds the concrete binding for it and
 * returns it cast to this type. A concrete subclass maps the inflated views and passes them to the
 * protected constructor. The constructor keeps nine of them in public final fields that callers
 * read after inflation, and there are no bindable variables to set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.melneren.LayoutIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binding for the notify pop-up of type 2 (HPNotifyT2Popup), exposing nine of its views. It has no variables and no
 * included layouts.
 */
public abstract class AnimatedCardBinding extends ViewDataBinding {

    @NonNull
    public final HPImageView dismissCta;

    /**
     * Lottie view for the animated background; nothing in this class starts or configures the
     * animation.
     */
    @NonNull
    public final LottieAnimationView backgroundAnimationLav;

    @NonNull
    public final HPTextView bottomCtaHtv;

    @NonNull
    public final HPTextView title1Htv;

    @NonNull
    public final HPTextView title2Htv;

    @NonNull
    public final HPImageView headerIv;

    @NonNull
    public final HPTextView descriptionHtv;

    @NonNull
    public final ConstraintLayout wrapperCl;

    @NonNull
    public final HPImageView backgroundIv;

    /**
     * The parameter order must match the super call in ViewHpNotifyT2PopUpBinding, which casts from
     * fixed slots. card, container, scrollView and layoutHeader are received but not stored.
     */
    protected AnimatedCardBinding(Object _bindingComponent, View _root, int _localFieldCount, HPImageView dismissCta, LottieAnimationView backgroundAnimationLav, HPTextView bottomCtaHtv, HPImageView backgroundIv, ConstraintLayout card, ConstraintLayout container, HPTextView title1Htv, HPImageView headerIv, NestedScrollView scrollView, ConstraintLayout layoutHeader, HPTextView title2Htv, HPTextView descriptionHtv, ConstraintLayout wrapperCl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissCta = dismissCta;
        this.backgroundAnimationLav = backgroundAnimationLav;
        this.bottomCtaHtv = bottomCtaHtv;
        this.title1Htv = title1Htv;
        this.title2Htv = title2Htv;
        this.headerIv = headerIv;
        this.descriptionHtv = descriptionHtv;
        this.wrapperCl = wrapperCl;
        this.backgroundIv = backgroundIv;
    }

    @NonNull
    public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, and a null root supplies none.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.animatedCard, root, attachToRoot, component);
    }
}
