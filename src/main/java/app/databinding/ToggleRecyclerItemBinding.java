/*
 * Concrete subclass of NotificationSettingBinding that finds eleven views under a root by id,
 * casts them into the parent constructor and runs the library's dirty-flag cycle without binding
 * any data. The public constructor maps the tree into a twelve-slot array. The private constructor
 * passes the slots on, tags the root with this binding and calls invalidateAll, which marks the
 * binding dirty and requests a rebind. executeBindings later clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class ToggleRecyclerItemBinding extends NotificationSettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so a pending rebind is reported from construction on. invalidateAll sets it to
     * 1 and executeBindings sets it to 0, all under the object lock so that threads see each
     * other's writes.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    static {
        // Each ViewIds entry maps to a slot index, and slot 0 is left for the root. The private
        // constructor must cast each slot to that view's class.
        sViewsWithIds.put(ViewIds.header, 1);
        sViewsWithIds.put(ViewIds.image, 2);
        sViewsWithIds.put(ViewIds.titleLabel, 3);
        sViewsWithIds.put(ViewIds.divider, 4);
        sViewsWithIds.put(ViewIds.primaryText, 5);
        sViewsWithIds.put(ViewIds.secondaryText, 6);
        sViewsWithIds.put(ViewIds.toggle, 7);
        sViewsWithIds.put(ViewIds.separator, 8);
        sViewsWithIds.put(ViewIds.group, 9);
        sViewsWithIds.put(ViewIds.actionText, 10);
        sViewsWithIds.put(ViewIds.itemList, 11);
    }
    public ToggleRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ToggleRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, bindings[2],
        // the view with ViewIds.image, goes first, and bindings[1], the view with ViewIds.header,
        // goes second.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
