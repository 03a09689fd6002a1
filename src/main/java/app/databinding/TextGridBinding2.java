/*
 * Binds a grid of HPTextViews: four title/value pairs in slots 1 to 8 and the views tvDate through
 * tvPrice in slots 9 to 13. The root ConstraintLayout is slot 0 and is kept in this class. All 13
 * text views go to the superclass. With no variables, invalidateAll only sets a dirty flag that
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class TextGridBinding2 extends LabelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout root;

    private long dirtyFlags = -1L;


    static {
        includedLayouts = null;
        // Thirteen ids plus the root give the 14 slots requested from mapBindings. Adding a view
        // means adding both an entry here and a slot to that count.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.firstTitle, 1);
        viewsWithIds.put(ViewIds.firstValue, 2);
        viewsWithIds.put(ViewIds.secondTitle, 3);
        viewsWithIds.put(ViewIds.secondValue, 4);
        viewsWithIds.put(ViewIds.thirdTitle, 5);
        viewsWithIds.put(ViewIds.thirdValue, 6);
        viewsWithIds.put(ViewIds.fourthTitle, 7);
        viewsWithIds.put(ViewIds.fourthValue, 8);
        viewsWithIds.put(app.R.id.tvDate, 9);
        viewsWithIds.put(app.R.id.tvItems, 10);
        viewsWithIds.put(app.R.id.tvOrderNo, 11);
        viewsWithIds.put(app.R.id.tvOtp, 12);
        viewsWithIds.put(app.R.id.tvPrice, 13);
    }

    public TextGridBinding2(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }
    private TextGridBinding2(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Slots follow the superclass parameter order: 2 (firstValue), 6, 5, 1 (firstTitle), 4, 3,
        // 8, 7, then 9 to 13 in sequence. Every slot is an HPTextView, so a misordered argument
        // throws no cast error and instead attaches a view to the wrong field.
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[4]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13]
        );
        // Slot 0 is kept here rather than passed up, because the superclass receives only the 13
        // text views.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no bound values exist to track separately.
            dirtyFlags = 1;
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
            // Nothing is pushed to the text views here; clearing the flag ends the pass.
            this.dirtyFlags = 0;
        }
    }
}
