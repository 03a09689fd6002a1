/*
 * Draws an OTP entry as a row of mNumChars rounded boxes with one character centred in each, and
 * onDraw never calls super, so the normal EditText text rendering is replaced. Construction scales
 * the shared companion defaults by density once, reads styled attributes into the size fields,
 * border colours and fill paint, and installs an internal click handler. Each onDraw centres the
 * row and shrinks it if it overflows. For each box it picks a border colour in
 * updateColorForLines, places two rects in updateItemRectF and paints the border, fill and
 * character. setNumItems keeps textWidths the same length as mNumChars.
 */
package payments.zomato.paymentkit.ui.atoms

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
import payments.zomato.paymentkit.R
import kotlin.math.roundToInt

class PaymentsOtpEditTextBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    /**
     * These are mutable and shared by every instance. They hold dp values until the first instance
     * scales them in place to pixels, and they stay in pixels after that. Passing DEFAULT_RES_ID
     * of 0 to setBackgroundResource removes the background.
     */
    companion object {
        val DEFAULT_RES_ID = 0
        var DEFAULT_BOX_HEIGHT = 48F
        var DEFAULT_BOX_WIDTH = 44F
        var DEFAULT_LINE_STROKE = 1f
        var DEFAULT_CORNER_RADIUS = 4f
        var DEFAULT_SPACE = 13f
        var DEFAULT_NUM_CHAR = 6
        private var defaultsScaled = false
    }

    private val DEFAULT_BACKGROUND_COLOR = ContextCompat.getColor(context, R.color.sushi_white)
    private val DEFAULT_FOCUSED_COLOR = ContextCompat.getColor(context, R.color.sushi_black)
    private val DEFAULT_BORDER_COLOR = ContextCompat.getColor(context, R.color.sushi_grey_300)

    private var mNumChars = DEFAULT_NUM_CHAR
    private var mItemWidth = 0F
    private var mItemHeight = 0F
    private var mItemSpace = 0F
    private var mBorderWidth = 0F
    private var mCornerRadius = 0F
    private var mClickListener: View.OnClickListener? = null

    private val mBackgroundPaint = Paint()
    private val mLinesPaint = Paint()
    /**
     * Index 0 pairs with state_selected and index 1 pairs with state_focused in mStates.
     * setupAttributes overwrites both.
     */
    private var mColors = intArrayOf(DEFAULT_BORDER_COLOR, DEFAULT_FOCUSED_COLOR)
    private var mStates = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_focused))

    private fun getColorForState(vararg states: Int) = mColorStates.getColorForState(states, DEFAULT_BORDER_COLOR)

    var mColorStates = ColorStateList(mStates, mColors)
    private var textWidths: FloatArray
    private val mOuterRectF = RectF()
    private val mInnerRectF = RectF()

    init {
        isCursorVisible = false
        isLongClickable = false
        setBackgroundResource(DEFAULT_RES_ID)

        // for scaling things in accordance with device density
        val density = context.resources.displayMetrics.density
        initDefaultValues(density)

        val typeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PaymentsOtpEditTextBox, defStyle, 0)
        setupAttributes(typeArray)
        typeArray.recycle()
        mLinesPaint.strokeWidth = mBorderWidth
        textWidths = FloatArray(mNumChars)
        // The overriding setOnClickListener only stores its argument, so this is the handler
        // actually registered on the view. It moves the selection after the last character and
        // then forwards the click, but only when text is non-null.
        super.setOnClickListener { v ->
            if (text != null) {
                setSelection(text!!.length)
                if (mClickListener != null) {
                    mClickListener!!.onClick(v)
                }
            }
        }
    }

    /**
     * Multiplies the shared companion defaults in place by the device density, once per process.
     */
    private fun initDefaultValues(density: Float) {
        // With density 2.0, DEFAULT_BOX_WIDTH goes from 44 to 88 on the first call and stays at 88
        // for later instances.
        if (defaultsScaled) return
        defaultsScaled = true
        DEFAULT_BOX_HEIGHT *= density
        DEFAULT_BOX_WIDTH *= density
        DEFAULT_CORNER_RADIUS *= density
        DEFAULT_LINE_STROKE *= density
        DEFAULT_SPACE *= density
    }

    private fun setupAttributes(typeArray: TypedArray) {
        mItemHeight = typeArray.getDimension(R.styleable.PaymentsOtpEditTextBox_payments_otp_item_height, DEFAULT_BOX_HEIGHT)
        mItemWidth = typeArray.getDimension(R.styleable.PaymentsOtpEditTextBox_payments_otp_item_width, DEFAULT_BOX_WIDTH)
        // The corner radius falls back to 0 rather than a scaled default, and it is read in whole
        // pixels.
        mCornerRadius = typeArray.getDimensionPixelSize(R.styleable.PaymentsOtpEditTextBox_payments_otp_item_corner_radius, 0).toFloat()
        mItemSpace = typeArray.getDimension(R.styleable.PaymentsOtpEditTextBox_payments_otp_item_spacing, DEFAULT_SPACE)
        mBorderWidth = typeArray.getDimension(R.styleable.PaymentsOtpEditTextBox_payments_otp_item_border_width, DEFAULT_LINE_STROKE)
        // The border_color attribute fills the state_focused slot, and focused_border_color fills
        // the state_selected slot.
        mColors[1] = typeArray.getColor(R.styleable.PaymentsOtpEditTextBox_payments_otp_border_color, DEFAULT_FOCUSED_COLOR)
        mColors[0] = typeArray.getColor(R.styleable.PaymentsOtpEditTextBox_payments_otp_focused_border_color, DEFAULT_BORDER_COLOR)
        val backgroundPaintColor = typeArray.getColor(R.styleable.PaymentsOtpEditTextBox_payments_otp_background_color, DEFAULT_BACKGROUND_COLOR)
        mBackgroundPaint.color = backgroundPaintColor
    }

    private fun updateColorForLines(selected: Boolean) {
        // A box gets the state_selected colour only while the view has focus and the box is marked
        // selected. Every other case uses the state_focused colour.
        if (isFocused && selected) {
            mLinesPaint.color = getColorForState(android.R.attr.state_selected)
        } else {
            mLinesPaint.color = getColorForState(android.R.attr.state_focused)
        }
    }

    override fun onDraw(canvas: Canvas) {
        var start = 0
        val halfBorderWidth = mBorderWidth / 2
        val availableWidth = (width - paddingStart - paddingEnd).toFloat()
        // This is half the width left over after the boxes and gaps. With 6 boxes 44 wide, gaps of
        // 13 and 400 px available, the row is 329 wide and startOffset is 35.5.
        val startOffset = (availableWidth - (mNumChars * mItemWidth + (mNumChars - 1) * mItemSpace)) / 2
        // shrink the boxes proportionally when they don't fit into the available width
        if (startOffset < 0) {
            // With width 300 and a 329-wide row, startOffset is -14.5 and scale is 300/329 ≈
            // 0.91. The scaled sizes are stored back into the fields, so later draws start from
            // them.
            val scale = availableWidth / (availableWidth - 2 * startOffset)
            mItemSpace *= scale
            mItemHeight *= scale
            mItemWidth *= scale
            mBorderWidth *= scale
            mCornerRadius *= scale
        }
        // The offset is truncated to whole pixels and clamped at 0, so a row scaled to fit starts
        // at the padding edge.
        var left = (scrollX + paddingStart + maxOf(startOffset.toInt(), 0)).toFloat()
        val startY = scrollY + halfBorderWidth
        if (text != null) {
            val disToDraw = text!!.length
            val end = disToDraw
            paint.getTextWidths(text.toString(), start, end, textWidths)
            val fontMetrics = paint.fontMetrics
            // top is negative and bottom is positive, so subtracting half their sum from the box
            // centre puts the middle of the font's extent on that centre. For example, top -20 and
            // bottom 5 give py -15 and a baseline 7.5 below the centre.
            val py = fontMetrics.top + fontMetrics.bottom

            paint.color = ViewUtils2.getColorFromToken(this.context, ColorToken.COLOR_TEXT_DEFAULT)

            for (i in 0 until mNumChars) {
                // Filled boxes count as selected, and so does the first box, so an empty focused
                // field still highlights box 0. With text "12", boxes 0 and 1 are highlighted.
                val color = i < disToDraw || i == 0
                updateColorForLines(color)
                updateItemRectF(i)
                // mLinesPaint keeps Paint's default fill style. The visible border is therefore
                // the part of this filled outer rect that the inner background rect, drawn next,
                // leaves uncovered.
                canvas.drawRoundRect(mOuterRectF, mCornerRadius, mCornerRadius, mLinesPaint)
                canvas.drawRoundRect(mInnerRectF, mCornerRadius, mCornerRadius, mBackgroundPaint)
                if (text!!.length > i) {
                    start = i
                    val x = left + mItemWidth / 2 - textWidths.get(i) / 2
                    val y = startY + mItemHeight / 2 - py / 2
                    canvas.drawText(text!!, start, start + 1, x, y, paint)
                }
                left += (mItemWidth + mItemSpace)
            }
        }
    }

    /**
     * The new count takes effect from the next onDraw. textWidths is reallocated to the new count
     * because onDraw measures into it.
     */
    fun setNumItems(numChars: Int) {
        this.mNumChars = numChars
        textWidths = FloatArray(numChars)
    }

    /**
     * This only stores the listener for the handler installed in init to call. The view's
     * registered click listener is not replaced.
     */
    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        mClickListener = clickListener
    }

    private fun updateItemRectF(i: Int) {
        val halfBorderWidth = mBorderWidth / 2
        val availableWidth = width - paddingStart - paddingEnd
        // The border width is rounded to whole pixels and stored back. halfBorderWidth above was
        // taken before this rounding.
        mBorderWidth = mBorderWidth.roundToInt().toFloat()
        var left = ((availableWidth - (mNumChars * mItemWidth + (mNumChars - 1) * mItemSpace)) / 2).toInt()
        if (left < 0) {
            left = 0
        }
        val startX = (scrollX + left + paddingStart).toFloat()
        val startY = scrollY.toFloat()
        // With startX 35, width 44, spacing 13 and border 1, box 2 spans from 149.5 to 193.5.
        var offset = (startX + i * (mItemWidth + mItemSpace) + halfBorderWidth)
        val right = (offset + mItemWidth)
        val stopY = startY + mItemHeight
        mOuterRectF.left = offset
        mOuterRectF.right = right
        mOuterRectF.bottom = stopY

        // The inner rect is inset by the full border width on every side, which sets how thick the
        // visible ring is.
        mInnerRectF.top = startY + mBorderWidth
        mInnerRectF.bottom = stopY - mBorderWidth
        mInnerRectF.left = (offset + mBorderWidth)
        mInnerRectF.right = (right - mBorderWidth)
    }
}
