/*
 * Renders ImageTextSnippetDataType162 items as ImageTextSnippetViewType16 views in a
 * BaseViewRenderer list. createViewHolder builds a new view, or takes one from the shared cache
 * when reuseSharedView is true, then sizes it with the type-16 dimension and attaches the
 * interaction. After the base rebind, rebindView passes toggle-button and toggle-rating payloads
 * to that view for partial updates.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.data.action.ToggleRatingSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetViewType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetViewType16Cache
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetViewType16.ImageTextSnippetViewType16Interaction

class ImageTextViewRendererV2Type16(
    private val interaction: ImageTextSnippetViewType16Interaction? = null,
    viewType: Int = 1,
    private val reuseSharedView: Boolean? = false
) : BaseViewRenderer<ImageTextSnippetDataType162>(
    ImageTextSnippetDataType162::class.java,
    viewType
) {

    override fun rebindView(
        item: ImageTextSnippetDataType162,
        holder: ViewHolder<ImageTextSnippetDataType162>?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            val view = (holder?.itemView as? ImageTextSnippetViewType16) ?: return
            when (payload) {
                is ToggleButtonPayload -> view.bindToggleButton(payload)
                is ToggleRatingSnippetActionData -> view.bindToggleRating(payload)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType162> {
        val view: ImageTextSnippetViewType16 = if (reuseSharedView == true) {
            // A cached view is used whenever the cache returns one; otherwise a fresh view is
            // built from the parent's context.
            ImageTextSnippetViewType16Cache.getCachedView() ?: ImageTextSnippetViewType16(parent.context)
        } else {
            ImageTextSnippetViewType16(parent.context)
        }

        ViewLayoutUtils.applyLayout(view, DimenRes.snippetDimenV2Type16, viewWidth)
        // Layout and interaction are applied after both branches, so a view taken from the cache
        // is configured exactly like a new one.
        view.setInteraction(interaction)
        return ViewHolder(view)
    }
}
