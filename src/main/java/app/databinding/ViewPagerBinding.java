/*
 * Binds a ConstraintLayout pager screen for the PagerBinding superclass, with no variables or
 * expressions. Its views are a ViewPager, a CirclePageIndicator, a button, a text view and three
 * Space spacers. mapBindings fills eight slots: slots 1 to 7 go upward and slot 0 is the private
 * root. The root is then tagged before a first rebind that only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public class ViewPagerBinding extends PagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 7 in the order listed; the root at slot 0 makes the size 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ui.ViewIds.slidePager, 1);
        sViewsWithIds.put(app.ui.ViewIds.spacerTop, 2);
        sViewsWithIds.put(app.ui.ViewIds.slideIndicator, 3);
        sViewsWithIds.put(app.ui.ViewIds.spacerMiddle, 4);
        sViewsWithIds.put(app.ui.ViewIds.slideButton, 5);
        sViewsWithIds.put(app.ui.ViewIds.slideText, 6);
        sViewsWithIds.put(app.ui.ViewIds.spacerBottom, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    private ViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The three Space arguments come first (slots 2, 4 and 7) and the ViewPager from slot 1
        // comes last, matching the superclass parameter order rather than slot order.
        super(bindingComponent, root, 0, (Space) bindings[2], (Space) bindings[4], (Space) bindings[7], (CirclePageIndicator) bindings[3], (com.elsavo.app.hpuikit.atom.HPTextView) bindings[6], (androidx.appcompat.widget.AppCompatButton) bindings[5], (ViewPager) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    public ViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * True until executeBindings runs once after construction, and again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
