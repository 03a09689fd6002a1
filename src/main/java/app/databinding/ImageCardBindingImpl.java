/*
 * Binds a layout whose root ConstraintLayout holds three AppCompatImageViews, two Space views and
 * two TextViews, with no bound expressions. The public constructor maps the view tree into an
 * eight-slot array by id, and the private one hands the seven views to TwoTextBinding in its own
 * order and keeps the root. invalidateAll, hasPendingBindings and executeBindings share one dirty
 * flag guarded by this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ImageCardBindingImpl extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.leadingSpace, 1);
        sViewsWithIds.put(ViewIds.leadingImage, 2);
        sViewsWithIds.put(ViewIds.firstImage, 3);
        sViewsWithIds.put(ViewIds.secondImage, 4);
        sViewsWithIds.put(ViewIds.trailingSpace, 5);
        sViewsWithIds.put(ViewIds.titleText, 6);
        // Seven ids take slots 1 to 7 and slot 0 is the root, which gives the array size of 8 used
        // by mapBindings.
        sViewsWithIds.put(ViewIds.subtitleText, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;


    public ImageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the superclass: firstImage (3), secondImage (4), leadingImage
        // (2), leadingSpace (1), trailingSpace (5), then subtitleText (7) before titleText (6).
        // Changing the slot map requires changing these indexes too.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Space) bindings[1]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's view tag once the tree has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x1 over the initial all-ones value still counts as pending, since
                // hasPendingBindings only tests for nonzero.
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
            // No view receives a value, so a rebind here only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
