/*
 * Binds a ConstraintLayout grid of an icon, a title, a divider and eleven TextViews for the
 * DetailBinding superclass, with no variables or expressions. mapBindings fills 15 slots. The
 * constructor hands slots 1 to 14 upward and keeps slot 0 as the root, then tags the root and
 * requests one rebind that only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextGridBinding extends DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 14 in the order listed; slot 0 is the root, so the size
        // passed below is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ui.ViewIds.gridIcon, 1);
        sViewsWithIds.put(app.ui.ViewIds.gridTitle, 2);
        sViewsWithIds.put(app.ui.ViewIds.gridDivider, 3);
        sViewsWithIds.put(app.ui.ViewIds.gridFirstText, 4);
        sViewsWithIds.put(app.ui.ViewIds.gridSecondText, 5);
        sViewsWithIds.put(app.ui.ViewIds.gridThirdText, 6);
        sViewsWithIds.put(app.ui.ViewIds.gridFourthText, 7);
        sViewsWithIds.put(app.ui.ViewIds.gridFifthText, 8);
        sViewsWithIds.put(app.ui.ViewIds.gridSixthText, 9);
        sViewsWithIds.put(app.ui.ViewIds.gridSeventhText, 10);
        sViewsWithIds.put(app.ui.ViewIds.gridEighthText, 11);
        sViewsWithIds.put(app.ui.ViewIds.gridNinthText, 12);
        sViewsWithIds.put(app.ui.ViewIds.gridTenthText, 13);
        sViewsWithIds.put(app.ui.ViewIds.gridEleventhText, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    private TextGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The eleven TextView arguments are not in slot order: the superclass takes slots 7, 6, 8,
        // 14, 13, 4, 5, 10, 9, 12 and 11 in that sequence. Which grid text lands in which
        // superclass field depends on this list, not on the id names.
        super(bindingComponent, root, 0, (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2], (View) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[11]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public TextGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the 14 mapped ids; a new id needs both a table entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
