/*
 * A ConstraintLayout tooltip that inflates a layout with a rounded container and two arrow views,
 * one for the background and one for the border. Default paddings, colours and sizes are read once
 * at construction. setData fills the container and both arrows from TooltipSnippetType4Data, using
 * those defaults wherever a field is missing. A click on the view passes the data from the last
 * setData call to the optional interaction. centerAt places the arrows horizontally and needs
 * views that have already been measured.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextFromData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionPx
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

class TooltipSnippetType4 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  var interaction: TooltipInteraction? = null,
): ConstraintLayout(context, attrs, defStyleAttr),
  DataConsumer<TooltipSnippetType4Data?>
{

  private val defaultVerticalPadding: Int = context.getDimensionPx(DimenRes.tooltipVerticalPadding)
  private val defaultHorizontalPadding: Int = context.getDimensionPx(DimenRes.tooltipHorizontalPadding)
  /**
   * This value comes from the corner radius dimension and is used only as the fallback corner
   * radius in setData.
   */
  private val defaultStrokeWidth : Float = context.getDimensionPx(DimenRes.tooltipCornerRadius).toFloat()
  /**
   * In pixels; it is the fallback for both the container stroke and the extra vertical shift of
   * the border arrow.
   */
  private val defaultBorderWidth : Int = context.getDimensionPx(DimenRes.tooltipBorderWidth)
  private val defaultBorderColor : Int = context.getColorFromToken(ColorToken.COLOR_BORDER_INVERSE)
  private val defaultBackgroundColor : Int = context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY)

  /**
   * Holds the last non-null data given to setData; a null call leaves both this field and the
   * views unchanged.
   */
  private var tooltipData: TooltipSnippetType4Data? = null
  private var backgroundView: View? = null
  private var borderView: View? = null
  private var containerLayout: ConstraintLayout? = null
  private var titleView: StaticTextView? = null
  private var subtitleView: StaticTextView? = null

  init {
    inflate(context, LayoutIds.tooltipSnippetType4, this)
    // Sizes the snippet to its content until a parent replaces these params.
    layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    backgroundView = findViewById(ViewIds.tooltipBackground)
    borderView = findViewById(ViewIds.tooltipBorder)
    containerLayout = findViewById(ViewIds.tooltipContainer)
    titleView = findViewById(ViewIds.tooltipTitle)
    subtitleView = findViewById(ViewIds.tooltipSubtitle)
    setOnClickListener { onCardClicked() }

  }

  private fun onCardClicked(){
    interaction?.onTooltipSnippetType4Clicked(tooltipData)
  }

  // Horizontally centres both arrow views on the given x position.
  fun centerAt(centerX : Float) {
    // Reads measuredWidth, so it must run after a measure pass, or the arrow's left edge lands at
    // centerX; width 21 at centerX 100 gives x = 90 because of integer division.
    backgroundView?.let { it.x = centerX - it.measuredWidth / 2 }
    borderView?.let { it.x = centerX - it.measuredWidth / 2 }

  }

  fun setSubtitleText(text: String){
    // Empty text clears the view but never hides it, so it keeps any visibility it had before.
    if (text.length > 0) subtitleView?.visibility = VISIBLE
    subtitleView?.text = text
  }
  fun setTitleText(text: String){
    if (text.length > 0) titleView?.visibility = VISIBLE
    titleView?.text = text
  }

  override fun setData(data: TooltipSnippetType4Data?) {
    data?.let { data ->
      tooltipData = data

      // A present container shows all three views; an absent one hides them in the run branch
      // below.
      data.tooltipContainerData?.let {
        containerLayout?.visibility = VISIBLE
        borderView?.visibility = VISIBLE
        backgroundView?.visibility = VISIBLE

        containerLayout?.run {
          // Each side falls back on its own; a startPadding of 12 alone gives 12dp in px at the
          // start and default paddings on the other three sides.
          setPadding(
            data.spacingConfigData?.startPadding?.dpToPx() ?: defaultHorizontalPadding,
            data.spacingConfigData?.topPadding?.dpToPx() ?: defaultVerticalPadding,
            data.spacingConfigData?.endPadding?.dpToPx() ?: defaultHorizontalPadding,
            data.spacingConfigData?.bottomPadding?.dpToPx() ?: defaultVerticalPadding,
          )
        }

        // The same colour resolution is used again for the rounded container, so the arrows match
        // the container's fill and stroke.
        borderView?.setBackgroundColor(context.resolveColorData(it.borderColorData) ?: defaultBorderColor)
        backgroundView?.setBackgroundColor(context.resolveColorData(it.getBgColor()) ?: defaultBackgroundColor)

        titleView.setTextFromData(StyledTextData.create(24, it.title, defaultColor = DefaultStyles.tooltipTitleColor))
        subtitleView.setTextFromData(StyledTextData.create(10, it.subtitle, defaultColor = DefaultStyles.tooltipSubtitleColor))

        // The corner radius comes from count in dp; the stroke width converts dp to px or uses
        // defaultBorderWidth.
        containerLayout?.setRoundedBackground(
          bgColor = context.resolveColorData(it.getBgColor()) ?: defaultBackgroundColor,
          cornerRadius = it.getCount()?.dpToPx()?.toFloat() ?: defaultStrokeWidth,
          strokeColor = context.resolveColorData(it.borderColorData) ?: defaultBorderColor,
          strokeWidth = it.strokeWidth?.floatDpToPx() ?: defaultBorderWidth,
        )

        // The border arrow is shifted by the border width more than the background arrow.
        backgroundView?.setTranslationY(context.resources.getDimension(DimenRes.tooltipArrowOffset))
        // With a 2dp stroke, the border arrow sits at the arrow offset plus 2dp in px, while the
        // background arrow sits at the offset alone.
        borderView?.translationY = context.resources.getDimension(DimenRes.tooltipArrowOffset) + (it.strokeWidth?.floatDpToPx() ?: defaultBorderWidth)


      }?: kotlin.run {
        containerLayout?.visibility = GONE
        borderView?.visibility = GONE
        backgroundView?.visibility = GONE
      }
    }
  }

  interface TooltipInteraction{
    fun onTooltipSnippetType4Clicked(tooltipSnippetType4Data: TooltipSnippetType4Data?)
    /**
     * Has an empty default body, so implementers need only override the click callback.
     */
    fun handleClickDefault(tooltipSnippetType4Data: TooltipSnippetType4Data?){}
  }
}
