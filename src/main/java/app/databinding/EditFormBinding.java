/*
 * Holds typed references to the 52 views of an edit form layout as public final fields, so code
 * holding the binding can read and change those views directly. A concrete subclass finds each
 * view and passes it through the one protected constructor, which stores each argument in the
 * field of the same name and hands the binding component, root and observed-field count to
 * ViewDataBinding. The class binds no data itself. Adding or removing a view means changing a
 * field, a constructor parameter and the subclass's argument list together, keeping the
 * parameter's position in step with the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
/**
 * Binding base of EditFormBindingImpl. The concrete subclass passes in its views.
 */
public abstract class EditFormBinding extends ViewDataBinding {

    @NonNull
    public final HPEditText addressLineEt;

    @NonNull
    public final HPTextView addressLineRequiredTv;

    @NonNull
    public final HPEditText cityEt;

    @NonNull
    public final HPTextView citySelectTv;

    @NonNull
    public final HPEditText deliveryTimeET;

    @NonNull
    public final HPTextView deliveryTimeSelectTv;

    @NonNull
    public final HPEditText emailEt;

    @NonNull
    public final HPTextView emailRequiredTv;

    @NonNull
    public final HPTextView noReferralCodeTv;

    @NonNull
    public final HPEditText outletNameEt;

    @NonNull
    public final HPTextView outletRequiredTv;

    @NonNull
    public final HPTextView phoneNoRequiredTv;

    @NonNull
    public final HPEditText phoneNumberEt;

    @NonNull
    public final HPEditText pincodeEt;

    @NonNull
    public final HPTextView pincodeRequiredTv;

    /**
     * The only field typed ConstraintLayout, so ConstraintLayout methods are reachable on it
     * without a cast.
     */
    @NonNull
    public final ConstraintLayout pincodeTooltipView;

    /**
     * One of two HPButton fields, with editFormButton; as both share a type, passing them in
     * swapped order still compiles and binds each field to the other view.
     */
    @NonNull
    public final HPButton proceedBtn;

    @NonNull
    public final HPEditText referralCodeEt;

    @NonNull
    public final HPTextView referralCodeMessageTv;

    @NonNull
    public final HPTextInputLayout referralCodeTIL;

    @NonNull
    public final HPEditText stateEt;

    /**
     * The Fifth, Sixth, Tenth, Fourth and Eleventh groups each have an EditText input, a TextView
     * text and an HPTextInputLayout field.
     */
    @NonNull
    public final EditText editFormFifthInput;

    @NonNull
    public final TextView editFormFifthText;

    @NonNull
    public final HPTextInputLayout editFormFifthInputLayout;

    @NonNull
    public final EditText editFormSixthInput;

    @NonNull
    public final TextView editFormSixthText;

    @NonNull
    public final HPTextInputLayout editFormSixthInputLayout;

    @NonNull
    public final EditText editFormTenthInput;

    @NonNull
    public final TextView editFormTenthText;

    @NonNull
    public final HPTextInputLayout editFormTenthInputLayout;

    @NonNull
    public final EditText editFormFourthInput;

    @NonNull
    public final TextView editFormFourthText;

    @NonNull
    public final HPTextInputLayout editFormFourthInputLayout;

    /**
     * rootLayout is a LinearLayout field of its own, separate from the binding's root view, which
     * the base class keeps from the _root argument.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView editFormInfoText;

    @NonNull
    public final HPTextInputLayout editFormFirstInputLayout;

    @NonNull
    public final EditText editFormFirstInput;

    @NonNull
    public final TextView editFormFirstText;

    @NonNull
    public final TextView editFormThirdText;

    @NonNull
    public final EditText editFormThirdInput;

    @NonNull
    public final HPTextInputLayout editFormSecondInputLayout;

    @NonNull
    public final HPTextInputLayout editFormThirdInputLayout;

    @NonNull
    public final EditText editFormNinthInput;

    @NonNull
    public final TextView editFormNinthText;

    /**
     * Typed as a plain View, so whatever view class sits at that id is accepted and only View
     * methods are available without a cast.
     */
    @NonNull
    public final View editFormDivider;

    @NonNull
    public final HPButton editFormButton;

    @NonNull
    public final EditText editFormEleventhInput;

    @NonNull
    public final TextView editFormEleventhText;

    @NonNull
    public final HPTextInputLayout editFormEleventhInputLayout;

    @NonNull
    public final EditText editFormSeventhInput;

    @NonNull
    public final HPTextInputLayout editFormSeventhInputLayout;

    @NonNull
    public final HPTextInputLayout editFormEighthInputLayout;

