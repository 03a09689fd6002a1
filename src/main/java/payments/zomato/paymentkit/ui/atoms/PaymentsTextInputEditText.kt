/*
 * A TextInputEditText that can clear its contents. When Back is released before the input method
 * handles it, the field drops focus and then lets normal pre-IME handling continue.
 */
package payments.zomato.paymentkit.ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

class PaymentsTextInputEditText @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : TextInputEditText(context, attributeSet) {

    fun clearText() {
        this.text = null
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            this.clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
