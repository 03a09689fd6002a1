/*
 * Draws a horizontal track with evenly spaced dots, a draggable circular thumb and a text label
 * above each dot, and reports which dot the thumb snapped to. Styling starts from theme values and
 * XML attributes, then setData overwrites it and resizes the view's padding and height to fit the
 * thumb and the end labels. During a drag the thumb moves freely in pixels. On release,
 * snapToNearestDot turns that position into an index, updates the items' isSelected flags and
 * calls the listener. onDraw recomputes dot spacing from the current width and padding on every
 * frame, and the snap step reuses that spacing.
 */
package com.zomato.ui.lib.organisms.snippets.slider.snap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LibStyleables
import com.zomato.ui.lib.StringRes
import kotlin.math.roundToInt

/**
 * A custom horizontal slider view with a label above each point.
 * While dragging the slider, a single item can be selected.
 *
 * How to set up -
 * Apply the @ZSnapHorizontalSliderData data model to the view.
 *
 * What to observe -
 * The view exposes a listener for the selected point and lets you modify the selection state.
 */
class ZSnapHorizontalSliderView : View {
    /**
     * Index of the dot whose label is drawn in the selected style; it is changed only through
     * setCurrentlySelectedIndex, which does no bounds check.
     */
    private var selectedIndex = 0
    /**
     * Stays at 4 until setData replaces it with the item list size; a value of 1 or less disables
     * both drawing and touch handling.
     */
    private var itemCount: Int = 4
    /**
     * Pixel x of the thumb centre, kept between the padded left and right edges; during a drag it
     * follows the finger and is tied to a dot only after snapping.
     */
    private var thumbX: Float = 0f
    /**
     * Width between paddings divided by itemCount - 1, so 320px of track and 5 items give 80px.
     */
    private var dotSpacing = 0f // px between dots
    /**
     * True only from an ACTION_DOWN that lands on the track and inside the touch band until the
     * next ACTION_UP or ACTION_CANCEL.
     */
    private var dragging: Boolean = false

