/*
 * Binds the user-info layout. mapBindings fills an 8-slot array from the seven-entry id table. The
 * private constructor hands slots 1 to 7 to UserInfoBinding and keeps slot 0 as the
 * ConstraintLayout root. A dirty flag tracks whether a binding pass is due; with no variables or
 * observed fields, a pass only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPCircleImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.ViewIds;

public class CircleImageBindingImpl extends UserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdToIndex;

    static {
        sIncludes = null;
        // Slots 1 to 7 are used and slot 0 belongs to the root, hence the 8 given to mapBindings.
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(ViewIds.circle_image, 1);
        sViewIdToIndex.put(ViewIds.circle_image_title, 2);
        sViewIdToIndex.put(ViewIds.circle_image_subtitle, 3);
        sViewIdToIndex.put(ViewIds.circle_image_caption, 4);
        sViewIdToIndex.put(app.R.id.contentTv, 5);
        sViewIdToIndex.put(app.R.id.designationTv, 6);
        sViewIdToIndex.put(app.R.id.nameTv, 7);
    }

    // views
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public CircleImageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewIdToIndex));
    }

    private CircleImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 2 goes first and slot 1 comes
        // fourth. Reordering either side without the other breaks the casts.
        super(bindingComponent, view, 0, (HPTextView) bindings[2], (HPTextView) bindings[4], (HPTextView) bindings[3], (HPCircleImageView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
        );
        // A nonzero value marks the new binding as pending; invalidateAll below then sets it to 1
        // and schedules the first pass.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
