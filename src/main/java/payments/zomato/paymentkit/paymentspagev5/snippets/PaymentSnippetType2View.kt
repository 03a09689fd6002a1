/*
 * A LinearLayout that puts a PaymentSnippetType1View header above an expandable area holding a
 * single-line text field, an assistive/error text line and a bottom button. setData stores the
 * model in currentData, binds the header, field, button and assistive text, then applies the
 * expand state without animation. Header events come back through the
 * PaymentSnippetType1Interaction overrides and go to handleSnippetClick. That either toggles
 * isExpanded with animation or forwards the click to the interaction. The text watcher writes
 * trimmed input into the model and records validity in autoRefresh, which the button later reads
 * to decide between showing an error and reporting the click.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setInputType
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import payments.zomato.paymentkit.R

class PaymentSnippetType2View @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: PaymentSnippetType2Interaction? = null
) : LinearLayout(context, attrs, defStyle), DataConsumer<PaymentSnippetType2Data>,
    PaymentSnippetType1View.PaymentSnippetType1Interaction {

    // This is the one model that the watcher, button listener and toggle read and change. It is
    // null until setData runs, and setData(null) resets it without touching the views.
    private var currentData: PaymentSnippetType2Data? = null
    // This is the text type 24 size in pixels; it is applied with COMPLEX_UNIT_PX to both the edit
    // text and the prefix so they match.
    private val inputFieldTextSize = resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(24)).toFloat()

    // View.inflate with a root attaches the layout to this view and returns the root, so the
    // layout params and findViewById inside run apply to this LinearLayout itself.
    private val paymentSnippetType1View = inflate(context, R.layout.payments_snippet_type_2, this).run {
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        findViewById<PaymentSnippetType1View>(R.id.top_container)
    }
    // These lookups depend on the inflation above, which Kotlin runs first because properties
    // initialise in declaration order.
    private val button: ZButton = findViewById(R.id.button)
    private val textField: ZTextInputField = findViewById(R.id.text_input_field)
    private val expandedContainer: View = findViewById(R.id.expanded_container)
    private var errorTextView: ZTextView = findViewById(R.id.error_text)
    private val container: View = findViewById(R.id.holder_container)

    // The interaction receives currentData after toggleContainer has already flipped isExpanded,
    // so the callback sees the new state.
    private fun handleSnippetClick() {
        if (currentData?.expandedContainerData != null) {
            toggleContainer()
            interaction?.onPaymentSnippetType2ContainerToggled(currentData)
        } else {
            interaction?.onPaymentSnippetType2ContainerClicked(currentData)
        }
    }

    // Falls back to the field's optional flag when there is no regex or no input to check
    private fun regexValidation(regexString: String?, editable: Editable?): Boolean {
        // The pattern is compiled on every call, and Regex throws if it is malformed.
        val regex = regexString?.let { Regex(it) }
        // matches needs the whole text to match, so with pattern \d{4} the input 12345 gives
        // false. Blank input skips the regex and uses the optional flag, so a required field that
        // is left empty is invalid.
        if (editable != null && regex != null && !editable.isBlank()) {
            return regex.matches(editable)
        }
        return currentData?.expandedContainerData?.textFieldData?.isOptional ?: true
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        // The model gets the trimmed text, but validation runs on the raw Editable, so input "
        // 1234 " is stored as "1234" yet fails \d{4}.
        override fun afterTextChanged(s: Editable) {
            currentData?.expandedContainerData?.textFieldData?.let { textFieldData ->
                val trimmedData = s.toString().trim()
                if (textFieldData.value != null) {
                    textFieldData.value!!.text = trimmedData
                } else {
                    textFieldData.value = TextData(trimmedData)
                }

                // autoRefresh stores the validity result. With no validationRegex it is the
                // field's isOptional value, defaulting to true.
                textFieldData.autoRefresh = textFieldData.validationRegex?.let {
                    regexValidation(it, s)
                } ?: currentData?.expandedContainerData?.textFieldData?.isOptional ?: true
                // Any edit clears the error state the button sets, putting back the moderate
                // border and the assistive text.
                textField.setBoxStrokeColor(getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE))

                ViewUtils2.setTextData(
                errorTextView,
                    TextData2.create(
                        type = 12,
                        data = currentData?.expandedContainerData?.textFieldData?.assistiveText,
                        colorAttr = R.attr.color_text_quaternary
                    )
                )
            }
        }
    }

    init {
        if (textField != null) {
            with(textField as ZTextInputField) {
                // This sets the field type and single-line input once. setInputTextFieldData sets
                // max lines and the IME action again on each bind.
                setZTextViewType(24)
                setMaxLines(1)
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputFieldTextSize)
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }

        button.setOnClickListener {
            // Only an explicit false blocks the button. When autoRefresh is null, for example with
            // no text field data, the click is tracked and forwarded.
            if (currentData?.expandedContainerData?.textFieldData?.autoRefresh == false) {
                ViewUtils2.setTextData(
                errorTextView,
                    TextData2.create(
                        type = 12,
                        data = currentData?.expandedContainerData?.textFieldData?.errorText,
                        colorRes = ColorResources.errorTextColor
                    )
                )
                textField.setBoxStrokeColor(ThemeColors.resolveColor(context, R.attr.color_border_error))
            } else {
                AtomicLibInit.getAnalyticsProvider()
                    ?.trackButtonClick(currentData?.expandedContainerData?.buttonData)
                interaction?.onPaymentSnippetType2ExpandedBottomButtonClicked(currentData)
            }
        }

        // Registering this view as the header's listener routes header events through the
        // overrides below.
        paymentSnippetType1View.setClickListeners(this)
    }

    // Both helpers read currentData, so callers must update the model first, as setData and
    // toggleContainer do.
    private fun setBackground(animate: Boolean = false) {
        handleSnippetExpandCollapse(
            currentData, animate, 1L, paymentSnippetType1View,
            expandedContainer
        )
        setPaymentSnippetType1ContainerBackgroundDrawable(currentData, container, paymentSnippetType1View)
    }

    private fun setInputTextFieldData() {
        currentData?.expandedContainerData?.textFieldData?.let { textFieldData ->
            textField.visibility = View.VISIBLE
            // An inactive field is only made non-editable; hint and line settings from an earlier
            // bind are not reset.
            if (textFieldData.isInactive == true) {
                textField.setEditable(false)
            } else {
                textField.hint = textFieldData.placeholder?.text ?: ""
                textField.setHintEnabled(true)
                textField.setEditable(true)
                textField.editText.gravity = Gravity.NO_GRAVITY
                textField.setMaxLines(1)
            }

            textFieldData.prefixText?.let {
                textField.prefixTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputFieldTextSize)
                textField.setPrefixText(it.text)
                textField.prefixTextView.visibility = View.VISIBLE
            } ?: run { textField.prefixTextView.visibility = View.GONE }

            textField.setTextWatcher(textWatcher)

            // Only true takes focus and opens the keyboard. False or null clears focus.
            if (textFieldData.shouldConsumeFocus == true) {
                textField.editText.requestFocus()
                showKeyboardView(textField)
            } else {
                textField.editText.clearFocus()
            }

            textField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            setInputType(textField, textFieldData.inputType)
            // The model text is restored last, after the watcher, IME option and input type are
            // set.
            textField.editText.setText(textFieldData.value?.text)
        } ?: run {
            textField.visibility = View.GONE
        }
    }

    private fun toggleContainer() {
        (currentData as? PaymentSnippetType1Data)?.let {
            it.isExpanded = it.isExpanded != true
        }

        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded, true)
        paymentSnippetType1View.toggleRightButtonState(currentData?.isExpanded)
        setBackground(animate = true)
    }

    // Radio and checkbox clicks are ignored, and subtitle-button and bottom-container clicks use
    // the interface defaults. Every other header event goes to handleSnippetClick.
    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) = Unit
    override fun onPaymentSnippetType1CheckBoxClicked(checked: Boolean?, data: ImageTextCheckBox3Data?) = Unit
    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) = handleSnippetClick()
    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) = handleSnippetClick()
    override fun onPaymentSnippetType1SubtitleButtonClicked(data: ButtonData?) =
        super.onPaymentSnippetType1SubtitleButtonClicked(data)
    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) = handleSnippetClick()
    override fun onPaymentsSnippetBottomContainerButtonClicked(data: ButtonData?) =
        super.onPaymentsSnippetBottomContainerButtonClicked(data)
    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) = handleSnippetClick()

    // Only one of the two click callbacks fires per header click, depending on whether expanded
    // container data exists. The button callback fires only after validation passes.
    interface PaymentSnippetType2Interaction {
        fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?)
        fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?)
        fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?)
    }

    // The header is bound first, then the field, button and assistive text. The expand state is
    // applied last, without animation.
    override fun setData(data: PaymentSnippetType2Data?) {
        currentData = data
        if (data == null) {
            return
        }

        paymentSnippetType1View.setData(data)
        setInputTextFieldData()
        button.setButtonData(
            currentData?.expandedContainerData?.buttonData
        )

        // Rebinding replaces any error message left from an earlier button press with the
        // assistive text.
        ViewUtils2.setTextData(
                errorTextView,
            TextData2.create(
                type = 12,
                data = data.expandedContainerData?.textFieldData?.assistiveText,
                colorAttr = R.attr.color_text_quaternary,
                colorRes = ColorResources.assistiveTextColor
            )
        )

        // No animate flag is passed here, unlike toggleContainer, which animates the icon.
        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded)
        setBackground(animate = false)
    }
}
