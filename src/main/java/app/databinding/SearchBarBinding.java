/*
 * Binds a search bar layout with a ConstraintLayout root and fills the twenty-one view fields of
 * its AddressFormBinding superclass. The constructor maps the tree into 22 slots, passes slots 1
 * to 21 to super in the superclass's parameter order, and keeps slot 0 as the root. It then stores
 * this binding on the root and schedules a rebind. The dirty flag is the only state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it without touching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.ViewIds;

@SuppressWarnings("unchecked")
public class SearchBarBinding extends AddressFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 21, one each. Adding a view means a new slot number, a larger array
        // size in mapBindings and a matching cast in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.searchBarImage1, 1);
        sViewsWithIds.put(ViewIds.searchBarIcon2, 2);
        sViewsWithIds.put(ViewIds.searchBarIcon3, 3);
        sViewsWithIds.put(ViewIds.searchBarCard4, 4);
        sViewsWithIds.put(ViewIds.searchBarInput5, 5);
        sViewsWithIds.put(ViewIds.searchBarImage6, 6);
        sViewsWithIds.put(ViewIds.searchBarLayout7, 7);
        sViewsWithIds.put(ViewIds.searchBarView8, 8);
        sViewsWithIds.put(ViewIds.searchBarIcon9, 9);
        sViewsWithIds.put(ViewIds.searchBarImage10, 10);
        sViewsWithIds.put(ViewIds.searchBarIcon11, 11);
        sViewsWithIds.put(ViewIds.searchBarLayout12, 12);
        sViewsWithIds.put(ViewIds.searchBarIcon13, 13);
        sViewsWithIds.put(ViewIds.searchBarCard14, 14);
        sViewsWithIds.put(ViewIds.searchBarInput15, 15);
        sViewsWithIds.put(ViewIds.searchBarView16, 16);
        sViewsWithIds.put(ViewIds.searchBarLayout17, 17);
        sViewsWithIds.put(ViewIds.searchBarLayout18, 18);
        sViewsWithIds.put(ViewIds.searchBarIcon19, 19);
        sViewsWithIds.put(ViewIds.searchBarLayout20, 20);
        sViewsWithIds.put(ViewIds.searchBarIcon21, 21);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public SearchBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, 21, because slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in the superclass's order. For example, the first argument is slot 1 and the
        // third is slot 18. Slots 5 and 15 are both edit texts, and slots 4 and 14 are both cards,
        // so swapping either pair compiles but hands each field the other view.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            );
        // Slot 0 is the inflated root, kept privately because the superclass has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. 0x1 replaces the initial -1, and both
                // cases make hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so any callback is ignored and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
