package payments.zomato.paymentkit.ui.utils

import android.graphics.Color

/** The colour this string names ("#RRGGBB", "#AARRGGBB" or a colour name); transparent when it names none. */
fun String?.getParsedColor(): Int =
    this?.let { runCatching { Color.parseColor(it.trim()) }.getOrNull() } ?: Color.TRANSPARENT
