/*
 * Describes the same ticket snippet as TicketSnippetType7Data, with ZTextData for its text lines
 * and no Gson annotations, so it is built in code rather than parsed. As a data class it gets
 * equals, hashCode, toString and copy generated from its fourteen constructor properties, all of
 * them val.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class ZTicketSnippetType7Data(
    val topImage: ImageData? = null,
    val topTitleData: ZTextData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val bottomImage: ImageData? = null,
    val bgImage: ImageData? = null,
    val bgColor: ColorData? = null,
    val bgGradient: GradientColorData? = null,
    val scallopColorConfig: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val semicircleRadius: Float? = null,
    val bottomTag: TagData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker {
    /**
     * The empty companion object lets extension functions be declared on
     * ZTicketSnippetType7Data.Companion and called on the class name.
     */
    companion object
}
