/*
 * Draws a type-2 tooltip: a rounded, stroked bubble holding a title and a right image, plus two
 * arrow views. The stroke-coloured arrow sits behind and the fill-coloured arrow sits offset over
 * it. The constructor inflates the layout, looks up the children and sets the vertical offsets
 * once. setData then stores the data, applies the outer spacing, and either styles and places the
 * bubble and arrows or hides them. A tap anywhere on the view passes the last stored data to the
 * interaction callback.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import kotlin.math.sqrt

class TooltipSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TooltipSnippetType2Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataConsumer<TooltipSnippetType2Data> {
    /**
     * Both sizes are in dp: the default arrow centre measured from the container's left edge, and
     * the arrow width, half of which is taken off that centre in setData.
     */
    val DEFAULT_TRIANGLE_POSITION: Float = 24f
    val TOOLTIP_WIDTH: Float = 8f

    val defaultPadding: Int = context.resources.getDimensionPixelOffset(DimenRes.tooltipDefaultPadding)

    private var snippetData: TooltipSnippetType2Data? = null

    private val arrowView: View?
    private val borderView: View?
    private val containerLayout: ConstraintLayout?
    private val titleView: ZTextView?
    private val rightImageView: ZRoundedImageView?

    init {
        inflate(context, LayoutIds.tooltipSnippetType2, this)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        arrowView = findViewById(ViewIds.tooltipArrow)
        borderView = findViewById(ViewIds.tooltipArrowBorder)
        containerLayout = findViewById(ViewIds.tooltipContainer)
        titleView = findViewById(ViewIds.tooltipTitle)
        rightImageView = findViewById(ViewIds.tooltipRightImage)

        // Reports whatever setData last stored, which stays null until non-null data arrives.
        setOnClickListener {
            interaction?.onTooltipSnippetType2Clicked(snippetData)
        }

        // The border arrow's offset must be set first, because the fill arrow's offset below is
        // built on top of it.
        borderView?.translationY = resources.getDimension(DimenRes.tooltipBorderOffset)
        // Shift the fill arrow by the stroke width along the diagonal so the border arrow shows around it
        arrowView?.translationY = (borderView?.translationY ?: 0f) + resources.getDimensionPixelSize(DimenRes.tooltipStrokeWidth).toFloat() * sqrt(2f)
    }

    interface TooltipSnippetType2Interaction {
        fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {}
    }

    override fun setData(data: TooltipSnippetType2Data?) {
        // Null data is ignored, so the previous content and the click payload stay as they were.
        if (data == null) return
        snippetData = data

        val startPadding = data.spacingConfigData?.startSpacing?.let { ViewUtils.dpToPx(it) }
        val topPadding = data.spacingConfigData?.topSpacing?.let { ViewUtils.dpToPx(it) }
        val endPadding = data.spacingConfigData?.endSpacing?.let { ViewUtils.dpToPx(it) }
        val bottomPadding = data.spacingConfigData?.bottomSpacing?.let { ViewUtils.dpToPx(it) }
        // Spacing values are in dp and are converted to pixels; any side left null is passed on as
        // null.
        ViewUtils.applySpacing(this, startPadding, topPadding, endPadding, bottomPadding)

        val tooltipData = data.tooltipContainerData

        if (tooltipData != null) {
            containerLayout?.visibility = View.VISIBLE
            borderView?.visibility = View.VISIBLE
            arrowView?.visibility = View.VISIBLE

            // Place the arrow so that its center sits at the given center point of the container
            val triangleCenterPoint = tooltipData.centerPoint?.toFloat() ?: DEFAULT_TRIANGLE_POSITION
            // Moves back by half the arrow width so that the arrow's left edge lands here. With no
            // centerPoint and, say, 2 px per dp, 24 dp becomes 48 px and half of 8 dp is 8 px,
            // which gives 40 px.
            val triangleHeadMargin = ViewUtils.dpToPxFromFloat(triangleCenterPoint) - ViewUtils.dpToPxFromFloat(TOOLTIP_WIDTH) / 2
            // Uses the container's x as it stands when setData runs. The border arrow copies the
            // result so that the two arrows stay aligned.
            arrowView?.x = (containerLayout?.x ?: 0f) + triangleHeadMargin
            borderView?.x = arrowView?.x ?: 0f

            // With no colour in the data, the border arrow falls back to the tooltip stroke colour
            // and the fill arrow to the tooltip background colour.
            borderView?.setBackgroundColor(ViewUtils.getColorFromData(context, tooltipData.borderColor) ?: resources.getColor(ColorResources.tooltipStroke))
            arrowView?.setBackgroundColor(ViewUtils.getColorFromData(context, tooltipData.bgColor) ?: resources.getColor(ColorResources.tooltipBackground))

            ViewUtils.setTextData(titleView, ZTextData.create(22, tooltipData.title, textColorId = ColorResources.tooltipTitleText))

            // A corner radius in the data is in dp and is converted; otherwise the
            // tooltipCornerRadius dimension is used as it is.
            val cornerRadius = tooltipData.cornerRadius?.let { ViewUtils.dpToPx(it).toFloat() } ?: resources.getDimension(DimenRes.tooltipCornerRadius)
            // The bubble uses the same colour fallbacks as the two arrows, so bubble and arrow
            // match when the data gives no colours.
            ViewUtils.setRoundedRectBackground(containerLayout, ViewUtils.getColorFromData(context, tooltipData.bgColor) ?: resources.getColor(ColorResources.tooltipBackground), cornerRadius, ViewUtils.getColorFromData(context, tooltipData.borderColor) ?: resources.getColor(ColorResources.tooltipStroke), resources.getDimensionPixelSize(DimenRes.tooltipStrokeWidth))

            // With a spacing config, each missing side falls back to defaultPadding; with no
            // config, all four sides get defaultPadding.
            tooltipData.spacingConfig?.let {
                titleView?.setPadding(
                    it.leftPadding?.let { padding -> ViewUtils.dpToPx(padding) } ?: defaultPadding,
                    it.topPadding?.let { padding -> ViewUtils.dpToPx(padding) } ?: defaultPadding,
                    it.rightPadding?.let { padding -> ViewUtils.dpToPx(padding) } ?: defaultPadding,
                    it.bottomPadding?.let { padding -> ViewUtils.dpToPx(padding) } ?: defaultPadding
                )
            } ?: titleView?.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)

            ViewUtils.setImageData(rightImageView, tooltipData.rightImage)
        } else {
            // Without container data, the bubble, both arrows and the right image are hidden,
            // while the outer spacing set above still applies.
            containerLayout?.visibility = View.GONE
            borderView?.visibility = View.GONE
            arrowView?.visibility = View.GONE
            rightImageView?.visibility = View.GONE
        }
    }
}
