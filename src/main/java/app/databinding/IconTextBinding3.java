/*
 * Binds a small layout whose root ConstraintLayout holds one HPIconTextView: mapBindings fills a
 * two-slot array, with the root in slot 0 and labelIconText in slot 1, and the constructor hands
 * slot 1 to IconTextBinding. Rebinding is tracked by one dirtyFlags value under the instance lock
 * that invalidateAll sets and executeBindings clears, with no view updates, since no variable or
 * observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

import app.res.ViewIds;

public class IconTextBinding3 extends IconTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.labelIconText, 1);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public IconTextBinding3(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private IconTextBinding3(androidx.databinding.DataBindingComponent component, @NonNull View root , Object[] bindings) {
        // A view at labelIconText that is not an HPIconTextView throws ClassCastException here.
        super(component, root, 0, (HPIconTextView) bindings[1]);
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
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame lead to a single rebind pass.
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
