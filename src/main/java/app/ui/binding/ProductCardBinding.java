package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.LayoutIds;

/**
 * Holds the product card's text, image and root layout views. The CardView argument is not stored.
 */
public abstract class ProductCardBinding extends ViewDataBinding {

    @NonNull
    public final HPTextView titleView;

    @NonNull
    public final HPImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HPTextView subtitleView;

    @NonNull
    public final HPImageView badgeImage;

    @NonNull
    public final HPTextView priceView;

    @NonNull
    public final HPTextView ratingView;

    /**
     * Parameters are positional, and the layout subclass passes mapped views in exactly this
     * order. Title, subtitle, price and rating are all HPTextView, so a reorder compiles and binds
     * the wrong view without error.
     */
    protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HPTextView titleView, HPImageView imageView, ConstraintLayout rootLayout,
            CardView container, HPTextView subtitleView, HPImageView badgeImage,
            HPTextView priceView, HPTextView ratingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.badgeImage = badgeImage;
        this.priceView = priceView;
        this.ratingView = ratingView;
    }

    /**
     * Inflates the product card with the default binding component. If root is null, attachToRoot
     * is ignored and no parent layout params apply.
     */
    @NonNull
    public static ProductCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static ProductCardBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The unchecked generic result is cast to ProductCardBinding at this return, and a
        // mismatched binding throws ClassCastException.
        return ViewDataBinding.<ProductCardBinding>inflateInternal(
                inflater,
                LayoutIds.productCard,
                root,
                attachToRoot,
                component);
    }
}
