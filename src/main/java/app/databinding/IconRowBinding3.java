/*
 * Keeps typed references to four labelled views under a constraint-layout root, with no data
 * bound. mapBindings places the views by the id table into a five-slot array, slot 0 being the
 * root. The constructor forwards the four views to the superclass and registers the binding on the
 * root view. A single flag under the instance lock tracks pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.R;

public class IconRowBinding3 extends IconButtonsBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Four ids take slots 1 to 4; with the root at 0 that is five slots, the count given to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.action_icon, 1);
        viewIdMap.put(R.id.divider, 2);
        viewIdMap.put(R.id.readAt, 3);
        viewIdMap.put(R.id.time, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Initially -1, so the binding reports pending work before invalidateAll lowers the flag to 1,
     * which is still nonzero.
     */
    private long dirtyFlags = -1L;

    public IconRowBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5,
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
        requestRebind();
    }


    /**
     * Always false, because the superclass is told there are 0 observed fields and no change can
     * mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private IconRowBinding3(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
        // Slots are read in the order 3, 2, 1, 4 to match the superclass parameters, so the id
        // table order and the argument order differ on purpose.
        super(bindingComponent, root, 0
        , (HPIconTextView) bindings[3], (HPIconTextView) bindings[2]
        , (HPIconTextView) bindings[1]
        , (HPTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag on the root layout lets setRootTag on the next line attach the binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
