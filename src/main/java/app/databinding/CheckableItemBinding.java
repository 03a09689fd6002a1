/*
 * Wraps a list row in CheckboxItemBinding, using 16 slots with the root ConstraintLayout at slot
 * 0. The row holds a checkbox, an image, two spaces, a barrier, two plain views and eight
 * icon-text views. mapBindings places the 15 views listed in viewIdMap at slots 1 to 15, and there
 * are no included layouts. No variables are held and no fields are observed, so the dirty flags
 * only record that a pass is due, and executeBindings simply clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import app.res.ViewIds;

public class CheckableItemBinding extends CheckboxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Values run from 1 to 15 in put order and must stay unique and below the 16 given to
        // mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.Fh, 1);
        viewIdMap.put(ViewIds.ji, 2);
        viewIdMap.put(ViewIds.m9, 3);
        viewIdMap.put(ViewIds.mi, 4);
        viewIdMap.put(ViewIds.oe, 5);
        viewIdMap.put(ViewIds.me, 6);
        viewIdMap.put(ViewIds.uk, 7);
        viewIdMap.put(ViewIds.Ue, 8);
        viewIdMap.put(ViewIds.Se, 9);
        viewIdMap.put(ViewIds.Re, 10);
        viewIdMap.put(ViewIds.Od, 11);
        viewIdMap.put(ViewIds.Qd, 12);
        viewIdMap.put(ViewIds.Pd, 13);
        viewIdMap.put(ViewIds.Ve, 14);
        viewIdMap.put(ViewIds.n4, 15);
    }

    // field value is dirty
    private long dirtyFlags = -1L;

    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's parameter order, not array order.
        // Swapping two casts would put views in the wrong fields or throw ClassCastException at
        // inflation.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (View) bindings[15],
                (HPIconTextView) bindings[3],
                (HPIconTextView) bindings[11],
                (HPIconTextView) bindings[13],
                (HPIconTextView) bindings[12],
                (HPImageView) bindings[6],
                (AppCompatCheckBox) bindings[5],
                (HPIconTextView) bindings[10],
                (HPIconTextView) bindings[9],
                (HPIconTextView) bindings[8],
                (Barrier) bindings[14],
                (View) bindings[1],
                (Space) bindings[2],
                (Space) bindings[4],
                (HPIconTextView) bindings[7]
        );
        // rootLayout is the base-class field filled from slot 0; clearing its tag drops the marker
        // left by inflation.
        rootLayout.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view alone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, and 1L is the only bit in use.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables: nothing is stored and true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
