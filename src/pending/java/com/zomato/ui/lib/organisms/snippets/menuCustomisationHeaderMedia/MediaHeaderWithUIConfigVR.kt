/*
 * Renders MediaHeaderWithUIConfigData items by creating one MediaHeaderWithUIConfigView per
 * holder.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * The listener, null by default, is handed to every view this renderer creates.
 */
class MediaHeaderWithUIConfigVR(
    private val interactionListener: MediaHeaderWithUIConfigView.InteractionListener? = null
) : BaseViewRenderer<MediaHeaderWithUIConfigData>(MediaHeaderWithUIConfigData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<MediaHeaderWithUIConfigData> {
        return MediaHeaderWithUIConfigView(
            context = parent.context,
            interactionListener = interactionListener,
        ).run {
            // The same view is passed as both ViewHolder arguments.
            ViewHolder(this, this)
        }
    }
}
