/*
 * Binds a VSCPaymentProcessingViewModel to the payment processing layout: message1 and message2 go
 * to two text views as animated text, enablingMessageVisibility drives a LinearLayout's
 * visibility, and enablingMessage fills a third text view. Setting the viewmodel, or any of its
 * four LiveData changing, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under a lock, re-registers only the LiveData whose bits are set, and
 * pushes only the affected values to their views. Flag bits 0x1 to 0x8, local field ids 0 to 3 and
 * the onFieldChange cases line up one to one.
 */
package payments.zomato.paymentkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ui.animation.AnimationUtilsKt;
import com.visa.SensoryBrandingView;

import paymentbinding.PaymentViewsKt;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.paymentkit.BR;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.visasingleclick.viewmodel.VSCPaymentProcessingViewModel;

public class PaymentsVscPaymentProcessingBindingImpl extends PaymentsVscPaymentProcessingBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no bound expression get fixed slots 5 to 7 in the bindings
        // array. Slots 1 to 4 come from binding tags, and slot 0 is the FrameLayout handed to the
        // base class as singleClickContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.success_animation, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
    }
    // views
    @NonNull
    private final PaymentsTextView mboundView1;
    @NonNull
    private final PaymentsTextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final PaymentsTextView mboundView4;
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A LiveData change that arrives
        // while binding is under way sets a fresh bit and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final VSCPaymentProcessingViewModel viewmodel = this.mViewmodel;
        String viewmodelEnablingMessageGetValue = null;
        String viewmodelMessage2GetValue = null;
        String viewmodelMessage1GetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEnablingMessageVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelMessage2 = null;
        java.lang.Boolean viewmodelEnablingMessageVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelMessage1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelEnablingMessage = null;

        // 0x3f covers all six flag bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 combines enablingMessage (0x1), viewmodel (0x10) and full invalidation (0x20).
            // For example, a change to message1 alone sets only 0x4, which matches 0x34 but none
            // of the other masks, so only message1 is re-read and rebound.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getEnablingMessage()
                        viewmodelEnablingMessage = viewmodel.getEnablingMessage();
                    }
                    // Called even when the LiveData is null, so the observer in slot 0 always
                    // follows the current viewmodel's LiveData rather than an old one.
                    updateLiveDataRegistration(0, viewmodelEnablingMessage);


                    // With no viewmodel, or no value posted yet, the value stays null and null is
                    // still pushed to the view below.
                    if (viewmodelEnablingMessage != null) {
                        // read viewmodel.getEnablingMessage().getValue()
                        viewmodelEnablingMessageGetValue = viewmodelEnablingMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getMessage2()
                        viewmodelMessage2 = viewmodel.getMessage2();
                    }
                    updateLiveDataRegistration(1, viewmodelMessage2);


                    if (viewmodelMessage2 != null) {
                        // read viewmodel.getMessage2().getValue()
                        viewmodelMessage2GetValue = viewmodelMessage2.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getMessage1()
                        viewmodelMessage1 = viewmodel.getMessage1();
                    }
                    updateLiveDataRegistration(2, viewmodelMessage1);


                    if (viewmodelMessage1 != null) {
                        // read viewmodel.getMessage1().getValue()
                        viewmodelMessage1GetValue = viewmodelMessage1.getValue();
                    }
            }
            // The ternary reads the same as the if blocks above: a null viewmodel gives a null
            // LiveData and a null Boolean.
            if ((dirtyFlags & 0x38L) != 0) {


                // read (viewmodel != null) ? viewmodel.getEnablingMessageVisibility() : null
                viewmodelEnablingMessageVisibility = ((viewmodel != null) ? viewmodel.getEnablingMessageVisibility() : null);
                updateLiveDataRegistration(3, viewmodelEnablingMessageVisibility);


                if (viewmodelEnablingMessageVisibility != null) {
                    // read viewmodel.getEnablingMessageVisibility().getValue()
                    viewmodelEnablingMessageVisibilityGetValue = viewmodelEnablingMessageVisibility.getValue();
                }
            }
        }
        // Each view update is guarded by the same mask as its read, so a view is touched only when
        // its value was read in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            AnimationUtilsKt.setAnimatedText(this.mboundView1, viewmodelMessage1GetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            AnimationUtilsKt.setAnimatedText(this.mboundView2, viewmodelMessage2GetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The Boolean may be null here when the viewmodel or its value is missing, and it is
            // passed on unchanged.
            PaymentViewsKt.setVisibilityFromBoolean(this.mboundView3, viewmodelEnablingMessageVisibilityGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            PaymentViewsKt.setTextDataOrVanish(this.mboundView4, viewmodelEnablingMessageGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.enablingMessage
        flag 1 (0x2L): viewmodel.message2
        flag 2 (0x4L): viewmodel.message1
        flag 3 (0x8L): viewmodel.enablingMessageVisibility
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of each of the masks 0x31, 0x32, 0x34 and 0x38, so the next pass
                // re-reads and rebinds all four values.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a still-unprocessed viewmodel or LiveData change, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((VSCPaymentProcessingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable VSCPaymentProcessingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in every read mask, so a new viewmodel makes all four LiveData be fetched
            // again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 to 3 map back to the
        // flags 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEnablingMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelMessage2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelMessage1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelEnablingMessageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEnablingMessage(androidx.lifecycle.LiveData<java.lang.String> ViewmodelEnablingMessage, int fieldId) {
        // LiveData changes are reported with BR._all. Any other field id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMessage2(androidx.lifecycle.LiveData<java.lang.String> ViewmodelMessage2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMessage1(androidx.lifecycle.LiveData<java.lang.String> ViewmodelMessage1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEnablingMessageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEnablingMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public PaymentsVscPaymentProcessingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root slot, four tagged views and three id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PaymentsVscPaymentProcessingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching local field ids 0 to 3.
        super(bindingComponent, root, 4
            , (FragmentContainerView) bindings[7]
            , (ProgressBar) bindings[5]
            , (FrameLayout) bindings[0]
            , (SensoryBrandingView) bindings[6]
            );
        this.mboundView1 = (PaymentsTextView) bindings[1];
        // Tags are cleared once mapBindings has used them to place each view in its slot.
        this.mboundView1.setTag(null);
        this.mboundView2 = (PaymentsTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (PaymentsTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.singleClickContainer.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass binds every view even before a viewmodel
        // is set, pushing nulls in that case.
        invalidateAll();
    }

}
