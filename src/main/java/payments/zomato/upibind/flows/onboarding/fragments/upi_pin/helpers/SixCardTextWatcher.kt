package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.helpers

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * Watches the card's last-six-digits field: each typed digit moves into the field's prefix
 * ("XXXX XXXX XX", then the digits, a space after the second), so the field itself stays empty
 * and its hint shows the digits still missing. All six in make the prefix 19 characters long.
 */
class SixCardTextWatcher(private val field: ZTextInputField, private val listener: Listener) : TextWatcher {

    interface Listener {
        fun onEntryComplete()
        fun onEntryIncomplete()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val digits = s?.filter { it.isDigit() }?.toString().orEmpty()
        if (digits.isEmpty()) return
        var prefix = field.prefixText?.toString().orEmpty()
        digits.forEach { digit ->
            if (prefix.length >= FULL_LENGTH) return@forEach
            if (prefix.length == SEPARATOR_AT) prefix += " "
            prefix += digit
        }
        field.prefixText = prefix
        s?.clear()
        if (prefix.length == FULL_LENGTH) listener.onEntryComplete() else listener.onEntryIncomplete()
    }

    private companion object {
        const val SEPARATOR_AT = 14
        const val FULL_LENGTH = 19
    }
}
