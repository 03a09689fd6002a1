/*
 * Holds the views of an OTP and account-entry screen as public final fields: text inputs with
 * their required-field labels, three Pinview fields, two progress bars, two buttons and three
 * ConstraintLayout Group fields. A concrete subclass resolves the views and passes all fifty-four
 * to the protected constructor. The constructor forwards the component, root and local field count
 * to ViewDataBinding and stores each view once. The class has no methods, so the mapping fixed at
 * construction is all it offers callers.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;
import com.elsavo.app.utility.Pinview;

import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
/**
 * Binding base of OtpVerificationBinding. The concrete subclass passes in its views.
 */
public abstract class OtpVerificationBindingBase extends ViewDataBinding {

    /**
     * Five HPEditText inputs have an HPTextView with the same prefix ending in RequiredTv
     * (confirmPassword, email, phoneNumber, setPassword, username); designationEt pairs instead
     * with designationSelectTv.
     */
    @NonNull
    public final HPEditText confirmPasswordEt;

    @NonNull
    public final HPTextView confirmPasswordRequiredTv;

    @NonNull
    public final HPEditText designationEt;

    @NonNull
    public final HPTextView designationSelectTv;

    @NonNull
    public final HPImageView editPhoneNumberIv;

    @NonNull
    public final HPEditText emailEt;

    @NonNull
    public final HPTextView emailRequiredTv;

    @NonNull
    public final ProgressBar otpProgress;

    @NonNull
    public final HPTextView otpRequiredTv;

    /**
     * One of three Pinview fields: otpView, pinView and pinview are separate views, and the last
     * two differ only in the case of one letter, so a typo between them still compiles.
     */
    @NonNull
    public final Pinview otpView;

    @NonNull
    public final HPEditText phoneNumberEt;

    @NonNull
    public final HPTextView phoneNumberRequiredTv;

    @NonNull
    public final Pinview pinView;

    @NonNull
    public final HPButton proceedBtn;

    @NonNull
    public final HPTextView resendOtpTv;

    @NonNull
    public final HPEditText setPasswordEt;

    @NonNull
    public final HPTextView setPasswordRequiredTv;

    @NonNull
    public final HPTextView tvTAndC;

    @NonNull
    public final HPEditText usernameEt;

    @NonNull
    public final HPTextView usernameRequiredTv;

    @NonNull
    public final ConstraintLayout verifyOtpCl;

    /**
     * A ConstraintLayout Group, so setting its visibility also sets the visibility of every view
     * it references.
     */
    @NonNull
    public final Group verifyOtpGp;

    /**
     * Declared below the twenty-two fields above, yet it is the first view parameter of the
     * constructor.
     */
    @NonNull
    public final HPTextInputLayout pxOtp;

    @NonNull
    public final EditText pxAddonTwoFAInput;

    @NonNull
    public final TextView pxAddonTwoFATitle;

    @NonNull
    public final HPTextInputLayout altNumberEdit;

    @NonNull
    public final EditText pxOtpReference;

    @NonNull
    public final TextView result;

    @NonNull
    public final AppCompatImageView clearInput;

    /**
     * Typed EditText, not a layout type, so it behaves as a text input like the other EditText
     * fields.
     */
    @NonNull
    public final EditText passwordLayoutContainer;

    @NonNull
    public final TextView passwordTxtInputLayout;

    @NonNull
    public final HPTextInputLayout passwordLayout;

    @NonNull
    public final TextView errorTitle;

    /**
     * The only LinearLayout field; it is whatever view the subclass passes here, separate from the
     * root given to ViewDataBinding.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final HPTextInputLayout alertMessage;

    /**
     * A ProgressBar, while countDownTimerText is a ConstraintLayout; neither one is a TextView.
     */
    @NonNull
    public final ProgressBar countDownTimer;

    @NonNull
    public final Pinview pinview;

    @NonNull
    public final TextView otpBackground;

    @NonNull
    public final HPTextInputLayout pxAddonTwoFA;

    @NonNull
    public final HPTextInputLayout extraInputLayout;

    @NonNull
    public final HPTextInputLayout altNumberHelper;

    @NonNull
    public final EditText altNumberHeader;

    @NonNull
    public final TextView altNumberTitle;

    /**
     * An HPButton, the second button-typed field beside proceedBtn.
     */
    @NonNull
    public final HPButton selectorLayout;

    @NonNull
    public final TextView otpList;

    @NonNull
    public final TextView otpInput;

    @NonNull
    public final Group otpSub;

    @NonNull
    public final EditText extraInput;

    @NonNull
    public final TextView pxAddonStartButton;

    @NonNull
    public final TextView textResult;

    @NonNull
    public final EditText alternate;

    @NonNull
    public final TextView alternateLayout;

    @NonNull
    public final ConstraintLayout countDownTimerText;

    @NonNull
    public final Group otpTitle;

