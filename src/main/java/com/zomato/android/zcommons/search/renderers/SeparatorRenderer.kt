/*
 * Draws full-width separator rows in a recycler list. Each holder is a bare View whose color and
 * height are set on every bind from the item's optional ColorData and height. When either value is
 * missing, the defaults resolved once at construction are used.
 */
package com.zomato.android.zcommons.search.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class SeparatorRenderer : BindingViewRenderer<SeparatorRenderer.Data, RecyclerView.ViewHolder>(SeparatorRenderer.Data::class.java) {
    /**
     * Both defaults are read from resources once per renderer instance, not on each bind.
     */
    private val defaultColor = ResourceUtils.getColor(ColorRes.separatorColor)
    private val defaultHeight = ResourceUtils.getDimensionPixelSize(DimenRes.separatorHeight)

    override fun bindView(item: Data, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        holder?.itemView?.let { targetView ->
            targetView.setBackgroundColor(ViewUtils2.getColorFromData(targetView.context, item.colorData) ?: defaultColor)
            // A recycled view set to 4 px by Data(height = 4) returns to defaultHeight when it is
            // bound to Data().
            val height = item.height ?: defaultHeight
            // Only touch the layout when the height actually changes
            if (height != targetView.layoutParams.height) {
                ViewUtils2.setViewHeight(targetView, height)
            }
        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        // The view starts at full width and the default separator height, which matches what a
        // bind with no height asks for.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(DimenRes.separatorHeight))
        return SeparatorViewHolder(view)
    }

    class SeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Both fields are optional, so Data() gives a separator with the default color and height.
     */
    data class Data(val colorData: ColorData? = null, val height: Int? = null) : RecyclerItemData

}
