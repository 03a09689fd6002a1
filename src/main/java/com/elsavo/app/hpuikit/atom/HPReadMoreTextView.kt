/*
 * Cuts long text at a line count or character count, ends it with an ellipsis and a clickable
 * link, and shows the full text again when that link is clicked; a second click cuts it back.
 * setText only stores the raw text, and every redraw goes through updateText, which asks
 * getTrimmedText which form to show. In lines mode the cut point comes from a one-shot layout
 * listener that finds where the last kept line ends, so nothing is cut before the first layout.
 * The expanded flag, flipped by the span's click, picks between the cut and the full form.
 */
package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.melneren.AppStrings
import app.melneren.ColorRes
import app.melneren.StatusStyleables

/**
 * A text view that collapses long text behind a clickable trim link and expands it again when that link is clicked.
 */
class HPReadMoreTextView(context: Context, attrs: AttributeSet?) :
    HPTextView(context, attrs) {
    // *** Attributes ***
    private var trimLength: Int
    /**
     * Link text appended after the ellipsis when the text is cut; the span covers exactly these
     * characters.
     */
    private var trimCollapsedText: CharSequence
    private var trimExpandedText: CharSequence
    /**
     * Lines kept in lines mode; 0 keeps only the first line.
     */
    private var trimLines: Int
    private var colorClickableText: Int
    /**
     * When false, the full form gets no link, so once shown it cannot be cut again by a click.
     */
    private val trimExpandedEnabled: Boolean
    /**
     * TRIM_MODE_LINES (0) or TRIM_MODE_LENGTH (1); anything else never cuts.
     */
    private var trimMode: Int

    // *** Member Variables ***
    private var text: CharSequence? = null
    /**
     * Remembered from setText so each redraw passes the same buffer type to TextView.
     */
    private var bufferType: TextView.BufferType? = null
    /**
     * Character offset where the last kept line ends: 0 until measured and -1 when trimLines
     * exceeds the line count; lines mode cuts only when it is above 0.
     */
    private var trimLineEnd = 0
    private val readMoreSpan: ClickableSpan
    /**
     * While true, getTrimmedText builds the cut form; each click flips it.
     */
    private var expanded = true


    /**
     * Defaults are 240 characters, 2 lines and lines mode. readMoreSpan must exist before
     * updateText, because building any trimmed form attaches it.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, StatusStyleables.readMoreTextView)
        trimLength = typedArray.getInt(StatusStyleables.readMoreTextViewTrimLength, DEFAULT_TRIM_LENGTH)
        val trimCollapsedTextId =
            typedArray.getResourceId(StatusStyleables.readMoreTextViewTrimCollapsedText, AppStrings.defaultTrimCollapsedText)
        val trimExpandedTextId =
            typedArray.getResourceId(StatusStyleables.readMoreTextViewTrimExpandedText, AppStrings.defaultTrimExpandedText)
        trimCollapsedText = resources.getString(trimCollapsedTextId)
        trimExpandedText = resources.getString(trimExpandedTextId)
        trimLines = typedArray.getInt(StatusStyleables.readMoreTextViewTrimLines, DEFAULT_TRIM_LINES)
        colorClickableText = typedArray.getColor(
            StatusStyleables.readMoreTextViewColorClickableText, ContextCompat.getColor(
                context,
                ColorRes.defaultClickableTextColor
            )
        )
        trimExpandedEnabled = typedArray.getBoolean(StatusStyleables.readMoreTextViewShowTrimExpandedText, true)
        trimMode = typedArray.getInt(StatusStyleables.readMoreTextViewTrimMode, TRIM_MODE_LINES)
        typedArray.recycle()
        readMoreSpan = ReadMoreSpan()
        registerLayoutListener()
        updateText()
    }

    private fun appendTrimSpan(
        spannableStringBuilder: SpannableStringBuilder,
        trimText: CharSequence
    ): CharSequence {
        // The span covers the last trimText.length characters, so trimText must be the final thing
        // appended.
        spannableStringBuilder.setSpan(
            readMoreSpan,
            spannableStringBuilder.length - trimText.length,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    private fun getTrimmedText(rawText: CharSequence?): CharSequence? {
        if (trimMode == TRIM_MODE_LENGTH &&
            rawText != null &&
            rawText.length > trimLength
        ) {
            // Length mode needs no layout: text of 300 characters with trimLength 240 is cut, text
            // of 200 is shown as is.
            return if (expanded) buildCollapsedText() else buildExpandedText()
        }
        if (trimMode == TRIM_MODE_LINES &&
            rawText != null &&
            trimLineEnd > 0
        ) {
            if (expanded) {
                // Even after measuring, text that already fits in trimLines lines is shown
                // unchanged.
                if (layout.lineCount > trimLines) {
                    return buildCollapsedText()
                }
            } else {
                return buildExpandedText()
            }
        }
        return rawText
    }

    private fun getDisplayableText(): CharSequence? {
        return getTrimmedText(text)
    }

    private fun registerLayoutListener() {
        if (trimMode == TRIM_MODE_LINES) {
            // Line positions exist only after layout, so the cut point is measured on the first
            // global layout and the listener then removes itself.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val obs = viewTreeObserver
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        obs.removeOnGlobalLayoutListener(this)
                    } else {
                        // Pre-Jelly Bean name of the same removal call.
                        obs.removeGlobalOnLayoutListener(this)
                    }
                    computeTrimLineEnd()
                    updateText()
                }
            })
        }
    }

    private fun computeTrimLineEnd() {
        try {
            // For trimLines 2 on a five-line text this is the end offset of the second line, index
            // 1.
            trimLineEnd =
                if (trimLines == 0) {
                    layout.getLineEnd(0)
                } else if (trimLines in 1..lineCount) {
                    layout.getLineEnd(trimLines - 1)
                } else {
                    -1
                }
        } catch (e: Exception) {
            // If there is no layout yet, trimLineEnd keeps its previous value.
            e.printStackTrace()
        }
    }

    private fun updateText() {
        super.setText(getDisplayableText(), bufferType)
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the link would
        // not respond.
        movementMethod = LinkMovementMethod.getInstance()
        // Stops the tapped link from being painted with the selection highlight.
        highlightColor = Color.TRANSPARENT
    }

    private fun buildCollapsedText(): CharSequence {
        val fullText = this.text
        var offset = fullText!!.length
        when (trimMode) {
            TRIM_MODE_LINES -> {
                // Leaves room on the last kept line for the ellipsis, the link text and one more
                // character. With trimLineEnd 80, the 4-character ellipsis and a 9-character link,
                // the cut is at 80 - 14 = 66.
                offset = trimLineEnd - (ELLIPSIZE.length + trimCollapsedText.length + 1)
                if (offset < 0) {
                    // A line too short for that room falls back to the length rule, capped at the
                    // text's length.
                    offset = minOf(trimLength + 1, fullText.length)
                }
            }

            TRIM_MODE_LENGTH -> {
                // Keeps trimLength + 1 characters, so 241 with the default.
                offset = trimLength + 1
            }
        }
        val spannable = SpannableStringBuilder(fullText, 0, offset)
            .append(ELLIPSIZE)
            .append(trimCollapsedText)
        return appendTrimSpan(spannable, trimCollapsedText)
    }

    private fun buildExpandedText(): CharSequence? {
        if (trimExpandedEnabled) {
            val fullText = this.text
            val spannable = SpannableStringBuilder(fullText, 0, fullText!!.length)
                .append(trimExpandedText)
            return appendTrimSpan(spannable, trimExpandedText)
        }
        // Returns the raw text with no link when trimExpandedEnabled is false.
        return text
    }

    /**
     * The colour is read each time the span is drawn, not stored in the text.
     */
    fun setColorClickableText(colorClickableText: Int) {
        this.colorClickableText = colorClickableText
    }

    /**
     * Stores the raw text and buffer type, then redraws through the trimming logic instead of
     * showing the text directly.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        this.text = text
        bufferType = type
        updateText()
    }

    /**
     * The new link text is used on the next updateText, not immediately.
     */
    fun setTrimCollapsedText(trimCollapsedText: CharSequence) {
        this.trimCollapsedText = trimCollapsedText
    }

    fun setTrimExpandedText(trimExpandedText: CharSequence) {
        this.trimExpandedText = trimExpandedText
    }

    /**
     * Sets the number of characters to show before trimming in length mode and refreshes the text.
     */
    fun setTrimLength(trimLength: Int) {
        this.trimLength = trimLength
        updateText()
    }

    /**
     * Sets the maximum lines before trimming in lines mode.
     */
    fun setTrimLines(trimLines: Int) {
        // Unlike setTrimLength, this does not redraw; the new count applies from the next
        // updateText.
        this.trimLines = trimLines
    }

    /**
     * The layout listener is registered only from init, so this call does not set one up.
     */
    fun setTrimMode(trimMode: Int) {
        this.trimMode = trimMode
    }

    private inner class ReadMoreSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            expanded = !expanded
            updateText()
        }

        /**
         * Sets only the colour, without calling the super method, so the link is not underlined.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = colorClickableText
        }
    }

    companion object {
        private const val ELLIPSIZE: String = "... "
        private const val TRIM_MODE_LINES: Int = 0
        private const val TRIM_MODE_LENGTH: Int = 1
        private const val DEFAULT_TRIM_LENGTH: Int = 240
        private const val DEFAULT_TRIM_LINES: Int = 2
    }
}
