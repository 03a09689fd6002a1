/*
 * Binds a checkout footer layout: twelve views found by ID, plus the root, are looked up once and
 * passed to the CheckoutFooterBindingBase constructor. Construction maps a 13-slot array, clears
 * the root's layout tag, registers the binding on the root view and requests a first rebind. After
 * that the class tracks a single dirty flag. invalidateAll sets it, hasPendingBindings reports it
 * and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class CheckoutFooterBinding extends CheckoutFooterBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs come from both ViewIds and app.R.id, and all of them get slots 1 to 12, leaving 0
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.continueBtn, 1);
        sViewsWithIds.put(ViewIds.currency, 2);
        sViewsWithIds.put(ViewIds.imgAmazonPay, 3);
        sViewsWithIds.put(ViewIds.payableAmount, 4);
        sViewsWithIds.put(ViewIds.priceSection, 5);
        sViewsWithIds.put(ViewIds.sellingPrice, 6);
        sViewsWithIds.put(ViewIds.totalPrice, 7);
        sViewsWithIds.put(app.R.id.headerIv, 8);
        sViewsWithIds.put(app.R.id.subtitleTv, 9);
        sViewsWithIds.put(app.R.id.switchOutletCl, 10);
        sViewsWithIds.put(app.R.id.switchOutletHbtn, 11);
        sViewsWithIds.put(app.R.id.titleTv, 12);
    }

    public CheckoutFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root plus the 12 IDs. For example, app.R.id.titleTv maps to slot
        // 12, which becomes the last superclass argument as an HPIconTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CheckoutFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], goes third as a ConstraintLayout, and the other slots follow the
        // superclass parameter order. Changing the ID table therefore means changing these indices
        // too; a mismatched cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPButton) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[2]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[8]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.elsavo.app.hpuikit.atom.HPButton) bindings[11]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[12]
        );
        // rootLayout is not declared here, so it comes from the superclass. Its layout tag is
        // cleared before setRootTag records this binding on the root view for
        // DataBindingUtil.getBinding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first bind, and hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so readers see the flag
        // write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block. At most one rebind is pending at a time.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only zero versus nonzero matters; no individual bit is inspected.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @SuppressLint("UnknownNullness") Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing here can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag; no view is written because there are no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
