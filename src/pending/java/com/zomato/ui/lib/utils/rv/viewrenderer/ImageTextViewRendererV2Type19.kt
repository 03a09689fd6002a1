/*
 * Renders V2ImageTextSnippetDataType19 items as ImageTextSnippetViewType19 views. createViewHolder
 * takes a view from the shared cache when reuseSharedView is true, or builds and configures a new
 * one, then sets the interaction and wraps the view in AttachableViewHolder. That holder forwards
 * window attach and detach callbacks to the view. rebindView handles line-count payloads.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.RvUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ViewAttachStateListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.data.LineCountChangePayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextSnippetViewType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextSnippetViewType19Cache
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextSnippetViewType19Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19

class ImageTextViewRendererV2Type19(
    private val interaction: ImageTextSnippetViewType19Interaction? = null,
    viewType: Int = 1,
    private val reuseSharedView: Boolean? = false
) : BaseViewRenderer<V2ImageTextSnippetDataType19>(
    V2ImageTextSnippetDataType19::class.java,
    viewType
) {

    override fun rebindView(
        item: V2ImageTextSnippetDataType19,
        holder: ViewHolder<V2ImageTextSnippetDataType19>?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            val view = (holder?.itemView as? ImageTextSnippetViewType19) ?: return@forEach
            if (payload is LineCountChangePayload) {
                view.updateLineCounts(payload)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType19> {
        val view: ImageTextSnippetViewType19 = if (reuseSharedView == true) {
            // Only a newly built view runs this apply block, so a cached view skips the layout,
            // minimum height and RvUtils defaults and keeps whatever settings it already had.
            ImageTextSnippetViewType19Cache.getCachedView() ?: ImageTextSnippetViewType19(
                parent.context,
                interaction = interaction
            ).apply {
                ViewLayoutUtils.applyLayout(this, DimenRes.snippetDimenV2Type19, viewWidth)
                minimumHeight = ViewUtils2.getPixelSize(this.context, DimenRes.snippetMinHeightV2Type19)
                RvUtils.applyDefaults(this)
            }
        } else {
            ImageTextSnippetViewType19(parent.context, interaction = interaction).apply {
                ViewLayoutUtils.applyLayout(this, DimenRes.snippetDimenV2Type19, viewWidth)
                minimumHeight = ViewUtils2.getPixelSize(this.context, DimenRes.snippetMinHeightV2Type19)
                RvUtils.applyDefaults(this)
            }
        }

        // The interaction is set again here so that a cached view, which never saw the constructor
        // argument, still gets this renderer's interaction; a new view receives it twice.
        view.setInteraction(interaction)
        return AttachableViewHolder(view)
    }

    /**
     * The cast hands the same view to ViewHolder as its DataBindable, and it throws
     * ClassCastException if the view does not implement that interface.
     */
    class AttachableViewHolder(
        private val view: ImageTextSnippetViewType19
    ) : ViewHolder<V2ImageTextSnippetDataType19>(
        view,
        view as DataBindable<V2ImageTextSnippetDataType19>
    ), WindowAttachmentListener, ViewAttachStateListener {
        /**
         * Both callbacks only delegate, so any work triggered by window attachment happens in
         * ImageTextSnippetViewType19.
         */
        override fun onAttachToWindow() {
            view.onAttachToWindow()
        }

        override fun onDetachFromWindow() {
            view.onDetachFromWindow()
        }
    }
}
