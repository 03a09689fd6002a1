/*
 * Binds a 9-slot card layout whose id map mixes two id classes. The constructor passes slots 1 to
 * 8 to the superclass in a fixed order, keeps slot 0 as the root and invalidates. A single dirty
 * flag marks a rebind as pending until executeBindings clears it. There are no variables or
 * observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardItemBinding7 extends ProductTileBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 5 come from resources.ViewIds and slots 6 to 8 from app.R.id. Each id needs its
     * own slot, because mapBindings stores one view per index.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.cardImage, 1);
        viewsWithIds.put(resources.ViewIds.cardTitle, 2);
        viewsWithIds.put(resources.ViewIds.cardSubtitle, 3);
        viewsWithIds.put(resources.ViewIds.cardView, 4);
        viewsWithIds.put(resources.ViewIds.cardDescription, 5);
        viewsWithIds.put(app.R.id.tvDescription, 6);
        viewsWithIds.put(app.R.id.tvRate, 7);
        viewsWithIds.put(app.R.id.tvTitle, 8);
    }

    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardItemBinding7(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // 9 is one more than the highest slot (8), leaving slot 0 for the root layout.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, includes, viewsWithIds));
    }
    private CardItemBinding7(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The arguments do not follow slot order: slot 4 goes first and slot 2 fifth, so the cast
        // for each position has to match the superclass constructor's parameter at that position.
        super(_bindingComponent, _root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[3]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag links this binding to _root.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Called after every view is assigned, so the first rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step here, since no variables feed the views.
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so observed changes never trigger a rebind.
        return false;
    }
}
