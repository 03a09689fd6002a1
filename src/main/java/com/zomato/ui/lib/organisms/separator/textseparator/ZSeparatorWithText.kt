/*
 * Shows a title in a horizontal row between a top and a bottom separator, and fills all three from
 * one SeparatorWithTextData. The three-argument constructor inflates the layout and finds the
 * children. setData then writes the title and passes the same separator data to both separators.
 */
package com.zomato.ui.lib.organisms.separator.textseparator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.snippet.commons.CommonsColors
import com.zomato.ui.snippet.commons.CommonsLayouts
import com.zomato.ui.snippet.commons.RatingIds

class ZSeparatorWithText : LinearLayout, DataConsumer<SeparatorWithTextData> {

  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * Both shorter constructors delegate here with a style of 0, so inflation and view lookup happen
   * once per instance.
   */
  constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
    // Inflation must come before the findViewById calls, because the three children exist only
    // after the layout is added to this view.
    View.inflate(context, CommonsLayouts.layout_separator_with_text, this)
    topSeparator = findViewById(RatingIds.top_separator)
    bottomSeparator = findViewById(RatingIds.bottom_separator)
    titleView = findViewById(RatingIds.title)
    orientation = HORIZONTAL
  }

  /**
   * Nullable because findViewById returns null when the layout lacks the id; the calls in setData
   * accept that.
   */
  private val topSeparator: ZSeparator?
  private val bottomSeparator: ZSeparator?
  private val titleView: ZTextView?

  override fun setData(data: SeparatorWithTextData?) {
    // A null data or separator still runs all three calls, so the title gets a null text and both
    // separators get null.
    titleView?.setTextData(TextData2.create(
            33,
            data?.separator?.title,
            textColor = CommonsColors.separator_text_color
    ))
    ViewUtils2.setSeparatorData(topSeparator, data?.separator)
    ViewUtils2.setSeparatorData(bottomSeparator, data?.separator)
  }
}
