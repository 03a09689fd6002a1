/*
 * Draws a tooltip made of a rounded, bordered box holding a title, a subtitle and a left image,
 * plus a pointer built from two stacked views: a border-colored triangle with an inner triangle
 * just below it. The constructor inflates the layout, looks up the child views and sets the
 * vertical offsets of both triangles once. setData then fills the box from TooltipContainerData
 * and moves both triangles horizontally to the given center point. Clicks anywhere on the view go
 * to the optional Interaction along with the last data set.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import kotlin.math.sqrt

/**
 * interaction may be assigned after construction, because the click listener reads it only when a
 * click happens.
 */
class TooltipSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0,
    var interaction: TooltipSnippetType3.Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataConsumer<TooltipSnippetType3Data> {

    /**
     * Child views come from findViewById and are null if the layout lacks that id, so every use
     * below is null-safe.
     */
    private val triangleView : View?
    private val borderTriangleView : View?
    private val containerView : ConstraintLayout?
    private val titleView : StaticTextView?
    private var subtitleView : StaticTextView?
    private var leftImageView : ZRoundedImageView?

    private var tooltipData : TooltipSnippetType3Data? = null

    val defaultPadding   = context.resources.getDimensionPixelOffset(DimenRes.tooltipDefaultPadding)
    /**
     * Default pointer center in dp from the container's left edge, used when centerPoint is null.
     */
    val DEFAULT_TRIANGLE_POSITION = 24F
    /**
     * Pointer width in dp; half of it is subtracted so the pointer is centered on the point.
     */
    val TOOLTIP_WIDTH = 8f

    init{

        View.inflate(context, LayoutIds.layoutTooltipSnippetType3, this)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        triangleView = findViewById(ViewIds.tooltipTriangle)
        borderTriangleView = findViewById(ViewIds.tooltipBorderTriangle)
        containerView = findViewById(ViewIds.tooltipContainer)
        titleView = findViewById(ViewIds.tooltipTitle)
        subtitleView = findViewById(ViewIds.tooltipSubtitle)
        leftImageView = findViewById(ViewIds.leftImage)

        setOnClickListener {
            interaction?.onTooltipSnippetType3Clicked(tooltipData)
        }


        // This is set before the inner triangle because the inner triangle's offset is computed
        // from this value.
        borderTriangleView?.translationY = resources.getDimension(DimenRes.tooltipTriangleOffset)
        // The inner triangle sits below the border triangle by the border width along the diagonal
        triangleView?.translationY = (borderTriangleView?.translationY ?: 0f) + resources.getDimensionPixelSize(DimenRes.tooltipBorderWidth) * sqrt(2f)
    }

    interface Interaction {
        fun onTooltipSnippetType3Clicked(data : TooltipSnippetType3Data?) {}
    }

    override fun setData(data: TooltipSnippetType3Data?) {

        // Null data is ignored, so the view keeps whatever the previous call drew.
        data ?: return

        // Stored before rendering so that clicks pass the latest item.
        tooltipData = data

        data.tooltipContainerData?.let {

            containerView?.visibility = VISIBLE
            borderTriangleView?.visibility = VISIBLE
            triangleView?.visibility = VISIBLE
            val trianglePosition = it.centerPoint?.toFloat() ?: DEFAULT_TRIANGLE_POSITION
            // With centerPoint null, this is 24 dp minus half of 8 dp, about 20 dp in pixels from
            // the container's left edge.
            val triangleLeft = ViewUtils.dpToPxInt(trianglePosition) - (ViewUtils.dpToPxInt(TOOLTIP_WIDTH) / 2)
            triangleView?.x = (containerView?.x ?: 0f) + triangleLeft
            // Copies the inner triangle's x so both triangles stay aligned, which is why it must
            // run after the line above.
            borderTriangleView?.x = triangleView?.x?:0f

            borderTriangleView?.setBackgroundColor(ViewUtils.getColorFromData(context, it.borderColorData) ?: resources.getColor(ColorResources.tooltipDefaultBorderColor))
            triangleView?.setBackgroundColor(ViewUtils.getColorFromData(context, it.bgColorData) ?: resources.getColor(ColorResources.tooltipDefaultColor))

            StaticIconUtils.setTextData(
                titleView, TextData2.create(22, it.title, bgColor = ColorResources.tooltipTextBgColor)
            )

            StaticIconUtils.setTextData(
                subtitleView,
                TextData2.create(22, it.subtitle, bgColor = ColorResources.tooltipTextBgColor)
            )

            val bgColor =  ViewUtils.getColorFromData(context, it.bgColorData) ?: resources.getColor(ColorResources.tooltipDefaultColor)
            // A server radius is given in dp and converted; otherwise the dimension resource is
            // used, which is already in pixels.
            val cornerRadius =  it.cornerRadius?.let { ViewUtils.dpToPxFloat(it) } ?:
            resources.getDimension(DimenRes.tooltipCornerRadius)

            val borderColor = ViewUtils.getColorFromData(context, it.borderColorData) ?: resources.getColor(ColorResources.tooltipDefaultBorderColor)

            ViewUtils.setRoundedBackgroundWithStroke(containerView, bgColor,
                cornerRadius, borderColor, resources.getDimensionPixelSize(DimenRes.tooltipBorderWidth)
            )

            ViewUtils.setImageData(leftImageView, it.leftImage)

        } ?: run {

            // Without container data the box and both triangles are hidden, so a reused view shows
            // no old tooltip.
            containerView?.visibility = GONE
            borderTriangleView?.visibility = GONE
            triangleView?.visibility = GONE
        }
    }
}