    /**
     * Parameters are positional and their order differs from the field order: the 31 editForm
     * views and rootLayout come first, then addressLineEt through stateEt. Many neighbours share a
     * type, for example the HPEditText and HPTextView run from addressLineEt to stateEt, so a swap
     * there still compiles and silently binds a field to the wrong view; only a swap between
     * differently typed arguments is caught by the compiler. The component is typed Object and
     * passed on to the base as is.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText editFormFifthInput
            , TextView editFormFifthText
            , HPTextInputLayout editFormFifthInputLayout
            , EditText editFormSixthInput
            , TextView editFormSixthText
            , HPTextInputLayout editFormSixthInputLayout
            , EditText editFormTenthInput
            , TextView editFormTenthText
            , HPTextInputLayout editFormTenthInputLayout
            , EditText editFormFourthInput
            , TextView editFormFourthText
            , HPTextInputLayout editFormFourthInputLayout
            , LinearLayout rootLayout
            , TextView editFormInfoText
            , HPTextInputLayout editFormFirstInputLayout
            , EditText editFormFirstInput
            , TextView editFormFirstText
            , TextView editFormThirdText
            , EditText editFormThirdInput
            , HPTextInputLayout editFormSecondInputLayout
            , HPTextInputLayout editFormThirdInputLayout
            , EditText editFormNinthInput
            , TextView editFormNinthText
            , View editFormDivider
            , HPButton editFormButton
            , EditText editFormEleventhInput
            , TextView editFormEleventhText
            , HPTextInputLayout editFormEleventhInputLayout
            , EditText editFormSeventhInput
            , HPTextInputLayout editFormSeventhInputLayout
            , HPTextInputLayout editFormEighthInputLayout
            , HPEditText addressLineEt
            , HPTextView addressLineRequiredTv
            , HPEditText cityEt
            , HPTextView citySelectTv
            , HPEditText deliveryTimeET
            , HPTextView deliveryTimeSelectTv
            , HPEditText emailEt
            , HPTextView emailRequiredTv
            , HPTextView noReferralCodeTv
            , HPEditText outletNameEt
            , HPTextView outletRequiredTv
            , HPTextView phoneNoRequiredTv
            , HPEditText phoneNumberEt
            , HPEditText pincodeEt
            , HPTextView pincodeRequiredTv
            , ConstraintLayout pincodeTooltipView
            , HPButton proceedBtn
            , HPEditText referralCodeEt
            , HPTextView referralCodeMessageTv
            , HPTextInputLayout referralCodeTIL
            , HPEditText stateEt) {
        // _localFieldCount sizes the base's array of listeners for observed fields; the views are
        // not registered there.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given with no null check, so the order of these assignments
        // has no effect; what matters is that each field takes the parameter of its own name.
        this.addressLineEt = addressLineEt;
        this.addressLineRequiredTv = addressLineRequiredTv;
        this.cityEt = cityEt;
        this.citySelectTv = citySelectTv;
        this.deliveryTimeET = deliveryTimeET;
        this.deliveryTimeSelectTv = deliveryTimeSelectTv;
        this.emailEt = emailEt;
        this.emailRequiredTv = emailRequiredTv;
        this.noReferralCodeTv = noReferralCodeTv;
        this.outletNameEt = outletNameEt;
        this.outletRequiredTv = outletRequiredTv;
        this.phoneNoRequiredTv = phoneNoRequiredTv;
        this.phoneNumberEt = phoneNumberEt;
        this.pincodeEt = pincodeEt;
        this.pincodeRequiredTv = pincodeRequiredTv;
        this.pincodeTooltipView = pincodeTooltipView;
        this.proceedBtn = proceedBtn;
        this.referralCodeEt = referralCodeEt;
        this.referralCodeMessageTv = referralCodeMessageTv;
        this.referralCodeTIL = referralCodeTIL;
        this.stateEt = stateEt;
        // The editForm fields are assigned after the others here, though their parameters come
        // first in the list.
        this.editFormFifthInput = editFormFifthInput;
        this.editFormFifthText = editFormFifthText;
        this.editFormFifthInputLayout = editFormFifthInputLayout;
        this.editFormSixthInput = editFormSixthInput;
        this.editFormSixthText = editFormSixthText;
        this.editFormSixthInputLayout = editFormSixthInputLayout;
        this.editFormTenthInput = editFormTenthInput;
        this.editFormTenthText = editFormTenthText;
        this.editFormTenthInputLayout = editFormTenthInputLayout;
        this.editFormFourthInput = editFormFourthInput;
        this.editFormFourthText = editFormFourthText;
        this.editFormFourthInputLayout = editFormFourthInputLayout;
        this.rootLayout = rootLayout;
        this.editFormInfoText = editFormInfoText;
        this.editFormFirstInputLayout = editFormFirstInputLayout;
        this.editFormFirstInput = editFormFirstInput;
        this.editFormFirstText = editFormFirstText;
        this.editFormThirdText = editFormThirdText;
        this.editFormThirdInput = editFormThirdInput;
        this.editFormSecondInputLayout = editFormSecondInputLayout;
        this.editFormThirdInputLayout = editFormThirdInputLayout;
        this.editFormNinthInput = editFormNinthInput;
        this.editFormNinthText = editFormNinthText;
        this.editFormDivider = editFormDivider;
        this.editFormButton = editFormButton;
        this.editFormEleventhInput = editFormEleventhInput;
        this.editFormEleventhText = editFormEleventhText;
        this.editFormEleventhInputLayout = editFormEleventhInputLayout;
        this.editFormSeventhInput = editFormSeventhInput;
        this.editFormSeventhInputLayout = editFormSeventhInputLayout;
        this.editFormEighthInputLayout = editFormEighthInputLayout;
    }
}
