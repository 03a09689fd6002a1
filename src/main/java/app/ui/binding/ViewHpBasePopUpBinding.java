/*
 * Maps the base pop-up layout into 19 slots. Index 0 (the root) and indices 1 to 13 go to the
 * superclass constructor. Indices 14 to 18 are kept as the public fields of this class. The static
 * block that fills the id table sits at the end of the class. It still runs when the class is
 * initialised, which is before any constructor can use the table. With no data variables, the
 * dirty flag only records whether a rebind is queued.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
/**
 * Binds the base pop-up layout for the kit's HPBasePopup and the app's pop-ups: a ConstraintLayout
 * root plus the views found by id, with no data variables.
 */
public class ViewHpBasePopUpBinding extends ProductDetailBinding {

    /**
     * Null because mapBindings gets no included sub-layouts here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Non-zero while a rebind is pending

  @NonNull
  public final ZLottieAnimationView backgroundLav;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final HPImageView crossHiv;
  @NonNull
  public final HPMediaView headerHmv;
  @NonNull
  public final HPMediaView mediaView;
    /**
     * Starts at -1 so a rebind counts as pending before the first pass. invalidateAll sets it to 1
     * and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ViewHpBasePopUpBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count of 19 must exceed the highest index in the static table (18).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ViewHpBasePopUpBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Field names do not follow ids. Slot 4 (primaryMediaView) becomes popupBackgroundView,
        // slot 12 (imageView) becomes dismissIconView, and slot 2 (detailLayout) becomes contentCl.
        // A change to the put indices or to these casts must be mirrored in the other.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[13], (MaterialCardView) bindings[3], (HPMediaView) bindings[4], (ConstraintLayout) bindings[1], (HPImageView) bindings[12], (HPTextView) bindings[11], (HPTextView) bindings[10], (HPTextView) bindings[7], (HPTextView) bindings[8], (ConstraintLayout) bindings[5], (HPMediaView) bindings[6], (ConstraintLayout) bindings[2], (HPTextView) bindings[9], (ConstraintLayout) bindings[0]);
        // backgroundLav is cast to the ZLottieAnimationView subclass, while animationView at index
        // 13 reaches the superclass only as a LottieAnimationView.
        this.backgroundLav = (com.zomato.ui.atomiclib.animation.ZLottieAnimationView) bindings[14];
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.crossHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[16];
        this.headerHmv = (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[17];
        this.mediaView = (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[18];
        // Clears the plain tag of wrapperCl, a superclass field, before setRootTag records this
        // binding on the root.
        this.wrapperCl.setTag((Object) null);
        this.setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after the flag is set, so the queued rebind is already reported by
        // hasPendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the pass does, since no expressions are bound.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist, in line with the 0 field count passed to the superclass.
        return false;
    }

    static {
        // These blank finals are assigned only here, so this block must keep setting both of them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 13 feed the superclass arguments and 14 to 18 feed this class's fields. For
        // example, crossHiv sits at index 16 and is cast to HPImageView in the constructor.
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.mainLayout, 1);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.detailLayout, 2);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.priceCard, 3);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.primaryMediaView, 4);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.topLayout, 5);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.thumbnailView, 6);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.subtitleText, 7);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.titleText, 8);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.badgeText, 9);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.ratingText, 10);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.priceText, 11);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.imageView, 12);
        ViewHpBasePopUpBinding.sViewsWithIds.put(ViewIds.animationView, 13);
        ViewHpBasePopUpBinding.sViewsWithIds.put(app.R.id.backgroundLav, 14);
        ViewHpBasePopUpBinding.sViewsWithIds.put(app.R.id.contentLayout, 15);
        ViewHpBasePopUpBinding.sViewsWithIds.put(app.R.id.crossHiv, 16);
        ViewHpBasePopUpBinding.sViewsWithIds.put(app.R.id.headerHmv, 17);
        ViewHpBasePopUpBinding.sViewsWithIds.put(app.R.id.mediaView, 18);
    }

  @NonNull
  public static ViewHpBasePopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpBasePopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the base pop-up layout into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewHpBasePopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_base_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpBasePopUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpBasePopUpBinding bind(@NonNull View view) {
    // Binds an already inflated view under the base pop-up layout id, using the default component.
    return (ViewHpBasePopUpBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_base_pop_up);
  }
}
