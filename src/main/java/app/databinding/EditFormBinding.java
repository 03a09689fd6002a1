package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

/**
 * Binding base of EditFormBindingImpl. The concrete subclass passes in its views.
 */
public abstract class EditFormBinding extends ViewDataBinding {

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
    ) {
        super(_bindingComponent, _root, _localFieldCount);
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
