/*
 * Keeps the popup item's root row and its text view as public fields, clears the root's plain tag
 * and attaches the binding to the root. The constructor then marks the binding dirty and schedules
 * a rebind that only clears the flag. The static inflate creates the layout and its binding
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding for hp_categories_list_popup_window_item: no variables; the row and its text.
 */
public class IconTextBinding7 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text view is listed; the row is the root in slot 0.
        sViewsWithIds.put(app.R.id.category_htv, 1);
    }

    public final ConstraintLayout parentCl;
    public final HPIconTextView categoryHtv;

    private long mDirtyFlags = -1L;

    public IconTextBinding7(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root row and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IconTextBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root must be a ConstraintLayout for this cast to succeed.
        this.parentCl = (ConstraintLayout) bindings[0];
        this.parentCl.setTag(null);
        this.categoryHtv = (HPIconTextView) bindings[1];
        setRootTag(root);
        // Runs after both fields are assigned.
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, with nothing stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static IconTextBinding7 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the popup item under root, attaching it only when attachToRoot is true, and
        // uses the default DataBindingComponent.
        return ViewDataBinding.<IconTextBinding7>inflateInternal(inflater, app.R.layout.hp_categories_list_popup_window_item,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
