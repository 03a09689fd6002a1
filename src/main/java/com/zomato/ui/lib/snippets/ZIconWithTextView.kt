/*
 * Builds horizontal rows that put a font icon before a text label, and fills a container with one
 * row per list item. addIconItems creates each row, sizes and colours its icon through bindIcon,
 * and styles its text through setTextData. It also gives every row the same LayoutParams object,
 * which overrides the params set in init.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.R

class ZIconWithTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView: ZTextView = ZTextView(context)
    private val iconView: ZIconFontTextView = ZIconFontTextView(context)

    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        addChildViews()
    }

    /**
     * This is initialised after the init block has run, so it must not be read from init. Reading
     * it there would give 0. bindIcon reads it later, after construction.
     */
    private val textPaddingStart: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_more)

    private fun addChildViews() {
        addView(iconView)
        addView(textView)
    }

    /**
     * The size is in pixels. A null size falls back to the same spacing dimension used for the
     * text padding. The icon's own color takes precedence over colorData, and sushi_black is used
     * when neither resolves to a color.
     */
    fun bindIcon(iconData: IconData?, colorData: ColorData?, size: Int?) {
        iconView.bindIconData(iconData, View.GONE)
        size?.let { iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
                ?: iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_more).toFloat())

        if (iconData?.color == null) {
            iconView.setTextColor(iconView.context.getColorFromData(colorData) ?: ContextCompat.getColor(iconView.context, R.color.sushi_black))
        }else{
            iconView.setTextColor(iconView.context.getColorFromData(iconData?.color) ?: ContextCompat.getColor(iconView.context, R.color.sushi_black))
        }

        // Only the start padding is set, which places the gap between the icon and the text.
        textView.setPadding(textPaddingStart, 0, 0, 0)
    }

    fun setTextData(textData: TextData2) {
        textView.applyTextData(textData)
    }

    companion object {
        fun addIconItems(
            container: LinearLayout,
            itemList: List<ZIconWithTextData>? = null,
            fontSize: Int? = null
        ) {
            // A null or empty list only hides the container. Rows added by an earlier call stay
            // attached but invisible.
            if (itemList?.isNotEmpty() == true) {
                container.removeAllViews()
                container.visibility = View.VISIBLE
                // This one instance is shared by every row, so each row gets the same top spacing.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = container.context.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_mini
                )

                itemList.forEach {
                    val iconWithTextView = ZIconWithTextView(container.context)
                    // The title's color is passed as the fallback icon color, so an icon without
                    // its own color matches its text. fontSize becomes the icon's pixel size.
                    iconWithTextView.bindIcon(it.iconData, it.title?.color, fontSize)
                    iconWithTextView.setTextData(
                        TextData2.TextDataBuilder.create(
                            textAppearanceType = 12,
                            uitype = it.title,
                            textColorId = R.color.sushi_black
                        )
                    )
                    iconWithTextView.layoutParams = layoutParams
                    // An empty identifier leaves the tag unset rather than storing an empty
                    // string.
                    if(!it.identifier.isNullOrEmpty()){
                        iconWithTextView.tag = it.identifier
                    }
                    container.addView(iconWithTextView)
                }
            } else {
                container.visibility = View.GONE
            }
        }
    }
}
