/*
 * Empties the product search field after a key-press haptic tap; the field's SearchTextWatcher
 * then reports the empty text and updates this button's visibility.
 */
package productrequest

import android.view.HapticFeedbackConstants
import android.view.View
import app.databinding.AddressFormBinding as FragmentHpProductRequestBinding

class ClearSearchClickListener(private val binding: FragmentHpProductRequestBinding):View.OnClickListener {
    override fun onClick(it: View){
        it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        binding.productSearchAcet.setText("")
    }
}
