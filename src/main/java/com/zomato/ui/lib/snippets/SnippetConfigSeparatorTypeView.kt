/*
 * Draws one separator snippet from a SnippetConfigSeparatorType. setData first paints the
 * container background through setBackgroundColor. Its type string then picks which of the three
 * inflated children show, and how the thin separator is sized, dashed, given margins and coloured.
 * A colour from the data overrides each per-type default colour, and a type matching no branch
 * changes nothing after the background, so the children stay as an earlier bind left them. Widths
 * come from the full screen width, not from the parent's width.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setMarginLeft
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.snippet.commons.CommonsColors
import com.zomato.ui.snippet.commons.CommonsDimens
import com.zomato.ui.snippet.commons.CommonsLayouts
import com.zomato.ui.snippet.commons.RatingIds

/**
 * Being a DataConsumer lets code push configs in through setData; because the view can be bound
 * more than once, each handled type sets the visibility of all three children.
 */
class SnippetConfigSeparatorTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context,attrs,defStyleAttr), DataConsumer<SnippetConfigSeparatorType> {

    /**
     * Second, thicker band; visible only for "thick", and hidden by every other handled type.
     */
    private val thickSeparator: NitroZSeparator

    /**
     * Receives the background colour; the "triangle" branch paints it a second time.
     */
    private val container: LinearLayout
    private val separator: NitroZSeparator
    /**
     * Shown only for "triangle", offset from the left by the config's dp value.
     */
    private val triangle: ZTriangle

    init {
        // Inflation must come before the findViewById calls below, since the four vals are read
        // from its children; width matches the parent and height wraps the content.
        inflate(context, CommonsLayouts.layout_snippet_separator_type_view, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)

        thickSeparator = findViewById(RatingIds.thick_separator)
        container = findViewById(RatingIds.container_layout)
        separator = findViewById(RatingIds.separator)
        triangle = findViewById(RatingIds.triangle)
    }

