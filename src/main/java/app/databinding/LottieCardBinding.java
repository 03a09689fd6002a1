/*
 * Binds a card layout whose ConstraintLayout root holds a divider, a card with a content layout,
 * an icon image, an animation view and several text views. The public constructor has mapBindings
 * collect 12 slots, and the private one hands slots 1 to 11 to the superclass and keeps slot 0 as
 * its own root field. This class holds no variable fields and observes none, so its one piece of
 * state is the dirty flag: invalidateAll sets it and schedules a rebind, hasPendingBindings reads
 * it, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;

public class LottieCardBinding extends LottieTextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is reserved for
     * the root, so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dividerView, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.cardContentLayout, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.lottieAnimation, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
        sViewsWithIds.put(R.id.actionText, 8);
        sViewsWithIds.put(app.R.id.descriptionHtv, 9);
        sViewsWithIds.put(app.R.id.subtitleHtv, 10);
        sViewsWithIds.put(app.R.id.titleHtv, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public LottieCardBinding(@NonNull DataBindingComponent rootting, @NonNull View root) {
        // 12 is the array size, one root slot plus the 11 ids registered above; an id that is
        // absent from the inflated layout leaves its slot null, and the private constructor then
        // passes null for it.
        this(rootting, root, mapBindings(rootting, root, 12, sIncludes, sViewsWithIds));
    }

    private LottieCardBinding(DataBindingComponent rootting, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change; each cast throws ClassCastException if its slot holds a different view type.
        super(rootting, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (android.view.View) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[9]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[11]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once the root has been captured, and setRootTag then stores this
        // binding on the root view; invalidateAll runs last, so a rebind is first requested on a
        // fully built binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field initializer has already set every bit; assigning rather than OR-ing
            // narrows the flag to the single bit 0x1, which still counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the same lock as invalidateAll and hasPendingBindings keeps reads and writes of
        // the flag from different threads consistent; no view values are written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
