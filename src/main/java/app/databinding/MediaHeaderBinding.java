/*
 * Binds a header layout made of a guideline, title and subtitle text views, two further text views
 * and a media view under a ConstraintLayout root. mapBindings collects 7 slots, and the private
 * constructor passes slots 1 to 6 to the superclass in that constructor's parameter order while
 * keeping slot 0 as the root. Because there are no variables or observed fields, one dirty bit
 * records that a rebind is pending until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;

public class MediaHeaderBinding extends MediaTextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because mapBindings puts the root in slot 0; mediaView, for example,
     * lands in slot 4 and is the first view handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.centerGuideline, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.mediaView, 4);
        sViewsWithIds.put(app.R.id.subtitleHtv, 5);
        sViewsWithIds.put(app.R.id.titleHtv, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public MediaHeaderBinding(@NonNull DataBindingComponent rootting, @NonNull View root) {
        this(rootting, root, mapBindings(rootting, root, 7, sIncludes, sViewsWithIds));
    }

    private MediaHeaderBinding(DataBindingComponent rootting, View root, Object[] bindings) {
        // The slots are passed out of numeric order to match the superclass parameters, so
        // reordering either side would swap same-typed views, such as the four text views, without
        // any error.
        super(rootting, root, 0
                , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag links this binding to the root only after the root's tag has been cleared;
        // invalidateAll comes last, so every field is assigned before a rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while the flag is non-zero, that is, from construction until the
        // first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        // This pass writes no views, so clearing the flag is its only effect, and
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
