package payments.zomato

import android.view.View
import android.widget.TextView

object PaymentsViewUtils {

    /**
     * Shows the text, or hides the view when there is none.
     */
    @JvmStatic
    fun setTextData(textView: TextView?, text: String?) {
        textView ?: return
        textView.text = text
        textView.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