    /**
     * Parameters run in a different order from the fields: the thirty-two from pxOtp to otpTitle
     * come first and the twenty-two from confirmPasswordEt to verifyOtpGp come last. Many share a
     * type (eleven TextView, six EditText, seven HPTextInputLayout, nine HPTextView, six
     * HPEditText), so swapping two same-typed arguments compiles and silently stores views under
     * the wrong names.
     */
    protected OtpVerificationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , HPTextInputLayout pxOtp
            , EditText pxAddonTwoFAInput
            , TextView pxAddonTwoFATitle
            , HPTextInputLayout altNumberEdit
            , EditText pxOtpReference
            , TextView result
            , AppCompatImageView clearInput
            , EditText passwordLayoutContainer
            , TextView passwordTxtInputLayout
            , HPTextInputLayout passwordLayout
            , TextView errorTitle
            , LinearLayout rootLayout
            , HPTextInputLayout alertMessage
            , ProgressBar countDownTimer
            , Pinview pinview
            , TextView otpBackground
            , HPTextInputLayout pxAddonTwoFA
            , HPTextInputLayout extraInputLayout
            , HPTextInputLayout altNumberHelper
            , EditText altNumberHeader
            , TextView altNumberTitle
            , HPButton selectorLayout
            , TextView otpList
            , TextView otpInput
            , Group otpSub
            , EditText extraInput
            , TextView pxAddonStartButton
            , TextView textResult
            , EditText alternate
            , TextView alternateLayout
            , ConstraintLayout countDownTimerText
            , Group otpTitle
            , HPEditText confirmPasswordEt
            , HPTextView confirmPasswordRequiredTv
            , HPEditText designationEt
            , HPTextView designationSelectTv
            , HPImageView editPhoneNumberIv
            , HPEditText emailEt
            , HPTextView emailRequiredTv
            , ProgressBar otpProgress
            , HPTextView otpRequiredTv
            , Pinview otpView
            , HPEditText phoneNumberEt
            , HPTextView phoneNumberRequiredTv
            , Pinview pinView
            , HPButton proceedBtn
            , HPTextView resendOtpTv
            , HPEditText setPasswordEt
            , HPTextView setPasswordRequiredTv
            , HPTextView tvTAndC
            , HPEditText usernameEt
            , HPTextView usernameRequiredTv
            , ConstraintLayout verifyOtpCl
            , Group verifyOtpGp) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments begin with the last twenty-two parameters and then take the first
        // thirty-two; the order has no effect because each field is set exactly once.
        this.confirmPasswordEt = confirmPasswordEt;
        this.confirmPasswordRequiredTv = confirmPasswordRequiredTv;
        this.designationEt = designationEt;
        this.designationSelectTv = designationSelectTv;
        this.editPhoneNumberIv = editPhoneNumberIv;
        this.emailEt = emailEt;
        this.emailRequiredTv = emailRequiredTv;
        this.otpProgress = otpProgress;
        this.otpRequiredTv = otpRequiredTv;
        this.otpView = otpView;
        this.phoneNumberEt = phoneNumberEt;
        this.phoneNumberRequiredTv = phoneNumberRequiredTv;
        this.pinView = pinView;
        this.proceedBtn = proceedBtn;
        this.resendOtpTv = resendOtpTv;
        this.setPasswordEt = setPasswordEt;
        this.setPasswordRequiredTv = setPasswordRequiredTv;
        this.tvTAndC = tvTAndC;
        this.usernameEt = usernameEt;
        this.usernameRequiredTv = usernameRequiredTv;
        this.verifyOtpCl = verifyOtpCl;
        this.verifyOtpGp = verifyOtpGp;
        this.pxOtp = pxOtp;
        this.pxAddonTwoFAInput = pxAddonTwoFAInput;
        this.pxAddonTwoFATitle = pxAddonTwoFATitle;
        this.altNumberEdit = altNumberEdit;
        this.pxOtpReference = pxOtpReference;
        this.result = result;
        this.clearInput = clearInput;
        this.passwordLayoutContainer = passwordLayoutContainer;
        this.passwordTxtInputLayout = passwordTxtInputLayout;
        this.passwordLayout = passwordLayout;
        this.errorTitle = errorTitle;
        this.rootLayout = rootLayout;
        this.alertMessage = alertMessage;
        this.countDownTimer = countDownTimer;
        this.pinview = pinview;
        this.otpBackground = otpBackground;
        this.pxAddonTwoFA = pxAddonTwoFA;
        this.extraInputLayout = extraInputLayout;
        this.altNumberHelper = altNumberHelper;
        this.altNumberHeader = altNumberHeader;
        this.altNumberTitle = altNumberTitle;
        this.selectorLayout = selectorLayout;
        this.otpList = otpList;
        this.otpInput = otpInput;
        this.otpSub = otpSub;
        this.extraInput = extraInput;
        this.pxAddonStartButton = pxAddonStartButton;
        this.textResult = textResult;
        this.alternate = alternate;
        this.alternateLayout = alternateLayout;
        this.countDownTimerText = countDownTimerText;
        this.otpTitle = otpTitle;
    }
}
