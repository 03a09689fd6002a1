/*
 * Gives typed access to the four views of an image card and binds no data. mapBindings fills a
 * 4-slot array, and the private constructor casts the slots for the superclass. The dirty-flag
 * methods only mark, report and clear a single flag under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardImageBinding3 extends CardImageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root card view, so the ids take slots 1 to 3 and the array size passed
        // below is 4.
        sViewsWithIds.put(app.ViewIds.CONTENT_LAYOUT, 1);
        sViewsWithIds.put(app.ViewIds.CARD_IMAGE, 2);
        sViewsWithIds.put(app.ViewIds.CARD_ICON, 3);
    }

    public CardImageBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardImageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
        );
        // Drops the marker tag that mapBindings used on the root card, before setRootTag stores
        // this binding on the root.
        this.cardView.setTag(null);

        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set. Nothing is kept, because executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
