package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A TextData2 that is also a list row (shown by ZTextVR): the row's corner radii in pixels, a
 * highlight bar, wide letter spacing and a second colour (for the pressed state) are its own.
 */
open class ZTextData @JvmOverloads constructor(
    textSize: Int? = DEFAULT,
    textData: TextData? = null,
    plainText: CharSequence? = null,
    textColorRes: Int? = null,
    textColorAttr: Int? = null,
    bgColor: ColorData? = null,
    maxLines: Int? = null,
    var topRadius: Float? = null,
    var bottomRadius: Float? = null,
    var highlightData: SnippetHighlightData? = null,
    var spaceLetters: Boolean = false,
    var altColorData: ColorData? = null
) : TextData2(textSize, textData, plainText, textColorRes, textColorAttr, bgColor, maxLines), RecyclerItemData {

    fun textData(): TextData2 = this

    fun shouldSpaceLetters(): Boolean = spaceLetters

    fun shouldShowHighlight(): Boolean = highlightData != null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int,
            data: TextData? = null,
            textColor: Int? = null,
            textColorAttr: Int? = null,
            textColorRes: Int? = null,
            colorRes: Int? = null,
            colorAttr: Int? = null,
            color: Int? = null,
            bgColor: ColorData? = null,
            maxLines: Int? = null,
            text: CharSequence? = null
        ): ZTextData = ZTextData(
            textSize = type,
            textData = data,
            plainText = text,
            textColorRes = textColor ?: textColorRes ?: colorRes ?: color,
            textColorAttr = textColorAttr ?: colorAttr,
            bgColor = bgColor,
            maxLines = maxLines
        )

        @JvmStatic
        fun build(type: Int, data: TextData?): ZTextData = create(type, data)

        /**
         * A title of the given font type; bgColor is the colour resource it is drawn in when its
         * data names no colour of its own.
         */
        @JvmStatic
        fun prepareTextData(textData: TextData?, titleFontType: Int, bgColor: Int? = null): ZTextData =
            create(type = titleFontType, data = textData, textColorRes = bgColor)

        /** An icon as text: its code is the text, in its colour; null without an icon. */
        @JvmStatic
        fun build(iconData: IconData?): ZTextData? = iconData?.let {
            create(type = DEFAULT, data = TextData(text = it.getFormattedCode(), color = it.color))
        }
    }
}
