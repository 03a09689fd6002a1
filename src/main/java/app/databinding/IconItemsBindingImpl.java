/*
 * Binds a list-item layout built around an HPImageItemsView, giving ImageItemsBinding the sixteen
 * views it finds by id. mapBindings fills a 17-slot array from the id table. The private
 * constructor casts slots 1 to 16 in the superclass's parameter order and keeps slot 0 as the
 * LinearLayout root. invalidateAll, hasPendingBindings and executeBindings share one dirty flag
 * under this object's lock. A pass updates no views and only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPImageItemsView;

import app.res.ViewIds;

public class IconItemsBindingImpl extends ImageItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIdToIndex;

    static {
        sIncludes = null;
        // Slot numbers must stay unique and below 17, the array size given to mapBindings; slot 0
        // is reserved for the root.
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(ViewIds.items_header_text, 1);
        sViewIdToIndex.put(ViewIds.image_items_view, 2);
        sViewIdToIndex.put(ViewIds.items_primary_text, 3);
        sViewIdToIndex.put(ViewIds.items_info_layout, 4);
        sViewIdToIndex.put(ViewIds.items_info_text, 5);
        sViewIdToIndex.put(ViewIds.items_secondary_text, 6);
        sViewIdToIndex.put(ViewIds.items_left_text, 7);
        sViewIdToIndex.put(ViewIds.items_right_text, 8);
        sViewIdToIndex.put(ViewIds.items_footer_text, 9);
        sViewIdToIndex.put(ViewIds.items_footer_image, 10);
        sViewIdToIndex.put(ViewIds.items_bottom_view, 11);
        sViewIdToIndex.put(app.R.id.deliverySlotHitv, 12);
        sViewIdToIndex.put(app.R.id.iconFive, 13);
        sViewIdToIndex.put(app.R.id.nudgeTagHitv, 14);
        sViewIdToIndex.put(app.R.id.nudgeTagTriangleHpiv, 15);
        sViewIdToIndex.put(app.R.id.separator, 16);
    }

    // views
    private final LinearLayout rootLayout4;
    private long dirtyFlags;

    public IconItemsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewIdToIndex));
    }

    private IconItemsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts run in superclass parameter order: slot 7 goes first and slot 1 goes sixth. A
        // layout view whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, view, 0, (HPIconTextView) bindings[7], (HPIconTextView) bindings[8],
                (HPIconTextView) bindings[3], (ConstraintLayout) bindings[4], (HPIconTextView) bindings[5],
                (HPIconTextView) bindings[1], (HPIconTextView) bindings[9], (HPImageView) bindings[10],
                (HPImageItemsView) bindings[2], (View) bindings[11], (HPIconTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[14]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[15]
                , (android.view.View) bindings[16]
        );
        // Set before invalidateAll, so the binding reports pending work from the moment it exists.
        this.dirtyFlags = -1;
        this.rootLayout4 = (LinearLayout) bindings[0];
        // Drops the root's tag once mapBindings has read it; setRootTag then ties this binding to
        // view.
        this.rootLayout4.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the write is locked; requestRebind is called after the lock is released.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so any id returns true and the value is ignored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (the count is 0 in the constructor), so every change is
        // reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    /**
     * Executes pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
