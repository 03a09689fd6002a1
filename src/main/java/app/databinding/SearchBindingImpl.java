/*
 * Builds a SearchBinding3 from an already inflated root by mapping view ids to numbered slots. It
 * then tracks whether a rebind is pending through one dirty-flag word. The static tables are
 * filled once per class. The public constructor maps the views and the private one casts each slot
 * into the parent's fields, then marks everything dirty and requests a rebind. executeBindings
 * clears the flag without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;

import res.ViewIds;

public class SearchBindingImpl extends SearchBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot index in the bindings array. For example, the view with
        // ViewIds.searchInput lands in bindings[4] and is cast to AppCompatEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView, 1);
        sViewsWithIds.put(ViewIds.cardView, 2);
        sViewsWithIds.put(ViewIds.iconView, 3);
        sViewsWithIds.put(ViewIds.searchInput, 4);
        sViewsWithIds.put(ViewIds.backImage, 5);
        sViewsWithIds.put(ViewIds.resultsList, 6);
        sViewsWithIds.put(ViewIds.emptyText, 7);
    };
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots cover slot 0 for the root ConstraintLayout plus the seven ids mapped above. A
        // new mapped id would need a larger count and its own cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 tells ViewDataBinding that no observable local fields are tracked, which is
        // why onFieldChange can return false.
        super(bindingComponent, root, 0
            , (HPImageView) bindings[1]
            , (HPImageView) bindings[5]
            , (AppCompatEditText) bindings[4]
            , (RecyclerView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (HPImageView) bindings[3]
            , (AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared after mapping, so the root does not keep the marker used to find it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks a pending rebind, and requestRebind schedules
                // executeBindings, which resets it to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll uses, so
            // hasPendingBindings reports false until the next invalidation.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
