/*
 * Draws a chat bubble background: a rounded rectangle with an optional tail at its bottom corner,
 * on the left or right. Sizes come from dimension resources when the view is built, and the shadow
 * switch comes from ResourceResolver. When the shadow is on, onDraw builds a shadow path and an
 * offset bubble path for the current side, fills them, and clips the canvas to the bubble.
 * onDrawForeground then strokes that bubble path in the shadow color. setSide and the two color
 * setters invalidate, so the paths are rebuilt on the next draw.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.helpers.BaseChatView
import com.zomato.chatsdk.chatuikit.init.ChatUiKitInitializationException
import com.zomato.chatsdk.chatuikit.init.ResourceResolver

class ChatBubbleBackground @JvmOverloads @Throws(ChatUiKitInitializationException::class) constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : BaseChatView(ctx, attrs, defStyleAttr, defStyleRes) {

    enum class BubbleSide {
        LEFT, RIGHT
    }

    private val padding = context.resources.getDimensionPixelSize(DimenRes.bubblePadding).toFloat()
    /**
     * Shadow thickness is 0.8 of the tail width; it also sets the outline stroke width.
     */
    private val shadowWidth = context.resources.getDimensionPixelSize(DimenRes.bubbleTailWidth) * 0.8F
    private val cornerRadius = context.resources.getDimensionPixelSize(DimenRes.bubbleCornerRadius).toFloat()
    private val minCornerRadius = context.resources.getDimensionPixelSize(DimenRes.bubbleMinCornerRadius).toFloat()
    /**
     * The tail width inset from the bubble's side edge, which leaves room for the tail.
     */
    private val tailOffset = context.resources.getDimensionPixelSize(DimenRes.bubbleTailWidth).toFloat()
    private val sideMargin = context.resources.getDimensionPixelSize(DimenRes.bubbleSideMargin).toFloat()

    var bgColor: Int = ContextCompat.getColor(context, ColorRes.backgroundColor)
        set(value) {
            field = value
            bgPaint.color = field
            invalidate()
        }

    var shadowColor: Int = ContextCompat.getColor(context, ColorRes.bubbleShadowColor)
        set(value) {
            field = value
            shadowPaint.color = field
            strokePaint.color = field
            invalidate()
        }

    private var side: BubbleSide = BubbleSide.LEFT
    private var hasTail = false

    private val clipPath = Path()
    private val clipRect = RectF()
    private val shadowPath = Path()
    private val shadowRect = RectF()
    /**
     * Read once per view; when false, onDraw builds no paths and draws no bubble.
     */
    private val shadowEnabled: Boolean = ResourceResolver.get().isChatBubbleShadowEnabled()

    private val bgPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        color = bgColor
    }

    private val shadowPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        color = shadowColor
    }

    private val strokePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = shadowWidth
        color = shadowColor
    }

    init {
        // Turns off the no-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false)
    }

    private fun buildLeftPath(p: Path, r: RectF) {
        // A rectangle shorter than cornerRadius uses the smaller radius. With cornerRadius 16 and
        // minCornerRadius 8, a height of 12 gives 8 and a height of 40 gives 16.
        val cr = if (r.bottom - r.top < cornerRadius) minCornerRadius else cornerRadius

        // Reset lets one Path object be reused on every draw. The outline runs clockwise from the
        // inset left edge over the top, down the right side and back along the bottom.
        p.reset()
        p.moveTo(r.left + tailOffset, cr)

        // Each corner cubic uses the corner point as both control points, which pulls the curve
        // toward the corner.
        p.cubicTo(r.left + tailOffset, r.top, r.left + tailOffset, r.top, cr, r.top)
        p.lineTo(r.right - cr, r.top)
        p.cubicTo(r.right, r.top, r.right, r.top, r.right, cr)
        p.lineTo(r.right, r.bottom - cr)
        p.cubicTo(r.right, r.bottom, r.right, r.bottom, r.right - cr, r.bottom)
        p.lineTo(r.left + cr, r.bottom)

        if (hasTail) {
            // Tail curve at the bottom-left corner, sized by the full corner radius
            p.cubicTo(r.left + cornerRadius * 0.35F, r.bottom, r.left + cornerRadius * 0.35F, r.bottom, r.left + cornerRadius * 0.15F, r.bottom - cornerRadius * 0.09F)
            p.cubicTo(r.left + 0.15F * cornerRadius, r.bottom - 0.09F * cornerRadius, r.left - 0.11F * cornerRadius, r.bottom - 0.02F * cornerRadius, r.left + tailOffset + 0.03F * cornerRadius, r.bottom - cornerRadius * 0.22F)
            // The tail ends on the inset left edge, 0.35 of cornerRadius above the bottom. With
            // cornerRadius 20 that is 7 px up, and close() then draws straight up that edge.
            p.quadTo(r.left + tailOffset, r.bottom - cornerRadius * 0.35F, r.left + tailOffset, r.bottom - cornerRadius * 0.35F)
        } else {
            p.cubicTo(r.left + tailOffset, r.bottom, r.left + tailOffset, r.bottom, r.left + tailOffset, r.bottom - cr)
        }

        p.close()
    }

    private fun buildRightPath(p: Path, r: RectF) {
        // Mirror of buildLeftPath: every x is measured from r.right, and the tail sits on the
        // bottom-right.
        val cr = if (r.bottom - r.top < cornerRadius) minCornerRadius else cornerRadius

        p.reset()
        p.moveTo(r.right - tailOffset, cr)

        p.cubicTo(r.right - tailOffset, r.top, r.right - tailOffset, r.top, r.right - cr, r.top)
        p.lineTo(r.left + cr, r.top)
        p.cubicTo(r.left, r.top, r.left, r.top, r.left, cr)
        p.lineTo(r.left, r.bottom - cr)
        p.cubicTo(r.left, r.bottom, r.left, r.bottom, r.left + cr, r.bottom)
        p.lineTo(r.right - cr, r.bottom)

        if (hasTail) {
            // Tail curve at the bottom-right corner, sized by the full corner radius
            p.cubicTo(r.right - cornerRadius * 0.35F, r.bottom, r.right - cornerRadius * 0.35F, r.bottom, r.right - cornerRadius * 0.15F, r.bottom - cornerRadius * 0.09F)
            p.cubicTo(r.right - 0.15F * cornerRadius, r.bottom - 0.09F * cornerRadius, r.right + 0.11F * cornerRadius, r.bottom - 0.02F * cornerRadius, r.right - tailOffset - 0.03F * cornerRadius, r.bottom - cornerRadius * 0.22F)
            p.quadTo(r.right - tailOffset, r.bottom - cornerRadius * 0.35F, r.right - tailOffset, r.bottom - cornerRadius * 0.35F)
        } else {
            p.cubicTo(r.right - tailOffset, r.bottom, r.right - tailOffset, r.bottom, r.right - tailOffset, r.bottom - cr)
        }

        p.close()
    }

    fun setSide(side: BubbleSide, hasTail: Boolean) {
        this.hasTail = hasTail
        this.side = side
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The shadow rectangle is shifted down and right of the bubble rectangle. For the left
        // side with width 200, height 100, padding 8, shadowWidth 4 and sideMargin 10, the shadow
        // spans x 18..200 and y 8..100, and the bubble spans x 14..197.6 and y 4..97.6.
        super.onDraw(canvas)

        if (shadowEnabled) {
            if (side == BubbleSide.LEFT) {
                shadowRect.set(
                    0f + sideMargin + padding,
                    0f + padding,
                    width.toFloat(),
                    height.toFloat()
                )
                buildLeftPath(shadowPath, shadowRect)

                clipRect.set(
                    0f + sideMargin + shadowWidth,
                    0f + shadowWidth,
                    width - padding + shadowWidth * 1.4f,
                    height - padding + shadowWidth * 1.4f
                )
                buildLeftPath(clipPath, clipRect)
            } else {
                // For the right side, sideMargin is taken from the right end of both rectangles
                // instead of added at the left.
                shadowRect.set(
                    0f + padding,
                    0f + padding,
                    width - sideMargin,
                    height.toFloat()
                )
                buildRightPath(shadowPath, shadowRect)

                clipRect.set(
                    0f + shadowWidth,
                    0f + shadowWidth,
                    width - sideMargin - padding + shadowWidth * 1.4f,
                    height - padding + shadowWidth * 1.4f
                )
                buildRightPath(clipPath, clipRect)
            }

            // Shadow is filled first so the bubble fill covers it, leaving only the offset edge
            // visible.
            canvas.drawPath(shadowPath, shadowPaint)
            canvas.drawPath(clipPath, bgPaint)
            // Limits the later drawing on this canvas to the bubble shape.
            canvas.clipPath(clipPath)
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        // Outlines the bubble built by the last onDraw, drawn above content in the shadow color.
        canvas.drawPath(clipPath, strokePaint)
    }
}
