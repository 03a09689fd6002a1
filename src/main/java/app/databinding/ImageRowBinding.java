/*
 * Binds an image row layout for the CaptionBinding parent. mapBindings fills an 8-slot array from
 * the root: slots 1 to 7 come through the static id table and slot 0 holds the root
 * ConstraintLayout. The private constructor passes three image views, two text views and two
 * spaces to the parent in its parameter order. The dirty-flag methods only track whether a rebind
 * is pending, since nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class ImageRowBinding extends CaptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7, so mapBindings is given a size of 8 to leave room for the root
     * at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.imageRowSpace1, 1);
        sViewsWithIds.put(ViewIds.imageRowImageView2, 2);
        sViewsWithIds.put(ViewIds.imageRowImageView3, 3);
        sViewsWithIds.put(ViewIds.imageRowImageView4, 4);
        sViewsWithIds.put(ViewIds.imageRowSpace5, 5);
        sViewsWithIds.put(ViewIds.imageRowTextView6, 6);
        sViewsWithIds.put(ViewIds.imageRowTextView7, 7);
    }
    private final ConstraintLayout rootLayout;

    public ImageRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ImageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot numbers: slot 3 goes first,
        // slot 2 third, and the two Space views from slots 1 and 5 come last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Space) bindings[1]
            , (android.widget.Space) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root, then setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole pass, so hasPendingBindings turns false after each run
        // until invalidateAll sets bit 0 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
