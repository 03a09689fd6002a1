/*
 * Binds a top-up form's views to a TopUpWalletViewModel. It observes twelve LiveData fields,
 * pushes their values into text views, buttons, the amount input and the loader, and routes clicks
 * and amount edits back into the view model. Change notifications and setViewModel only set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads only the dirty LiveData, re-registers observers for them, and then applies the values
 * to views. Seven click listeners carry a source id that _internalCallbackOnClick switches on, and
 * an inverse listener copies the amount field's text into amountField.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import payments.zomato.paymentkit.BR;

/**
 * Implements the click Listener interface so each OnClickListener built in the constructor
 * forwards here, to _internalCallbackOnClick, with its own source id.
 */
public class PaymentsActivityTopUpWalletBindingImpl extends PaymentsActivityTopUpWalletBinding implements payments.zomato.paymentkit.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound through this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array
     * so mapBindings still places them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15, 16 and 17 match the separator and title casts in the private constructor.
        sViewsWithIds.put(payments.zomato.paymentkit.R.id.top_up_payment_method_top_separator, 15);
        sViewsWithIds.put(payments.zomato.paymentkit.R.id.payment_method_title, 16);
        sViewsWithIds.put(payments.zomato.paymentkit.R.id.top_up_payment_method_bottom_seperator, 17);
    }

    /**
     * mapBindings walks the inflated tree into an 18-slot array (indexes 0 through 17), which the
     * private constructor then casts into typed fields.
     */
    public PaymentsActivityTopUpWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PaymentsActivityTopUpWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, one per LiveData slot 0-11 handled in
        // onFieldChange; each cast assumes the view type found at that bindings index.
        super(bindingComponent, root, 12
            , (android.widget.FrameLayout) bindings[0]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[11]
            , (payments.zomato.molecules.PaymentsNoContentView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[9]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[7]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[16]
            , (payments.zomato.atoms.PaymentsButtonWithLoader) bindings[12]
            , (payments.zomato.paymentkit.ui.atoms.PaymentsTextInputField) bindings[2]
            , (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[3]
            , (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[6]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[1]
            , (payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator) bindings[17]
            , (payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator) bindings[15]
            , (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[4]
            , (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[5]
            );
        // Clears the tags the layout used to mark bound views, now that mapBindings has located
        // them.
        this.container.setTag(null);
        this.errorMessage.setTag(null);
        this.loader.setTag(null);
        this.paymentInstrumentInfo.setTag(null);
        this.paymentMethodButtonChange.setTag(null);
        this.paymentMethodDesc.setTag(null);
        this.paymentMethodImageView.setTag(null);
        this.paymentMethodName.setTag(null);
        this.submitButton.setTag(null);
        this.topUpAmountField.setTag(null);
        this.topUpFirstTileButton.setTag(null);
        this.topUpFourthTileButton.setTag(null);
        this.topUpMinimumMessage.setTag(null);
        this.topUpSecondTileButton.setTag(null);
        this.topUpThirdTileButton.setTag(null);
        // Links the root view to this binding so later lookups from the view find it.
        setRootTag(root);
        // listeners
        mCallback11 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 7);
        // Source ids: 1-4 are the four amount tiles, 5 the change-payment-method button, 6 submit
        // and 7 the loader's retry; _internalCallbackOnClick switches on these same numbers.
        mCallback6 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 2);
        mCallback9 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 5);
        mCallback5 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 1);
        mCallback8 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 4);
        mCallback10 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 6);
        mCallback7 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 3);
        // Leaves only bit 13 (0x2000) set, so the first pass reads every field and also attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Replaces all flags with bit 13 alone. Every read mask in executeBindings contains that bit,
     * e.g. 0x2000 & 0x3001 is nonzero, so each value is re-read and the 0x2000 listener block runs
     * as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Schedules a later executeBindings pass instead of binding inline.
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which resets the flags to 0 when it
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id is ignored and returns false, so the caller can
     * tell this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 12 (0x1000), which every read mask includes but the 0x2000 listener block does not.
     * A new view model therefore re-reads and re-registers all twelve LiveData without reattaching
     * listeners, which read mViewModel at click time anyway. A null view model registers null in
     * every slot and pushes null values.
     */
    @Override
    public void setViewModel(@Nullable payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Lets observers of this binding's own viewModel property see the change before the rebind
        // runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and each case sets dirty bit 1 << slot; true requests a rebind,
     * and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitButtonLoader((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPaymentMethodDescColour((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPageState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelAmountField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPaymentMethodDesc((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTopMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsPaymentMethodGroupVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPaymentMethodName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsSubmitEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPaymentMethodImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (0x1): the next pass re-reads the loader flag for submitButton. Only a BR._all
     * notification counts; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelSubmitButtonLoader(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubmitButtonLoader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (0x2): the colour shares the 0x3022 block with the description, so a change to either
     * redraws paymentMethodDesc.
     */
    private boolean onChangeViewModelPaymentMethodDescColour(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentMethodDescColour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (0x4): refreshes submitButton's text.
     */
    private boolean onChangeViewModelSubmitButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubmitButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (0x8): reruns applyState on the loader with the new page state.
     */
    private boolean onChangeViewModelPageState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPageState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (0x10): marked for view-model writes and for edits the inverse listener copies back,
     * and leads to setInputText on topUpAmountField.
     */
    private boolean onChangeViewModelAmountField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (0x20): shares the paymentMethodDesc block with slot 1.
     */
    private boolean onChangeViewModelPaymentMethodDesc(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentMethodDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (0x40): updates topUpMinimumMessage.
     */
    private boolean onChangeViewModelTopMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelTopMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (0x80): toggles paymentInstrumentInfo visibility.
     */
    private boolean onChangeViewModelIsPaymentMethodGroupVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPaymentMethodGroupVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (0x100): updates paymentMethodName.
     */
    private boolean onChangeViewModelPaymentMethodName(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentMethodName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (0x200): changes whether submitButton is enabled.
     */
    private boolean onChangeViewModelIsSubmitEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (0x400): updates errorMessage.
     */
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (0x800): reloads paymentMethodImageView through setImageOrVanish.
     */
    private boolean onChangeViewModelPaymentMethodImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentMethodImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each dirty mask it fetches the LiveData from the view model,
     * swaps the observer for that slot and reads the current value; then it pushes the collected
     * values into the views. Each mask is the field's bit plus 0x1000 and 0x2000, so a new view
     * model or a full invalidation touches every block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a change that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values start as null or false; with a null view model or a null LiveData they stay that
        // way and reach the views as such.
        java.lang.Boolean viewModelIsSubmitEnabledGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountField = null;
        java.lang.String viewModelTopMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPaymentMethodGroupVisible = null;
        java.lang.String viewModelPaymentMethodDescGetValue = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.String viewModelPaymentMethodNameGetValue = null;
        payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubmitButtonText = null;
        java.lang.Integer viewModelPageStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentMethodDesc = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentMethodDescColour = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitButtonLoader = null;
        java.lang.Boolean viewModelSubmitButtonLoaderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentMethodName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentMethodImage = null;
        boolean viewModelIsSubmitButtonLoaderGetValue = false;
        java.lang.String viewModelAmountFieldValue = null;
        java.lang.String viewModelSubmitButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSubmitEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTopMessage = null;
        java.lang.Boolean viewModelIsPaymentMethodGroupVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPageState = null;
        java.lang.String viewModelPaymentMethodImageViewGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelPaymentMethodDescColourValue = null;

        // 0x3fff covers bits 0-13; with none set, no view-model reads happen.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Mask 0x3001 is bit 0 plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonLoader
                        viewModelSubmitButtonLoader = viewModel.getSubmitButtonLoader();
                    }
                    // Registering, even with null, replaces the observer held for slot 0, so a
                    // LiveData from an earlier view model stops triggering this binding.
                    updateLiveDataRegistration(0, viewModelSubmitButtonLoader);


                    // A missing LiveData or a null value becomes false through safeUnbox below.
                    if (viewModelSubmitButtonLoader != null) {
                        // read viewModel.submitButtonLoader.getValue()
                        viewModelSubmitButtonLoaderGetValue = viewModelSubmitButtonLoader.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitButtonLoader.getValue())
                    viewModelIsSubmitButtonLoaderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitButtonLoaderGetValue);
            }
            // Both LiveData are read together because paymentMethodDesc takes text and colour in
            // one setTextDataOrVanish call; 0x3022 is bits 1 and 5 plus 0x3000.
            if ((dirtyFlags & 0x3022L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentMethodDescColour
                        viewModelPaymentMethodDescColour = viewModel.getPaymentMethodDescColour();
                        // read viewModel.paymentMethodDesc
                        viewModelPaymentMethodDesc = viewModel.getPaymentMethodDesc();
                    }
                    updateLiveDataRegistration(1, viewModelPaymentMethodDescColour);
                    updateLiveDataRegistration(5, viewModelPaymentMethodDesc);


                    if (viewModelPaymentMethodDescColour != null) {
                        // read viewModel.paymentMethodDescColour.getValue()
                        viewModelPaymentMethodDescColourValue = viewModelPaymentMethodDescColour.getValue();
                    }
                    if (viewModelPaymentMethodDesc != null) {
                        // read viewModel.paymentMethodDesc.getValue()
                        viewModelPaymentMethodDescGetValue = viewModelPaymentMethodDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonText
                        viewModelSubmitButtonText = viewModel.getSubmitButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelSubmitButtonText);


                    if (viewModelSubmitButtonText != null) {
                        // read viewModel.submitButtonText.getValue()
                        viewModelSubmitButtonTextGetValue = viewModelSubmitButtonText.getValue();
                    }
            }
            // pageState stays a boxed Integer and may reach applyState as null.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.getPageState();
                    }
                    updateLiveDataRegistration(3, viewModelPageState);


                    if (viewModelPageState != null) {
                        // read viewModel.pageState.getValue()
                        viewModelPageStateGetValue = viewModelPageState.getValue();
                    }
            }
            // amountField is a MutableLiveData because the inverse listener writes into it.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountField
                        viewModelAmountField = viewModel.getAmountField();
                    }
                    updateLiveDataRegistration(4, viewModelAmountField);


                    if (viewModelAmountField != null) {
                        // read viewModel.amountField.getValue()
                        viewModelAmountFieldValue = viewModelAmountField.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topMessage
                        viewModelTopMessage = viewModel.getTopMessage();
                    }
                    updateLiveDataRegistration(6, viewModelTopMessage);


                    if (viewModelTopMessage != null) {
                        // read viewModel.topMessage.getValue()
                        viewModelTopMessageGetValue = viewModelTopMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPaymentMethodGroupVisible
                        viewModelIsPaymentMethodGroupVisible = viewModel.isPaymentMethodGroupVisible();
                    }
                    updateLiveDataRegistration(7, viewModelIsPaymentMethodGroupVisible);


                    if (viewModelIsPaymentMethodGroupVisible != null) {
                        // read viewModel.isPaymentMethodGroupVisible.getValue()
                        viewModelIsPaymentMethodGroupVisibleGetValue = viewModelIsPaymentMethodGroupVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentMethodName
                        viewModelPaymentMethodName = viewModel.getPaymentMethodName();
                    }
                    updateLiveDataRegistration(8, viewModelPaymentMethodName);


                    if (viewModelPaymentMethodName != null) {
                        // read viewModel.paymentMethodName.getValue()
                        viewModelPaymentMethodNameGetValue = viewModelPaymentMethodName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubmitEnabled
                        viewModelIsSubmitEnabled = viewModel.isSubmitEnabled();
                    }
                    updateLiveDataRegistration(9, viewModelIsSubmitEnabled);


                    // The boxed value is replaced by safeUnbox's result below, so a null reaches
                    // setEnabled as false instead of failing on unboxing.
                    if (viewModelIsSubmitEnabled != null) {
                        // read viewModel.isSubmitEnabled.getValue()
                        viewModelIsSubmitEnabledGetValue = viewModelIsSubmitEnabled.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSubmitEnabled.getValue())
                    viewModelIsSubmitEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubmitEnabledGetValue);
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(10, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            // Mask 0x3800 reads the image value handed to setImageOrVanish.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentMethodImage
                        viewModelPaymentMethodImage = viewModel.getPaymentMethodImage();
                    }
                    updateLiveDataRegistration(11, viewModelPaymentMethodImage);


                    if (viewModelPaymentMethodImage != null) {
                        // read viewModel.paymentMethodImage.getValue()
                        viewModelPaymentMethodImageViewGetValue = viewModelPaymentMethodImage.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3400L) != 0) {

            // Each view update below is guarded by the same mask used to read its value;
            // errorMessage gets a null colour argument.
            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.errorMessage, viewModelErrorMessageGetValue, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // The loader view receives the page state and, in the listener block, the retry
            // callback.
            app.payments.noContent.NoContentViewKt.applyState(this.loader, viewModelPageStateGetValue);
        }
        // Listeners are attached only when bit 13 is set, i.e. by invalidateAll, never on a
        // view-model swap alone.
        if ((dirtyFlags & 0x2000L) != 0) {

            app.payments.noContent.NoContentViewKt.setRetryListener(this.loader, mCallback11);
            this.paymentMethodButtonChange.setOnClickListener(mCallback9);
            paymentbinding.PaymentViewsKt.setButtonClickListener(this.submitButton, mCallback10);
            // The watcher feeds topUpAmountFieldTextAttrChanged, which copies typed text back into
            // the view model.
            paymentbinding.PaymentViewsKt.setTextWatcher(this.topUpAmountField, topUpAmountFieldTextAttrChanged);
            this.topUpFirstTileButton.setOnClickListener(mCallback5);
            this.topUpFourthTileButton.setOnClickListener(mCallback8);
            this.topUpSecondTileButton.setOnClickListener(mCallback6);
            this.topUpThirdTileButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Visibility comes from a boxed Boolean that may be null.
            paymentbinding.PaymentViewsKt.setVisibilityFromBoolean(this.paymentInstrumentInfo, viewModelIsPaymentMethodGroupVisibleGetValue);
        }
        if ((dirtyFlags & 0x3022L) != 0) {

            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.paymentMethodDesc, viewModelPaymentMethodDescGetValue, viewModelPaymentMethodDescColourValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            paymentbinding.PaymentViewsKt.setImageOrVanish(this.paymentMethodImageView, viewModelPaymentMethodImageViewGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.paymentMethodName, viewModelPaymentMethodNameGetValue, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Receives the unboxed value, so a null enabled flag disables the button.
            this.submitButton.setEnabled(viewModelIsSubmitEnabledGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.submitButton.setText(viewModelSubmitButtonTextGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Gets the primitive from safeUnbox, so with no LiveData or a null value it gets
            // false.
            paymentbinding.PaymentViewsKt.setButtonLoading(this.submitButton, viewModelIsSubmitButtonLoaderGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Together with the inverse listener this forms a two-way binding on amountField.
            paymentbinding.PaymentViewsKt.setInputText(this.topUpAmountField, viewModelAmountFieldValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.topUpMinimumMessage, viewModelTopMessageGetValue, (java.lang.String) null);
        }
    }
    /**
     * Inverse side of the amount field. It reads the field's text with getText and stores it in
     * amountField, which marks slot 4 dirty and schedules a rebind; it does nothing when there is
     * no view model or no amountField.
     */
    private InverseBindingListener topUpAmountFieldTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amountField.getValue(): writes the field's text back into viewModel.amountField

            java.lang.String text = paymentbinding.PaymentViewsKt.getText(PaymentsActivityTopUpWalletBindingImpl.this.topUpAmountField);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountField != null
            boolean viewModelAmountFieldJavaLangObjectNull = false;
            // viewModel.amountField
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountField = null;
            // viewModel
            payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAmountField = viewModel.getAmountField();

                viewModelAmountFieldJavaLangObjectNull = (viewModelAmountField) != (null);
                if (viewModelAmountFieldJavaLangObjectNull) {




                    viewModelAmountField.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Dispatches clicks by the source id each listener was built with; every case is a no-op while
     * mViewModel is null, and an unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel
        payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Change-payment-method button, id 5.
            case 5: {
                // viewModel
                viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.changePaymentMethod();
                }
                break;
            }
            // Tile 1: the tile's own label is passed to setAmount, so the preset amounts come from
            // the button text.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // topUpFirstTileButton != null
                    if ((this.topUpFirstTileButton) != (null)) {
                        this.topUpFirstTileButton.getText();
                        viewModel.setAmount(this.topUpFirstTileButton.getText());
                    }
                }
                break;
            }
            // Retry from the loader, id 7.
            case 7: {
                // viewModel
                viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.retryPageLoad();
                }
                break;
            }
            // Tile 2, same as tile 1.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // topUpSecondTileButton != null
                    if ((this.topUpSecondTileButton) != (null)) {
                        this.topUpSecondTileButton.getText();
                        viewModel.setAmount(this.topUpSecondTileButton.getText());
                    }
                }
                break;
            }
            // Tile 4, same as tile 1.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // topUpFourthTileButton != null
                    if ((this.topUpFourthTileButton) != (null)) {
                        this.topUpFourthTileButton.getText();
                        viewModel.setAmount(this.topUpFourthTileButton.getText());
                    }
                }
                break;
            }
            // Submit button, id 6.
            case 6: {
                // viewModel
                viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submitClicked();
                }
                break;
            }
            // Tile 3, same as tile 1.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // topUpThirdTileButton != null
                    if ((this.topUpThirdTileButton) != (null)) {
                        this.topUpThirdTileButton.getText();
                        viewModel.setAmount(this.topUpThirdTileButton.getText());
                    }
                }
                break;
            }
        }
    }
    // click listeners, created in the constructor
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each listener field is bound to one view in the listener block of executeBindings:
     * mCallback5 to 8 are the tiles, 9 changes the method, 10 submits and 11 retries.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitButtonLoader
        flag 1 (0x2L): viewModel.paymentMethodDescColour
        flag 2 (0x4L): viewModel.submitButtonText
        flag 3 (0x8L): viewModel.pageState
        flag 4 (0x10L): viewModel.amountField
        flag 5 (0x20L): viewModel.paymentMethodDesc
        flag 6 (0x40L): viewModel.topMessage
        flag 7 (0x80L): viewModel.isPaymentMethodGroupVisible
        flag 8 (0x100L): viewModel.paymentMethodName
        flag 9 (0x200L): viewModel.isSubmitEnabled
        flag 10 (0x400L): viewModel.errorMessage
        flag 11 (0x800L): viewModel.paymentMethodImage
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
