package payments.zomato.paymentkit.nativeotp.view

import android.text.style.ForegroundColorSpan

/**
 * Colours the spanned text with [color].
 */
class FontColorSpan(color: Int) : ForegroundColorSpan(color)
