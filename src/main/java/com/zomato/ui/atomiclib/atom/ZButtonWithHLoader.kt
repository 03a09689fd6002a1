/*
 * Draws a pill-shaped button whose background shows a horizontal gradient on its left part and a
 * flat background color on the rest, with the split set by the data's progress percentage. setData
 * stores the data and refreshes the text, enabled state, colors, gradient shader and progress
 * rectangle. onSizeChanged rebuilds the bounds, shader, progress rectangle and clip path from the
 * new size, and onDraw paints them inside that path. Because the shader and rectangles come from
 * bounds, anything computed before the first layout is recomputed once the size is known. Clicks
 * go to analytics first and then to the interaction listener.
 */
package com.zomato.ui.atomiclib.atom

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.AtomDefaults
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.zbutton.ButtonWithHLoaderData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * A button whose background fills with a horizontal gradient as its progress grows.
 */
class ZButtonWithHLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<ButtonWithHLoaderData> {

    interface InteractionListener {
        fun onLoaderClick(data: ButtonWithHLoaderData?)
    }

    /**
     * Single centered child; it shows either the progress title or the finished title.
     */
    private val textView = ZTextView(context)

    /**
     * Whole view area from (0,0) to (width,height), set in onSizeChanged; all other geometry is
     * derived from it.
     */
    private val bounds = RectF()
    /**
     * Unfilled part of the bar, from the progress point to the right edge; it is painted with the
     * background color over the gradient.
     */
    private val progressBounds = RectF()
    /**
     * Pill outline used both to clip drawing and, on API 30 and above, as the view outline.
     */
    private val clipPath = Path()

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    /**
     * Paints the background color over the unfilled part; set from data.bgColor or a default.
     */
    private val strokePaint = Paint().apply { style = Paint.Style.FILL }

    /**
     * Used as the text's margin on every side, as the default margin when data has none, and as
     * the outline's corner radius below API 30.
     */
    private val cornerRadius: Int = context.resources.getDimension(AtomicConstants.buttonLoaderSpacing).toInt()
    private var gradientShader: Shader? = null

    private var data: ButtonWithHLoaderData? = null

    var interaction: InteractionListener? = null

    /**
     * Runs only for clicks the view accepts, since a disabled View does not invoke its click
     * listener; analytics is notified before the listener.
     */
    private val onClickHandler: OnClickListener = OnClickListener {
        AtomicLibInit.getAnalyticsProvider()?.let { it.trackClick(data) }
        interaction?.onLoaderClick(data)
    }

    init {
        // FrameLayout skips onDraw by default, and the progress fill is drawn there, so drawing
        // has to be turned on.
        setWillNotDraw(false)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            topMargin = cornerRadius; bottomMargin = cornerRadius
            leftMargin = cornerRadius; rightMargin = cornerRadius
        }
        textView.setLayoutParams(layoutParams)
        addView(textView)

        isClickable = true
        isFocusable = true

