package com.zomato.ui.atomiclib.data.text

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

/**
 * A text ready to show in a ZTextView: the server's TextData with the visual style the screen
 * picks for it (textSize: the tens digit gives the weight, the units digit the size; see
 * ZTextView.applyTextViewType) and the screen's fallback colour as a colour resource (textColorRes)
 * or theme attribute (textColorAttr). The data's own colour, when it names one, wins.
 */
open class TextData2 @JvmOverloads constructor(
    val textSize: Int? = DEFAULT,
    val textData: TextData? = null,
    private val plainText: CharSequence? = null,
    val textColorRes: Int? = null,
    val textColorAttr: Int? = null,
    val bgColor: ColorData? = null,
    val maxLines: Int? = null,
    /** "center", "end" or "start": where the text stands when the server's data gives no alignment. */
    val textAlignment: String? = null
) : Serializable {

    val text: String?
        get() = textData?.text ?: plainText?.toString()

    val colorData: ColorData?
        get() = textData?.color

    val font: FontData?
        get() = textData?.font

    val prefixIcon: IconData?
        get() = textData?.prefixIcon

    val suffixIcon: IconData?
        get() = textData?.suffixIcon

    val numberOfLines: Int?
        get() = maxLines ?: textData?.numberOfLines

    val contentDescription: AccessibilityVoiceOverData?
        get() = textData?.accessibilityVoiceOver

    /** The extra space between the text's lines, in pixels: none, as the data names none. */
    fun getLineSpacing(context: Context): Float = 0f

    /** The text to show, or an empty text. */
    fun resolvedText(): CharSequence = text ?: ""

    /**
     * The colour to draw the text in: the data's colour, else the fallback resource, else the
     * fallback theme attribute; null when none is given.
     */
    fun resolveTextColor(context: Context): Int? {
        ViewUtils2.getColorFromData(context, colorData)?.let { return it }
        textColorRes?.let { return ContextCompat.getColor(context, it) }
        textColorAttr?.let { attr ->
            val value = android.util.TypedValue()
            if (context.theme.resolveAttribute(attr, value, true)) {
                return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
            }
        }
        return null
    }

    /** The colour to draw the text in: resolveTextColor's, else the theme's primary text colour. */
    fun getTextColor(context: Context): Int {
        resolveTextColor(context)?.let { return it }
        val value = android.util.TypedValue()
        if (!context.theme.resolveAttribute(android.R.attr.textColorPrimary, value, true)) return android.graphics.Color.BLACK
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    companion object {
        /** The visual style of body text (weight 300, size step 3). */
        const val DEFAULT = 3

        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int,
            data: TextData? = null,
            textColor: Int? = null,
            textColorAttr: Int? = null,
            textColorRes: Int? = null,
            textColorResId: Int? = null,
            colorRes: Int? = null,
            colorAttr: Int? = null,
            color: Int? = null,
            bgColor: ColorData? = null,
            maxLines: Int? = null,
            text: CharSequence? = null,
            textAlignment: String? = null
        ): TextData2 = TextData2(
            textSize = type,
            textData = data,
            plainText = text,
            textColorRes = textColor ?: textColorRes ?: textColorResId ?: colorRes ?: color,
            textColorAttr = textColorAttr ?: colorAttr,
            bgColor = bgColor,
            maxLines = maxLines,
            textAlignment = textAlignment
        )

        @JvmStatic
        fun build(type: Int, data: TextData?): TextData2 = create(type, data)

        /** The same style, colour and font as [data], showing [text] instead of its text. */
        @JvmStatic
        fun withText(text: String?, data: TextData2): TextData2 = TextData2(
            data.textSize, data.textData?.let { TextData(text, it.color, it.font) }, text,
            data.textColorRes, data.textColorAttr, data.bgColor, data.maxLines, data.textAlignment
        )
    }

    /**
     * The same builder under the name and argument names that the snippet views call it by; it
     * builds through the companion's [create].
     */
    object TextDataBuilder {
        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int? = null,
            textData: TextData? = null,
            text: CharSequence? = null,
            colorResId: Int? = null,
            colorId: Int? = null,
            maxLines: Int? = null,
            textAppearanceType: Int? = null,
            uitype: TextData? = null,
            textColorId: Int? = null
        ): TextData2 = TextData2.create(
            type ?: textAppearanceType ?: DEFAULT,
            textData ?: uitype,
            textColorRes = colorResId ?: textColorId,
            textColorAttr = colorId,
            maxLines = maxLines,
            text = text
        )

        @JvmStatic
        @JvmOverloads
        fun build(type: Int? = null, textData: TextData? = null, text: CharSequence? = null, textSize: Int? = null): TextData2 =
            create(type ?: textSize, textData, text)
    }
}
