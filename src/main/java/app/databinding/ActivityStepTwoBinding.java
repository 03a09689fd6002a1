/*
 * Holds final references to the views of the form that CheckoutFormBindingImpl builds on, and
 * binds nothing itself. The subclass finds the views and passes them to the protected constructor.
 * The constructor forwards the component, root and local field count to ViewDataBinding and stores
 * each view in its field. The abstract ViewDataBinding methods, such as executeBindings, are left
 * to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPButton;
import com.elsavo.app.hpuikit.atom.HPRadioButton;
import com.elsavo.app.hpuikit.atom.HPTextInputLayout;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPEditText;
import com.elsavo.app.hpuikit.atom.HPTextView;
/**
 * Binding base of CheckoutFormBindingImpl. The concrete subclass passes in its views.
 */
public abstract class ActivityStepTwoBinding extends ViewDataBinding {

    /**
     * The fssai views follow a pattern that the gstin views below share: three inputs (Et, Input,
     * NumberEt), a clear image and a preview image, an image name text and two required-text
     * views.
     */
    @NonNull
    public final HPImageView fssaiClearIv;

    @NonNull
    public final HPEditText fssaiEt;

    @NonNull
    public final HPRadioButton fssaiHrb;

    @NonNull
    public final HPTextView fssaiImageNameTv;

    @NonNull
    public final HPEditText fssaiInput;

    @NonNull
    public final LinearLayoutCompat fssaiLlc;

    @NonNull
    public final HPEditText fssaiNumberEt;

    @NonNull
    public final HPTextView fssaiPathRequiredTv;

    @NonNull
    public final HPImageView fssaiPreviewIv;

    @NonNull
    public final HPTextView fssaiRequiredTv;

    /**
     * Same shape as the fssai group. When one group gains or loses a view, keep both groups and
     * their constructor parameters in step.
     */
    @NonNull
    public final HPImageView gstinClearIv;

    @NonNull
    public final HPEditText gstinEt;

    @NonNull
    public final HPRadioButton gstinHrb;

    @NonNull
    public final HPTextView gstinImageNameTv;

    @NonNull
    public final HPEditText gstinInput;

    @NonNull
    public final LinearLayoutCompat gstinLlc;

    @NonNull
    public final HPEditText gstinNumberEt;

    @NonNull
    public final HPTextView gstinPathRequiredTv;

    @NonNull
    public final HPImageView gstinPreviewIv;

    @NonNull
    public final HPTextView gstinRequiredTv;

    /**
     * The organisation name has an input and one required text, but no image views.
     */
    @NonNull
    public final HPEditText organisationNameEt;

    @NonNull
    public final HPTextView organisationNameRequiredTv;

    /**
     * panNumberEt stands alone. The pancard views after it mirror the fssai group, without its
     * Input and NumberEt.
     */
    @NonNull
    public final HPEditText panNumberEt;

    @NonNull
    public final HPImageView pancardClearIv;

    @NonNull
    public final HPEditText pancardEt;

    @NonNull
    public final HPTextView pancardImageNameTv;

    @NonNull
    public final HPTextView pancardPathRequiredTv;

    @NonNull
    public final HPImageView pancardPreviewIv;

    @NonNull
    public final HPTextView pancardRequiredTv;

    /**
     * proceedBtn and formButton are both HPButton and are separate parameters, so the subclass
     * must pass each one in its own position.
     */
    @NonNull
    public final HPButton proceedBtn;

    @NonNull
    public final RadioGroup registrationTypeRg;

    /**
     * From here on, the fields follow the order of the constructor's leading parameters: the
     * second option row, then the first, then two input rows and the form frame.
     */
    @NonNull
    public final EditText secondOptionInput;

    @NonNull
    public final HPRadioButton secondOptionRadio;

    @NonNull
    public final TextView secondOptionLabel;

    @NonNull
    public final LinearLayoutCompat secondOptionLayout;

    @NonNull
    public final TextView secondOptionRowText;

    /**
     * secondOptionIcon is a plain ImageView, while the fssai, gstin and pancard image views are
     * HPImageView.
     */
    @NonNull
    public final ImageView secondOptionIcon;

    @NonNull
    public final TextView secondOptionText;

