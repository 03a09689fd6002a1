/*
 * Builds the detail card binding. The public constructor maps the root and thirteen views with ids
 * into fourteen slots. The private one casts them by position into DetailCardBinding, clears the
 * root's plain tag, registers the binding on the root and calls invalidateAll. The dirty flag is
 * the only state that changes afterwards: invalidateAll sets it, executeBindings clears it without
 * touching any view, and hasPendingBindings reads it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;

/**
 * Binds the modal pop-up (MelneRenPopup) with no variables. Its root is exposed as container.
 */
public class DetailCardBindingImpl extends DetailCardBinding {

    // This layout has no included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps the ids of the bound views to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers feed the super call by position. info_wrapper_layout at 1 becomes
        // infoLayoutAndWrapperLayout, info_layout at 2 becomes middleContainerCl, and
        // action_layout at 7 becomes headerMessageContainer.
        sViewsWithIds.put(ViewIds.info_wrapper_layout, 1);
        sViewsWithIds.put(ViewIds.info_layout, 2);
        sViewsWithIds.put(ViewIds.price_text, 3);
        sViewsWithIds.put(ViewIds.footer_divider, 4);
        sViewsWithIds.put(ViewIds.detail_image, 5);
        sViewsWithIds.put(ViewIds.scroll_view, 6);
        sViewsWithIds.put(ViewIds.action_layout, 7);
        sViewsWithIds.put(ViewIds.thumbnail, 8);
        sViewsWithIds.put(ViewIds.subtitle_text, 9);
        // divider at 10 and footer_divider at 4 reach the two plain View parameters, dividerView
        // and footerDividerView.
        sViewsWithIds.put(ViewIds.divider, 10);
        sViewsWithIds.put(ViewIds.action_button_layout, 11);
        sViewsWithIds.put(ViewIds.title_text, 12);
        sViewsWithIds.put(ViewIds.footer_text, 13);

    }
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1;
    public DetailCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the root plus thirteen ids. Every index put above must stay below 14 to fit the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. tvHeaderMessage is bindings[12], ivRevampGuilty is
        // bindings[5], and the last argument, container, is bindings[0], the root.
        super(bindingComponent, root, 0, (com.elsavo.app.hpuikit.atom.HPTextView) bindings[12], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3], (android.view.View) bindings[10], (com.elsavo.app.hpuikit.atom.HPImageView) bindings[8], (androidx.core.widget.NestedScrollView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[13], (android.view.View) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1, though the
            // constructor's invalidateAll replaces it with 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because localFieldCount is 0, so no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
