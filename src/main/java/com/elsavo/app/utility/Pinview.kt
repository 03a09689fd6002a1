package com.elsavo.app.utility

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * Entry field for a numeric PIN or OTP. Once all pinLength digits are in, it tells its listener.
 */
class Pinview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    fun interface OnCompleteListener {
        fun onPinComplete(pinview: Pinview, fromUser: Boolean)
    }

    var pinLength = 6
    private var listener: OnCompleteListener? = null
    /** False while setValue fills the pin, so the listener hears that no one typed it. */
    private var typing = true

    val value: String get() = text?.toString().orEmpty()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(pinLength))
        doAfterTextChanged { if (value.length == pinLength) listener?.onPinComplete(this, typing) }
    }

    fun setPinViewEventListener(listener: OnCompleteListener) {
        this.listener = listener
    }

    fun clearValue() {
        setText("")
    }

    /** Fills the pin from code (a code read from an SMS, say). */
    fun setValue(pin: String) {
        typing = false
        setText(pin)
        typing = true
    }

    /** Whether the field can take focus (and so the keyboard). */
    fun setFocusEnabled(enabled: Boolean) {
        isFocusable = enabled
        isFocusableInTouchMode = enabled
    }

    /** Draws the field on the drawable resource given. */
    fun setPinBackgroundRes(res: Int) {
        setBackgroundResource(res)
    }

    /** Tints the text cursor with the colour given. */
    fun setCursorColor(color: Int) {
        textCursorDrawable?.setTint(color)
    }
}
