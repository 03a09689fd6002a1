/*
 * Exposes the action views of a media row as typed fields without binding data to them.
 * mapBindings fills a six-slot array from the id table, with the root, a LinearLayout, in slot 0.
 * The private constructor passes slots 1 to 5 to the superclass and tags the root with this
 * binding. Rebinding state is a lock-guarded flag that invalidateAll sets before requesting a
 * rebind and that executeBindings resets to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

import app.R;

public class MediaItemBinding3 extends MediaBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Slots 1 to 5 plus the root at 0 give the count of 6 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.action_button, 1);
        viewIdMap.put(R.id.action_label, 2);
        viewIdMap.put(R.id.action_icon, 3);
        viewIdMap.put(R.id.action_secondary, 4);
        viewIdMap.put(app.R.id.containerCl, 5);
    }

    /**
     * The root is cast to LinearLayout, so the layout's top view must be one; the other fields are
     * typed by the superclass.
     */
    private final LinearLayout rootLayout15;
    /**
     * -1 keeps hasPendingBindings true from construction until executeBindings first runs.
     */
    private long dirtyFlags = -1L;

    public MediaItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6,
                includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Requested after the flag is set and outside the lock, so the rebind does not run while
        // this binding's monitor is held.
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    /**
     * Ignores the id and value and answers true, so setting any variable is accepted and has no
     * effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private MediaItemBinding3(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
        // Slot order in the arguments is 1, 2, 4, 3, 5: slot 4 comes before slot 3 to match the
        // superclass parameters, and a mismatch would throw ClassCastException here.
        super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1], (HPMediaView) bindings[2], 
        (HPIconTextView) bindings[4], (HPIconTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
        this.rootLayout15 = (LinearLayout) bindings[0];
        this.rootLayout15.setTag(null);
        setRootTag(root);
        // Schedules the first rebind after the root has been tagged.
        invalidateAll();
    }

}
