/*
 * Keeps the bank options screen's no-content view in step with two Boolean LiveData values exposed
 * by BankOptionsViewModel. Setting the model, or a change in either LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, rereads
 * only the values whose bits are set, and pushes them into paymentsNoContent: the overlay value
 * sets its visibility and the loading-or-error value picks the state number passed to applyState.
 * Flag bits are 0x1 overlay LiveData, 0x2 loading-or-error LiveData, 0x4 model replaced and 0x8
 * full invalidation.
 */
package payments.zomato.paymentkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.BR;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel;

public class PaymentsActivityBankOptionsBindingImpl extends PaymentsActivityBankOptionsBinding {

  @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slot 0 is the root and slot 1 is the
        // no-content view, which is found by its binding tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bank_search, 2);
        sViewsWithIds.put(R.id.banks_view_data, 3);
    }

    public PaymentsActivityBankOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views into an array indexed by those slots, then hands the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentsActivityBankOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots are observed: 0 for the overlay state and 1 for the loading-or-error
        // state, the same numbers used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (SearchView) bindings[2]
            , (RecyclerView) bindings[3]
            , (PaymentsNoContentView) bindings[1]
            );
        // Removes the binding tags that were used to locate these two views.
        this.bankOptionsContainer.setTag(null);
        this.paymentsNoContent.setTag(null);
        setRootTag(root);
        // The first pass then binds both values, even when no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x8 bit alone falls inside both the 0xd and 0xe
                // masks, so the next pass recomputes both values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added after the last pass started, means another pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable on this layout; any other id leaves the binding unchanged
        // and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((BankOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BankOptionsViewModel ViewModel) {
        // The 0x4 bit makes the next pass reread both LiveData from the new model and move both
        // observers to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true result tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOverlayVisibilityStateLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingOrErrorStateLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOverlayVisibilityStateLD(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOverlayVisibilityStateLD, int fieldId) {
        // LiveData changes arrive as BR._all, so any other field id is not treated as a change.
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
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOverlayVisibilityStateLDGetValue = null;
        int viewModelLoadingOrErrorStateLDGetValueInt1Int2 = 0;
        int viewModelOverlayVisibilityStateLDGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingOrErrorStateLDGetValue = null;
        payments.zomato.paymentkit.banksv2.BankOptionsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingOrErrorStateLDGetValue1 = null;
        java.lang.Boolean viewModelOverlayVisibilityStateLDGetValue1 = null;
        boolean viewModelOverlayVisibilityStateLDGetValueBoolean = false;
        boolean viewModelLoadingOrErrorStateLDGetValueBoolean = false;

        // 0xf covers every input bit; with none set, nothing is read and both view updates below
        // are skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means an overlay change, a new model or a full invalidation. Example:
            // setViewModel sets only 0x4, and 0x4 & 0xd is nonzero, so the overlay value is
            // reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overlayVisibilityStateLD
                        viewModelOverlayVisibilityStateLDGetValue = viewModel.getOverlayVisibilityStateLD();
                    }
                    // Passing null here, when there is no model or the model has no LiveData,
                    // stops observing whatever LiveData slot 0 held before.
                    updateLiveDataRegistration(0, viewModelOverlayVisibilityStateLDGetValue);


                    // A null model, a null LiveData and a null value all unbox to false, so the
                    // no-content view ends up GONE.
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
            // 0xe means a loading-or-error change, a new model or a full invalidation; an
            // overlay-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadingOrErrorStateLD
                        viewModelLoadingOrErrorStateLDGetValue = viewModel.getLoadingOrErrorStateLD();
                    }
                    // Slot 1 is re-registered the same way, so replacing the model moves the
                    // observer to the new model's LiveData.
                    updateLiveDataRegistration(1, viewModelLoadingOrErrorStateLDGetValue);


                    // Example: a true value gives state 1; a false value, a null value or no model
                    // gives state 2.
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
        // Each view call runs only when its own inputs changed, so a loading-or-error change alone
        // leaves visibility untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            this.paymentsNoContent.setVisibility(viewModelOverlayVisibilityStateLDGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When both masks match, as on the first pass, this runs after the visibility has been
            // set.
            app.payments.noContent.NoContentViewKt.applyState(this.paymentsNoContent, viewModelLoadingOrErrorStateLDGetValueInt1Int2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
