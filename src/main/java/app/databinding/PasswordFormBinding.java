/*
 * Binds a password form with a logo, a title and subtitle, three password groups (each a layout,
 * an edit text and a hint), a scroll view, dividers and a bottom bar with a button, plus three
 * copies of an included rule layout inside a LinearLayoutCompat. mapBindings fills 23 slots: slot
 * 1 is the parent of the included layouts and slots 2 to 4 hold their bindings. Those three child
 * bindings are registered as contained, and invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each handle this binding's own state first and then forward to all three, so
 * the form and its rule rows rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.R;

public class PasswordFormBinding extends CheckoutFormBinding4 {

    /**
     * 23 is the slot count: the root, the include parent, three includes and the 18 ids below;
     * setIncludes declares that the view in slot 1 contains the three rule layouts, placed in
     * slots 2, 3 and 4 in order.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(23);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1,
                new String[]{"layout_password_rule", "layout_password_rule", "layout_password_rule"},
                new int[]{2, 3, 4},
                new int[]{R.layout.layout_password_rule,
                        R.layout.layout_password_rule,
                        R.layout.layout_password_rule});
        // Ids start at 5 because slots 0 to 4 are taken by the root, the include parent and the
        // three includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.formLayout, 5);
        sViewsWithIds.put(R.id.logoImage, 6);
        sViewsWithIds.put(R.id.formTitleText, 7);
        sViewsWithIds.put(R.id.topDivider, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.thirdPasswordLayout, 10);
        sViewsWithIds.put(R.id.thirdPasswordInput, 11);
        sViewsWithIds.put(R.id.thirdPasswordHint, 12);
        sViewsWithIds.put(R.id.secondPasswordLayout, 13);
        sViewsWithIds.put(R.id.secondPasswordInput, 14);
        sViewsWithIds.put(R.id.secondPasswordHint, 15);
        sViewsWithIds.put(R.id.firstPasswordLayout, 16);
        sViewsWithIds.put(R.id.firstPasswordInput, 17);
        sViewsWithIds.put(R.id.firstPasswordHint, 18);
        sViewsWithIds.put(R.id.formSubtitleText, 19);
        sViewsWithIds.put(R.id.separatorView, 20);
        sViewsWithIds.put(R.id.bottomBarLayout, 21);
        sViewsWithIds.put(R.id.bottomBarButton, 22);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * These are the bindings of the included rule layouts; they are final and set only in the
     * constructor, and every forwarding method dereferences all three.
     */
    @NonNull
    private final IconTextBinding firstItem;
    @NonNull
    private final IconTextBinding secondItem;
    @NonNull
    private final IconTextBinding thirdItem;

    public PasswordFormBinding(@NonNull DataBindingComponent rootting, @NonNull View root) {
        this(rootting, root, mapBindings(rootting, root, 23, sIncludes, sViewsWithIds));
    }

    private PasswordFormBinding(DataBindingComponent rootting, View root, Object[] bindings) {
        // The LinearLayoutCompat in slot 1, which holds the includes, is also passed to the
        // superclass; the three password groups run from slots 16 to 18 (first) down to 10 to 12
        // (third), matching the id table.
        super(rootting, root, 0
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[6]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[22]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[19]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[20]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.firstItem = (IconTextBinding) bindings[2];
        // Registering each child as contained makes that child's rebind requests go through this
        // binding rather than being scheduled on their own.
        setContainedBinding(this.firstItem);
        this.secondItem = (IconTextBinding) bindings[3];
        setContainedBinding(this.secondItem);
        this.thirdItem = (IconTextBinding) bindings[4];
        setContainedBinding(this.thirdItem);
        // buttonContainer is a superclass field, so its tag can only be cleared after the super
        // call; setRootTag and invalidateAll run last because invalidateAll calls all three
        // children, which must already be assigned.
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated after this binding's own flag is set, so the single
        // requestRebind that follows covers the whole tree.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in any child makes the whole form pending; the checks stop at the first
        // child that returns true.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding receives the same owner as the form, null included, so all three
        // follow the form's lifecycle.
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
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
        // This binding's flag is cleared first, and then each child's pending bindings run in the
        // order first, second, third.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
