/*
 * Binding base for the item_card_image layout, giving callers the card, its image and its icon as
 * public final fields. The static inflate methods inflate that layout and return the binding
 * produced for it, and a subclass hands the mapped views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class CardImageBinding2 extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final HPIconTextView iconView;
    @NonNull
    public final HPImageView imageView;

    /**
     * constraintLayout is accepted but not kept; the other three views are stored once and never
     * reassigned.
     */
    protected CardImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout constraintLayout, CardView cardView,
                                HPImageView imageView, HPIconTextView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.iconView = iconView;
    }

    /**
     * Two-argument form: fills in the default binding component and defers to the overload below.
     */
    @NonNull
    public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id item_card_image; with attachToRoot false the view is inflated using
        // root's layout params but not added to it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_card_image, root, attachToRoot, component);
    }
}
