/*
 * Keeps the views of an activity layout in step with an ADCBTouchPointsViewModel and sends user
 * input back to it. Eleven LiveData values from the view model feed seven text views, a no-content
 * view, the seek bar's max and progress, and the proceed button's enabled state. Seek bar drags
 * are written back into touchPointsProgress, and proceed clicks call onProceedClicked. The shared
 * state is mDirtyFlags: setViewmodel, invalidateAll and the onChange handlers set bits under the
 * object lock and ask for a rebind. executeBindings then takes and clears the bits and refreshes
 * only the views whose bits are set.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;

import payments.zomato.paymentkit.BR;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.generated.callback.OnClickListener;

/**
 * Implementing the click Listener lets mCallback1 pass clicks on the proceed button to
 * _internalCallbackOnClick with source id 1.
 */
public class PaymentsAdcbTouchpointsActivityBindingImpl extends PaymentsAdcbTouchpointsActivityBinding implements payments.zomato.paymentkit.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no bound expressions; mapBindings stores them in slots 11 and 12 of
     * the bindings array, and they go to the superclass as the terms views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.terms, 11);
        sViewsWithIds.put(R.id.terms_fragment, 12);
    }
    // views
    private final payments.zomato.baseui.atoms.textviews.PaymentsTextView mboundView1;
    /**
     * Each mboundViewN holds bindings[N]: view 10 is shown or hidden from contentState, view 7 is
     * the seek bar, view 9 is the proceed button, and the rest take text.
     */
    private final payments.zomato.molecules.PaymentsNoContentView mboundView10;
    private final payments.zomato.baseui.atoms.textviews.PaymentsTextView mboundView2;
    private final payments.zomato.baseui.atoms.textviews.PaymentsTextView mboundView3;
    private final payments.zomato.baseui.atoms.textviews.PaymentsTextView mboundView4;
    private final payments.zomato.baseui.atoms.textviews.PaymentsTextView mboundView5;
    private final payments.zomato.baseui.atoms.textviews.PaymentsTextView mboundView6;
    private final android.widget.SeekBar mboundView7;
    private final payments.zomato.baseui.atoms.textviews.PaymentsTextView mboundView8;
    private final payments.zomato.baseui.atoms.buttons.PaymentsButton mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView7androidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the seek bar's progress changes, through the listener attached in
        // executeBindings under flag 0x1000, and copies the new position into touchPointsProgress.
        @Override
        public void onChange() {
            // The progress is read before any null checks, but it is kept only if both the view
            // model and its LiveData exist; otherwise the drag is dropped and nothing in the view
            // model changes.
            int progress = mboundView7.getProgress();
            // viewmodel
            payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.touchPointsProgress
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelTouchPointsProgress = null;
            // viewmodel.touchPointsProgress != null
            boolean viewmodelTouchPointsProgressJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelTouchPointsProgress = viewmodel.getTouchPointsProgress();

                viewmodelTouchPointsProgressJavaLangObjectNull = (viewmodelTouchPointsProgress) != (null);
                if (viewmodelTouchPointsProgressJavaLangObjectNull) {






                    // setValue notifies the binding's observer, which sets flag 0x1 and causes a
                    // rebind. That rebind passes the same value back through
                    // SeekBarBindingAdapter.setProgress, which skips equal values, so no loop
                    // starts.
                    viewmodelTouchPointsProgress.setValue(progress);
                }
            }
        }
    };

    public PaymentsAdcbTouchpointsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an array of 13 slots: slot 0 is the root
        // FrameLayout, slots 1 to 10 are bound views, and slots 11 and 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PaymentsAdcbTouchpointsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of observable slots, and it matches the LiveData registration ids 0
        // to 10 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.FrameLayout) bindings[0]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // view's tag is free afterwards.
        this.adcbContainer.setTag(null);
        this.mboundView1 = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (payments.zomato.molecules.PaymentsNoContentView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.SeekBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Without this first invalidateAll, flag 0x1000 would never be set: the seek bar listener
        // and the button click listener would not be attached, and no values would be shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1000 alone is enough for a full refresh, because every section mask
                // in executeBindings includes that bit. For example, 0x1000 & 0x1801 is not zero,
                // so touchPointsProgress is read again.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived after the last pass, means
            // a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is known here; any other id returns false and changes
        // nothing, so callers can tell the variable is absent from this layout.
        if (BR.viewmodel == variableId) {
            setViewmodel((payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel Viewmodel) {
        // The field is written outside the lock, and only the flag update is synchronized.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 11 (0x800) is in every section mask, so a new view model causes all eleven
            // LiveData to be read and registered again. It leaves out 0x1000, so the listeners are
            // not attached a second time.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings gave to updateLiveDataRegistration,
        // and case n sets bit 1<<n. Each cast depends on that slot-to-type pairing staying the
        // same in both places.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTouchPointsProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelTouchPointSectionMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDisplayBalance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelTouchPointsBeingUsed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelMaxProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodelContentState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelMinLimitMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelCardBeingUsed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelCardSectionMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelIsProceedEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewmodelTouchPointsProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> Viewmodel, int fieldId) {
        // Only a whole-object change id marks the flag; any other field id returns false and
        // leaves the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 (1<<0) matches registration slot 0, which is touchPointsProgress.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTouchPointSectionMessage(androidx.lifecycle.LiveData<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDisplayBalance(androidx.lifecycle.LiveData<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTouchPointsBeingUsed(androidx.lifecycle.LiveData<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSubtitle(androidx.lifecycle.LiveData<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20 = 1<<5) belongs to registration slot 5, the seek bar maximum.
     */
    private boolean onChangeViewmodelMaxProgress(androidx.lifecycle.LiveData<java.lang.Integer> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelContentState(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMinLimitMessage(androidx.lifecycle.LiveData<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCardBeingUsed(androidx.lifecycle.LiveData<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCardSectionMessage(androidx.lifecycle.LiveData<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) is the last LiveData slot; bits 11 and 12 are set only by setViewmodel and
     * invalidateAll.
     */
    private boolean onChangeViewmodelIsProceedEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or 0, and they keep those defaults whenever the view model or
        // a LiveData is null, so the views then show empty or zero values.
        java.lang.String viewmodelSubtitleGetValue = null;
        int viewmodelTouchPointsProgressGetValue = 0;
        int viewmodelMaxProgressGetValue = 0;
        java.lang.String viewmodelDisplayBalanceGetValue = null;
        java.lang.String viewmodelMinLimitMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelMinLimitMessage = null;
        java.lang.String viewmodelTouchPointsBeingUsedGetValue = null;
        java.lang.String viewmodelCardSectionMessageGetValue = null;
        java.lang.Boolean viewmodelContentStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelDisplayBalance = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsProceedEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelMaxProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelTouchPointsProgress = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelSubtitle = null;
        payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCardBeingUsed = null;
        java.lang.String viewmodelCardBeingUsedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelTouchPointsBeingUsed = null;
        java.lang.Boolean viewmodelIsProceedEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCardSectionMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelContentState = null;
        java.lang.String viewmodelTouchPointSectionMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelTouchPointSectionMessage = null;

        // 0x1fff covers all 13 flags; if none is set, no value is read and every view update below
        // is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is flag 0, flag 11 and flag 12 together: the progress is read again when it
            // changed, when the view model was replaced, or when everything was invalidated.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.touchPointsProgress
                        viewmodelTouchPointsProgress = viewmodel.getTouchPointsProgress();
                    }
                    // The call is made even when the LiveData is null. It points slot 0 at the
                    // current object, or clears the slot, so a LiveData from a replaced view model
                    // stops triggering rebinds.
                    updateLiveDataRegistration(0, viewmodelTouchPointsProgress);


                    // safeUnbox turns a null Integer into 0, so a LiveData with no value moves the
                    // seek bar to 0.
                    if (viewmodelTouchPointsProgress != null) {
                        // read viewmodel.touchPointsProgress.getValue()
                        viewmodelTouchPointsProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelTouchPointsProgress.getValue());
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.touchPointSectionMessage
                        viewmodelTouchPointSectionMessage = viewmodel.getTouchPointSectionMessage();
                    }
                    updateLiveDataRegistration(1, viewmodelTouchPointSectionMessage);


                    if (viewmodelTouchPointSectionMessage != null) {
                        // read viewmodel.touchPointSectionMessage.getValue()
                        viewmodelTouchPointSectionMessageGetValue = viewmodelTouchPointSectionMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.displayBalance
                        viewmodelDisplayBalance = viewmodel.getDisplayBalance();
                    }
                    updateLiveDataRegistration(2, viewmodelDisplayBalance);


                    if (viewmodelDisplayBalance != null) {
                        // read viewmodel.displayBalance.getValue()
                        viewmodelDisplayBalanceGetValue = viewmodelDisplayBalance.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.touchPointsBeingUsed
                        viewmodelTouchPointsBeingUsed = viewmodel.getTouchPointsBeingUsed();
                    }
                    updateLiveDataRegistration(3, viewmodelTouchPointsBeingUsed);


                    if (viewmodelTouchPointsBeingUsed != null) {
                        // read viewmodel.touchPointsBeingUsed.getValue()
                        viewmodelTouchPointsBeingUsedGetValue = viewmodelTouchPointsBeingUsed.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.subtitle
                        viewmodelSubtitle = viewmodel.getSubtitle();
                    }
                    updateLiveDataRegistration(4, viewmodelSubtitle);


                    if (viewmodelSubtitle != null) {
                        // read viewmodel.subtitle.getValue()
                        viewmodelSubtitleGetValue = viewmodelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.maxProgress
                        viewmodelMaxProgress = viewmodel.getMaxProgress();
                    }
                    updateLiveDataRegistration(5, viewmodelMaxProgress);


                    // A maximum with no value unboxes to 0, which becomes the seek bar maximum
                    // below.
                    if (viewmodelMaxProgress != null) {
                        // read viewmodel.maxProgress.getValue()
                        viewmodelMaxProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMaxProgress.getValue());
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.contentState
                        viewmodelContentState = viewmodel.getContentState();
                    }
                    updateLiveDataRegistration(6, viewmodelContentState);


                    // The Boolean is left boxed and may be null when it reaches bindVisibility.
                    if (viewmodelContentState != null) {
                        // read viewmodel.contentState.getValue()
                        viewmodelContentStateGetValue = viewmodelContentState.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.minLimitMessage
                        viewmodelMinLimitMessage = viewmodel.getMinLimitMessage();
                    }
                    updateLiveDataRegistration(7, viewmodelMinLimitMessage);


                    if (viewmodelMinLimitMessage != null) {
                        // read viewmodel.minLimitMessage.getValue()
                        viewmodelMinLimitMessageGetValue = viewmodelMinLimitMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cardBeingUsed
                        viewmodelCardBeingUsed = viewmodel.getCardBeingUsed();
                    }
                    updateLiveDataRegistration(8, viewmodelCardBeingUsed);


                    if (viewmodelCardBeingUsed != null) {
                        // read viewmodel.cardBeingUsed.getValue()
                        viewmodelCardBeingUsedGetValue = viewmodelCardBeingUsed.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.cardSectionMessage
                        viewmodelCardSectionMessage = viewmodel.getCardSectionMessage();
                    }
                    updateLiveDataRegistration(9, viewmodelCardSectionMessage);


                    if (viewmodelCardSectionMessage != null) {
                        // read viewmodel.cardSectionMessage.getValue()
                        viewmodelCardSectionMessageGetValue = viewmodelCardSectionMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isProceedEnabled
                        viewmodelIsProceedEnabled = viewmodel.isProceedEnabled();
                    }
                    // Registering this LiveData in slot 10 sends its later changes to case 10 of
                    // onFieldChange.
                    updateLiveDataRegistration(10, viewmodelIsProceedEnabled);


                    if (viewmodelIsProceedEnabled != null) {
                        // read viewmodel.isProceedEnabled.getValue()
                        viewmodelIsProceedEnabledGetValue = viewmodelIsProceedEnabled.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1810L) != 0) {

            // The subtitle goes to mboundView1 through setTextDataOrVanish, with null as the third
            // argument. The same pattern is used for each text view below.
            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.mboundView1, viewmodelSubtitleGetValue, null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            app.payments.noContent.NoContentViewKt.bindVisibility(this.mboundView10, viewmodelContentStateGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.mboundView2, viewmodelDisplayBalanceGetValue, null);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.mboundView3, viewmodelTouchPointsBeingUsedGetValue, null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.mboundView4, viewmodelTouchPointSectionMessageGetValue, null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.mboundView5, viewmodelCardBeingUsedGetValue, null);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.mboundView6, viewmodelCardSectionMessageGetValue, null);
        }
        // The maximum is applied before the progress, because a SeekBar limits progress to its
        // current max. For example, with an old max of 100, a new max of 500 and a progress of
        // 300, this order keeps 300; the reverse order would cut it to 100.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.mboundView7.setMax(viewmodelMaxProgressGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView7, viewmodelTouchPointsProgressGetValue);
        }
        // These listeners are attached only on passes that carry flag 0x1000. Only the inverse
        // listener is given; the start, stop and progress callbacks are passed as null.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView7, null, null
                    , null, mboundView7androidProgressAttrChanged);
            this.mboundView9.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // The minimum-limit message goes to mboundView8, the text view placed between the seek
            // bar and the proceed button.
            paymentbinding.PaymentViewsKt.setTextDataOrVanish(this.mboundView8, viewmodelMinLimitMessageGetValue, null);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // safeUnbox turns a null Boolean into false, so the proceed button stays disabled
            // until isProceedEnabled has a value.
            this.mboundView9.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProceedEnabledGetValue));
        }
    }
    /**
     * sourceId is not checked because mCallback1 is the only callback. mViewmodel is read at click
     * time, so a view model set later is used without a rebind, and a null view model makes the
     * click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onProceedClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.touchPointsProgress
        flag 1 (0x2L): viewmodel.touchPointSectionMessage
        flag 2 (0x4L): viewmodel.displayBalance
        flag 3 (0x8L): viewmodel.touchPointsBeingUsed
        flag 4 (0x10L): viewmodel.subtitle
        flag 5 (0x20L): viewmodel.maxProgress
        flag 6 (0x40L): viewmodel.contentState
        flag 7 (0x80L): viewmodel.minLimitMessage
        flag 8 (0x100L): viewmodel.cardBeingUsed
        flag 9 (0x200L): viewmodel.cardSectionMessage
        flag 10 (0x400L): viewmodel.isProceedEnabled
        flag 11 (0x800L): viewmodel
        flag 12 (0x1000L): null
    flag mapping end*/
}
