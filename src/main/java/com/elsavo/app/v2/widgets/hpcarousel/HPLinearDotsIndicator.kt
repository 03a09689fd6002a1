/*
 * Draws a row of page dots as rounded rectangles, with the selected dot stretched into a wider
 * pill. Sizes and colours start as dp defaults and are then overridden by styled attributes in
 * initFromAttributes, which every constructor calls before any drawing. bindViewPager fixes the
 * dot count and the view size, then registers a listener that stores selectedIndex and
 * positionOffset and invalidates. onDraw reads those two fields, so the pill slides from the
 * selected dot to the next as a scroll progresses. The colour setters replace paint colours after
 * construction.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.elsavo.app.StyleAttrs
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HPLinearDotsIndicator : LinearLayout {
    lateinit var selectedPaint: Paint
    lateinit var unSelectedPaint: Paint
    private var dotCount = 0
    private var dotSize = 0f
    private var selectedIndex = 0
    private var positionOffset = 0f
    private var dotSpacing = 0f
    private var selectedDotWidth = 0f
    private var shadowRadius = 0f
    private val rect = RectF()
    /**
     * These colours are Long because literals like 0xFFFFFFFF overflow Int; toInt() turns them
     * back into ARGB ints.
     */
    private var selectedColor = 0xFFFFFFFF
    private var unSelectedColor = 0xFFFFFFFF
    private var shadowColor = 0x88000000
    private var isAnimated = true
    private var hasShadow = true

    private fun initFromAttributes(attrs: AttributeSet?, defStyle: Int) {
        selectedDotWidth = dpToPx(20f)
        dotSize = dpToPx(10f)
        dotSpacing = dpToPx(5f)
        shadowRadius = dpToPx(2f)
        // A ViewGroup skips onDraw unless this flag is cleared, and the dots are drawn only there.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(
            attrs,
            StyleAttrs.HPLinearDotsIndicator,
            defStyle, 0
        )
        selectedColor = a.getColor(StyleAttrs.HPLinearDotsIndicator_selectedColor, selectedColor.toInt())
            .toLong()
        unSelectedColor =
            a.getColor(StyleAttrs.HPLinearDotsIndicator_unSelectedColor, unSelectedColor.toInt())
                .toLong()
        shadowColor = a.getColor(StyleAttrs.HPLinearDotsIndicator_shadowColor, shadowColor.toInt())
            .toLong()
        selectedDotWidth =
            a.getDimension(StyleAttrs.HPLinearDotsIndicator_selectedDotWidth, selectedDotWidth)
        dotSize = a.getDimension(StyleAttrs.HPLinearDotsIndicator_dotSize, dotSize)
        dotSpacing = a.getDimension(StyleAttrs.HPLinearDotsIndicator_dotSpacing, dotSpacing)
        shadowRadius = a.getDimension(StyleAttrs.HPLinearDotsIndicator_shadowRadius, shadowRadius)
        isAnimated = a.getBoolean(StyleAttrs.HPLinearDotsIndicator_isAnimated, isAnimated)
        hasShadow = a.getBoolean(StyleAttrs.HPLinearDotsIndicator_hasShadow, hasShadow)
        a.recycle()
        // A software layer is used so the shadow layer is drawn on shapes and not only on text.
        if (hasShadow) setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        selectedPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = selectedColor.toInt()
            style = Paint.Style.FILL
            // The shadow is shifted right and down by half its radius, which is why bindViewPager
            // adds shadowRadius to the view size.
            if (hasShadow) setShadowLayer(
                shadowRadius,
                shadowRadius / 2f,
                shadowRadius / 2f,
                shadowColor.toInt()
            )
        }
        unSelectedPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = unSelectedColor.toInt()
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode) {
            return
        }
        if (dotCount == 0) {
            return
        }
        // Dots before the selection sit at i*(dotSpacing+dotSize); every slot after it is pushed
        // right by selectedDotWidth-dotSize.
        for (i in 0 until dotCount) {
            if (i < selectedIndex) {
                val left = i * (dotSpacing + dotSize)
                val top = 0f
                val right = left + dotSize
                val bottom = dotSize
                rect[left, top, right] = bottom
                canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, unSelectedPaint)
            } else if (i == selectedIndex) {
                val left = i * (dotSpacing + dotSize)
                val top = 0f
                // The pill shrinks from selectedDotWidth to dotSize as positionOffset goes from 0
                // to 1, while the next dot grows by the same amount, so the row width stays fixed.
                // With dotSize 10, dotSpacing 5, selectedDotWidth 20, index 1 and offset 0.5, the
                // selected dot spans 15 to 30 and the next spans 35 to 50.
                val right =
                    left + dotSize + (selectedDotWidth - dotSize) * (1 - positionOffset)
                val bottom = dotSize
                rect[left, top, right] = bottom
                canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, selectedPaint)
            } else if (i == selectedIndex + 1) {
                // The left edge follows the pill's right edge plus spacing, and the right edge
                // stays where a full pill would end.
                val left =
                    (i - 1) * (dotSpacing + dotSize) + dotSize + (selectedDotWidth - dotSize) * (1 - positionOffset) + dotSpacing
                val top = 0f
                val right = i * (dotSpacing + dotSize) + selectedDotWidth
                val bottom = dotSize
                rect[left, top, right] = bottom
                canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, unSelectedPaint)
            } else {
                val left = (i - 1) * (dotSpacing + dotSize) + selectedDotWidth + dotSpacing
                val top = 0f
                val right = (i - 1) * (dotSpacing + dotSize) + selectedDotWidth + dotSpacing + dotSize
                val bottom = dotSize
                rect[left, top, right] = bottom
                canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, unSelectedPaint)
            }
        }
    }

    fun bindViewPager(viewPager: ViewPager, data: HPCarouselWidgetConfig.HPCarouselRvData?) {
        if (viewPager.getAdapter() == null) {
            throw IllegalArgumentException("viewPager adapter cannot be null")
        }
        val size = data?.list?.size ?: 0
        val maxIndexCount = data?.indicatorConfig?.maxCount ?: 5
        // At most maxCount dots are shown, or 5 when the config gives no maxCount, so a 7-item
        // list gets 5 dots.
        dotCount = size.coerceAtMost(maxIndexCount)
        if (hasShadow) {
            // The width fits dotCount-1 normal slots plus one full pill; with the sizes above and
            // 3 dots, that is 2*15+20 = 50 px before the shadow. This writes to the existing
            // layoutParams, so the view must already have them.
            layoutParams.width =
                ((dotCount - 1) * (dotSpacing + dotSize) + selectedDotWidth + shadowRadius).toInt()
            layoutParams.height = (dotSize + shadowRadius).toInt()
        } else {
            layoutParams.width = ((dotCount - 1) * (dotSpacing + dotSize) + selectedDotWidth).toInt()
            layoutParams.height = dotSize.toInt()
        }
        // Folds a position by realCount, so 9 with 4 real items gives 1; without a positive
        // realCount, the position is used as is.
        fun realIndex(position: Int) = ((viewPager.adapter as? CarouselAdapter)?.realCount() ?: 0).let { if (it > 0) position % it else position }
        // Each call registers one more listener on the pager.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                // positionOffset changes only here, so in non-animated mode it stays 0 and the
                // selected dot is always drawn as a full pill.
                if (isAnimated) {
                    selectedIndex = realIndex(position)
                    this@HPLinearDotsIndicator.positionOffset = positionOffset
                    invalidate()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {

                if (!isAnimated) {
                    selectedIndex = realIndex(position)
                    invalidate()
                }
            }
        })
    }

    fun dpToPx(dp: Float): Float {
        // At density 2.0, 10 dp gives 20 px.
        return dp * context.resources.displayMetrics.density
    }

    constructor(context: Context) : super(context) {
        initFromAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        initFromAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initFromAttributes(attrs, defStyle)
    }

    fun setSelectedColor(colorData: ColorData?) {
        // A null or unresolved ColorData restores the colour read from attributes.
        ViewUtils2.getColorFromData(context, colorData)?.let {
            selectedPaint.color = it
        } ?: run {
            selectedPaint.color = selectedColor.toInt()
        }
    }

    fun setUnSelectedColor(colorData: ColorData?) {
        ViewUtils2.getColorFromData(context, colorData)?.let {
            unSelectedPaint.color = it
        } ?: run {
            unSelectedPaint.color = unSelectedColor.toInt()
        }
    }
}