    @NonNull
    public final HPTextInputLayout secondOptionInputLayout;

    /**
     * Each option row pairs a ConstraintLayout row with an HPRadioButton, an EditText with an
     * HPTextInputLayout, and label texts. The first option row has the same set as the second.
     */
    @NonNull
    public final ConstraintLayout secondOptionRow;

    @NonNull
    public final EditText firstOptionInput;

    /**
     * optionRadioGroup sits among the first option views in both the fields and the parameters, so
     * it is passed between firstOptionInput and firstOptionRadio.
     */
    @NonNull
    public final RadioGroup optionRadioGroup;

    @NonNull
    public final HPRadioButton firstOptionRadio;

    @NonNull
    public final TextView firstOptionLabel;

    @NonNull
    public final LinearLayoutCompat firstOptionLayout;

    @NonNull
    public final TextView firstOptionRowText;

    @NonNull
    public final ImageView firstOptionIcon;

    @NonNull
    public final TextView firstOptionText;

    @NonNull
    public final HPTextInputLayout firstOptionInputLayout;

    @NonNull
    public final ConstraintLayout firstOptionRow;

    /**
     * The first input row has only three views. The second input row below has seven, adding a
     * label, a row text, an icon and the row layout.
     */
    @NonNull
    public final EditText firstInput;

    @NonNull
    public final TextView firstInputText;

    @NonNull
    public final HPTextInputLayout firstInputLayout;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final TextView secondInputLabel;

    @NonNull
    public final HPTextInputLayout secondInputLayout;

    @NonNull
    public final TextView secondInputRowText;

    @NonNull
    public final ImageView secondInputIcon;

    @NonNull
    public final TextView secondInputText;

    @NonNull
    public final ConstraintLayout secondInputRow;

    @NonNull
    public final HPButton formButton;

    @NonNull
    public final ScrollView formScrollView;

    /**
     * formTopView is typed as a plain View, so a view of any type fits it.
     */
    @NonNull
    public final View formTopView;

