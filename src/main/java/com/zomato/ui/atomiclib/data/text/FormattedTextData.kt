package com.zomato.ui.atomiclib.data.text

/**
 * Builds the TextData2 a screen shows: the server's text in the screen's text view type, the
 * fallback text while the server sends none, and the screen's fallback colour.
 */
object FormattedTextData {
    @JvmStatic
    @JvmOverloads
    fun create(
        textSize: Int,
        textData: TextData?,
        fallbackText: CharSequence? = null,
        textColorRes: Int? = null
    ): TextData2 = TextData2(textSize, textData, fallbackText, textColorRes)

    fun create(textSize: Int, textData: TextData?, colorRes: Int): TextData2 = create(textSize, textData, textColorRes = colorRes)
}
