package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.helpers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches the card's expiry field (MM/YY): the slash is put in after the month, and the listener
 * hears of each change and whether the five characters are all in.
 */
class PinTextWatcher(private val editText: EditText?, private val listener: Listener) : TextWatcher {

    interface Listener {
        fun onEntry()
        fun onEntryComplete()
        fun onEntryIncomplete()
    }

    private var deleting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        deleting = after < count
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s ?: return
        if (!deleting && s.length == 2 && !s.contains('/')) {
            s.append('/')
            return
        }
        listener.onEntry()
        if (s.length == EXPIRY_LENGTH) listener.onEntryComplete() else listener.onEntryIncomplete()
    }

    private companion object {
        const val EXPIRY_LENGTH = 5
    }
}
