/*
 * Draws one rating star as a custom view: a background filled from the left in proportion to the
 * rating, with a tinted star bitmap drawn on top. When its size changes, onLayout builds the star
 * bitmaps and offscreen canvases to match the view. onDraw then repaints the offscreen bitmap
 * through drawRating and copies it to the screen. setRating and its shortcuts only store the
 * fraction and invalidate. Colors come from XML attributes or theme defaults, and the star's tint
 * depends on whether the rating is zero.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.snippet.commons.CommonsColors
import com.zomato.ui.snippet.commons.RatingStyleable
import kotlin.math.floor

class RatingItemV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * defaultColor paints the unfilled part and filledColor the filled part; both stay 0
     * (transparent) when no attributes are given and nothing sets them.
     */
    var defaultColor = 0
    var filledColor = 0
    private var starLayer: Bitmap? = null
    private var fullBitmap: Bitmap? = null
    private var rating = 0.0
    private var starBitmap: Bitmap? = null
    private var starLayerCanvas: Canvas? = null
    private var fullCanvas: Canvas? = null
    private var fillPaint: Paint? = null
    private var path: Path? = null
    private var scaledStarBitmap: Bitmap? = null
    internal var bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bounds: RectF? = null
    /**
     * Tint used for any nonzero rating; white means the star bitmap is drawn untinted.
     */
    var starColor: Int = Color.WHITE
    var starUnfilledColor: Int = Color.WHITE

    init {
        init(getContext(), attrs)
    }

    /**
     * Draw the star bitmap and star mask layer.
     */
    private fun drawRating() {
        // Any exception here, such as a null bitmap when drawing before onLayout has built the
        // buffers, goes to the analytics provider instead of being thrown.
        try {
            fillPaint?.setColor(defaultColor)
            bounds?.let { starLayerCanvas?.drawRect(it, fillPaint!!) }
            fillPaint?.setColor(filledColor)

            // The filled width is floor(width * rating), so a 40 px bitmap at rating 0.5 fills 20
            // px from the left.
            val dstRect = Rect(
                0,
                0,
                floor(fullBitmap!!.width.toDouble() * rating).toInt(),
                fullBitmap!!.height
            )
            val rect = Rect(0, 0, fullBitmap!!.width, fullBitmap!!.height)
            // Painting the whole bitmap in defaultColor first erases the previous fill, so
            // lowering the rating shrinks the filled part.
            fillPaint?.setColor(defaultColor)
            fullCanvas?.drawRect(rect, fillPaint!!)
            fillPaint?.setColor(filledColor)
            fullCanvas?.drawRect(dstRect, fillPaint!!)
            fillPaint?.setColor(filledColor)

            // A rating of exactly 0.0 uses starUnfilledColor and any other value uses starColor;
            // both default to white, which tintBitmap returns unchanged.
            val filledStar = tintBitmap(scaledStarBitmap!!, if (rating == 0.0) starUnfilledColor else starColor)
            // The star is offset by one ninth of the view size; for a 36 px view the 27 px star
            // starts at 4 px, leaving 5 px on the far side.
            fullCanvas?.drawBitmap(filledStar, getWidth() / 9f, getHeight() / 9f, fillPaint!!)
        } catch (e: Exception) {
            AtomicLibInit.getAnalyticsProvider()?.logException(e)
        }
    }

    /**
     * Sets up the shared fill paint and loads an initial star bitmap; colors are read only when
     * attributes are present.
     */
    private fun init(ctx: Context, attrs: AttributeSet?) {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint?.style = Paint.Style.FILL_AND_STROKE
        fillPaint?.isAntiAlias = true
        fillPaint?.pathEffect = CornerPathEffect(1f)
        path = Path()
        starBitmap = AtomicLibInit.getStarBitmap(
            resources
        )

        if (attrs != null) {
            val a =
                ctx.obtainStyledAttributes(attrs, RatingStyleable.RatingItemV2, 0, 0)
            try {
                filledColor = a.getColor(
                    RatingStyleable.RatingItemV2_filledColor,
                    ThemeColors.getThemeAttrColor(ctx, CommonsColors.filledColorRes)
                )
                defaultColor = a.getColor(
                    RatingStyleable.RatingItemV2_defaultColor,
                    ContextCompat.getColor(context, CommonsColors.ratingDefaultColorRes)
                )
            } finally {
                // Recycling in finally returns the TypedArray even if a color lookup throws.
                a.recycle()
            }
        }
    }

    /**
     * Rating is the fraction of the width to fill, not a star count; invalidate leads to onDraw,
     * which redraws the offscreen bitmap.
     */
    fun setRating(rating: Double) {
        this.rating = rating
        invalidate()
    }

    fun setRatingFull() {
        rating = 1.0
        invalidate()
    }

    fun setRatingEmpty() {
        rating = 0.0
        invalidate()
    }

    /**
     * White returns the source itself. Any other color yields a new ARGB bitmap in which SRC_IN
     * keeps the source alpha and replaces its color, and this allocation happens on every draw.
     */
    fun tintBitmap(src: Bitmap, color: Int): Bitmap {
        if (color == Color.WHITE)
            return src

        val paint = Paint()
        paint.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val dest =
            Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(dest)
        c.drawBitmap(src, 0f, 0f, paint)
        return dest
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRating()
        setLayerType(LAYER_TYPE_HARDWARE, bitmapPaint)
        canvas.drawBitmap(fullBitmap!!, 0f, 0f, bitmapPaint)
    }

    /**
     * Buffers are rebuilt only when layout reports a change and a buffer's size differs from the
     * view, and order matters: bounds come before starLayer, each bitmap before its canvas, and
     * the star bitmap reload before scaling.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        /** If view's size changes.  */
        if (changed) {
            /** Create bitmaps and canvas to draw stars with specified size.  */
            if (bounds == null || bounds != null && (right - left != bounds!!.width()
                    .toInt() || bottom - top != bounds!!.height()
                    .toInt())
            ) {
                bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
                // Reloads the star at display density whenever bounds change size.
                starBitmap = AtomicLibInit.getStarBitmap(
                    resources,
                    resources.displayMetrics.density
                )
            }
            if (starLayer == null || starLayer != null && (starLayer!!.width != width || starLayer!!.height != height)) {
                starLayer = null
                starLayer = Bitmap.createBitmap(
                    if (bounds != null) bounds!!.width().toInt() else 0,
                    if (bounds != null) bounds!!.height().toInt() else 0,
                    Bitmap.Config.ARGB_8888
                )
            }
            if (starLayerCanvas == null || starLayerCanvas != null && (starLayerCanvas!!.width != width || starLayerCanvas!!.height != height)) {
                starLayerCanvas = null
                starLayerCanvas = Canvas(starLayer!!)
            }
            if (scaledStarBitmap == null || scaledStarBitmap != null && (scaledStarBitmap!!.width != width || scaledStarBitmap!!.height != height)) {
                scaledStarBitmap = null
                // The star is scaled to three quarters of the view using integer division, so a 30
                // px view gives 30 - 7 = 23 px.
                scaledStarBitmap =
                    Bitmap.createScaledBitmap(
                        starBitmap!!,
                        width - width / 4,
                        height - height / 4,
                        false
                    )
            }
            if (fullBitmap == null || fullBitmap != null && (fullBitmap!!.width != width || fullBitmap!!.height != height)) {
                fullBitmap = null
                fullBitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
            if (fullCanvas == null || fullCanvas != null && (fullCanvas!!.width != width || fullCanvas!!.height != height)) {
                fullCanvas = null
                fullCanvas = Canvas(
                    fullBitmap!!
                )
            }
        }
    }

    companion object
}