        setupStateAnimator()

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                // Path outlines are used from API 30; earlier levels fall back to a rounded
                // rectangle of cornerRadius around bounds.
                if (Build.VERSION.SDK_INT >= 30) {
                    outline?.setPath(clipPath)
                } else {
                    outline?.setRoundRect(Rect().also { bounds.roundOut(it) }, cornerRadius.toFloat())
                }
            }
        }
        // Clips the children and the elevation shadow to the outline.
        clipToOutline = true
        setOnClickListener(onClickHandler)
    }

    override fun setData(data: ButtonWithHLoaderData?) {
        this.data = data
        // A null is stored, but the current text, colors and progress stay on screen.
        if (data == null) return

        updateText()
        updateEnabledState()

        // Update colors directly from data
        ViewUtils2.getColorFromData(context, data.bgColor)?.let {
            strokePaint.color = it
        } ?: run {
            strokePaint.color = ContextCompat.getColor(context, AtomDefaults.loaderBackgroundColor)
        }

        updateGradient()
        updateProgressBounds()

        // buttonMargin overrides the default cornerRadius margin on all four sides of the text.
        data.buttonMargin?.let { applyMargins(it.toInt()) } ?: applyMargins(cornerRadius)
        invalidate()
    }

    private fun updateEnabledState() {
        val progress = data?.progressPercentage ?: 0f
        // Enabled once progress reaches 100, or at any progress when enableButtonAlways is true;
        // for example, 99.5 stays disabled.
        isEnabled = data?.enableButtonAlways == true || progress >= 100f
    }

    private fun updatePath() {
        // Half the height, so each end becomes a half circle and the shape is a pill.
        val r = bounds.height() / 2f
        clipPath.apply {
            reset()
            moveTo(bounds.left, r)
            // Each cubic uses the corner point for both control points, approximating a quarter
            // arc between the straight edges.
            cubicTo(bounds.left, bounds.top, bounds.left, bounds.top, r, bounds.top)
            lineTo(bounds.right - r, bounds.top)
            cubicTo(bounds.right, bounds.top, bounds.right, bounds.top, bounds.right, r)
            cubicTo(bounds.right, bounds.bottom, bounds.right, bounds.bottom, bounds.width() - r, bounds.bottom)
            lineTo(r, bounds.bottom)
            cubicTo(bounds.left, bounds.bottom, bounds.left, bounds.bottom, bounds.left, r)
            close()
        }
    }

    private fun updateProgressBounds() {
        val progress = data?.progressPercentage ?: 0f
        // The rect starts at the progress fraction of the width. With width 400 and progress 25 it
        // spans 100..400, so the left 100 px of gradient stay visible.
        progressBounds.set((progress / 100f) * bounds.right, bounds.top, bounds.right, bounds.bottom)
    }

    private fun updateText() {
        val progress = data?.progressPercentage ?: 0f
        // The range excludes 100, so a finished bar and any negative value show the secondary
        // title.
        val combinedData = if (progress in 0f..<100f) {
            val textData = TextData2.create(44, data?.primaryTitle, colorRes = AtomDefaults.loaderTextColor)
            if (data?.shouldHidePercentage == true) {
                TextData2.withText(textData.text.toString(), textData)
            } else {
                // The percentage is truncated and appended straight to the title, so a title
                // "Loading " at 42.7 reads "Loading 42%".
                TextData2.withText("${textData.text}${progress.toInt()}%", textData)
            }
        } else {
            TextData2.create(44, data?.secondaryTitle, colorRes = AtomDefaults.loaderTextColor)
        }
        ViewUtils2.setTextData(textView, combinedData)
    }

    private fun updateGradient() {
        val colors = mutableListOf<Int>()
        // Each unresolvable color is replaced by the text color rather than dropped, so the list
        // keeps its length.
        data?.progressGradient?.colors?.forEach {
            val color = ViewUtils2.resolveColor(context, it)
            if (color != null) {
                colors.add(color)
            } else colors.add(context.resources.getColor(AtomDefaults.loaderTextColor))
        }
        // When data gives no colors, a default two-color gradient is used.
        if (colors.isEmpty()) {
            colors.add(ContextCompat.getColor(context, AtomDefaults.gradientStartColor))
            colors.add(ContextCompat.getColor(context, AtomDefaults.gradientEndColor))
        }
        // Horizontal gradient across the full width at mid-height. Null positions spread the
        // colors evenly, and CLAMP extends the end colors. Bounds are empty before layout, so
        // onSizeChanged calls this again.
        gradientShader = LinearGradient(
            bounds.left, bounds.bottom * 0.5f,
            bounds.right, bounds.bottom * 0.5f,
            colors.toIntArray(), null, Shader.TileMode.CLAMP
        )
        fillPaint.shader = gradientShader
    }

    private fun setupStateAnimator() {
        val stateListAnimator = StateListAnimator()
        val zElevation = context.resources.getDimension(AtomicConstants.buttonElevation)

        val pressAnimator = AnimatorSet().apply {
            playTogether(
                AnimatorUtil.animateScaleXY(this@ZButtonWithHLoader, 150L, 1f, 0.975f),
                ObjectAnimator.ofFloat(this@ZButtonWithHLoader, View.TRANSLATION_Z, zElevation, 0f)
            )
        }

        val releaseAnimator = AnimatorSet().apply {
            playTogether(
                AnimatorUtil.animateScaleXY(this@ZButtonWithHLoader, 150L, 0.975f, 1f),
                ObjectAnimator.ofFloat(this@ZButtonWithHLoader, View.TRANSLATION_Z, 0f, zElevation)
            )
        }

        // StateListAnimator runs the first matching entry. Disabled, pressed and selected
        // therefore all get the pressed look (scale 0.975, no elevation), and the empty set,
        // listed last, is the default for every other state.
        stateListAnimator.addState(intArrayOf(-android.R.attr.state_enabled), pressAnimator)
        stateListAnimator.addState(intArrayOf(android.R.attr.state_pressed), pressAnimator)
        stateListAnimator.addState(intArrayOf(android.R.attr.state_selected), pressAnimator)
        stateListAnimator.addState(intArrayOf(), releaseAnimator)

        this.stateListAnimator = stateListAnimator
    }

    private fun applyMargins(margin: Int) {
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            topMargin = margin; bottomMargin = margin
            leftMargin = margin; rightMargin = margin
        }
        textView.setLayoutParams(layoutParams)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The clip is applied before filling, so both rectangles below take the pill shape.
        canvas.clipPath(clipPath)
        // The gradient covers the whole area first; the background-color rect then paints over the
        // part that progress has not reached.
        canvas.drawRoundRect(bounds, 0f, 0f, fillPaint)
        canvas.drawRoundRect(progressBounds, 0f, 0f, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path and progress rect depend on size, so they are rebuilt here. The gradient is
        // rebuilt too.
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updateGradient()
        updateProgressBounds()
        updatePath()
    }

    companion object
}
