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
 * Binding for the animated-card layout, exposing nine of its views. It has no variables and no
 * included layouts.
 */
public abstract class AnimatedCardBinding extends ViewDataBinding {

    @NonNull
    public final HPImageView badge;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final HPTextView price;

    @NonNull
    public final HPTextView title;

    @NonNull
    public final HPTextView subtitle;

    @NonNull
    public final HPImageView icon;

    @NonNull
    public final HPTextView caption;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final HPImageView image;

    /**
     * The parameter order must match the super call in AnimatedCardBindingImpl, which casts from
     * fixed slots. card, container, scrollView and layoutHeader are received but not stored.
     */
    protected AnimatedCardBinding(Object _bindingComponent, View _root, int _localFieldCount, HPImageView badge, LottieAnimationView animation, HPTextView price, HPImageView image, ConstraintLayout card, ConstraintLayout container, HPTextView title, HPImageView icon, NestedScrollView scrollView, ConstraintLayout layoutHeader, HPTextView subtitle, HPTextView caption, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.animation = animation;
        this.price = price;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.caption = caption;
        this.root = root;
        this.image = image;
    }

    @NonNull
    public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnimatedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.animatedCard, root, attachToRoot, component);
    }
}
