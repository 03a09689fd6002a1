/*
 * Binds a layout whose root is a ConstraintLayout, finding six child views by id and passing them
 * up to RoundedImageCardBinding2, with one dirty flag tracking whether a binding pass is owed. The
 * public constructor walks the view tree once with mapBindings, and the private constructor casts
 * each slot of the result to its view type. invalidateAll, executeBindings and hasPendingBindings
 * share mDirtyFlags under a lock. No variables or observable fields are bound, so a binding pass
 * only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import res.ViewIds;

public class CardImageBinding extends RoundedImageCardBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to a slot in the bindings array. Slot 0 is reserved for the root, so the
     * six ids take slots 1 to 6 and mapBindings is asked for 7 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.cardRoot, 1);
        sViewsWithIds.put(ViewIds.imageContainer, 2);
        sViewsWithIds.put(ViewIds.imageCard, 3);
        sViewsWithIds.put(ViewIds.cardImage, 4);
        sViewsWithIds.put(app.R.id.imageCl, 5);
        sViewsWithIds.put(app.R.id.imageMcv, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Starts at -1 so the binding counts as pending as soon as fields are set up. invalidateAll
     * then sets it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and fills a 7-element array: index 0 holds the root view, and each view
        // whose id is in sViewsWithIds lands at its mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields passed up to the base binding; with none
        // registered, onFieldChange never has a field to react to.
        super(bindingComponent, root, 0
                // views
                , (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (HPRoundedImageView) bindings[4], (MaterialCardView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
        );
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        this.mRootView = root_;
        // Clears the tag that mapBindings used to recognise the root. setRootTag then records this
        // binding on the view so the binding can be looked up from the view.
        mRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
