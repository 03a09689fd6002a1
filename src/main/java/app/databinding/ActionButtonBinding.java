/*
 * Binds the action-button layout by walking its inflated view tree once, collecting the root
 * ConstraintLayout and seven id-mapped views into an array, and handing them to ButtonTextBinding
 * as typed fields. A single long dirtyFlags, guarded by the instance lock, tracks whether a rebind
 * is pending. invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * updating any view, since no variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.ViewIds;

public class ActionButtonBinding extends ButtonTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is taken by the root layout, so view indices start at 1.
        // The largest index, 7, fixes the array size of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.actionImage, 1);
        sViewsWithIds.put(ViewIds.actionTitle, 2);
        sViewsWithIds.put(ViewIds.actionIcon, 3);
        sViewsWithIds.put(ViewIds.actionSubtitle, 4);
        sViewsWithIds.put(ViewIds.actionDescription, 5);
        sViewsWithIds.put(ViewIds.actionHint, 6);
        sViewsWithIds.put(ViewIds.actionButton, 7);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ActionButtonBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding(androidx.databinding.DataBindingComponent component, @NonNull View root , Object[] bindings) {
        // Argument order follows the superclass signature, not slot order: bindings[7] becomes the
        // button and bindings[1] the image. Each cast must match the view class at that id, or
        // construction throws ClassCastException.
        super(component, root, 0, (HPButton) bindings[7], (HPImageView) bindings[3],
        (HPImageView) bindings[1], (HPTextView) bindings[5], (HPTextView) bindings[4],
        (HPTextView) bindings[6], (HPTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable (int variableId, Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
