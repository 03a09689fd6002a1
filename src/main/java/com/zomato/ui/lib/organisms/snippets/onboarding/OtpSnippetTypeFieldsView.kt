package com.zomato.ui.lib.organisms.snippets.onboarding

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** Hears the OTP that the user submits from an OTP fields snippet. */
interface OtpSnippetInteractionListener {
    fun onOtpSubmitted(data: OTPSnippetTypeFieldsData, otp: String)
}

/**
 * The OTP fields snippet: its title and subtitle, a digits-only input as long as the OTP, and the
 * bottom button, which is enabled only while the OTP is complete and hands it to the listener.
 */
class OtpSnippetTypeFieldsView @JvmOverloads constructor(
    context: Context,
    private val interactionListener: OtpSnippetInteractionListener? = null
) : LinearLayout(context), DataConsumer<OTPSnippetTypeFieldsData> {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val input = EditText(context)
    private val button = ZButton(context)
    private var data: OTPSnippetTypeFieldsData? = null

    init {
        orientation = VERTICAL
        input.inputType = InputType.TYPE_CLASS_NUMBER
        addView(title)
        addView(subtitle)
        addView(input)
        addView(button)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                button.isEnabled = isComplete(s?.toString(), data?.otpSnippetData?.length)
            }
        })
        button.setOnClickListener {
            val current = data ?: return@setOnClickListener
            val otp = input.text.toString()
            if (isComplete(otp, current.otpSnippetData?.length)) interactionListener?.onOtpSubmitted(current, otp)
        }
    }

    override fun setData(data: OTPSnippetTypeFieldsData?) {
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        input.filters = data.otpSnippetData?.length?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: emptyArray()
        input.text = null
        button.setButtonData(data.bottomButton)
        button.isEnabled = false
        ViewUtils2.getColorFromData(context, data.bgColor)?.let { setBackgroundColor(it) }
        if (data.shouldConsumeFocus == true) input.requestFocus()
    }

    companion object {
        /** An OTP is complete when it is all digits and, when the snippet gives one, of its length. */
        @JvmStatic
        fun isComplete(otp: String?, length: Int?): Boolean =
            !otp.isNullOrEmpty() && otp.all { it.isDigit() } && (length == null || otp.length == length)
    }
}
