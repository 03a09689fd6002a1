/*
 * Holds the splash layout's Lottie animation view, image view and ConstraintLayout media container
 * in final fields set by the subclass constructor. The static inflate methods inflate
 * LayoutIds.splash. The three-argument form forwards with DataBindingUtil's default component.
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
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class SplashBinding extends ViewDataBinding {

    /**
     * animView, imageView and mediaContainer each have a different type, so a swap among the three
     * constructor arguments fails to compile.
     */
    @NonNull
    public final LottieAnimationView animView;
    @NonNull
    public final HPImageView imageView;
    @NonNull
    public final ConstraintLayout mediaContainer;

    protected SplashBinding(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final LottieAnimationView animView, @NonNull final HPImageView imageView, @NonNull final ConstraintLayout mediaContainer) {
        // The base class records root and localFieldCount before the three fields are set.
        super(dataBindingComponent, root, localFieldCount);
        this.animView = animView;
        this.imageView = imageView;
        this.mediaContainer = mediaContainer;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The default component is whatever was last passed to
        // DataBindingUtil.setDefaultComponent, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates LayoutIds.splash, attaching it to root only when attachToRoot is true. The
        // binding created for it must extend SplashBinding.
        return ViewDataBinding.<SplashBinding>inflateInternal(inflater, LayoutIds.splash, root, attachToRoot, component);
    }
}
