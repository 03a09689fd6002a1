/*
 * Draws an editable one-time-code field as a row of numItems rounded boxes, one character per box,
 * in place of the normal EditText background and cursor. The init block turns style attributes
 * into sizes and colors. onDraw then centres the boxes and shrinks every size by one ratio when
 * they don't fit. It picks each box's border color from a two-entry ColorStateList. Every click
 * moves the caret to the end of the text before the caller's listener runs.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.LibStyleables
import kotlin.math.roundToInt

class ZOtpEditText(context: Context, attrs: AttributeSet, defStyleAttr: Int) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var itemSpacing = 0f // to separate items in pixels
    private var lineWidth = 0f // one-line default width in pixels
    private var itemWidth = 0f
    private var itemHeight = 0f
    private var isMasked = false
    private val boxColor: Int
    private val focusedColor: Int
    private val selectedColor: Int
    /**
     * Paired with stateColors by index: 0 is state_selected and 1 is state_focused.
     */
    private var stateSets: Array<IntArray>
    private var stateColors: IntArray
    var mColorStates: ColorStateList
    private lateinit var innerPaint: Paint
    private lateinit var borderPaint: Paint
    /**
     * Per-character advance widths, refilled on each draw and sized to numItems.
     */
    private var textWidths: FloatArray
    private var cornerRadius = 0f
    private lateinit var outerRect: RectF
    private lateinit var innerRect: RectF
    /**
     * Holds the caller's listener, because the view's real listener is the internal handleClick.
     */
    private var userClickListener: OnClickListener? = null

    var numItems = defaultNumItems
        set(num) {
            field = num
            // Reallocated so that its length follows the new box count.
            textWidths = FloatArray(num)
        }

    /**
     * Uses the library's default OTP style when no style attribute is given.
     */
    constructor(context: Context, attrs: AttributeSet): this(context, attrs, DefaultStyles.otpEditTextStyle)

    private fun getColorForState(vararg states: Int): Int {
        // If no entry matches the given states, the result falls back to selectedColor.
        return mColorStates.getColorForState(states, selectedColor)
    }

    private fun initDefaultValues(density: Float) {
        // The defaults are shared by all instances, so they are converted to pixels only once
        if (defaultsScaled) return
        defaultsScaled = true
        // At density 3, 48 becomes 144 px. This runs once per process, using the first instance's
        // density.
        defaultBoxHeight *= density // 48 dp
        defaultBoxWidth *= density // 44 dp
        defaultCornerRadius *= density // 4 dp
        defaultLineWidth *= density // 1dp
        defaultSpacing *= density // 13 dp
    }

    private fun setupAttributes(array: TypedArray) {
        // Each dimension falls back to the already scaled default. innerPaint must exist before
        // this runs, because its color is set here.
        isMasked = array.getBoolean(LibStyleables.otpMasked, false)
        itemHeight = array.getDimension(LibStyleables.otpItemHeight, defaultBoxHeight)
        itemWidth = array.getDimension(LibStyleables.otpItemWidth, defaultBoxWidth)
        // The corner radius falls back to 0, not defaultCornerRadius, and is rounded to whole
        // pixels.
        cornerRadius = array.getDimensionPixelSize(LibStyleables.otpCornerRadius, 0).toFloat()
        itemSpacing = array.getDimension(LibStyleables.otpItemSpacing, defaultSpacing)
        lineWidth = array.getDimension(LibStyleables.otpLineWidth, defaultLineWidth)
        // Index 1 matches state_focused in stateSets and index 0 matches state_selected.
        stateColors[1] = array.getColor(LibStyleables.otpFocusedColor, focusedColor)
        stateColors[0] = array.getColor(LibStyleables.otpSelectedColor, selectedColor)
        val boxColor = array.getColor(LibStyleables.otpBoxColor, this.boxColor)
        innerPaint.color = boxColor
    }

    private fun updateColorForLines(hasFocus: Boolean) {
        // Both the view's focus and the per-box flag must be true for the state_selected color.
        // Otherwise the border takes the state_focused color.
        if (isFocused && hasFocus) {
            borderPaint.color = getColorForState(android.R.attr.state_selected)
        } else {
            borderPaint.color = getColorForState(android.R.attr.state_focused)
        }
    }

    private fun updateItemRectF(i: Int) {
        // half is taken before lineWidth is rounded below, so the horizontal offset uses the
        // unrounded width.
        val half = lineWidth / 2 // adjust for boundary stroke width
        val containerWidth = width - paddingStart - paddingEnd
        lineWidth = lineWidth.roundToInt().toFloat()
        // With 6 boxes 44 px wide and 13 px apart, the row is 329 px. In 400 px this gives startX
        // 35. Unlike onDraw, a negative value here is only clamped to 0.
        var startX = ((containerWidth - (itemWidth * numItems + itemSpacing * (numItems - 1))) / 2).toInt()
        if (startX < 0) startX = 0
        val outerLeft = (scrollX + startX + paddingStart).toFloat() + i * (itemSpacing + itemWidth) + half
        val outerRight = outerLeft + itemWidth
        val outBottom = (scrollY + itemHeight).toFloat()
        outerRect.left = outerLeft
        outerRect.right = outerRight
        outerRect.bottom = outBottom

        // innerRect is the rectangle inside the lineWidth stroke.  So that when the lineWidth stroke is drawn, it won't overlap the innerRect.
        innerRect.top = scrollY.toFloat() + lineWidth
        innerRect.bottom = outBottom - lineWidth
        innerRect.left = outerLeft + lineWidth
        innerRect.right = outerRight - lineWidth
    }

    override fun onDraw(canvas: Canvas) {
        val half = lineWidth / 2 // adjust for boundary stroke width
        val containerWidth = width - paddingStart - paddingEnd
        // Same centring as in updateItemRectF, but kept as a float. For example, 400 px of space
        // gives 35.5.
        var startX = ((containerWidth - (itemWidth * numItems + itemSpacing * (numItems - 1))) / 2)
        if (startX < 0) {
            // This would only happen if the View width is so small, that the OTP boxes
            // can't be fit in it, hence reducing the size of each item proportionally.

            // Zooming the size by constant ratio
            val ratio = containerWidth.toFloat() / (itemWidth * numItems + itemSpacing * (numItems - 1))
            // For example, 300 px for a 329 px row gives a ratio of about 0.91. The fields keep
            // the scaled sizes, so later draws start from them.
            itemSpacing *= ratio
            itemHeight *= ratio
            itemWidth *= ratio
            lineWidth *= ratio
            cornerRadius *= ratio

            // Beginning drawing from start
            startX = 0F
        }
        val startXInit = scrollX + paddingStart + startX
        // The y offset includes half the stroke so the top border is not clipped.
        val startYInit = scrollY + half

        // Start drawing
        val text = getText() ?: return
        val textLength = text.length
        var nextLeft = startXInit
        var drawableText: CharSequence? = null
        if (isMasked) {
            // Widths are measured from the transformed characters so that the masked glyphs shown
            // are the ones centred.
            drawableText = transformationMethod.getTransformation(text, this)
            paint.getTextWidths(drawableText, 0, textLength, textWidths)
        } else {
            paint.getTextWidths(text.toString(), 0, textLength, textWidths)
        }
        val fontMetrics = paint.fontMetrics
        // fontMetrics.top is negative. For example, top -30 and bottom 8 give -22, so the glyph is
        // drawn 11 px below the box centre, which roughly centres it vertically.
        val baseLineSpacing = fontMetrics.bottom + fontMetrics.top
        paint.color = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT)
        for (i in 0 until numItems) {
            // For text "12", boxes 0 to 2 get the flag, so the next empty box is highlighted too.
            // Boxes 3 to 5 do not. Box 0 always gets the flag, even when the field is empty.
            updateColorForLines(i < textLength + 1 || i == 0)
            updateItemRectF(i)

            // Drawing boundary box
            canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, borderPaint)

            // Drawing each box inner area
            canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, innerPaint)

            // Drawing character at box i position
            if (text.length > i) {
                // Center X-Y position of character inside box
                val cx = nextLeft + itemWidth / 2
                val cy = startYInit + itemHeight / 2
                if (isMasked) {
                    // Subtracting half the glyph width centres it horizontally at cx.
                    canvas.drawText(drawableText ?: "", i, i + 1, cx - textWidths[i] / 2, cy - baseLineSpacing / 2, paint)
                } else {
                    canvas.drawText(text, i, i + 1, cx - textWidths[i] / 2, cy - baseLineSpacing / 2, paint)
                }
            }
            // Moves to the next box using the same stride as updateItemRectF.
            nextLeft += itemWidth + itemSpacing
        }
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // Only stores the listener. handleClick calls it after moving the caret.
        userClickListener = onClickListener
    }

    companion object {
        private const val noBackground = 0
        /**
         * These are mutable so that initDefaultValues can convert them to pixels in place. They
         * are shared by every instance.
         */
        private var defaultSpacing = 13f // 13dp
        private var defaultNumItems = 6 // 6 items
        private var defaultBoxHeight = 48f // 48dp
        private var defaultBoxWidth = 44f // 44dp
        private var defaultCornerRadius = 4f // 4 dp
        private var defaultLineWidth = 1f // 1dp
        private var defaultsScaled = false
        private fun handleClick(zOtpEditText: ZOtpEditText, clickedView: View) {
            // Not allowing edit at any location except end of the text.
            val text = zOtpEditText.text
            if (text != null) {
                // The caret always goes to the end of the text, whatever position was tapped.
                zOtpEditText.setSelection(text.length)
                // The caller's listener is skipped when the text is null.
                zOtpEditText.userClickListener?.onClick(clickedView)
            }
        }
    }

    /**
     * The steps run in order. Default sizes are scaled before the attributes that fall back to
     * them are read, and innerPaint is created before setupAttributes sets its color.
     */
    init {
        boxColor = ContextCompat.getColor(context, ColorResources.defaultBoxColor)
        val states = IntArray(2)
        focusedColor = ContextCompat.getColor(context, ColorResources.defaultFocusedColor)
        selectedColor = ContextCompat.getColor(context, ColorResources.defaultSelectedColor)
        states[0] = selectedColor
        states[1] = focusedColor
        stateSets = Array(2) { IntArray(1) }
        stateSets[0] = intArrayOf(android.R.attr.state_selected)
        stateSets[1] = intArrayOf(android.R.attr.state_focused)
        stateColors = states
        // Built from the arrays above, with selected mapped to selectedColor and focused to
        // focusedColor.
        mColorStates = ColorStateList(stateSets, stateColors)
        // The cursor and long-press are turned off, and the background is cleared, so only the
        // drawn boxes show.
        isCursorVisible = false
        isLongClickable = false
        setBackgroundResource(noBackground)
        initDefaultValues(context.resources.displayMetrics.density)
        innerPaint = Paint()
        val array = context.theme.obtainStyledAttributes(attrs, LibStyleables.otpEditTextAttrs, defStyleAttr, 0)
        setupAttributes(array)
        array.recycle()
        borderPaint = Paint()
        // Set after the attributes are read, so the stroke uses the styled lineWidth.
        borderPaint.strokeWidth = lineWidth
        textWidths = FloatArray(numItems)
        val otpEditText = this
        // Calls super so that the internal click handler is registered directly and not stored by
        // this class's override.
        super.setOnClickListener { view -> handleClick(otpEditText, view) }
        outerRect = RectF()
        innerRect = RectF()
    }
}
