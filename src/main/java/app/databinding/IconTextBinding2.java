/*
 * Binds a ConstraintLayout row with a text view, an icon, an action text and two separator views,
 * found by id and passed to IconTextItemBinding together with the root. Construction maps the
 * tree, clears the root tag through the base class's container field, attaches the binding to the
 * root and invalidates it. A locked dirty flag is the only state, and a pass simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

import res.ViewIds;

public class IconTextBinding2 extends IconTextItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Five ids fill slots 1 to 5, after the root in slot 0, for 6 slots in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.iconText, 1);
        sViewsWithIds.put(ViewIds.startSeparator, 2);
        sViewsWithIds.put(ViewIds.endSeparator, 3);
        sViewsWithIds.put(ViewIds.iconImage, 4);
        sViewsWithIds.put(ViewIds.actionText, 5);
    }

    /**
     * Stays non-zero from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public IconTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed up as the fifth view argument, not kept in a field of
        // this class. Slot 5 goes first and slot 1 last.
        super(bindingComponent, root, 0
                // views
                , (HPIconTextView) bindings[5], (View) bindings[2], (HPImageView) bindings[4], (View) bindings[3], (ConstraintLayout) bindings[0], (HPIconTextView) bindings[1]
        );
        // Clears the mapping tag on the base class's container view before setRootTag attaches
        // this binding to root.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass, since no variables feed any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
