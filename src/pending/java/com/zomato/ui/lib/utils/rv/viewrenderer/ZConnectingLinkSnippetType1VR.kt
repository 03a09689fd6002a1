/*
 * Builds ConnectingLinkSnippetType1View cells for ConnectingLinkSnippetType1Data. It passes
 * spanCount, which defaults to 1, to the base renderer and gives each view the interaction as
 * interactionListener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1Data
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1View
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1View.ConnectingLinkSnippetType1Interaction

class ZConnectingLinkSnippetType1VR(
    spanCount: Int = 1,
    private var interaction: ConnectingLinkSnippetType1Interaction? = null,
) :
    BaseViewRenderer<ConnectingLinkSnippetType1Data>(
        ConnectingLinkSnippetType1Data::class.java,
        spanCount) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ConnectingLinkSnippetType1Data> {
        // The interaction is read each time a holder is created and may be null; the new view
        // fills both ViewHolder arguments.
        return ConnectingLinkSnippetType1View(parent.context, interactionListener = interaction).let {
            ViewHolder(it, it)
        }
    }
}