    // Theme-dependent default values
    private val defaultTrackColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BORDER_MODERATE)
    private val defaultDotColor: Int = ThemeColors.getColorFromAttr(context, DefaultStyles.accentColor)
    private val defaultBgColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_WHITE)
    private val defaultShadowColor: Int = ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_GREY_400)

    private val defaultVPadding: Int = ViewUtils.getDimenPx(context, DimenRes.sliderVerticalPadding)
    private val defaultHPadding: Int = ViewUtils.getDimenPx(context, DimenRes.sliderHorizontalPadding)
    /**
     * Extra vertical distance above and below the thumb radius that still counts as a touch on the
     * slider.
     */
    private val defaultTouchSlop: Int = ViewUtils.getDimenPx(context, DimenRes.sliderTouchSlop)
    private val defaultDotStrokeWidth = ViewUtils.getDimenPx(context, DimenRes.sliderDotStrokeWidth).toFloat()
    private val defaultIndicatorRadius = ViewUtils.getDimenPx(context, DimenRes.sliderIndicatorRadius).toFloat()
    private val defaultDotRadius: Float = ViewUtils.getDimenPx(context, DimenRes.sliderDotRadius).toFloat()
    private val defaultIndicatorStrokeWidth = ViewUtils.getDimenPx(context, DimenRes.sliderIndicatorStrokeWidth).toFloat()

    /**
     * These start at the theme defaults and may be replaced by XML attributes in the constructor.
     * setData replaces them again, falling back to the theme defaults rather than to the XML
     * values.
     */
    private var trackColor: Int = defaultTrackColor
    /**
     * The track thickness falls back to the dot radius dimension, not to a separate track
     * dimension.
     */
    private var trackHeight: Float = defaultDotRadius
    private var dotBgColor: Int = defaultDotColor
    private var dotBorderColor: Int = defaultBgColor
    private var dotRadius: Float = defaultDotRadius
    private var dotStrokeWidth: Float = defaultDotStrokeWidth
    private var indicatorBorderColor: Int = defaultDotColor
    private var indicatorBgColor: Int = defaultBgColor
    private var indicatorRadius: Float = defaultIndicatorRadius
    private var indicatorStrokeWidth: Float = defaultIndicatorStrokeWidth

    /**
     * These paints are reused on every frame, so each draw helper resets the style, colour and
     * width it needs before drawing.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var data: ZSnapHorizontalSliderData? = null
    /**
     * Receives the snapped index after each finished drag; setData and setSliderSelectedState do
     * not call it.
     */
    private var onPointSelectedListener: ((Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // Reads each attribute with its theme value as the fallback, then recycles the TypedArray.
        if (attrs != null) {
            val styled = context.obtainStyledAttributes(attrs, LibStyleables.ZSnapHorizontalSliderView)
            trackColor = styled.getColor(LibStyleables.ZSnapHorizontalSliderView_trackColor, defaultTrackColor)
            trackHeight = styled.getDimension(LibStyleables.ZSnapHorizontalSliderView_trackHeight, defaultDotRadius)
            dotBgColor = styled.getColor(LibStyleables.ZSnapHorizontalSliderView_dotBgColor, defaultDotColor)
            dotBorderColor = styled.getColor(LibStyleables.ZSnapHorizontalSliderView_dotBorderColor, defaultBgColor)
            dotRadius = styled.getDimension(LibStyleables.ZSnapHorizontalSliderView_dotRadius, defaultDotRadius)
            dotStrokeWidth = styled.getDimension(LibStyleables.ZSnapHorizontalSliderView_dotStrokeWidth, defaultDotStrokeWidth)
            indicatorBorderColor = styled.getColor(LibStyleables.ZSnapHorizontalSliderView_indicatorBorderColor, defaultDotColor)
            indicatorBgColor = styled.getColor(LibStyleables.ZSnapHorizontalSliderView_indicatorBgColor, defaultBgColor)
            indicatorRadius = styled.getDimension(LibStyleables.ZSnapHorizontalSliderView_indicatorRadius, defaultIndicatorRadius)
            indicatorStrokeWidth = styled.getDimension(LibStyleables.ZSnapHorizontalSliderView_indicatorStrokeWidth, defaultIndicatorStrokeWidth)
            styled.recycle()
        }
        // Hardware-accelerated canvases draw setShadowLayer on shapes only from API 28 on, so a
        // software layer keeps the thumb shadow visible on older levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Puts the thumb on the selected dot using the current width and padding, then plays a tap
     * haptic and redraws; it does nothing while there is no horizontal room between the paddings.
     */
    private fun recalculateLayout() {
        val left = paddingLeft.toFloat()
        val right = width.toFloat() - paddingRight
        if (right - left <= 0f) {
            return
        }
        dotSpacing = (right - left) / (itemCount - 1)
        // When selectedIndex is outside the item range, the thumb, haptic and redraw are all
        // skipped and thumbX keeps its old value.
        if (selectedIndex in 0 until itemCount) {
            thumbX = (left + selectedIndex * dotSpacing).coerceIn(left, right)
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            invalidate()
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Places the thumb once the real width is known, which covers a setData call made before
        // the first layout.
        recalculateLayout()
    }

    /**
     * Draws back to front: track, dots, thumb, then labels, so the thumb covers the dots beneath
     * it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn for zero or one item, which also avoids a division by zero in the
        // spacing below.
        if (itemCount <= 1) return

        val left = paddingLeft.toFloat()
        val right = width.toFloat() - paddingRight
        val y = height / 2f
        dotSpacing = (right - left) / (itemCount - 1)

        // --- Draw track ---
        drawTrack(canvas, left, y, right)

        // --- Draw dots ---
        drawDots(left, canvas, y)

        // --- Draw thumb ---
        drawIndicator(canvas, y)

        // --- Draw texts ---
        drawLabels(left, canvas, y)
    }

    private fun drawTrack(
        canvas: Canvas,
        left: Float,
        y: Float,
        right: Float,
    ) {
        trackPaint.color = trackColor
        trackPaint.strokeWidth = trackHeight
        canvas.drawLine(left, y, right, y, trackPaint)
    }

    private fun drawDots(
        left: Float,
        canvas: Canvas,
        y: Float,
    ) {
        for (i in 0 until itemCount) {
            val cx = left + i * dotSpacing

            // dot fill
            dotPaint.style = Paint.Style.FILL
            dotPaint.color = dotBgColor
            canvas.drawCircle(cx, y, dotRadius, dotPaint)

            // dot border
            dotPaint.style = Paint.Style.STROKE
            dotPaint.color = dotBorderColor
            dotPaint.strokeWidth = dotStrokeWidth
            // A stroke is centred on its radius, so adding half the stroke width puts the border
            // fully outside the fill; radius 6 with stroke 2 gives a ring from 6 to 8.
            canvas.drawCircle(cx, y, dotRadius + dotStrokeWidth / 2, dotPaint)
        }
    }

    /**
     * Draws the thumb in three passes at thumbX: an outer filled circle that carries the shadow in
     * light mode, then a stroked ring, then the inner fill on top.
     */
    private fun drawIndicator(
        canvas: Canvas,
        y: Float,
    ) {
        val indicatorRingStrokeWidth = indicatorStrokeWidth / 2f
        // --- Draw thumb's shadow ---
        indicatorPaint.style = Paint.Style.FILL
        // The shadow layer is attached only outside dark mode and is cleared right after this
        // draw, so the ring and fill passes get no shadow.
        if (!AppearanceProvider.isDarkMode()) {
            indicatorPaint.setShadowLayer(
                indicatorRadius + indicatorRingStrokeWidth,
                0f,
                0f,
                defaultShadowColor,
            )
        }
        // Its radius adds half the ring width, so this circle reaches the middle of the ring drawn
        // next.
        canvas.drawCircle(thumbX, y, indicatorRadius + indicatorRingStrokeWidth, indicatorPaint)
        if (!AppearanceProvider.isDarkMode()) {
            indicatorPaint.clearShadowLayer()
        }

        // --- Draw thumb's ring ---
        indicatorPaint.style = Paint.Style.STROKE
        indicatorPaint.color = indicatorBorderColor
        indicatorPaint.strokeWidth = indicatorStrokeWidth
        canvas.drawCircle(thumbX, y, indicatorRadius + indicatorStrokeWidth / 2f, indicatorPaint)

        // --- Draw thumb fill ---
        indicatorPaint.color = indicatorBgColor
        indicatorPaint.style = Paint.Style.FILL
        canvas.drawCircle(thumbX, y, indicatorRadius, indicatorPaint)
    }

    /**
     * Draws each item's text centred over its dot, switching text size, typeface and colour
     * between the selected and unselected title styles of the data.
     */
    private fun drawLabels(
        left: Float,
        canvas: Canvas,
        y: Float,
    ) {
        for (i in 0 until itemCount) {
            val cx = left + i * dotSpacing
            // The text size comes from the title font's text type when the data has one, otherwise
            // from the fixed fallback types shown here.
            val textSizePx =
                context.resources.getDimensionPixelSize(
                    ZTextView.getTextSizeDimen(
                        if (i == selectedIndex) {
                            data?.selected_title?.font?.let { ViewUtils.getTextType(it) } ?: 23
                        } else {
                            data?.unselected_title?.font?.let { ViewUtils.getTextType(it) } ?: 11
                        },
                    ),
                ).toFloat()
            val typeface =
                if (i == selectedIndex) {
                    // Without a typeface from the data, selected and unselected labels fall back
                    // to their own font resources.
                    ViewUtils.getTypeface(data?.selected_title?.font, context)
                        ?: ResourcesCompat.getFont(context, StringRes.selectedLabelFont)
                } else {
                    ViewUtils.getTypeface(data?.unselected_title?.font, context)
                        ?: ResourcesCompat.getFont(context, StringRes.unselectedLabelFont)
                }
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.color =
                ViewUtils.getColorFromData(
                    context,
                    if (i == selectedIndex) {
                        data?.selected_title?.color
                    } else {
                        data?.unselected_title?.color
                    },
                ) ?: Color.BLACK
            textPaint.textSize = textSizePx
            textPaint.typeface = typeface
            // A missing item at this index draws an empty string; the baseline sits two indicator
            // radii above the track centre.
            canvas.drawText(
                ListUtils2.getOrNull(data?.items, i)?.text ?: "",
                cx,
                y - indicatorRadius - indicatorRadius,
                textPaint,
            )
        }
    }

    /**
      * @param eventY - the y location of the motion event
      * @return returns true if event is triggered within the touch area of the indicator
      */
    private fun isWithinTouchBand(eventY: Float): Boolean {
        // The band spans the thumb radius plus the touch slop on each side of the vertical centre;
        // radius 12, slop 8 and height 100 accept y from 30 to 70.
        val half = indicatorRadius + defaultTouchSlop
        val y = height / 2f
        return eventY in (y - half)..(y + half)
    }

    /**
     * With two or more items every event is consumed. A down outside the track still claims the
     * gesture, but it starts no drag, so the moves and the up that follow are ignored.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (itemCount <= 1) return false
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (event.x !in left..right || !isWithinTouchBand(event.y)) return true
                dragging = true
                // Stops parents such as scrolling containers from taking over the drag; the
                // matching release happens on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true) // lock parent
                // The thumb jumps straight to the touch point, clamped to the padded track.
                thumbX = event.x.coerceIn(left, right)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // follow the finger while dragging
                if (dragging) {
                    thumbX = event.x.coerceIn(left, right)
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    // Cancel is handled like up, so an interrupted drag still snaps to a dot and
                    // notifies the listener.
                    snapToNearestDot()
                    parent?.requestDisallowInterceptTouchEvent(false) // release parent
                }
            }
        }
        return true
    }

    /**
     * Turns thumbX into the nearest dot index, puts the thumb exactly on that dot, updates the
     * selection, notifies the listener, then gives a tap haptic.
     */
    private fun snapToNearestDot() {
        val left = paddingLeft.toFloat()
        // With left 40, spacing 80 and thumbX 170, this gives 130 / 80 = 1.625, which rounds to
        // index 2 and a thumb at 200.
        val idx = ((thumbX - left) / dotSpacing).roundToInt()
        setCurrentlySelectedIndex(idx)
        thumbX = left + idx * dotSpacing
        onPointSelectedListener?.invoke(idx)
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        invalidate()
    }

    /**
     * Sets the height to the thumb diameter including its ring, plus one line of selected-title
     * text, plus vertical padding on both sides; the view must already have layout params.
     */
    private fun adjustViewHeight(
        div: View,
        verticalPadding: Int,
    ) {
        val circleHeight = (indicatorRadius + indicatorStrokeWidth) * 2
        val plainPaint = Paint()
        plainPaint.textSize =
            ViewUtils.getTextSizePx(
                data?.selected_title?.font,
                11,
            )
        val textFont = data?.selected_title?.font
        plainPaint.typeface = ViewUtils.getTypefaceOrDefault(textFont, 11)
        plainPaint.style = Paint.Style.FILL
        val fm = plainPaint.fontMetrics
        val textHeight = fm.descent - fm.ascent + fm.leading
        // A 32px thumb, 20px of text and 8px padding give 32 + 20 + 16 = 68px.
        val finalHeight = circleHeight + textHeight + verticalPadding * 2

        val layoutParams = div.layoutParams
        layoutParams.height = finalHeight.toInt()

        // Apply the updated layout parameters to the div
        div.layoutParams = layoutParams
    }

    /**
     * Widens the left and right padding so that neither the first and last labels, measured in the
     * selected-title font, nor the thumb are clipped at the edges.
     */
    private fun adjustViewPadding(
        horizontalSlider: View,
        horizontalPadding: Int,
    ) {
        val startWidth =
            ViewUtils.measureTextWidth(
                TextData(
                    ListUtils2.getOrNull(data?.items, 0)?.text,
                    font = data?.selected_title?.font,
                ),
            )
        val endWidth =
            ViewUtils.measureTextWidth(
                TextData(
                    ListUtils2.getOrNull(data?.items, itemCount - 1)?.text,
                    font = data?.selected_title?.font,
                ),
            )
        // Adds the largest of half of either end label's width and the thumb's radius plus ring;
        // end labels 60 and 90 wide, a 16px thumb and 16px base give 16 + 45 = 61px per side.
        val calculatedPadding =
            horizontalPadding +
                maxOf(
                    startWidth / 2,
                    endWidth / 2,
                    (indicatorRadius + indicatorStrokeWidth).toInt(),
                )
        horizontalSlider.setPadding(
            calculatedPadding, // Left padding
            horizontalSlider.paddingTop,
            calculatedPadding, // Right padding
            horizontalSlider.paddingBottom,
        )
    }

    /**
     * Keeps the model in step by marking only the item at index as selected; an index out of range
     * clears every flag.
     */
    private fun setCurrentlySelectedIndex(index: Int) {
        this.selectedIndex = index
        data?.items?.forEachIndexed { eachIndex, item ->
            item.isSelected = eachIndex == index
        }
    }

    /**
      * @param data - the model object for the view.
      * This function lets you set the data for the view and update the slider styles accordingly.
      */
    fun setData(data: ZSnapHorizontalSliderData?) {
        this.data = data
        // A null model is stored but leaves the previous styling and item count as they were.
        val data = this.data ?: return
        this.itemCount = data.items?.size ?: 0
        // With one item or none, styles, padding and height are not applied, and drawing and touch
        // stay disabled.
        if (itemCount <= 1) return

        // The first item flagged as selected wins; if none is flagged, the first dot is selected.
        val selectedIndex = data.items?.indexOfFirst { it.isSelected == true } ?: -1
        setCurrentlySelectedIndex(if (selectedIndex != -1) selectedIndex else 0)

        // dp values from the data are converted to pixels, and each missing value falls back to
        // its theme default.
        setTrackColor(ViewUtils.getColorFromData(context, data.trackColor) ?: defaultTrackColor)
        setTrackHeight(data.trackHeight?.let { ViewUtils.dpToPx(it) } ?: defaultDotRadius)
        setDotBgColor(ViewUtils.getColorFromData(context, data.dotBgColor) ?: defaultDotColor)
        setDotBorderColor(ViewUtils.getColorFromData(context, data.dotBorderColor) ?: defaultBgColor)
        setDotRadius(data.dotRadius?.let { ViewUtils.dpToPx(it) } ?: defaultDotRadius)
        setDotStrokeWidth(data.dotBorderWidth?.let { ViewUtils.dpToPx(it) } ?: defaultDotStrokeWidth)
        setIndicatorBorderColor(ViewUtils.getColorFromData(context, data.indicatorBorderColor) ?: defaultDotColor)
        setIndicatorBgColor(ViewUtils.getColorFromData(context, data.indicatorBgColor) ?: defaultBgColor)
        setIndicatorRadius(data.indicatorRadius?.let { ViewUtils.dpToPx(it) } ?: defaultIndicatorRadius)
        setIndicatorStrokeWidth(data.indicatorBorderWidth?.let { ViewUtils.dpToPx(it) } ?: defaultIndicatorStrokeWidth)

        // Padding is applied before the thumb position below because the track width is derived
        // from it.
        adjustViewPadding(this, defaultHPadding)
        adjustViewHeight(this, defaultVPadding)
        val trackWidth = (width - paddingLeft - paddingRight).toFloat()
        // Runs only when the view already has a width: width 400, 40px padding on each side and 5
        // items put index 2 at 40 + 2 * 320 / 4 = 200. Before layout, onSizeChanged places the
        // thumb once the size is known.
        if (trackWidth > 0f) thumbX = paddingLeft + this.selectedIndex * trackWidth / (itemCount - 1)
        invalidate()
    }

    private fun setIndicatorBgColor(color: Int) {
        indicatorBgColor = color
    }

    private fun setIndicatorRadius(indicatorRadius: Float) {
        this.indicatorRadius = indicatorRadius
    }

    private fun setIndicatorStrokeWidth(indicatorStrokeWidth: Float) {
        this.indicatorStrokeWidth = indicatorStrokeWidth
    }

    private fun setIndicatorBorderColor(color: Int) {
        indicatorBorderColor = color
    }

    private fun setTrackHeight(trackHeight: Float) {
        this.trackHeight = trackHeight
    }

    private fun setTrackColor(color: Int) {
        trackColor = color
    }

    private fun setDotStrokeWidth(dotStrokeWidth: Float) {
        this.dotStrokeWidth = dotStrokeWidth
    }

    private fun setDotRadius(dotRadius: Float) {
        this.dotRadius = dotRadius
    }

    private fun setDotBorderColor(color: Int) {
        dotBorderColor = color
    }

    private fun setDotBgColor(color: Int) {
        dotBgColor = color
    }

    /**
      * @param listener - the listener to be attached with the view.
      * This function lets you attach a listener to the slider view.
      */
    fun setOnSliderPointSelectedListener(listener: (Int) -> Unit) {
        onPointSelectedListener = listener
    }

    /**
      * @param index - the index of the point where the slider should be placed.
      * This function lets you place the slider on the specified point externally.
      */
    fun setSliderSelectedState(index: Int) {
        // Moves the selection from code and repositions the thumb with a haptic tap, without
        // calling the selection listener.
        setCurrentlySelectedIndex(index)
        recalculateLayout()
    }
}
