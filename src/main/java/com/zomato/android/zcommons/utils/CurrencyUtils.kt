package com.zomato.android.zcommons.utils

import app.elsavo.utilities.formatPrice as formatAppPrice

/** Prices as the app shows them. */
object CurrencyUtils {

    /** The app's price text: grouped thousands, two decimals unless whole (1234.0 gives "1,234"). */
    @JvmStatic
    fun formatPrice(price: Double): String = formatAppPrice(price)
}
