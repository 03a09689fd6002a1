/*
 * Binds a CVV-entry screen layout to a `CardCVVViewModel`. It watches ten LiveData fields of the
 * view model and pushes their values into texts, an image, checkboxes, visibility and enabled
 * states whenever `executeBindings` runs. Each field owns one bit in `mDirtyFlags`; a change sets
 * that bit and requests a rebind, and `executeBindings` re-reads and re-applies only the values
 * whose masks hit. Two checkboxes write user changes back into the view model through inverse
 * listeners. Three clicks reach view-model methods through `_internalCallbackOnClick`, which the
 * constructor wires up by id before `invalidateAll` forces the first full pass.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import paymentbinding.PaymentViewsKt;
import payments.zomato.paymentkit.BR;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel;

/**
 * Implements the click `Listener` so the three `OnClickListener` instances built in the
 * constructor can call back into `_internalCallbackOnClick` with the id each was created with.
 */
public class PaymentsCardCvvFragmentBindingImpl extends PaymentsCardCvvFragmentBinding implements payments.zomato.paymentkit.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no `<include>` layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that `mapBindings` fills. Slots 12 to 21 hold
     * views reached only by id; slots 0 to 11 hold views with binding expressions, found by their
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the cast in the private constructor; for example
        // `R.id.banner` lands in slot 12, and `bindings[12]` is the first view passed to the
        // superclass.
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.banner_icon, 13);
        sViewsWithIds.put(R.id.banner_tv, 14);
        sViewsWithIds.put(R.id.page_desc, 15);
        sViewsWithIds.put(R.id.enter_cvv, 16);
        sViewsWithIds.put(R.id.what_is_cvv, 17);
        sViewsWithIds.put(R.id.payments_barrier2, 18);
        sViewsWithIds.put(R.id.payments_barrier3, 19);
        sViewsWithIds.put(R.id.know_more_tv, 20);
        sViewsWithIds.put(R.id.consent_message, 21);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Root of the consent box: it is clickable (callback id 1) and is shown or hidden by
     * `vscConsentBoxVisibility`.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shown or hidden together with `visaPromotionMessage` by `vscPromotionMessageVisibility`.
     */
    private final android.view.View mboundView6;
    // click callbacks
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Id 3, set on `proceedWithoutSecuring`, runs `proceedWithoutSecuring()` on the view model.
     */
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Id 2, attached to `submit`, runs `proceedButtonClicked()`.
     */
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener saveCardCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back into viewmodel.consentIsChecked
            boolean callbackArg_0 = saveCardCheckbox.isChecked();
            // `mViewmodel` is read when the event fires, not when the listener is built, so if no
            // view model is set yet the toggle is dropped.
            CardCVVViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelConsentIsCheckedJavaLangObjectNull = false;
            // viewmodel.consentIsChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelConsentIsChecked = null;

            viewmodelConsentIsCheckedJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelConsentIsCheckedJavaLangObjectNull) {
                viewmodelConsentIsChecked = viewmodel.getConsentIsChecked();
                if (viewmodelConsentIsChecked != null) {
                    // Storing the value fires the LiveData observer, which sets bit 0x8 and
                    // schedules a rebind that pushes the same state back into the checkbox.
                    viewmodelConsentIsChecked.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same two-way pattern as the consent checkbox, but it feeds `visaCheckBox` state into
     * `vscIsChecked`, which sets bit 0x4 on change.
     */
    private InverseBindingListener visaCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back into viewmodel.vscIsChecked
            boolean callbackArg_0 = visaCheckBox.isChecked();
            CardCVVViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelVscIsCheckedJavaLangObjectNull = false;
            // viewmodel.vscIsChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelVscIsChecked = null;

            viewmodelVscIsCheckedJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelVscIsCheckedJavaLangObjectNull) {
                viewmodelVscIsChecked = viewmodel.getVscIsChecked();
                if (viewmodelVscIsChecked != null) {
                    viewmodelVscIsChecked.setValue(callbackArg_0);
                }
            }
        }
    };

    public PaymentsCardCvvFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // `mapBindings` walks the inflated tree and fills a 22-slot array, using `sViewsWithIds`
        // for the id-only views and the view tags for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PaymentsCardCvvFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observed LiveData fields, one for each local field id 0 to 9
        // handled in `onFieldChange`. The casts below must follow the superclass constructor's
        // parameter order exactly.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[12]
            , (payments.zomato.ui.android.iconFonts.IconFontTextView) bindings[13]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[14]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[21]
            , (payments.zomato.atoms.PaymentsOtpEditText) bindings[16]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[20]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[10]
            , (payments.zomato.ui.android.iconFonts.IconFontTextView) bindings[11]
            , (payments.zomato.baseui.molecules.inputfields.PaymentsCheckBox) bindings[9]
            , (payments.zomato.atoms.PaymentsButtonWithLoader) bindings[8]
            , (payments.zomato.baseui.molecules.inputfields.PaymentsCheckBox) bindings[2]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[4]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[7]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that `mapBindings` used to find this view, so the view no longer carries
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.proceedWithoutSecuring.setTag(null);
        this.proceedWithoutSecuringIcon.setTag(null);
        this.saveCardCheckbox.setTag(null);
        this.submit.setTag(null);
        this.visaCheckBox.setTag(null);
        this.visaCheckBoxMessage.setTag(null);
        this.visaImage.setTag(null);
        this.visaMessageLine1.setTag(null);
        this.visaPromotionMessage.setTag(null);
        // Stores this binding on the root view's tag so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback2 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 1);
        mCallback4 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 3);
        mCallback3 = new payments.zomato.paymentkit.generated.callback.OnClickListener(this, 2);
        // Runs last so the first `executeBindings` sees bit 0x800 and both reads every field and
        // installs all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Lets anything observing this binding's `viewmodel` variable learn that it changed.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelVisaImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelVscConsentLine1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelVscIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelConsentIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelVscConsentBoxVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsProceedEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelVscPromotionMessage((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelIsProceedLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelVscConsentTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelVscPromotionMessageVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit `1 << localFieldId` (here 0x1) only for `BR._all`, which is what a LiveData change
     * reports. Any other id returns false and causes no rebind; every handler below follows this
     * same pattern.
     */
    private boolean onChangeViewmodelVisaImage(androidx.lifecycle.LiveData<java.lang.String> ViewmodelVisaImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVscConsentLine1(androidx.lifecycle.LiveData<java.lang.String> ViewmodelVscConsentLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVscIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelVscIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConsentIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelConsentIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVscConsentBoxVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelVscConsentBoxVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsProceedEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsProceedEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVscPromotionMessage(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewmodelVscPromotionMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsProceedLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsProceedLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVscConsentTitle(androidx.lifecycle.LiveData<java.lang.String> ViewmodelVscConsentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVscPromotionMessageVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelVscPromotionMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelVscPromotionMessageGetValue = null;
        java.lang.Boolean viewmodelVscConsentBoxVisibilityGetValue = null;
        java.lang.Boolean viewmodelIsProceedEnabledGetValue = null;
        java.lang.String viewmodelVscConsentTitleGetValue = null;
        java.lang.Boolean viewmodelIsProceedLoadingGetValue = null;
        java.lang.String viewmodelVscConsentLine1GetValue = null;
        java.lang.Boolean viewmodelVscIsCheckedGetValue = null;
        java.lang.Boolean viewmodelVscPromotionMessageVisibilityGetValue = null;
        java.lang.Boolean viewmodelConsentIsCheckedGetValue = null;
        java.lang.String viewmodelVisaImageGetValue = null;
        // field viewmodel.vscConsentBoxVisibility
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelVscConsentBoxVisibility = null;
        // field viewmodel.isProceedEnabled
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsProceedEnabled = null;
        // field viewmodel.vscConsentTitle
        androidx.lifecycle.LiveData<java.lang.String> viewmodelVscConsentTitle = null;
        // field viewmodel.vscConsentLine1
        androidx.lifecycle.LiveData<java.lang.String> viewmodelVscConsentLine1 = null;
        // field viewmodel.isProceedLoading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsProceedLoading = null;
        // field viewmodel.vscIsChecked
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelVscIsChecked = null;
        // field viewmodel.vscPromotionMessageVisibility
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelVscPromotionMessageVisibility1 = null;
        // field viewmodel
        payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel viewmodel = mViewmodel;
        // field viewmodel.vscPromotionMessage
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewmodelVscPromotionMessage1 = null;
        // field viewmodel.consentIsChecked
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelConsentIsChecked = null;
        // field viewmodel.visaImage
        androidx.lifecycle.LiveData<java.lang.String> viewmodelVisaImage = null;

        // 0xfff covers the ten field bits plus 0x400 and 0x800. Each block below uses the mask
        // field bit | 0xc00, so it runs when its own field changed, when the view model was
        // swapped, or on a full rebind.
        if ((dirtyFlags & 0xfffL) != 0) {


            // For example, if only `vscPromotionMessage` changes, the dirty flags are 0x40. Only
            // this block and the matching apply step at the end run; every other local stays null
            // and is never applied.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.vscPromotionMessage
                        viewmodelVscPromotionMessage1 = viewmodel.getVscPromotionMessage();
                    }
                    // Moves the observer for local id 6 onto the current LiveData instance. If the
                    // view model is null, the observer is dropped.
                    updateLiveDataRegistration(6, viewmodelVscPromotionMessage1);


                    // A missing LiveData or view model leaves the value null; the apply step then
                    // passes null text, and for Boolean fields `safeUnbox` turns null into false.
                    if (viewmodelVscPromotionMessage1 != null) {
                        // read viewmodel.vscPromotionMessage.getValue()
                        viewmodelVscPromotionMessageGetValue = viewmodelVscPromotionMessage1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.vscConsentBoxVisibility
                        viewmodelVscConsentBoxVisibility = viewmodel.getVscConsentBoxVisibility();
                    }
                    updateLiveDataRegistration(4, viewmodelVscConsentBoxVisibility);


                    if (viewmodelVscConsentBoxVisibility != null) {
                        // read viewmodel.vscConsentBoxVisibility.getValue()
                        viewmodelVscConsentBoxVisibilityGetValue = viewmodelVscConsentBoxVisibility.getValue();
                    }
                    dirtyFlags |= androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVscConsentBoxVisibilityGetValue) ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isProceedEnabled
                        viewmodelIsProceedEnabled = viewmodel.isProceedEnabled();
                    }
                    updateLiveDataRegistration(5, viewmodelIsProceedEnabled);


                    if (viewmodelIsProceedEnabled != null) {
                        // read viewmodel.isProceedEnabled.getValue()
                        viewmodelIsProceedEnabledGetValue = viewmodelIsProceedEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.vscConsentTitle
                        viewmodelVscConsentTitle = viewmodel.getVscConsentTitle();
                    }
                    updateLiveDataRegistration(8, viewmodelVscConsentTitle);


                    if (viewmodelVscConsentTitle != null) {
                        // read viewmodel.vscConsentTitle.getValue()
                        viewmodelVscConsentTitleGetValue = viewmodelVscConsentTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isProceedLoading
                        viewmodelIsProceedLoading = viewmodel.isProceedLoading();
                    }
                    updateLiveDataRegistration(7, viewmodelIsProceedLoading);


                    if (viewmodelIsProceedLoading != null) {
                        // read viewmodel.isProceedLoading.getValue()
                        viewmodelIsProceedLoadingGetValue = viewmodelIsProceedLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.vscConsentLine1
                        viewmodelVscConsentLine1 = viewmodel.getVscConsentLine1();
                    }
                    updateLiveDataRegistration(1, viewmodelVscConsentLine1);


                    if (viewmodelVscConsentLine1 != null) {
                        // read viewmodel.vscConsentLine1.getValue()
                        viewmodelVscConsentLine1GetValue = viewmodelVscConsentLine1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.vscIsChecked
                        viewmodelVscIsChecked = viewmodel.getVscIsChecked();
                    }
                    updateLiveDataRegistration(2, viewmodelVscIsChecked);


                    if (viewmodelVscIsChecked != null) {
                        // read viewmodel.vscIsChecked.getValue()
                        viewmodelVscIsCheckedGetValue = viewmodelVscIsChecked.getValue();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.vscPromotionMessageVisibility
                        viewmodelVscPromotionMessageVisibility1 = viewmodel.getVscPromotionMessageVisibility();
                    }
                    updateLiveDataRegistration(9, viewmodelVscPromotionMessageVisibility1);



                    if (viewmodelVscPromotionMessageVisibility1 != null) {
                        // read viewmodel.vscPromotionMessageVisibility.getValue()
                        viewmodelVscPromotionMessageVisibilityGetValue = viewmodelVscPromotionMessageVisibility1.getValue();
                    }
                    dirtyFlags |= androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVscPromotionMessageVisibilityGetValue) ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.consentIsChecked
                        viewmodelConsentIsChecked = viewmodel.getConsentIsChecked();
                    }
                    updateLiveDataRegistration(3, viewmodelConsentIsChecked);


                    if (viewmodelConsentIsChecked != null) {
                        // read viewmodel.consentIsChecked.getValue()
                        viewmodelConsentIsCheckedGetValue = viewmodelConsentIsChecked.getValue();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.visaImage
                        viewmodelVisaImage = viewmodel.getVisaImage();
                    }
                    updateLiveDataRegistration(0, viewmodelVisaImage);


                    if (viewmodelVisaImage != null) {
                        // read viewmodel.visaImage.getValue()
                        viewmodelVisaImageGetValue = viewmodelVisaImage.getValue();
                    }
            }
        }
        // Runs only on a full rebind, so the click and checked-change listeners are set once and
        // not on every field change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.proceedWithoutSecuring.setOnClickListener(mCallback4);
            // The null argument means no extra `OnCheckedChangeListener`; only the inverse
            // listener that writes into the view model is attached.
            CompoundButtonBindingAdapter.setListeners(this.saveCardCheckbox, null, saveCardCheckboxandroidCheckedAttrChanged);
            PaymentViewsKt.setButtonClickListener(this.submit, mCallback3);
            CompoundButtonBindingAdapter.setListeners(this.visaCheckBox, null, visaCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // A null or false value hides the box with GONE, so it also takes up no layout space.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVscConsentBoxVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // One Boolean drives both this container and the message text below, so they always
            // show and hide together.
            this.mboundView6.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVscPromotionMessageVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.visaPromotionMessage.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVscPromotionMessageVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The same `isProceedEnabled` value enables or disables `proceedWithoutSecuring`, its
            // icon and `submit` together; null counts as disabled.
            this.proceedWithoutSecuring.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProceedEnabledGetValue));
            this.proceedWithoutSecuringIcon.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProceedEnabledGetValue));
            this.submit.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProceedEnabledGetValue));
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Pushes `consentIsChecked` into the checkbox; a null value unboxes to unchecked.
            CompoundButtonBindingAdapter.setChecked(this.saveCardCheckbox, androidx.databinding.ViewDataBinding.safeUnbox(viewmodelConsentIsCheckedGetValue));
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // A null `isProceedLoading` unboxes to false.
            PaymentViewsKt.setButtonLoading(this.submit, androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProceedLoadingGetValue));
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.visaCheckBox, androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVscIsCheckedGetValue));
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Passes the title string, or null when the LiveData or view model is missing.
            PaymentViewsKt.setTextDataOrVanish(this.visaCheckBoxMessage, viewmodelVscConsentTitleGetValue, null);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Receives null when `visaImage` or the view model is missing.
            PaymentViewsKt.setImageOrVanish(this.visaImage, viewmodelVisaImageGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            PaymentViewsKt.setTextDataOrVanish(this.visaMessageLine1, viewmodelVscConsentLine1GetValue, null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            PaymentViewsKt.setTextDataOrVanish(this.visaPromotionMessage, viewmodelVscPromotionMessageGetValue, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel viewmodel = mViewmodel;



        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.vscConsentBoxClick();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.proceedWithoutSecuring();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.proceedButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.visaImage
        flag 1 (0x2L): viewmodel.vscConsentLine1
        flag 2 (0x4L): viewmodel.vscIsChecked
        flag 3 (0x8L): viewmodel.consentIsChecked
        flag 4 (0x10L): viewmodel.vscConsentBoxVisibility
        flag 5 (0x20L): viewmodel.isProceedEnabled
        flag 6 (0x40L): viewmodel.vscPromotionMessage
        flag 7 (0x80L): viewmodel.isProceedLoading
        flag 8 (0x100L): viewmodel.vscConsentTitle
        flag 9 (0x200L): viewmodel.vscPromotionMessageVisibility
        flag 10 (0x400L): viewmodel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewmodel.vscPromotionMessageVisibility ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewmodel.vscPromotionMessageVisibility ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewmodel.vscConsentBoxVisibility ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewmodel.vscConsentBoxVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
