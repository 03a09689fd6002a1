/*
 * Turns each "$" in a text into an icon string styled with a text-icon span, keeping the text's
 * existing spans aligned with the longer result. applyTextIcons replaces the placeholders left to
 * right and records where each icon starts. It then builds a new spannable with a color and size
 * for each icon, and copies the old spans over at offsets mapped by shiftOffset. lineBreak returns
 * a newline whatever number it gets.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.AtomicLibResources

class TextIconSupportUtils {
    companion object {
        /**
         * Apply text icon spans to the passed text
         *
         * @param context The context
         * @param text The text to work on
         * @param replacements List of replacements like with font codes
         * @param colors List of colors for the proper replacements
         * @param sizes List of sizes for the proper replacements
         * @param uppercase Whether the final text should be uppercased or not
         * @param textSize The size that has to be applied
         * @param textColor The color that has to be applied
         * @param verticalCenter Whether the icons should be vertically centered
         * */
        fun applyTextIcons(
            context: Context,
            text: CharSequence,
            replacements: Array<String>?,
            colors: IntArray?,
            sizes: FloatArray?,
            uppercase: Boolean,
            textSize: Float,
            @ColorInt textColor: Int,
            verticalCenter: Boolean = false,
        ): CharSequence {
            // With no replacements or empty text the input comes back untouched, spans included.
            if (replacements == null || TextUtils.isEmpty(text)) {
                return text
            }

            val spannableContent = SpannableString(text)
            // Spans are taken from the original text so they can be moved onto the expanded text
            // afterwards.
            val originalSpans = spannableContent.getSpans(0, text.length, Any::class.java)

            val replacedString = StringBuilder(text)

            val iconStartPositions = IntArray(replacements.size)
            for (i in replacements.indices) {
                val indexToReplace = replacedString.indexOf("$")
                // Fewer "$" marks than replacements makes the whole call return the original text
                // unchanged.
                if (indexToReplace < 0) {
                    return text
                }

                replacedString.replace(indexToReplace, indexToReplace + 1, replacements[i])
                // Each search starts from the beginning of the partly replaced string, so
                // positions are already in final-text coordinates; e.g. "a$b$" with ["XY","Z"]
                // gives "aXYbZ" and positions 1 and 4.
                iconStartPositions[i] = indexToReplace
            }

            // Span ranges below use the positions recorded before uppercasing.
            val finalText = if (uppercase) replacedString.toString().uppercase() else replacedString.toString()

            val spannableString = SpannableString(finalText)
            val replacementCount = replacements.size
            for (j in 0 until replacementCount) {
                // Missing or short color and size arrays fall back to textColor and textSize; e.g.
                // two colors for three icons leave the third icon in textColor.
                val usedColor = colors?.takeIf { it.size > j }?.get(j) ?: textColor
                val usedSize = sizes?.takeIf { it.size > j }?.get(j) ?: textSize
                try {
                    val textIconSpan =
                        TextIconSpan(
                            ThemeColors.resolveAttribute(context, AtomicLibResources.textIconAttr),
                            usedColor,
                            usedSize,
                        )
                    spannableString.setSpan(
                        textIconSpan,
                        iconStartPositions[j],
                        (iconStartPositions[j] + replacements[j].length),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )

                    if (verticalCenter) {
                        spannableString.setSpan(
                            VerticalCenterAlignTextSpan(),
                            iconStartPositions[j],
                            (iconStartPositions[j] + replacements[j].length),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                } catch (ex: Resources.NotFoundException) {
                    // If building the spans throws Resources.NotFoundException, this icon stays
                    // unstyled and the loop goes on to the next one.
                    continue
                }
            }

            // Original spans are re-added at their mapped positions with flags 0, so their
            // original flags are not carried over.
            originalSpans?.forEach {
                spannableString.setSpan(
                    it,
                    shiftOffset(spannableContent.getSpanStart(it), iconStartPositions, replacements),
                    shiftOffset(spannableContent.getSpanEnd(it), iconStartPositions, replacements),
                    0,
                )
            }

            return spannableString
        }

        /**
         * Maps an offset in the original text into the expanded text: each replacement starting
         * before it adds its length minus one, because it stood in for a single "$". Subtracting
         * the shift so far turns a stored position back into original coordinates. With "a$b$" and
         * ["XY","Z"], offset 2 ('b') becomes 3, and offset 4 (the end) becomes 5.
         */
        private fun shiftOffset(offset: Int, iconStartPositions: IntArray, replacements: Array<String>): Int {
            var shift = 0
            for (i in replacements.indices) {
                if (iconStartPositions[i] - shift >= offset) break
                shift += replacements[i].length - 1
            }
            return offset + shift
        }

        fun lineBreak(integer: Int?): String {
            // Every branch, null included, returns the same single newline.
            return when (integer) {
                null -> "\n"
                in 0..4 -> "\n"
                in 0..8 -> "\n"
                else -> "\n"
            }
        }
    }
}
