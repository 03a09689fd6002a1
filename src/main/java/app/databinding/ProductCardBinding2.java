/*
 * Abstract base binding for a product card layout. It holds final references to the card's images,
 * icon views, media views, text views and linear containers. A subclass passes the views to the
 * protected constructor, which stores them. inflate and inflateWithComponent are the public entry
 * points: they inflate the productCard layout through ViewDataBinding and cast the returned
 * binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
public abstract class ProductCardBinding2 extends ViewDataBinding {

    @NonNull
    public final HPImageView bgHpiv;

    @NonNull
    public final HPTextView btnLight;

    @NonNull
    public final HPTextView hctCDes;

    @NonNull
    public final HPTextView hctCItemTxt;

    @NonNull
    public final HPTextView hctDesc;

    @NonNull
    public final HPImageView headerBgHpiv;

    @NonNull
    public final HPMediaView imvCLB;

    @NonNull
    public final HPImageView mediaHpiv;

    @NonNull
    public final HPImageView headerDismissCtaHpiv;

    @NonNull
    public final LinearLayout primaryCtaLl;

    @NonNull
    public final HPIconTextView secondaryCtaHitv;

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView actionIcon;

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView badgeImage;

    @NonNull
    public final  com.elsavo.app.hpuikit.atom.HPIconTextView closeIcon;

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView deleteIcon;

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView editIcon;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView logoImage;

    @NonNull
    public final com.elsavo.app.hpuikit.organism.HPMediaView mediaView;

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView productImage;

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView shareIcon;

    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView thumbnail;

    /**
     * The parameter order differs from the field order: fourteen views come first, then a second
     * group of eleven. Several parameters share a type, such as HPImageView or HPIconTextView, so
     * a subclass passing two in swapped order would still compile but wire the wrong views.
     */
    protected ProductCardBinding2(
            Object _bindingComponent, View _root, int _localFieldCount,
            com.elsavo.app.hpuikit.atom.HPImageView productImage,
            androidx.constraintlayout.widget.ConstraintLayout container,
            com.elsavo.app.hpuikit.atom.HPImageView badgeImage,
            com.elsavo.app.hpuikit.atom.HPImageView logoImage,
            com.elsavo.app.hpuikit.organism.HPMediaView mediaView,
            com.elsavo.app.hpuikit.atom.HPIconTextView deleteIcon,
            com.elsavo.app.hpuikit.atom.HPImageView thumbnail,
            com.elsavo.app.hpuikit.atom.HPIconTextView actionIcon,
            LinearLayout itemContainer,
            com.elsavo.app.hpuikit.atom.HPIconTextView closeIcon,
            com.elsavo.app.hpuikit.atom.HPIconTextView shareIcon,
            View padding,
            View padding3,
            com.elsavo.app.hpuikit.atom.HPIconTextView editIcon
            , HPImageView headerDismissCtaHpiv
            , LinearLayout primaryCtaLl
            , HPIconTextView secondaryCtaHitv
            , HPImageView bgHpiv
            , HPTextView btnLight
            , HPTextView hctCDes
            , HPTextView hctCItemTxt
            , HPTextView hctDesc
            , HPImageView headerBgHpiv
            , HPMediaView imvCLB
            , HPImageView mediaHpiv) {
        // The fields are assigned from the second parameter group first, then the first. Order
        // does not matter here, since each field is written exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgHpiv = bgHpiv;
        this.btnLight = btnLight;
        this.hctCDes = hctCDes;
        this.hctCItemTxt = hctCItemTxt;
        this.hctDesc = hctDesc;
        this.headerBgHpiv = headerBgHpiv;
        this.imvCLB = imvCLB;
        this.mediaHpiv = mediaHpiv;
        this.headerDismissCtaHpiv = headerDismissCtaHpiv;
        this.primaryCtaLl = primaryCtaLl;
        this.secondaryCtaHitv = secondaryCtaHitv;
        this.productImage = productImage;
        this.badgeImage = badgeImage;
        this.logoImage = logoImage;
        this.mediaView = mediaView;
        this.deleteIcon = deleteIcon;
        this.thumbnail = thumbnail;
        this.actionIcon = actionIcon;
        this.itemContainer = itemContainer;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.editIcon = editIcon;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root. When it is false, root only
     * supplies layout parameters and the caller adds the view later.
     */
    @NonNull
    public static ProductCardBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup root, boolean attachToRoot) {

        // Uses whatever component was set as the default through DataBindingUtil, so one inflate
        // call works the same across the app.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductCardBinding2 inflateWithComponent(
            @NonNull LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            @NonNull Object bindingComponent) {

        // inflateInternal inflates the productCard layout and returns the binding created for it.
        // The cast succeeds only if that layout's binding class extends this type; otherwise a
        // ClassCastException is thrown here.
        return (ProductCardBinding2) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.productCard,
                root, attachToRoot, bindingComponent);
    }
}