    /**
     * The parameters come in a different order from the field declarations: the option and input
     * rows first, then the fssai, gstin, organisation, pan and pancard views, ending with
     * proceedBtn and registrationTypeRg. Many parameters share a type (HPEditText, TextView,
     * HPImageView), so two swapped arguments still compile and show up only as the wrong view at
     * run time.
     */
    protected ActivityStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText secondOptionInput
            , HPRadioButton secondOptionRadio
            , TextView secondOptionLabel
            , LinearLayoutCompat secondOptionLayout
            , TextView secondOptionRowText
            , ImageView secondOptionIcon
            , TextView secondOptionText
            , HPTextInputLayout secondOptionInputLayout
            , ConstraintLayout secondOptionRow
            , EditText firstOptionInput
            , RadioGroup optionRadioGroup
            , HPRadioButton firstOptionRadio
            , TextView firstOptionLabel
            , LinearLayoutCompat firstOptionLayout
            , TextView firstOptionRowText
            , ImageView firstOptionIcon
            , TextView firstOptionText
            , HPTextInputLayout firstOptionInputLayout
            , ConstraintLayout firstOptionRow
            , EditText firstInput
            , TextView firstInputText
            , HPTextInputLayout firstInputLayout
            , EditText secondInput
            , TextView secondInputLabel
            , HPTextInputLayout secondInputLayout
            , TextView secondInputRowText
            , ImageView secondInputIcon
            , TextView secondInputText
            , ConstraintLayout secondInputRow
            , HPButton formButton
            , ScrollView formScrollView
            , View formTopView
            , HPImageView fssaiClearIv
            , HPEditText fssaiEt
            , HPRadioButton fssaiHrb
            , HPTextView fssaiImageNameTv
            , HPEditText fssaiInput
            , LinearLayoutCompat fssaiLlc
            , HPEditText fssaiNumberEt
            , HPTextView fssaiPathRequiredTv
            , HPImageView fssaiPreviewIv
            , HPTextView fssaiRequiredTv
            , HPImageView gstinClearIv
            , HPEditText gstinEt
            , HPRadioButton gstinHrb
            , HPTextView gstinImageNameTv
            , HPEditText gstinInput
            , LinearLayoutCompat gstinLlc
            , HPEditText gstinNumberEt
            , HPTextView gstinPathRequiredTv
            , HPImageView gstinPreviewIv
            , HPTextView gstinRequiredTv
            , HPEditText organisationNameEt
            , HPTextView organisationNameRequiredTv
            , HPEditText panNumberEt
            , HPImageView pancardClearIv
            , HPEditText pancardEt
            , HPTextView pancardImageNameTv
            , HPTextView pancardPathRequiredTv
            , HPImageView pancardPreviewIv
            , HPTextView pancardRequiredTv
            , HPButton proceedBtn
            , RadioGroup registrationTypeRg) {
        // _bindingComponent is passed as an Object, and _localFieldCount tells ViewDataBinding how
        // many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and is assigned exactly once here. The @NonNull marks are
        // annotations only; nothing in this constructor checks a view for null.
        this.fssaiClearIv = fssaiClearIv;
        this.fssaiEt = fssaiEt;
        this.fssaiHrb = fssaiHrb;
        this.fssaiImageNameTv = fssaiImageNameTv;
        this.fssaiInput = fssaiInput;
        this.fssaiLlc = fssaiLlc;
        this.fssaiNumberEt = fssaiNumberEt;
        this.fssaiPathRequiredTv = fssaiPathRequiredTv;
        this.fssaiPreviewIv = fssaiPreviewIv;
        this.fssaiRequiredTv = fssaiRequiredTv;
        this.gstinClearIv = gstinClearIv;
        this.gstinEt = gstinEt;
        this.gstinHrb = gstinHrb;
        this.gstinImageNameTv = gstinImageNameTv;
        this.gstinInput = gstinInput;
        this.gstinLlc = gstinLlc;
        this.gstinNumberEt = gstinNumberEt;
        this.gstinPathRequiredTv = gstinPathRequiredTv;
        this.gstinPreviewIv = gstinPreviewIv;
        this.gstinRequiredTv = gstinRequiredTv;
        this.organisationNameEt = organisationNameEt;
        this.organisationNameRequiredTv = organisationNameRequiredTv;
        this.panNumberEt = panNumberEt;
        this.pancardClearIv = pancardClearIv;
        this.pancardEt = pancardEt;
        this.pancardImageNameTv = pancardImageNameTv;
        this.pancardPathRequiredTv = pancardPathRequiredTv;
        this.pancardPreviewIv = pancardPreviewIv;
        this.pancardRequiredTv = pancardRequiredTv;
        this.proceedBtn = proceedBtn;
        this.registrationTypeRg = registrationTypeRg;
        // The option, input and form fields are assigned after the fssai-to-registrationTypeRg
        // ones. The order of assignment has no effect, since each value goes to its own field.
        this.secondOptionInput = secondOptionInput;
        this.secondOptionRadio = secondOptionRadio;
        this.secondOptionLabel = secondOptionLabel;
        this.secondOptionLayout = secondOptionLayout;
        this.secondOptionRowText = secondOptionRowText;
        this.secondOptionIcon = secondOptionIcon;
        this.secondOptionText = secondOptionText;
        this.secondOptionInputLayout = secondOptionInputLayout;
        this.secondOptionRow = secondOptionRow;
        this.firstOptionInput = firstOptionInput;
        this.optionRadioGroup = optionRadioGroup;
        this.firstOptionRadio = firstOptionRadio;
        this.firstOptionLabel = firstOptionLabel;
        this.firstOptionLayout = firstOptionLayout;
        this.firstOptionRowText = firstOptionRowText;
        this.firstOptionIcon = firstOptionIcon;
        this.firstOptionText = firstOptionText;
        this.firstOptionInputLayout = firstOptionInputLayout;
        this.firstOptionRow = firstOptionRow;
        this.firstInput = firstInput;
        this.firstInputText = firstInputText;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLabel = secondInputLabel;
        this.secondInputLayout = secondInputLayout;
        this.secondInputRowText = secondInputRowText;
        this.secondInputIcon = secondInputIcon;
        this.secondInputText = secondInputText;
        this.secondInputRow = secondInputRow;
        this.formButton = formButton;
        this.formScrollView = formScrollView;
        // Once the constructor returns, the views cannot be replaced through this class; using a
        // different view means creating a new binding.
        this.formTopView = formTopView;
    }
}