    /**
     * Uses the config's bgColor when set; otherwise "thick" gets the grey_100 resource, and every
     * other type, "line_end_to_end" included, gets the primary surface token.
     */
    private fun setBackgroundColor(separatorConfig: SnippetConfigSeparatorType) {
        val bgColor = separatorConfig.bgColor?.let { context.getColorFromData(it) }
            ?: when (separatorConfig.type) {
                "thick" -> {
                    ContextCompat.getColor(context, CommonsColors.sushi_grey_100)
                }
                "line_end_to_end" -> {
                    context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)
                }
                else -> {
                    context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)
                }
            }
            container.setBackgroundColor(
                bgColor
            )
    }

    override fun setData(data: SnippetConfigSeparatorType?) {
        // A null config leaves the view exactly as it was.
        data?: return

        // Runs before the type branch so the "triangle" case can overwrite this background.
        setBackgroundColor(data)

        // Null when the config has no colour, which lets each branch fall back to its own default
        // resource.
        val separatorColor = data.getColor()?.let { context.getColorFromData(it) }

        // Separator types: 0 solid, 4 dashed, 10 medium dashed
        when (data.type) {
            "line"->{
                triangle.visibility = View.GONE
                thickSeparator.visibility = View.GONE
                separator.setZSeparatorType(0)
                separator.visibility = View.VISIBLE

                // Width is the screen width minus four insets: with a 1080 px screen and a 16 px
                // inset, 1080 - 64 = 1016 px; height is the fixed separator height.
                separator.layoutParams = LinearLayout.LayoutParams(getScreenWidth() - separator.context.getDimensionPixelOffset(CommonsDimens.separator_inset) * 4, separator.context.getDimensionPixelOffset(CommonsDimens.separator_height))
                // Horizontal margins indent the line from both sides, and base margins add space
                // above and below.
                separator.setMarginsRes(CommonsDimens.separator_horizontal_margin, CommonsDimens.separator_base_margin, CommonsDimens.separator_horizontal_margin, CommonsDimens.separator_base_margin)
                separator.setSeparatorColor(separatorColor?: ContextCompat.getColor(separator.context, CommonsColors.default_separator_color))
            }
            "line_end_to_end" ->{
                triangle.visibility = View.GONE
                thickSeparator.visibility = View.GONE
                separator.setZSeparatorType(0)
                separator.visibility = View.VISIBLE
                // Spans the full screen width with base margins on all sides, unlike "line", which
                // is inset.
                separator.layoutParams = LinearLayout.LayoutParams(getScreenWidth(), separator.context.getDimensionPixelOffset(CommonsDimens.separator_height))
                separator.setMarginsRes(CommonsDimens.separator_base_margin, CommonsDimens.separator_base_margin, CommonsDimens.separator_base_margin, CommonsDimens.separator_base_margin)
                separator.setSeparatorColor(separatorColor?: ContextCompat.getColor(separator.context, CommonsColors.default_separator_color))
            }
            "thick"->{
                triangle.visibility = View.GONE
                // Both the thick band and the thin line show here, each coloured with the data
                // colour or the thick separator default.
                thickSeparator.visibility = View.VISIBLE
                separator.setZSeparatorType(0)
                separator.visibility = View.VISIBLE
                separator.layoutParams = LinearLayout.LayoutParams(getScreenWidth(), separator.context.getDimensionPixelOffset(CommonsDimens.separator_height))
                // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams, so
                // editing it changes the params just assigned: with a 12 px horizontal margin the
                // side margins become -12 px, or 0 if context or resources are null, while top and
                // bottom stay 0.
                val layoutParams = separator.layoutParams as ViewGroup.MarginLayoutParams

                // Negative side margins stretch the line past the horizontal padding
                layoutParams.setMargins(-(separator.context?.resources?.getDimension(CommonsDimens.separator_horizontal_margin)?.toInt()?:0),0, -(separator.context?.resources?.getDimension(CommonsDimens.separator_horizontal_margin)?.toInt()?:0),0)
                separator.setSeparatorColor(separatorColor?: ContextCompat.getColor(separator.context, CommonsColors.thick_separator_color))

                thickSeparator.setZSeparatorType(0)
                thickSeparator.setVisibility(View.VISIBLE)
                thickSeparator.setSeparatorColor(separatorColor?: ContextCompat.getColor(thickSeparator.context, CommonsColors.thick_separator_color))

            }
            "triangle"->{
                triangle.visibility = View.VISIBLE
                thickSeparator.visibility = View.GONE
                separator.visibility = View.GONE

                // Null when the config has no triangle or no leftOffset; otherwise the offset is
                // converted from dp to pixels.
                val triangleMargin =
                    data.triangle?.leftOffset?.let { 
                        dpToPx(
                            it
                        ) 
                    }
                triangle.setMarginLeft(triangleMargin)

                // Triangle colour comes from its own colorData, falling back to the default
                // separator colour.
                triangle.setColor(
                    data.triangle?.colorData?.let { triangle.context.getColorFromData(it) }
                        ?: ContextCompat.getColor(triangle.context, CommonsColors.default_separator_color)
                )

                // Replaces the background painted at the start of setData with the separator
                // colour, or with the primary surface token when none is set.
                container.setBackgroundColor(
                    data.getColor()?.let { container.context.getColorFromData(it) }
                        ?: container.context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)
                )
            }
            "dashed" ->{
                triangle.visibility = View.GONE
                thickSeparator.visibility = View.GONE
                separator.visibility = View.VISIBLE

                separator.layoutParams = LinearLayout.LayoutParams(getScreenWidth() - separator.context.getDimensionPixelOffset(CommonsDimens.separator_inset) * 4, separator.context.getDimensionPixelOffset(CommonsDimens.separator_height))
                // Same inset width and margins as "line"; only the dash style differs.
                separator.setZSeparatorType(4)
                separator.setMarginsRes(CommonsDimens.separator_horizontal_margin, CommonsDimens.separator_base_margin, CommonsDimens.separator_horizontal_margin, CommonsDimens.separator_base_margin)
                separator.setSeparatorColor(separatorColor?: ContextCompat.getColor(separator.context, CommonsColors.default_separator_color))
            }
            "dashed_medium" ->{
                triangle.visibility = View.GONE
                thickSeparator.visibility = View.GONE
                separator.visibility = View.VISIBLE

                // Same geometry as "dashed"; only the dash style passed below differs.
                separator.layoutParams = LinearLayout.LayoutParams(getScreenWidth() - separator.context.getDimensionPixelOffset(CommonsDimens.separator_inset) * 4, separator.context.getDimensionPixelOffset(CommonsDimens.separator_height))
                separator.setSeparatorColor(separatorColor?: ContextCompat.getColor(separator.context, CommonsColors.default_separator_color))
                separator.setZSeparatorType(10)
                separator.setMarginsRes(CommonsDimens.separator_horizontal_margin, CommonsDimens.separator_base_margin, CommonsDimens.separator_horizontal_margin, CommonsDimens.separator_base_margin)
            }
        }
    }
}
