/*
 * Holds typed references to the views of the checkout layout, so callers use fields instead of
 * looking views up by id. A subclass finds the views and passes them in order to the protected
 * constructor, which keeps eight of them in final fields. The two static inflate methods inflate
 * LayoutIds.checkout and return the binding that data binding creates for it. The three-argument
 * form forwards to the four-argument one with DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Exposes the views of the bottom pop-up (HPBottomPopup): three ConstraintLayouts, one image and four text views.
 */
public abstract class CheckoutBinding2 extends ViewDataBinding {

    /**
     * Assigned from the last constructor argument. Like every field here it is final, so it is
     * fixed for the binding's life.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentCl;
    @NonNull
    public final ConstraintLayout headerView;
    /**
     * Its type is HPImageView, the only argument of that type, so it cannot be swapped with
     * another argument.
     */
    @NonNull
    public final HPImageView iconView;
    @NonNull
    public final HPTextView headerText;
    @NonNull
    public final HPTextView okButton;
    @NonNull
    public final HPTextView cancelButton;
    @NonNull
    public final HPTextView descriptionHtv;

    /**
     * Order is fixed by ViewHpBottomPopUpBinding's super call. Four HPTextView and three
     * ConstraintLayout arguments share types, so a swap compiles. divider is typed as a plain
     * View.
     */
    protected CheckoutBinding2(final Object dataBindingComponent, final View root, final int localFieldCount, @NonNull final HPTextView headerText, @NonNull final ConstraintLayout contentCl, @NonNull final CardView cardView, @NonNull final HPTextView descriptionHtv, @NonNull final ConstraintLayout headerView, @NonNull final HPTextView okButton, @NonNull final HPImageView iconView, @NonNull final NestedScrollView nestedScrollView, @NonNull final HPTextView cancelButton, @NonNull final View divider, @NonNull final ConstraintLayout rootLayout) {
        // The base class records root and localFieldCount first. The views arrive already
        // inflated, so the constructor creates none.
        super(dataBindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.contentCl = contentCl;
        this.descriptionHtv = descriptionHtv;
        this.headerView = headerView;
        this.okButton = okButton;
        this.iconView = iconView;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static CheckoutBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // getDefaultComponent returns whatever was last passed to
        // DataBindingUtil.setDefaultComponent, or null if nothing was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckoutBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // inflateInternal inflates LayoutIds.checkout into root, attaching it only when
        // attachToRoot is true. The result is returned as CheckoutBinding2, so the binding created
        // for that layout must extend this class.
        return ViewDataBinding.<CheckoutBinding2>inflateInternal(inflater, LayoutIds.checkout, root, attachToRoot, component);
    }
}
