/*
 * Wraps a TextInputLayout around a PaymentsTextInputEditText that init builds and adds, so no
 * inner field needs declaring. prepareInnerEditText clears the new field's hint and, for three
 * password input types, sets the layout's typeface from the theme. Validation and edge-drawable
 * taps are wired lazily. The first non-null validator adds a TextWatcher that sets error from
 * validateText after each change. The first non-null edge listener adds a touch listener that
 * turns ACTION_UP positions into start or end callbacks. Later setter calls only replace the
 * stored object, which those listeners read on every event.
 */
package payments.zomato.paymentkit.ui.atoms

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.utils.theme.ThemeColors
import payments.zomato.paymentkit.R

/**
 * A TextInputLayout wrapper class that takes care of initializing
 * any necessary properties of a TextInputLayout
 */
open class PaymentsTextInputField @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = R.attr.textInputStyle)
    : TextInputLayout(context, attributeSet, defStyleAttr) {

    private var textValidator: TextValidator? = null
    private var edgeDrawableClickListener: EdgeDrawableClickListener? = null

    init {
        // TextInputLayout takes an added EditText as its editText, and the listener setters and
        // setVisibility reach the field through it.
        addView(prepareInnerEditText(attributeSet, defStyleAttr))
    }

    private fun prepareOnTextChangedListener() {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // A null result from the validator, or a validator set back to null, clears the
                // error on the next text change.
                error = textValidator?.validateText(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun prepareOnTouchListener() {
        editText?.apply {
            setOnTouchListener { _, event ->
                val drawableEnd = compoundDrawablesRelative[2]
                        ?: compoundDrawables[2]

                // As with drawableEnd above, relative drawables are preferred, with absolute ones
                // used as the fallback.
                val drawableStart = compoundDrawablesRelative[0]
                        ?: compoundDrawables[0]

                // Only a finger-up is tested, and the start drawable is checked before the end
                // one. Returning true consumes the event, so the field does not also handle it.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (drawableStart != null) {
                        if (this.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                            if (event.x <= paddingLeft + drawableStart.bounds.width()) {
                                edgeDrawableClickListener?.onDrawableStartClicked()
                                return@setOnTouchListener true
                            }
                        } else {
                            if (event.x >= this.width - drawableStart.bounds.width()) {
                                edgeDrawableClickListener?.onDrawableStartClicked()
                                return@setOnTouchListener true
                            }
                        }
                    }

                    if (drawableEnd != null) {
                        if (this.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                            // With the field 300 wide and an end drawable 24 wide, an LTR release
                            // at x 276 or more counts as an end tap.
                            if (event.x >= width - drawableEnd.bounds.width()) {
                                edgeDrawableClickListener?.onDrawableEndClicked()
                                return@setOnTouchListener true
                            }
                        } else {
                            if (event.x <= paddingLeft + drawableEnd.bounds.width()) {
                                edgeDrawableClickListener?.onDrawableEndClicked()
                                return@setOnTouchListener true
                            }
                        }
                    }
                }
                // All other touches go on to normal EditText handling.
                return@setOnTouchListener false
            }
        }
    }

    /**
     * This is open so subclasses can supply a different inner field. The input type tested here
     * comes from the XML attributes the field was built with.
     */
    protected open fun prepareInnerEditText(attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): EditText {
        val editText = PaymentsTextInputEditText(context, attributeSet)

        editText.context?.theme?.obtainStyledAttributes(attributeSet, R.styleable.SushiTextInputField, defStyleAttr, 0)?.also {
            editText.hint = null
            when (editText.inputType) {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD -> {
                    typeface = ThemeColors.getTypefaceFromAttr(editText.context, R.attr.fontFamilyRegular)
                }
            }

            it.recycle()
        }

        return editText
    }

    fun setEdgeDrawableClickListener(listener: EdgeDrawableClickListener?) {
        // The touch listener is installed only on the first change from null to non-null. It stays
        // installed when the listener is later set to null, and it then still consumes drawable
        // taps without a callback.
        if (edgeDrawableClickListener == null && listener != null) {
            prepareOnTouchListener()
        }

        edgeDrawableClickListener = listener
    }

    fun setTextValidator(textValidator: TextValidator?) {
        if (this.textValidator == null && textValidator != null) {
            prepareOnTextChangedListener()
        }

        this.textValidator = textValidator
    }

    /**
     * Adapts a lambda to TextValidator. The lambda's result is always a non-null String.
     */
    fun setTextValidator(validator: (Editable) -> String) {
        setTextValidator(object : TextValidator {
            override fun validateText(editable: Editable) = validator(editable)
        })
    }

    override fun setVisibility(visibility: Int) {
        // Shows or hides the inner field together with the layout.
        editText?.visibility = visibility
        super.setVisibility(visibility)
    }

    interface TextValidator {
        fun validateText(editable: Editable): String?   // returns error message
    }

    interface EdgeDrawableClickListener {
        fun onDrawableStartClicked()
        fun onDrawableEndClicked()
    }
}
