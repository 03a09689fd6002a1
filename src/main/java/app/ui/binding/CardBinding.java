/*
 * Declares the card layout's six public view handles and two inflate entry points. A subclass
 * passes seven views in constructor order, and the static methods build it through
 * ViewDataBinding.inflateInternal with LayoutIds.card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.melneren.LayoutIds;

/**
 * Exposes the card views for LayoutIds.card.
 */
public abstract class CardBinding extends ViewDataBinding {

    public final ConstraintLayout cartWrapperCl;
    public final HPTextView checkoutHtv;
    public final ProgressBar checkoutProgress;
    public final CardView cardView;
    public final FrameLayout msgFl;
    public final HPIconTextView msgHtv;

    /**
     * imageView, the second view, has no field, so it cannot be reached through this binding; each
     * other view argument goes to the field of the same name.
     */
    protected CardBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout cartWrapperCl
        , HPImageView imageView
        , HPTextView checkoutHtv
        , ProgressBar checkoutProgress
        , CardView cardView
        , FrameLayout msgFl
        , HPIconTextView msgHtv
    ) {
        super(bindingComponent, root, localFieldCount);
        // The root layout is kept as cartWrapperCl; the View root goes only to the superclass.
        this.cartWrapperCl = cartWrapperCl;
        this.checkoutHtv = checkoutHtv;
        this.checkoutProgress = checkoutProgress;
        this.cardView = cardView;
        this.msgFl = msgFl;
        this.msgHtv = msgHtv;
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot follows LayoutInflater: when true the inflated card is added to root; when
     * false root only supplies layout parameters.
     */
    @Deprecated
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
            // The cast throws ClassCastException unless LayoutIds.card's generated binding extends
            // CardBinding.
            return (CardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.card,
                root, attachToRoot, component);
    }
}
