/*
 * Holds typed references to the views of the image-items layout and inflates that layout through
 * the data binding library. The protected constructor only stores the views it is handed, so a
 * concrete subclass must find them and pass them by position. The three-argument inflate supplies
 * the library's default component and delegates to the four-argument form. That form casts the
 * binding the library builds for the layout to this type.
 */
package app.databinding;

import android.view.View;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import androidx.annotation.NonNull;
public abstract class ImageItemsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View separator;

    @NonNull
    public final HPIconTextView deliverySlotHitv;

    @NonNull
    public final HPIconTextView iconFive;

    @NonNull
    public final HPIconTextView nudgeTagHitv;

    @NonNull
    public final HPImageView nudgeTagTriangleHpiv;

    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconOne;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconTwo;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconThree;
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconFour;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView check;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconSix;
    public final com.elsavo.app.hpuikit.atom.HPImageView imgUploaded;
    public final com.elsavo.app.hpuikit.organism.HPImageItemsView imagesView;
    public final android.view.View rootLayout;
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconSeven;

    /**
     * Parameter order differs from field order: the eleven unannotated views come first, and
     * deliverySlotHitv through separator come last. Callers must pass views in parameter order,
     * not in field order.
     */
    protected ImageItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconOne
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconTwo
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconThree
        , androidx.constraintlayout.widget.ConstraintLayout content
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconFour
        , com.elsavo.app.hpuikit.atom.HPIconTextView check
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconSix
        , com.elsavo.app.hpuikit.atom.HPImageView imgUploaded
        , com.elsavo.app.hpuikit.organism.HPImageItemsView imagesView
        , android.view.View rootLayout
        , com.elsavo.app.hpuikit.atom.HPIconTextView iconSeven
            , HPIconTextView deliverySlotHitv
            , HPIconTextView iconFive
            , HPIconTextView nudgeTagHitv
            , HPImageView nudgeTagTriangleHpiv
            , View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.deliverySlotHitv = deliverySlotHitv;
        this.iconFive = iconFive;
        this.nudgeTagHitv = nudgeTagHitv;
        this.nudgeTagTriangleHpiv = nudgeTagTriangleHpiv;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.content = content;
        this.iconFour = iconFour;
        this.check = check;
        this.iconSix = iconSix;
        this.imgUploaded = imgUploaded;
        this.imagesView = imagesView;
        this.rootLayout = rootLayout;
        this.iconSeven = iconSeven;
    }
    /**
     * Uses DataBindingUtil's default component, so callers without a custom DataBindingComponent
     * can use this overload.
     */
    public static ImageItemsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageItemsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding class the library has registered for
        // layoutIds.imageItems. This cast fails if that class does not extend ImageItemsBinding.
        // With attachToRoot true, the inflated view is added to root.
        return (ImageItemsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutIds.imageItems, root, attachToRoot, component);
    }


}
