/*
 * Builds one MediaItemMolecule per attachment row and passes its taps to the callbacks. Binding
 * hands the whole ChatDocumentItem to the molecule's setData; no partial rebind is defined here.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.molecules.MediaItemMolecule
import com.zomato.chatsdk.chatuikit.molecules.data.ChatDocumentItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer

/** Shows a chat attachment's row in a MediaItemMolecule, whose taps go to [callbacks]. */
class MediaItemRenderer(private val callbacks: MediaItemMolecule.MediaItemCallbacks?) :
    BaseSingleViewRenderer<ChatDocumentItem, MediaItemRenderer.Holder>(ChatDocumentItem::class.java) {

    class Holder(val view: MediaItemMolecule) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): Holder =
        Holder(MediaItemMolecule(parent.context, callbacks).apply {
            /**
             * The view is created in code rather than inflated into the parent, so its params are
             * set here. MATCH_PARENT width makes the row span the list instead of shrinking to its
             * content.
             */
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: ChatDocumentItem, holder: Holder) = holder.view.setData(item)
}
