/*
 * Input filter that rejects a whole inserted chunk when any character in it is a surrogate or
 * other-symbol character, returning an empty replacement; otherwise it returns null, which keeps
 * the input as typed.
 */
package com.zomato.ui.atomiclib.utils

import android.text.InputFilter
import android.text.Spanned

class EmojiInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        return if (source == null) {
            ""
        } else {
            for (index in start until end) {
                val type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return ""
                }
            }
            null
        }
    }
}
