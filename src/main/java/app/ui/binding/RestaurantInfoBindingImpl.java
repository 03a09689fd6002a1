/*
 * Creates the order rating binding from an inflated view tree. Loading the class runs the static
 * block, which maps twelve view ids to slots 1 to 12. The public constructor has mapBindings fill
 * a thirteen-slot array with those views and the root in slot 0, and the private constructor casts
 * each slot and passes it up. Construction ends with invalidateAll, which sets the dirty flag and
 * requests a rebind. executeBindings only clears that flag, so hasPendingBindings turns false
 * after the first pass.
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
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

/**
 * Binds the order rating pop-up's layout: a ConstraintLayout root plus twelve views found by id,
 * with no variables.
 */
public class RestaurantInfoBindingImpl extends RestaurantInfoBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    
    static {
        // Null because the layout maps no included layouts.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.iconTextSeventh, 1);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.ivImage, 2);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.materialCard, 3);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.imageItemsView, 4);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.tvImagesText, 5);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.tvRatingText, 6);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.ctaView, 7);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.btnPrimary, 8);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.tvTitle, 9);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.tvSubtitle, 10);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.tvHeading, 11);
        RestaurantInfoBindingImpl.sViewsWithIds.put(ViewIds.ratingView, 12);
    }
    
    public RestaurantInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 13 is the root in slot 0 plus the ids in slots 1 to 12. A slot whose view is not found
        // in the tree stays null, and that null reaches the cast unchanged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    
    private RestaurantInfoBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Casts mirror the put calls: iconTextSeventh is slot 1, tvTitle and tvSubtitle are 9
        // and 10, and tvHeading is 11. Slot 3, materialCard, must be a MaterialCardView or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (HPImageView) bindings[2], (HPIconTextView) bindings[9], (HPIconTextView) bindings[10], (HPIconTextView) bindings[5], (HPIconTextView) bindings[6], (MaterialCardView) bindings[3], (HPTextView) bindings[11], (HPRatingView) bindings[12], (HPIconTextView) bindings[7], (HPIconTextView) bindings[8], (HPIconTextView) bindings[1], (HPImageItemsView) bindings[4], (ConstraintLayout) bindings[0]);
        // rootLayout is slot 0, the root itself. Clearing its plain tag removes the marker
        // mapBindings read, and setRootTag then links root to this binding.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both the initial -1 and this 1 are non-zero, so a rebind counts as pending either
            // way until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        // The rebind is scheduled for a later frame, not run inline.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and value, and keeps nothing.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; clearing the flag is the only effect.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With localFieldCount 0 nothing is observed, so no change is ever reported.
        return false;
    }
}
