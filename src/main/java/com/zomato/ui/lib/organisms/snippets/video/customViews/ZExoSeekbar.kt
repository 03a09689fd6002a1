/*
 * A custom video seek bar built on media3's DefaultTimeBar that paints its own track layers and
 * hands scrub gestures to a caller-supplied SeekInteraction. setSeekbarData pushes position,
 * buffered and duration into the base time bar and works out where the buffered segment ends in
 * pixels. onLayout fixes the bar geometry from the view size, padding and thumb padding. Marker
 * pixel positions are worked out once, as soon as marker data, seek data and a finished layout are
 * all present. onDraw paints the bar, the buffered segment and the markers first, then lets the
 * base class draw over them.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LibStyleables

class ZExoSeekbar(context: Context, attrs: AttributeSet? = null) : DefaultTimeBar(context, attrs) {
    /**
     * Width minus start and end padding, without the thumb padding; it is 0 until the first
     * layout.
     */
    private var barWidth: Int = 0
    private var barHeight = 0f
    private var startX = 0f
    /**
     * Top edge of the bar, placed so the bar sits centred vertically: height 48 and barHeight 4
     * give 22.
     */
    private var centerY = 0f
    private var endX = 0f
    /**
     * Right edge in pixels of the buffered segment; set in setSeekbarData and only drawn when it
     * lies past startX.
     */
    private var bufferedX: Float = 0f
    private var markerHeight = 0
    private var markerWidth = 0
    /**
     * Stays null until updateMarkerPositions fills it; once it is non-null it is never rebuilt, so
     * later marker or seek data does not move the markers.
     */
    private var markerPositions: MutableList<Float>? = null
    private var playedPaint = Paint()
    private var bufferedPaint = Paint()
    private var markerPaint = Paint()

    var interaction: SeekInteraction? = null
    private var seekbarData: SeekbarData? = null
    private var markerData: MarkerData? = null

    /**
     * All three defaults below come from the same dimension resource.
     */
    private val defaultBarHeight: Int = AtomicLibInit.getDimensionPixelSize(DimenRes.seekbarDefaultSize)
    private val defaultMarkerHeight: Int = AtomicLibInit.getDimensionPixelSize(DimenRes.seekbarDefaultSize)
    private val defaultMarkerWidth: Int = AtomicLibInit.getDimensionPixelSize(DimenRes.seekbarDefaultSize)
    private val thumbPadding: Int = AtomicLibInit.getDimensionPixelSize(DimenRes.seekbarThumbPadding)
    private val defaultMarkerColor: Int =
        ThemeColors.getColor(context, ColorResources.seekbarMarkerColor)
    private val defaultBufferedColor: Int =
        ThemeColors.getColor(context, ColorResources.defaultStrokeColor)
    private val defaultPlayedColor: Int =
        ThemeColors.getColor(context, ColorResources.seekbarPlayedColor)

    init {
        barHeight = defaultBarHeight.toFloat()
        markerHeight = defaultMarkerHeight
        markerWidth = defaultMarkerWidth
        // Reads the styled attributes, and each one falls back to the default above when it is not
        // set.
        val a: TypedArray? =
            context.theme?.obtainStyledAttributes(
                attrs,
                LibStyleables.zExoSeekbar,
                0,
                0
            )

        a?.apply {
            try {
                barHeight =
                    getDimensionPixelSize(
                        LibStyleables.zExoSeekbarBarHeight,
                        defaultBarHeight,
                    ).toFloat()
                markerHeight =
                    getDimensionPixelSize(
                        LibStyleables.zExoSeekbarMarkerSize,
                        defaultMarkerHeight
                    )
                // Reads the same marker-size attribute as markerHeight, so a styled size gives a
                // square marker.
                markerWidth =
                    getDimensionPixelSize(
                        LibStyleables.zExoSeekbarMarkerSize,
                        defaultMarkerWidth
                    )
                markerPaint.color =
                    getColor(LibStyleables.zExoSeekbarMarkerColor, defaultMarkerColor)
                playedPaint.color =
                    getColor(LibStyleables.zExoSeekbarPlayedColor, defaultPlayedColor)
                bufferedPaint.color =
                    getColor(LibStyleables.zExoSeekbarBufferedColor, defaultBufferedColor)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }


        addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                interaction?.onScrubStart()
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                interaction?.onScrubMove(position)
            }

            // A cancelled scrub skips onScrubStop, so no seek position reaches the caller, but
            // onScrubEnd still runs after it in both cases.
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (!canceled) {
                    interaction?.onScrubStop(position)
                }
                interaction?.onScrubEnd();
            }
        })
    }

    /**
     * Converts marker times to x pixels using the same scale as the buffered segment, and needs
     * seekbarData, markerData and a layout before it does anything.
     */
    private fun updateMarkerPositions() {
        seekbarData?.let { seekData ->
            markerData?.let { markerData ->
                if (markerPositions != null) return

                // Waits for onLayout to set barWidth and startX, and for a positive duration so
                // the division below is valid.
                if (barWidth == 0 || startX == 0f || seekData.duration <= 0) return
                markerPositions = mutableListOf<Float>()
                // Example: marker 5000, duration 20000, barWidth 400 and startX 16 give 116.
                markerData.positions.forEach { posTime ->
                    // Scale the marker time onto the bar width, offset from the bar's start
                    val markerPos: Float =
                        (((posTime * barWidth).toFloat()) / seekData.duration) + startX
                    markerPositions?.add(markerPos)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The played-colour bar always spans from startX to endX, whatever the playback position.
        canvas.drawRect(
            startX,
            centerY,
            endX,
            centerY + barHeight,
            playedPaint,
        )

        if (bufferedX > startX) {
            canvas.drawRect(
                startX,
                centerY,
                bufferedX,
                centerY + barHeight,
                bufferedPaint,
            )
        }
        // Each marker hangs down from the bar's top edge by markerHeight; it is not centred on the
        // bar.
        markerPositions?.forEach { markerPos ->
            canvas.drawRect(
                markerPos,
                centerY,
                markerPos + markerWidth,
                centerY + markerHeight,
                markerPaint,
            )
        }
        // Called last, so the base time bar draws on top of the three layers above.
        super.onDraw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Runs super first, then recomputes the geometry from the final width and height, then
        // tries to place markers now that barWidth is known.
        super.onLayout(changed, left, top, right, bottom)
        startX = (paddingStart.toFloat() + thumbPadding)
        endX = (width.toFloat() - paddingEnd - thumbPadding)
        centerY = ((height - barHeight) / 2)
        barWidth = width - paddingStart - paddingEnd
        updateMarkerPositions()
    }

    fun setMarkerData(markerData: MarkerData?) {
        // A null argument is ignored, so the previous marker data is kept.
        markerData?.let {
            this.markerData = markerData
            updateMarkerPositions()
        }
    }

    fun setScrubInteraction(interaction: SeekInteraction?) {
        this.interaction = interaction
    }

    fun setSeekbarData(seekbarData: SeekbarData?) {
        // A null argument is ignored, so the bar keeps its previous values.
        seekbarData?.let {
            this.seekbarData = seekbarData
            setPosition(seekbarData.position)
            setBufferedPosition(seekbarData.buffered)
            setDuration(seekbarData.duration)

            // Example: buffered 10000, duration 40000, barWidth 400, startX 16 gives 116. This uses
            // whatever barWidth the last layout set, which is 0 before the first layout.
            bufferedX =
                ((seekbarData.buffered * barWidth).toFloat() / seekbarData.duration) + startX
            updateMarkerPositions()
        }
    }

    /**
     * onScrubStart, then any number of onScrubMove calls, then onScrubStop only when the scrub is
     * not cancelled, and onScrubEnd last in every case.
     */
    interface SeekInteraction {
        fun onScrubStart()
        fun onScrubMove(position: Long)
        fun onScrubStop(position: Long): Unit?
        fun onScrubEnd()
    }


    /**
     * Position, buffered and duration share one time unit, and marker times must use it too.
     */
    data class SeekbarData(
        val position: Long,
        val buffered: Long,
        val duration: Long
    )

    data class MarkerData(
        val positions: LongArray
    )
}
