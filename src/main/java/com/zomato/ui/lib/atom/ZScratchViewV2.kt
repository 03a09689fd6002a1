/*
 * A scratch-off view: an offscreen mask bitmap, filled with a solid color and an overlay image,
 * sits over the content, and touch strokes erase pixels from it with a CLEAR-mode paint. Touch
 * input flows startScratch → scratchTo → finishStroke. Each committed segment is drawn into the
 * mask and starts cropRevealedArea, which measures the cleared share on a worker thread and posts
 * the result back to the main thread for the RevealListener. pendingLoads is shared by those
 * measurements and by URL image loads, and caps how many measurements run at once. The mask exists
 * only after onSizeChanged sees a positive size; an overlay set earlier is stored and drawn there.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DrawableRes
import com.zomato.ui.lib.LibStyleables
import com.zomato.zimageloader.ZImageLoader
import kotlin.concurrent.thread

class ZScratchViewV2 : View {
    companion object {
        /**
         * Divided by 100 in isRevealed, so the reveal counts as complete at a progress of 0.9.
         */
        private const val superPercentages = 90.0
    }

    private var lastX = 0f
    private var lastY = 0f
    /**
     * ARGB_8888 bitmap the size of the view, created in onSizeChanged; null until the view has a
     * positive width and height.
     */
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    /**
     * Holds only the current stroke segment: finishStroke resets it after drawing it into the
     * mask.
     */
    private var scratchPath: Path? = null
    private var brushPath: Path? = null
    private var bitmapPaint: Paint? = null
    private var gradientPaint: Paint? = null
    private var scratchDrawable: BitmapDrawable? = null
    private var revealListener: RevealListener? = null

    /**
     * Fraction returned by computeRevealRatio, or 1.0 from finishReveal; once it reaches 0.9,
     * neither method changes it again.
     */
    private var revealProgress = 0.0f

    interface RevealListener {
        fun onFirstTouch()

        fun onRevealProgress(view: ZScratchViewV2?, percentRevealed: Float)

        fun onRevealComplete(view: ZScratchViewV2?)
    }

    /**
     * Counts background jobs in flight. It is raised before a worker thread starts and lowered by
     * a post to the main looper when the job ends.
     */
    private var pendingLoads = 0

    var view: View? = null
        private set

    var scratchBitmap: Bitmap? = null
        private set

    private var erasePaint: Paint? = null

    var overlayWidth: Float = 0f

    var overlayHeight: Float = 0f

    private var firstTouch = true
    private var scratchAllowed = true

    val color: Int?
        get() = erasePaint?.color

    private lateinit var context: Context

    private var attrs: AttributeSet? = null

    private var defStyleAttr = 0

    /**
     * Multiplies by 24, so the call with 6 in initialize gives a 144 px stroke.
     */
    fun setStrokeWidth(newStrokeWidth: Int) {
        erasePaint?.strokeWidth = 24 * newStrokeWidth.toFloat()
    }

    constructor(context: Context) : super(context) {
        this.context = context
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    /**
     * Returns early when already revealed or when no listener is set, because the result only goes
     * to the listener. The measured area is the whole view, because viewBounds starts at 0,0.
     */
    private fun cropRevealedArea() {
        if (isRevealed() || revealListener == null) {
            return
        }

        val dimens: IntArray = this.viewBounds
        val left: Int = dimens.get(0)
        val top: Int = dimens.get(1)

        val width: Int = dimens.get(2) - left
        val height: Int = dimens.get(3) - top

        // With two jobs outstanding, no new measurement starts. The erased pixels stay in the
        // mask, so the next measurement still counts them. Example: at 1 it proceeds and raises
        // the count to 2.
        if (pendingLoads > 1) {
            Log.d("Captcha", "Count greater than 1")
            return
        }
        pendingLoads++

        thread {
            cropBitmapRegion(this, height, top, width, left)
        }
    }

    // Runs off the main thread: measures the revealed part of the mask and reports it on the main thread.
    private fun cropBitmapRegion(
        view: ZScratchViewV2,
        height: Int,
        top: Int,
        width: Int,
        left: Int
    ) {
        // Crops only when the mask covers the requested rectangle; a null mask counts as size 0,
        // so it fails for any positive view size.
        if ((view.maskBitmap?.height ?: 0) >= height + top && (view.maskBitmap?.width
                ?: 0) >= width + left
        ) {
            val bitmap: Bitmap? = if (view.maskBitmap != null) Bitmap.createBitmap(
                view.maskBitmap!!,
                left,
                top,
                width,
                height
            ) else null
            val revealRatio = ViewUtils2.computeRevealRatio(bitmap)
            // The counter is released on the main thread, so the next stroke can start a new
            // measurement.
            Handler(view.context.mainLooper).post {
                view.pendingLoads--
                updateRevealProgress(view, revealRatio)
            }
            return
        }

        // Fallback when the mask does not fit: log the sizes, then mark the view fully revealed
        // through finishReveal.
        AtomicLibInit.logException(
            Throwable(
                "Height/Width is not correct with height = " + height + " and width = " + width + " and top = " + top + " and left = " + left + " while bitmap height is " + view.maskBitmap?.height + " and bitmap width is " + view.maskBitmap?.width
            )
        )
        Handler(view.context.mainLooper).post {
            view.pendingLoads--
            finishReveal(view)
        }
    }

    /**
     * Left, top, right, bottom, with left and top at 0, so callers that derive width and height
     * get the view's own size.
     */
    private val viewBounds: IntArray
        get() = intArrayOf(0, 0, this.width, this.height)

    /**
     * Guarded by isRevealed, so completion is reported only once, even if several posted results
     * arrive.
     */
    private fun finishReveal(view: ZScratchViewV2) {
        if (!view.isRevealed()) {
            view.revealProgress = 1.0f
            if (view.revealListener != null) {
                view.revealListener!!.onRevealProgress(view, 1.0f)
                view.revealListener!!.onRevealComplete(view)
            }
        }
    }

    /**
     * The progress callback fires only when the value changes. Completion fires when this update
     * crosses 0.9. Example: at 0.85, an update to 0.92 reports 0.92 and then completion; later
     * updates are ignored.
     */
    private fun updateRevealProgress(view: ZScratchViewV2, newRevealPercentage: Float) {
        if (!view.isRevealed()) {
            val lastPercentage = view.revealProgress
            view.revealProgress = newRevealPercentage

            if (lastPercentage != newRevealPercentage && view.revealListener != null) {
                view.revealListener!!.onRevealProgress(view, newRevealPercentage)
            }

            if (view.isRevealed() && view.revealListener != null) {
                view.revealListener!!.onRevealComplete(view)
            }
        }
    }

    /**
     * Ends the segment at the last point and erases it into the mask. It then restarts the path at
     * that same point, so the next segment joins this one without a gap, and measures the result.
     */
    private fun finishStroke() {
        scratchPath?.lineTo(lastX, lastY)
        if (scratchPath != null && erasePaint != null) {
            maskCanvas?.drawPath(scratchPath!!, erasePaint!!)
        }
        brushPath?.reset()
        scratchPath?.reset()
        scratchPath?.moveTo(lastX, lastY)
        cropRevealedArea()
    }

    /**
     * Called from every constructor. The CLEAR transfer mode makes drawn pixels transparent in the
     * mask whatever the paint color is; the color is only exposed through the color getter.
     */
    private fun initialize() {
        brushPath = Path()
        erasePaint = Paint()
        erasePaint!!.isAntiAlias = true
        erasePaint!!.isDither = true
        erasePaint!!.color = Color.RED
        erasePaint!!.style = Paint.Style.STROKE
        erasePaint!!.strokeJoin = Paint.Join.BEVEL
        erasePaint!!.strokeCap = Paint.Cap.ROUND
        erasePaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        setStrokeWidth(6)

        gradientPaint = Paint()
        scratchPath = Path()

        bitmapPaint = Paint(Paint.DITHER_FLAG)

        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            LibStyleables.ZScratchViewV2,
            defStyleAttr,
            0
        )

        val drawable: Int =
            typedArray.getResourceId(LibStyleables.ZScratchViewV2_scratchDrawable, DrawableRes.scratchOverlay)
        // Defaults to 1000 px when the attribute is absent. The same size is the desired size in
        // onMeasure and the size every overlay bitmap is scaled to.
        this.overlayWidth =
            typedArray.getDimension(LibStyleables.ZScratchViewV2_overlayWidth, 1000.0f).toFloat()
        this.overlayHeight =
            typedArray.getDimension(LibStyleables.ZScratchViewV2_overlayHeight, 1000.0f).toFloat()
        typedArray.recycle()

        val bmp: Bitmap = BitmapFactory.decodeResource(this.resources, drawable)
        val scaled: Bitmap = Bitmap.createScaledBitmap(
            bmp,
            this.overlayWidth.toInt(),
            this.overlayHeight.toInt(),
            false
        )

        setScratchBitmap(scaled)
    }

    /**
     * Runs on a worker thread. The finally block lowers pendingLoads even if the loader throws; in
     * that case the exception leaves the thread and no bitmap is applied. A null result is applied
     * as is, and setScratchBitmap then stores a null bitmap.
     */
    private fun loadBitmap(imageUrl: String, view: ZScratchViewV2) {
        var bitmap: Bitmap? = null
        try {
            bitmap = ZImageLoader.loadBitmap(imageUrl)
        } finally {
            Handler(view.context.mainLooper).post { view.pendingLoads-- }
        }
        Handler(view.context.mainLooper).post { applyLoadedBitmap(view, bitmap) }
    }

    private fun applyLoadedBitmap(view: ZScratchViewV2, bitmap: Bitmap?) {
        view.setScratchBitmap(bitmap)
    }

    /**
     * Moves under 4 px on both axes leave the path alone. Example: last (10,10), new (20,10):
     * quadTo(10,10,15,10), the last point becomes (20,10), and finishStroke lines to it. So every
     * larger move is committed to the mask at once and starts a measurement.
     */
    private fun scratchTo(x: Float, y: Float) {
        val dx = Math.abs(x - lastX)
        val dy = Math.abs(y - lastY)
        if (dx >= 4f || dy >= 4f) {
            scratchPath?.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            lastX = x
            lastY = y
            finishStroke()
        }
        brushPath?.reset()
        brushPath?.addCircle(lastX, lastY, 30f, Path.Direction.CW)
    }

    /**
     * Commits whatever segment remains when the finger lifts.
     */
    private fun finishScratch() {
        finishStroke()
    }

    /**
     * Only begins the path; nothing reaches the mask until the first move of 4 px or more, or the
     * lift.
     */
    private fun startScratch(x: Float, y: Float) {
        scratchPath?.reset()
        scratchPath?.moveTo(x, y)
        lastX = x
        lastY = y
    }

    /**
     * Returns defined scratch paint.
     *
     * @return Paint Scratch paint.
     */
    fun getErasePaint(): Paint? {
        return erasePaint
    }

    /**
     * The arithmetic reduces to the full view rectangle: x = left + cx − cx = 0, and the width is
     * the view width. So the whole mask is cleared and then measured; with a listener set, this
     * can report completion.
     */
    fun clearAll() {
        val viewBounds: IntArray = this.viewBounds
        val rectLeft: Int = viewBounds[0]
        val rectTop: Int = viewBounds[1]

        val rectRight: Int = viewBounds[2]
        val rectBottom: Int = viewBounds[3]

        val rectWidth: Int = rectRight - rectLeft
        val rectHeight: Int = rectBottom - rectTop

        val rectCenterX: Int = rectWidth / 2
        val rectCenterY: Int = rectHeight / 2

        val x: Int = rectLeft + rectCenterX - rectCenterX
        val y: Int = rectTop + rectCenterY - rectCenterY

        val ovalWidth: Int = rectWidth
        val ovalHeight: Int = rectHeight
        val ovalLeft: Int = x
        val ovalTop: Int = y
        val ovalRight: Int = ovalLeft + ovalWidth
        val ovalBottom: Int = ovalTop + ovalHeight

        val clearPaint: Paint = Paint()
        clearPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))

        this.maskCanvas?.drawRect(
            ovalLeft.toFloat(),
            ovalTop.toFloat(),
            ovalRight.toFloat(),
            ovalBottom.toFloat(),
            clearPaint
        )

        cropRevealedArea()
        invalidate()
    }

    /**
     * Draws the mask, holes included, and then the segment not yet committed, with the same CLEAR
     * paint.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (maskBitmap != null) {
            canvas?.drawBitmap(maskBitmap!!, 0f, 0f, bitmapPaint)
        }

        if (scratchPath != null && erasePaint != null) {
            canvas?.drawPath(scratchPath!!, erasePaint!!)
        }
    }

    /**
     * EXACTLY takes the given size, AT_MOST caps the overlay size at the limit, and UNSPECIFIED
     * uses the overlay size. Example: overlayWidth 1000 under AT_MOST 720 gives 720.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val finalHeight: Int
        val finalWidth: Int
        val desiredHeight = this.overlayHeight.toInt()
        val desiredWidth = this.overlayWidth.toInt()
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        when (widthMode) {
            MeasureSpec.EXACTLY -> finalWidth = widthSize
            MeasureSpec.AT_MOST -> finalWidth = minOf(desiredWidth, widthSize)
            else -> finalWidth = desiredWidth
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> finalHeight = heightSize
            MeasureSpec.AT_MOST -> finalHeight = minOf(
                desiredHeight,
                heightSize
            )
            else -> finalHeight = desiredHeight
        }
        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * Rebuilds the mask on every size change, which drops earlier scratches. Both gradient colors
     * come from the same resource, so the base is a solid fill, and the overlay drawable is
     * painted on top.
     */
    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        val width: Int = this.width
        val height: Int = this.height

        if (height > 0 && width > 0) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            if (maskBitmap != null) {
                maskCanvas = Canvas(maskBitmap!!)
                val bounds = Rect(0, 0, this.width, this.height)
                scratchDrawable?.setBounds(bounds)

                val startColor: Int =
                    ContextCompat.getColor(getContext(), ColorResources.scratchMaskColor)
                val endColor: Int =
                    ContextCompat.getColor(getContext(), ColorResources.scratchMaskColor)
                gradientPaint
                    ?.setShader(
                        LinearGradient(
                            0f,
                            0f,
                            0f,
                            height.toFloat(),
                            startColor,
                            endColor,
                            Shader.TileMode.MIRROR
                        )
                    )

                val canvas = maskCanvas
                if (canvas != null) {
                    // Draw gradient as base mask bitmap.
                    gradientPaint?.let { canvas.drawRect(bounds, it) }

                    // Attach bitmap to be scratched over mask.
                    scratchDrawable?.draw(canvas)
                }
            }
        }
    }

    /**
     * Always returns true, so move and up events keep arriving. While scratching is disallowed,
     * events are consumed without drawing and onFirstTouch is not fired.
     * requestDisallowInterceptTouchEvent keeps scrolling parents from taking the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scratchAllowed) {
            return true
        }

        val newX = event.x
        val newY = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startScratch(newX, newY)
                invalidate()
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                scratchTo(newX, newY)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                finishScratch()
                invalidate()

                parent.requestDisallowInterceptTouchEvent(true)
            }

            else -> {}
        }

        if (firstTouch) {
            firstTouch = false
            if (revealListener != null) {
                revealListener!!.onFirstTouch()
            }
        }

        return true
    }

    fun setRevealListener(listener: RevealListener?) {
        revealListener = listener
    }

    fun hasBeenTouched(): Boolean {
        return !firstTouch
    }

    fun isRevealed(): Boolean {
        return revealProgress >= superPercentages / 100.0
    }

    fun setScratchAllowed(shouldAllowScratch: Boolean) {
        this.scratchAllowed = shouldAllowScratch
    }

    /**
     * Reads the tileMode attribute on each call; unknown or missing values fall back to CLAMP. The
     * bitmap is scaled to the overlay size and its bounds span the view, so the tile mode decides
     * how any extra space is filled. It is drawn over the existing mask without clearing it, so
     * erased areas are covered again wherever the bitmap is opaque. With no mask yet,
     * onSizeChanged draws it later.
     */
    fun setScratchBitmap(bitmap: Bitmap?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            LibStyleables.ZScratchViewV2,
            defStyleAttr,
            0
        )

        val tileMode: String = typedArray.getString(LibStyleables.ZScratchViewV2_tileMode) ?: "CLAMP"
        typedArray.recycle()

        this.scratchBitmap =
            if (bitmap != null) Bitmap.createScaledBitmap(
                bitmap,
                this.overlayWidth.toInt(),
                this.overlayHeight.toInt(),
                false
            ) else null
        val drawable = BitmapDrawable(this.resources, this.scratchBitmap)
        scratchDrawable = drawable
        val mode = when (tileMode) {
            "CLAMP" -> Shader.TileMode.CLAMP
            "REPEAT" -> Shader.TileMode.REPEAT
            "MIRROR" -> Shader.TileMode.MIRROR
            else -> Shader.TileMode.CLAMP
        }
        drawable.setTileModeXY(mode, mode)
        val canvas = maskCanvas
        if (canvas != null) {
            drawable.setBounds(0, 0, this.width, this.height)
            drawable.draw(canvas)
            invalidate()
        }
    }

    /**
     * Does nothing when imageData or its url is null.
     */
    fun setScratchBitmap(imageData: ImageData?) {
        if (imageData != null) {
            setScratchBitmap(imageData.url ?: return)
        }
    }

    /**
     * Raises the counter on the calling thread; loadBitmap's finally block lowers it.
     */
    private fun setScratchBitmap(url: String) {
        pendingLoads++

        thread {
            this.loadBitmap(url, this)
        }
    }
}
