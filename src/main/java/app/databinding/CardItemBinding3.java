/*
 * Binds a card layout whose root is a FrameLayout, finding fifteen child views by id and handing
 * them, as image, label, divider and container views, to CardItemBinding2. A single long flag,
 * read and written under the instance lock, records whether a pass is owed. Construction maps the
 * tree, casts the slots, tags the root and then invalidates. No variables are bound, so later
 * passes only reset the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import res.ViewIds;

public class CardItemBinding3 extends CardItemBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Fifteen ids map to slots 1 to 15. Slot 0 is left for the root, which is why mapBindings is
     * asked for 16 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.itemCard, 1);
        sViewsWithIds.put(ViewIds.itemImage, 2);
        sViewsWithIds.put(ViewIds.topDivider, 3);
        sViewsWithIds.put(ViewIds.primaryLabel, 4);
        sViewsWithIds.put(ViewIds.secondaryLabel, 5);
        sViewsWithIds.put(ViewIds.tertiaryLabel, 6);
        sViewsWithIds.put(ViewIds.middleDivider, 7);
        sViewsWithIds.put(ViewIds.contentContainer, 8);
        sViewsWithIds.put(ViewIds.containerLabel, 9);
        sViewsWithIds.put(ViewIds.bottomDivider, 10);
        sViewsWithIds.put(ViewIds.badgeImage, 11);
        sViewsWithIds.put(ViewIds.overlayImage, 12);
        sViewsWithIds.put(app.R.id.emptyCtaLeftView, 13);
        sViewsWithIds.put(app.R.id.rightHpiv, 14);
        sViewsWithIds.put(app.R.id.dismissHpiv, 15);
    }

    // views
    @NonNull
    private final FrameLayout mRootView;

    /**
     * Set to -1 by the initializer, then to 1 by invalidateAll in the constructor. It stays
     * non-zero until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces the 16-slot array. The root lands at index 0, and any id that is not found in
        // the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order: slot 2 comes first
        // and slot 1 ninth. If the base constructor changes its order, the casts here must change
        // with it.
        super(bindingComponent, root, 0
                // views
                , (HPImageView) bindings[2], (ConstraintLayout) bindings[8], (HPIconTextView) bindings[9], (HPImageView) bindings[12], (View) bindings[10], (View) bindings[7], (View) bindings[3], (HPIconTextView) bindings[5], (MaterialCardView) bindings[1], (HPImageView) bindings[11], (HPIconTextView) bindings[4], (HPIconTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[14]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[15]
        );
        FrameLayout root_ = (FrameLayout) bindings[0];
        this.mRootView = root_;
        // Drops the root's mapping tag. setRootTag then ties this binding to root.
        mRootView.setTag(null);
        setRootTag(root);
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
        // Holds the lock so this check cannot interleave with the writes in executeBindings or
        // invalidateAll.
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

    /**
     * Accepts any variable id and always returns true without storing the value.
     */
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
