/*
 * Keeps the payment options screen's no-content view in step with two Boolean LiveData values from
 * PaymentOptionsViewModel. setViewModel and LiveData change callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings takes and clears the bits, rereads the values they cover,
 * and then sets the no-content view's visibility from the overlay value and its state from the
 * loading-or-error value. Bits are 0x1 overlay LiveData, 0x2 loading-or-error LiveData, 0x4 new
 * model and 0x8 full invalidation; the toolbar, titles and list are held only as references and
 * are never updated here.
 */
package payments.zomato.paymentkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.BR;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel;

public class PaymentsActivityPaymentOptionsBindingImpl extends PaymentsActivityPaymentOptionsBinding {

  @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers match the casts in the private constructor: 2 toolbar, 3 back button, 4
        // title, 5 subtitle, 6 list; slot 0 is the root and slot 1 is the no-content view, found
        // by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billTotalToolBar, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.page_title, 4);
        sViewsWithIds.put(R.id.page_subtitle, 5);
        sViewsWithIds.put(R.id.payment_options_list, 6);
    }

    public PaymentsActivityPaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers 7 views into an array by slot and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentsActivityPaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 holds the overlay LiveData and 1 holds the loading-or-error
        // LiveData.
        super(bindingComponent, root, 2
            , (PaymentsTextView) bindings[3]
            , (Toolbar) bindings[2]
            , (PaymentsTextView) bindings[5]
            , (PaymentsTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (PaymentsNoContentView) bindings[1]
            );
        // Removes the binding tags that were used to find these two views.
        this.paymentOptionsContainer.setTag(null);
        this.paymentsNoContent.setTag(null);
        setRootTag(root);
        // Forces a first pass that sets visibility and state, even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit alone matches both the 0xd and 0xe masks, so the next pass
                // recomputes every value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including one added since the last pass started.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentOptionsViewModel ViewModel) {
        // Bit 0x4 makes the next pass fetch both LiveData from this model and move the observers
        // to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here match the first argument of updateLiveDataRegistration; returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayVisibilityStateLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingOrErrorStateLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayVisibilityStateLD(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOverlayVisibilityStateLD, int fieldId) {
        // LiveData updates are reported as BR._all; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingOrErrorStateLD(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingOrErrorStateLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under one lock means a change during this pass leaves fresh bits
        // that trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOverlayVisibilityStateLDGetValue = null;
        int viewModelLoadingOrErrorStateLDGetValueInt1Int2 = 0;
        int viewModelOverlayVisibilityStateLDGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingOrErrorStateLDGetValue = null;
        payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingOrErrorStateLDGetValue1 = null;
        java.lang.Boolean viewModelOverlayVisibilityStateLDGetValue1 = null;
        boolean viewModelOverlayVisibilityStateLDGetValueBoolean = false;
        boolean viewModelLoadingOrErrorStateLDGetValueBoolean = false;

        // With no input bit set, no value is read and neither view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a change in the overlay LiveData sets 0x1, and 0x1 & 0xd is nonzero, while
            // 0x1 & 0xe is zero, so only this block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overlayVisibilityStateLD
                        viewModelOverlayVisibilityStateLDGetValue = viewModel.getOverlayVisibilityStateLD();
                    }
                    // With a null argument the previous observer on slot 0 is dropped, so a
                    // replaced or cleared model stops driving the view.
                    updateLiveDataRegistration(0, viewModelOverlayVisibilityStateLDGetValue);


                    // A missing model, LiveData or value unboxes to false, which gives GONE.
                    if (viewModelOverlayVisibilityStateLDGetValue != null) {
                        // read viewModel.overlayVisibilityStateLD.getValue()
                        viewModelOverlayVisibilityStateLDGetValue1 = viewModelOverlayVisibilityStateLDGetValue.getValue();
                    }


                    // read safeUnbox(viewModel.overlayVisibilityStateLD.getValue())
                    viewModelOverlayVisibilityStateLDGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverlayVisibilityStateLDGetValue1);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelOverlayVisibilityStateLDGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(viewModel.overlayVisibilityStateLD.getValue()) ? View.VISIBLE : View.GONE
                    viewModelOverlayVisibilityStateLDGetValueViewVISIBLEViewGONE = ((viewModelOverlayVisibilityStateLDGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for a loading-or-error change, a new model or full invalidation, but not for an
            // overlay-only change.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadingOrErrorStateLD
                        viewModelLoadingOrErrorStateLDGetValue = viewModel.getLoadingOrErrorStateLD();
                    }
                    // Slot 1 follows the same register-or-drop rule as slot 0.
                    updateLiveDataRegistration(1, viewModelLoadingOrErrorStateLDGetValue);


                    // Example: true gives state 1; false, null or no model gives state 2.
                    if (viewModelLoadingOrErrorStateLDGetValue != null) {
                        // read viewModel.loadingOrErrorStateLD.getValue()
                        viewModelLoadingOrErrorStateLDGetValue1 = viewModelLoadingOrErrorStateLDGetValue.getValue();
                    }


                    // read safeUnbox(viewModel.loadingOrErrorStateLD.getValue())
                    viewModelLoadingOrErrorStateLDGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingOrErrorStateLDGetValue1);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLoadingOrErrorStateLDGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(viewModel.loadingOrErrorStateLD.getValue()) ? 1 : 2
                    viewModelLoadingOrErrorStateLDGetValueInt1Int2 = ((viewModelLoadingOrErrorStateLDGetValueBoolean) ? (1) : (2));
            }
        }
        // Each view call is gated by the same mask that guarded its computation, so it never
        // receives the initial placeholder of 0.
        if ((dirtyFlags & 0xdL) != 0) {

            this.paymentsNoContent.setVisibility(viewModelOverlayVisibilityStateLDGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value passed is always 1 or 2 from the branch above.
            app.payments.noContent.NoContentViewKt.applyState(this.paymentsNoContent, viewModelLoadingOrErrorStateLDGetValueInt1Int2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
