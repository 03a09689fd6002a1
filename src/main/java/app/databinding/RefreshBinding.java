/*
 * Binds a refresh layout whose root is an HPRefreshView holding an image, texts, a button and
 * icons, and fills the RetryViewBinding superclass's fields. The constructor maps 9 slots and
 * passes them to super in parameter order. It then clears the root's tag, stores this binding on
 * the root and schedules the first rebind. The dirty flag is the only state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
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
public class RefreshBinding extends RetryViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 8; slot 0 is reserved for the root. ViewIds.image is matched
        // within this layout's tree only, so reusing the id in other layouts does not clash.
        sViewsWithIds.put(ViewIds.image, 1);
        sViewsWithIds.put(ViewIds.refreshText2, 2);
        sViewsWithIds.put(ViewIds.refreshText3, 3);
        sViewsWithIds.put(ViewIds.refreshButton, 4);
        sViewsWithIds.put(ViewIds.refreshText5, 5);
        sViewsWithIds.put(ViewIds.refreshText6, 6);
        sViewsWithIds.put(ViewIds.refreshIcon7, 7);
        sViewsWithIds.put(ViewIds.refreshIcon8, 8);
    }

    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public RefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover the root plus the eight ids above. A ninth id would need index 9 and a
        // larger size here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed last, as the HPRefreshView argument, and the icons in slots
        // 7 and 8 come first. The order follows the superclass constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[8]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPButton) bindings[4]
            , (com.elsavo.app.hpuikit.organism.HPRefreshView) bindings[0]
            );
        // refreshView is the superclass field filled from slot 0, so this clears the tag on the
        // root that mapBindings used.
        this.refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit. requestRebind then schedules the pass that calls
                // executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout declares nothing to bind, so the pass only marks the binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }
}
