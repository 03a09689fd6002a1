/*
 * Binds a large verification-form layout whose root is a LinearLayout. It maps 53 ids to slots 1
 * to 53 of a 54-slot array and passes all 54 views, root included, to the superclass. The public
 * constructor calls mapBindings and the private one casts slot by slot. Construction then clears
 * the root's tag, stores this binding on the root and calls invalidateAll, which schedules the
 * first bind. No variables or observed fields exist, so binding reduces to clearing dirtyFlags,
 * the single field shared by the four overridden methods under a lock on the instance.
 */
package app.databinding;

public class OtpVerificationBinding extends OtpVerificationBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers are consecutive from 1 to 53, and each must match a cast in the private
     * constructor. For example, pinview at slot 12 is cast to Pinview, and proceedBtn at slot 45
     * to a button.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(app.R.id.alertMessage, 1);
        viewIds.put(app.R.id.alternate, 2);
        viewIds.put(app.R.id.alternate_layout, 3);
        viewIds.put(app.R.id.altNumberEdit, 4);
        viewIds.put(app.R.id.altNumberHelper, 5);
        viewIds.put(app.R.id.altNumberHeader, 6);
        viewIds.put(app.R.id.altNumberTitle, 7);
        viewIds.put(app.R.id.clearInput, 8);
        viewIds.put(app.R.id.countDownTimer, 9);
        viewIds.put(app.R.id.countDownTimerText, 10);
        viewIds.put(app.R.id.errorTitle, 11);
        viewIds.put(app.R.id.pinview, 12);
        viewIds.put(app.R.id.otpBackground, 13);
        viewIds.put(app.R.id.otpInput, 14);
        viewIds.put(app.R.id.otpList, 15);
        viewIds.put(app.R.id.otpSub, 16);
        viewIds.put(app.R.id.otpTitle, 17);
        viewIds.put(app.R.id.passwordLayout, 18);
        viewIds.put(app.R.id.passwordLayoutContainer, 19);
        viewIds.put(app.R.id.passwordTxtInputLayout, 20);
        viewIds.put(app.R.id.extraInputLayout, 21);
        viewIds.put(app.R.id.extraInput, 22);
        viewIds.put(app.R.id.px_addon_start_button, 23);
        viewIds.put(app.R.id.pxAddonTwoFA, 24);
        viewIds.put(app.R.id.pxAddonTwoFAInput, 25);
        viewIds.put(app.R.id.pxAddonTwoFATitle, 26);
        viewIds.put(app.R.id.pxOtp, 27);
        viewIds.put(app.R.id.pxOtpReference, 28);
        viewIds.put(app.R.id.result, 29);
        viewIds.put(app.R.id.selectorLayout, 30);
        viewIds.put(app.R.id.textResult, 31);
        viewIds.put(app.R.id.confirmPasswordEt, 32);
        viewIds.put(app.R.id.confirmPasswordRequiredTv, 33);
        viewIds.put(app.R.id.designationEt, 34);
        viewIds.put(app.R.id.designationSelectTv, 35);
        viewIds.put(app.R.id.editPhoneNumberIv, 36);
        viewIds.put(app.R.id.emailEt, 37);
        viewIds.put(app.R.id.emailRequiredTv, 38);
        viewIds.put(app.R.id.otpProgress, 39);
        viewIds.put(app.R.id.otpRequiredTv, 40);
        viewIds.put(app.R.id.otpView, 41);
        viewIds.put(app.R.id.phoneNumberEt, 42);
        viewIds.put(app.R.id.phoneNumberRequiredTv, 43);
        viewIds.put(app.R.id.pinView, 44);
        viewIds.put(app.R.id.proceedBtn, 45);
        viewIds.put(app.R.id.resendOtpTv, 46);
        viewIds.put(app.R.id.setPasswordEt, 47);
        viewIds.put(app.R.id.setPasswordRequiredTv, 48);
        viewIds.put(app.R.id.tvTAndC, 49);
        viewIds.put(app.R.id.usernameEt, 50);
        viewIds.put(app.R.id.usernameRequiredTv, 51);
        viewIds.put(app.R.id.verifyOtpCl, 52);
        viewIds.put(app.R.id.verifyOtpGp, 53);
    }

    /**
     * -1L marks all bits pending until the first executeBindings clears them.
     */
    private long dirtyFlags = -1L;

    public OtpVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent
            , android.view.View root) {
        // 54 slots: the root at 0 plus 53 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, includes, viewIds));
    }

    private OtpVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the first view passed is slot 27 and
        // the root LinearLayout from slot 0 is twelfth. Casting fails with ClassCastException if
        // the view at a slot has another type. The leading zero means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[27]
                , (android.widget.EditText) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[4]
                , (android.widget.EditText) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.EditText) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[18]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[0]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[9]
                , (com.elsavo.app.utility.Pinview) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[24]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[21]
                , (com.elsavo.app.hpuikit.atom.HPTextInputLayout) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.elsavo.app.hpuikit.atom.HPButton) bindings[30]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[16]
                , (android.widget.EditText) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[31]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[17]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[32]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[33]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[34]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[35]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[36]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[37]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[38]
                , (android.widget.ProgressBar) bindings[39]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[40]
                , (com.elsavo.app.utility.Pinview) bindings[41]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[42]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[43]
                , (com.elsavo.app.utility.Pinview) bindings[44]
                , (com.elsavo.app.hpuikit.atom.HPButton) bindings[45]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[46]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[47]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[48]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[49]
                , (com.elsavo.app.hpuikit.atom.HPEditText) bindings[50]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[51]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
                , (androidx.constraintlayout.widget.Group) bindings[53]
        );
        // Drops the root's mapping tag, since the view has already been found and stored.
        this.rootLayout.setTag(null);
        // Puts this binding in the root's tag so the binding can be recovered from the view.
        setRootTag(root);
        // Starts the first bind request; hasPendingBindings stays true until it has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever was pending with just bit 0; taking the lock keeps this write
            // from interleaving with the reset in executeBindings.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a bind is still due; the value is read inside the lock so a concurrent
            // reset is seen whole.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing, so setting a variable changes no
        // view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was registered for observation, so there is never a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, because no expressions are bound to any of the 54 views.
            this.dirtyFlags = 0;
        }
    }

}
