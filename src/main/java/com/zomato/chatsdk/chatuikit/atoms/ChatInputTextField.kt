/*
 * An AppCompatEditText set up for chat input: it starts vertically centered with a minimum height,
 * grows to at most four lines, takes its padding from dimension resources and shows a vertical
 * scrollbar. Setting minimumLines moves the text to the center for one line and to the top for
 * more. Helpers limit the number of characters, shrink the hint to fit on one line within the
 * measured width, and set text and hint colors.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getEllipsizedText
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ChatInputTextField @JvmOverloads constructor(
    ctx: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(ctx, attributes, defStyleAttr) {

    /**
     * Holds a dimension resource id, not pixels; it is turned into pixels where it is used.
     */
    private val horizontalPadding = DimenRes.input_horizontal_padding
    private val lineCount = 1

    var minimumLines = 1
        set(value) {
            field = value
            minLines = value
            // Only the value 1 resets minHeight; other values keep the current minHeight and align
            // the text to the top.
            gravity = if (value == 1) {
                minHeight = resources.getDimensionPixelSize(DimenRes.input_min_height)
                Gravity.CENTER_VERTICAL
            } else {
                Gravity.TOP
            }
        }

    init {
        gravity = Gravity.CENTER_VERTICAL
        isFocusableInTouchMode = true

        maxLines = 4
        minHeight = resources.getDimensionPixelSize(DimenRes.input_min_height)

        ViewUtils2.setPaddingDimens(
            this,
            horizontalPadding,
            DimenRes.input_vertical_padding,
            horizontalPadding,
            DimenRes.input_vertical_padding
        )

        isVerticalScrollBarEnabled = true
    }

    // limit - Character Limit
    fun setCharLimit(limit: Int) {
        // Replaces every existing input filter with this single length filter.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(limit)
        filters = filterArray
    }

    // text - hint to be set
    fun setHintTextInOneLine(text: String) {
        // The available width is measuredWidth minus padding on both sides, e.g. 400px wide with
        // 16px padding gives 368px; measuredWidth is 0 until the view has been measured.
        hint = context.getEllipsizedText(
            text = text,
            maxWidth = measuredWidth.toFloat() - AtomicLibInit.getDimensionPixelSize(horizontalPadding) * 2,
            maxLines = lineCount,
            textSizePx = textSize.toInt(),
        )
    }

    fun setInputTextColor(color: Int?) {
        // A null color leaves the current text color unchanged.
        if (color != null)
            setTextColor(color)
    }

    fun setPlaceholderTextColor(color: Int) {
        setHintTextColor(color)
    }
}
