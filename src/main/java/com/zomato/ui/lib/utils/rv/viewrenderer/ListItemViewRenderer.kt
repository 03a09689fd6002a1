/*
 * Creates list cards for V2 image-text type 1 items. Each card is built in code as an image above
 * a title and a subtitle, and it keeps its last bound item so a tap can report it. The assigned
 * view type goes to the base renderer, and the view width that the base renderer reports back is
 * used to size each card when it is created.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ItemWidthUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextType1Interaction

/** Renders a V2 image-text type 1 item as a list card; a tap hands its data to the interaction. */
class ListItemViewRenderer(
    private val interaction: V2ImageTextType1Interaction?,
    assignedViewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetDataType1>(V2ImageTextSnippetDataType1::class.java, assignedViewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType1> {
        val view = ItemView(parent.context, interaction)
        // The width comes from the items-per-screen dimension together with the base renderer's
        // view width. It is set only here, so rebinding a recycled card never resizes it.
        ItemWidthUtils.setItemWidth(view, DimenRes.items_per_screen_image_text_type_8, getViewWidth())
        // This renderer wraps the card in ViewRendererHolder, where the other renderers here use
        // the plain ViewHolder.
        return ViewRendererHolder(view, view)
    }

    /** The item's image over its title and subtitle. */
    private class ItemView(
        context: Context,
        private val interaction: V2ImageTextType1Interaction?
    ) : LinearLayout(context), DataConsumer<V2ImageTextSnippetDataType1> {
        private val image = ImageView(context)
        private val title = ZTextView(context)
        private val subtitle = ZTextView(context)
        /**
         * Null before the first bind; the click listener reads it when tapped.
         */
        private var data: V2ImageTextSnippetDataType1? = null

        init {
            orientation = VERTICAL
            addView(image)
            addView(title)
            addView(subtitle)
            // The whole card is the tap target, set once for the card's lifetime.
            setOnClickListener { interaction?.onImageTextType1V2Click(data) }
        }

        override fun setData(data: V2ImageTextSnippetDataType1?) {
            this.data = data
            // A null item is still stored, so a later tap reports null while the earlier image and
            // texts stay on screen.
            data ?: return
            ViewUtils2.setImageData(image, data.imageData)
            ViewUtils2.setTextData(title, data.titleData)
            ViewUtils2.setTextData(subtitle, data.subtitleData)
        }
    }
}
