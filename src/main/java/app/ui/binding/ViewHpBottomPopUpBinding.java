/*
 * Maps the bottom pop-up layout into 16 slots. Index 0 (the root) and indices 1 to 10 go to the
 * superclass constructor. Indices 11 to 15 are kept as public fields of this class. The id table
 * is filled in a static block at the end of the class, which runs at class initialisation before
 * any constructor. No data variables exist, so the dirty flag only marks a queued rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Binds the bottom pop-up layout for the kit's HPBottomPopup and the app's BottomPopUpDialog: a
 * ConstraintLayout root plus the views found by id, with no data variables.
 */
public class ViewHpBottomPopUpBinding extends CheckoutBinding2 {

    /**
     * Null because mapBindings is given no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Non-zero while a rebind is pending

  @NonNull
  public final ConstraintLayout headerCl;
  @NonNull
  public final HPTextView headerHtv;
  @NonNull
  public final HPImageView iconHiv;

  @NonNull
  public final HPTextView cancelHtv;
  @NonNull
  public final HPTextView okHtv;
    /**
     * Starts at -1 so a rebind counts as pending before the first pass. invalidateAll sets it to 1
     * and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ViewHpBottomPopUpBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count of 16 must be one above the highest index in the static table (15).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewHpBottomPopUpBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Names shift between ids and fields. mainTitleText (9) fills headerText, ratingText (7)
        // fills descriptionHtv, topLayout (2) fills headerView, mainLayout (1) fills
        // contentCl, and secondaryImageView (6) fills iconView. Slot 4, divider, is cast to a
        // plain View.
        super(bindingComponent, root, 0, (HPTextView) bindings[9], (ConstraintLayout) bindings[1], (CardView) bindings[8], (HPTextView) bindings[7], (ConstraintLayout) bindings[2], (HPTextView) bindings[3], (HPImageView) bindings[6], (NestedScrollView) bindings[5], (HPTextView) bindings[10], (View) bindings[4], (ConstraintLayout) bindings[0]);
        // The fields are filled out of index order. Each one reads its own index, so this order
        // has no effect.
        this.cancelHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[14];
        this.okHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[15];
        this.headerCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.headerHtv = (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12];
        this.iconHiv = (com.elsavo.app.hpuikit.atom.HPImageView) bindings[13];
        // The root is rootLayout, so its tag is cleared through that field before setRootTag
        // runs.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after the flag is set, so hasPendingBindings is already true for the queued
        // rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, the starting -1 included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id gets true back and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no expressions are bound.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, matching the 0 field count given to the superclass.
        return false;
    }

    static {
        // Both blank finals are assigned only in this block, so it has to keep setting them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ViewIds entries take indices 1 to 10 for the superclass, and app.R.id entries take 11 to
        // 15 for this class.
        ViewHpBottomPopUpBinding.sViewsWithIds.put(ViewIds.mainLayout, 1);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(ViewIds.topLayout, 2);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(ViewIds.ctaText, 3);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(ViewIds.divider, 4);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(ViewIds.nestedScrollView, 5);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(ViewIds.secondaryImageView, 6);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(ViewIds.ratingText, 7);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(ViewIds.cardView, 8);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(ViewIds.mainTitleText, 9);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(ViewIds.noteText, 10);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(app.R.id.headerCl, 11);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(app.R.id.headerHtv, 12);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(app.R.id.iconHiv, 13);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(app.R.id.cancelHtv, 14);
        ViewHpBottomPopUpBinding.sViewsWithIds.put(app.R.id.okHtv, 15);
    }

  @NonNull
  public static ViewHpBottomPopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHpBottomPopUpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the bottom pop-up layout into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewHpBottomPopUpBinding>inflateInternal(inflater, app.R.layout.view_hp_bottom_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHpBottomPopUpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHpBottomPopUpBinding bind(@NonNull View view) {
    // Binds an already inflated view under the bottom pop-up layout id, using the default
    // component.
    return (ViewHpBottomPopUpBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, app.R.layout.view_hp_bottom_pop_up);
  }
}
