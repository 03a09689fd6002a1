/*
 * Renders a horizontal row of tappable cards, one for each entry in
 * TextSnippetType17Data.itemsList. setData stores the data before rebuilding the row, because
 * addItemView reads shouldStretchLayout from the stored data. That flag decides whether title
 * spacing uses margins or paddings and whether the cards share width by weight. Each card has a
 * title, an optional bottom strip with its own title and colour, and a rounded, bordered
 * background. A tap goes to onItemClicked, which tracks the item, forwards it to the interaction
 * and gives haptic feedback.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getAt
import com.zomato.ui.atomiclib.utils.getColorOrDefault
import com.zomato.ui.atomiclib.utils.getDimensionPixelSize
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setBackgroundWithCorners
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddings
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

class TextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var interaction: TextSnippetType17Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextSnippetType17Data> {

    /**
     * Kept so that addItemView can read shouldStretchLayout; it becomes null after setData(null).
     */
    private var data: TextSnippetType17Data? = null

    val cornerRadius = context.resources.getDimension(DimenRes.corner_radius)
    /**
     * All eight entries hold the same radius, so every corner of each card is rounded alike.
     */
    val floatArray = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

    /**
     * Full width with wrap-content height, and cards are laid side by side.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
    }

    /**
     * Clicks read the interaction at tap time, so replacing it here also affects cards that are
     * already built.
     */
    fun setInteraction(interaction: TextSnippetType17Interaction?) {
        this.interaction = interaction
    }

    private fun addItemView(item: TextSnippetType17Item, startMargin: Int?, endMargin: Int?) {
        // Inflated against the parent without attaching; the layoutParams are replaced further
        // down before addView.
        val parentView = LayoutInflater.from(context).inflate(LayoutIds.text_snippet_type17_item, this.parent as? ViewGroup, false)

        val containerView = parentView.findViewById<View>(ViewIds.bottom_container)
        val titleTextView = parentView.findViewById<ZTextView>(ViewIds.title)
        titleTextView?.setTextData(
            ZTextData.create(23, item.titleData, textColor = ColorResources.title_text_color)
        )

        // When a bottom container is present, the strip is shown and titled. The title gets
        // title_vertical_spacing margins when stretched, or title_spacing side paddings with the
        // top and bottom title paddings otherwise.
        item.bottomContainer?.let {
            containerView?.visibility = View.VISIBLE
            parentView.findViewById<ZTextView>(ViewIds.bottom_container_title)?.setTextData(
                ZTextData.create(23, it.titleData, textColor = ColorResources.bottom_title_text_color)
            )

            if (data?.shouldStretchLayout == true) {
                titleTextView.setMargins(
                    topMarginIncInteger = DimenRes.title_vertical_spacing,
                    bottomMarginIncInteger = DimenRes.title_vertical_spacing,
                )
            } else {
                titleTextView.setPaddings(
                    DimenRes.title_spacing,
                    DimenRes.title_top_spacing,
                    DimenRes.title_spacing,
                    DimenRes.title_bottom_spacing,
                )
            }
            // The strip colour comes from the container's bgColor and falls back to
            // bottom_container_bg_color when that does not resolve.
            containerView?.setBackgroundColor(parentView.context.resolveColor(it.bgColor) ?: parentView.resources.getColor(ColorResources.bottom_container_bg_color))
        } ?: run {
            // Reached when there is no bottom container or the layout has no view for it
            if (data?.shouldStretchLayout == true) {
                // With no strip, a stretched title gets title_spacing margins, and an unstretched
                // one gets title_vertical_spacing paddings above and below.
                titleTextView.setMargins(
                    topMarginIncInteger = DimenRes.title_spacing,
                    bottomMarginIncInteger = DimenRes.title_spacing,
                )
            } else {
                titleTextView.setPaddings(
                    DimenRes.title_spacing,
                    DimenRes.title_vertical_spacing,
                    DimenRes.title_spacing,
                    DimenRes.title_vertical_spacing,
                )
            }
            containerView?.visibility = View.GONE
        }

        // The card colour falls back to the COLOR_SURFACE_PRIMARY token when item.bgColor does not
        // resolve.
        val bgColor = parentView.context.resolveColor(item.bgColor) ?: parentView.context.getColorOrDefault(colorData = ColorToken.COLOR_SURFACE_PRIMARY)
        // The border colour is the first entry of border.colors, or sushi_grey_300 otherwise. The
        // stroke width converts border.width from dp, or else uses the border_width dimension.
        parentView.setBackgroundWithCorners(
            bgColor = bgColor,
            cornerRadius = floatArray,
            borderColor = parentView.context.resolveColor(item.border?.colors.getAt(0))
                ?: ContextCompat.getColor(parentView.context, ColorResources.sushi_grey_300),
            strokeColor = ContextCompat.getColor(parentView.context, ColorResources.sushi_grey_300),
            strokeWidth = item.border?.width?.dpToPx() ?: parentView.context.getDimensionPixelSize(DimenRes.border_width)
        )
        // Each listener captures its own item, so a tap reports the card that was tapped.
        parentView.setOnClickListener { onItemClicked(item, this@TextSnippetType17, it) }
        parentView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // WRAP_CONTENT width plus a weight of 1 makes the horizontal LinearLayout split leftover
        // width equally among the cards.
        if (data?.shouldStretchLayout == true) {
            (parentView.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
        }
        // Only cards after the first get item_spacing as a start margin, and setItemsData always
        // passes a null end margin.
        parentView.setMargins(leftMarginIncInteger = startMargin, rightMarginIncInteger = endMargin)
        addView(parentView)
    }

    /**
     * Runs in this order: analytics tracks the item, then the interaction callback fires, then the
     * tapped card plays a keyboard-tap haptic.
     */
    private fun onItemClicked(item: TextSnippetType17Item, type: TextSnippetType17, view: View) {
        AtomicLibInit.analyticsProvider?.analyticsProvider2?.track(
            baseTrackingData = item,
        )
        type.interaction?.onTextSnippetType17ItemClicked(item = item)
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }

    private fun setItemsData(items: List<TextSnippetType17Item>?) {
        // Clears earlier cards so that repeated setData calls do not stack rows.
        removeAllViewsInLayout()
        // A null or empty list leaves the row empty. For example, three items get start margins of
        // null, item_spacing and item_spacing.
        items.takeIf { it.isNullOrEmpty().not() }?.forEachIndexed { index, item ->
            val startMargin = if (index > 0) DimenRes.item_spacing else null
            addItemView(item, startMargin, null)
        }
    }

    override fun setData(data: TextSnippetType17Data?) {
        // This must be assigned before setItemsData, because addItemView reads shouldStretchLayout
        // from this field.
        this.data = data
        // Null data clears all cards.
        if (data == null) {
            setItemsData(null)
            return
        }
        setItemsData(data.itemsList)
    }
}
