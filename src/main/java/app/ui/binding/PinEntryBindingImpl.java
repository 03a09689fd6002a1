/*
 * Builds the PIN entry binding from an inflated view tree. The static block maps five view ids to
 * array slots 1 to 5. mapBindings fills a six-slot array, with the RelativeLayout root in slot 0,
 * and the private constructor casts each slot to its view type for the superclass. The binding
 * marks itself dirty on creation, and its executeBindings only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.ViewIds;
import com.elsavo.app.hpuikit.HPPinEntryEditText;

public class PinEntryBindingImpl extends PinEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public PinEntryBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 6 is the root plus the five ids in sViewsWithIds; a slot number of 6 or more would not
        // fit the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PinEntryBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slots follow the put calls: 4 is pinPrimaryText, 5 is pinImage, 2 is
        // pinSecondaryText, 3 is pinEntryText and 1 is pinCard. A view with one of these ids but
        // another class throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[2], (HPPinEntryEditText) bindings[3], (CardView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag links the root to
        // this binding.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Invalidate all.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // The key is the view id and the value is the slot in the bindings array. Changing a slot
        // here needs the same change to the index in the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        PinEntryBindingImpl.sViewsWithIds.put(ViewIds.pinCard, 1);
        PinEntryBindingImpl.sViewsWithIds.put(ViewIds.pinSecondaryText, 2);
        PinEntryBindingImpl.sViewsWithIds.put(ViewIds.pinEntryText, 3);
        PinEntryBindingImpl.sViewsWithIds.put(ViewIds.pinPrimaryText, 4);
        PinEntryBindingImpl.sViewsWithIds.put(ViewIds.pinImage, 5);
    }
}
