/*
 * Gives typed access to the views of LayoutIds.cardItem through public final fields set once by
 * the protected constructor. Three of them, dismissHpiv, emptyCtaLeftView and rightHpiv, are
 * annotated @NonNull and arrive as the last three constructor arguments. The inflate pair supplies
 * a binding component and lets ViewDataBinding.inflateInternal create the view tree and its
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import res.LayoutIds;

import androidx.annotation.NonNull;
public abstract class CardItemBinding2 extends ViewDataBinding {

    @NonNull
    public final HPImageView dismissHpiv;

    @NonNull
    public final ConstraintLayout emptyCtaLeftView;

    @NonNull
    public final HPImageView rightHpiv;
    public final HPImageView image;
    public final HPIconTextView primaryIcon;
    public final HPImageView secondImage;
    public final View divider;
    public final HPIconTextView secondaryIcon;
    public final MaterialCardView card;
    public final HPImageView thumbnail;
    public final HPIconTextView actionIcon;
    public final HPIconTextView closeIcon;
    /**
     * The three annotated views come after closeIcon, apart from the rest. A subclass passing
     * views by index must append them in the order emptyCtaLeftView, rightHpiv, dismissHpiv.
     */
    protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            HPImageView image, ConstraintLayout imageWraper, HPIconTextView primaryIcon,
            HPImageView secondImage, View imageCard, View divider, View secondaryWraper,
            HPIconTextView secondaryIcon, MaterialCardView card, HPImageView thumbnail,
            HPIconTextView actionIcon, HPIconTextView closeIcon
            , ConstraintLayout emptyCtaLeftView
            , HPImageView rightHpiv
            , HPImageView dismissHpiv) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment order differs from parameter order. This has no effect, because each final
        // field is set exactly once before the constructor returns.
        this.dismissHpiv = dismissHpiv;
        this.emptyCtaLeftView = emptyCtaLeftView;
        this.rightHpiv = rightHpiv;
        this.image = image;
        this.primaryIcon = primaryIcon;
        this.secondImage = secondImage;
        this.divider = divider;
        this.secondaryIcon = secondaryIcon;
        this.card = card;
        this.thumbnail = thumbnail;
        this.actionIcon = actionIcon;
        this.closeIcon = closeIcon;
    }
    public static CardItemBinding2 inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardItemBinding2 inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CardItemBinding2>inflateInternal(inflater, LayoutIds.cardItem, root, attachToRoot, component);
    }
}
