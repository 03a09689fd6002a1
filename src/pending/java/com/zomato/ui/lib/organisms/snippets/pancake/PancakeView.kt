/*
 * Draws a title beside a row of overlapping circles, one per item, filled from each item's bgColor
 * and ringed with a white stroke. setData hides the whole view for null data. Otherwise it applies
 * the title and reconciles the container's children with the items: it trims extras, recolours
 * reused circles and creates only the missing ones. A null or empty item list hides just the
 * container.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.createRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

class PancakeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataConsumer<PancakeUiData> {

    /**
     * Each circle starts radius times this ratio after the previous one, which is less than its
     * two-radius width, so with radius 10 the step is 8 and neighbours overlap by 12.
     */
    private val overlapRatio: Double = 0.8
    private val radius: Float by lazy { resources.getDimension(DimenRes.pancake_item_radius) }
    /**
     * The radius is truncated before doubling, so a radius of 10.6 gives circles 20 wide.
     */
    private val spacing: Int = radius.toInt().times(2)
    private val whiteColor: Int by lazy { resources.getColor(ColorResources.color_white) }
    private val strokeWidth: Int by lazy { resources.getDimensionPixelOffset(DimenRes.pancake_item_stroke_width) }

    init {
        inflate(context, LayoutIds.layout_pancake_view, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * These lookups must stay below init, since property initialisers run in declaration order and
     * the views exist only after the layout is inflated.
     */
    private val container = findViewById<FrameLayout>(ViewIds.pancake_items_container)
    private val titleView = findViewById<ZTextView>(ViewIds.pancake_title)

    private fun createItemView(item: PancakeItemUiData): View {
        return View(context).apply {
            id = View.generateViewId()
            background = createRoundedBackground(item.bgColor, radius, strokeWidth, whiteColor)
            layoutParams = ConstraintLayout.LayoutParams(spacing, spacing)
        }
    }

    private fun setItemsInContainer(data: PancakeUiData) {
        data.items?.takeIf { it.isNotEmpty() }?.also { items ->
            container.visibility = View.VISIBLE
            // Surplus children are removed from the end, so 5 circles and 3 items drop indices 3
            // and 4.
            val diff = container.childCount - items.size
            if (diff > 0) {
                container.removeViews(items.size, diff)
            }
            items.forEachIndexed { index, item ->
                val itemView = container.getChildAt(index)
                if (itemView != null) {
                    itemView.background =
                        itemView.createRoundedBackground(item.bgColor, radius, strokeWidth, whiteColor)
                } else {
                    createItemView(item).also {
                        // Offset each new item by a fraction of the radius so the circles overlap
                        it.applyMargins((radius * overlapRatio).toInt().times(index))
                        container.addView(it)
                    }
                }
            }
        } ?: run { container.visibility = View.GONE }
    }

    override fun setData(data: PancakeUiData?) {
        data ?: run {
            visibility = View.GONE
            return
        }

        // Visibility is restored here because an earlier null call may have hidden the view.
        visibility = View.VISIBLE
        titleView.applyTextData(data.titleData)
        setItemsInContainer(data)
    }
}
