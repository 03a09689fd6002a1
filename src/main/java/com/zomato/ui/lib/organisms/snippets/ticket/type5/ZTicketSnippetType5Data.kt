/*
 * Models a ticket snippet built from several optional content blocks: a title, top, middle,
 * second-middle, bottom and right containers, and a bottom tag row. The containers all share one
 * nested type, which pairs text, image, button, icon, background and separator fields. The outer
 * object adds a scallop position, gradient background, border color, separator and primary and
 * secondary click actions. It has no Gson annotations, so its fields are filled through the
 * constructor.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * Every parameter except id has a null default, so id must always be passed at construction, even
 * if only as null. Identifiable gives other code access to that id.
 */
data class ZTicketSnippetType5Data(
    val titleData: ZTextData? = null,
    val scallopPositionPercent: Float? = null,
    val topContainerData: ZContainerData? = null,
    val bottomContainerData: ZContainerData? = null,
    val middleContainerData: ZContainerData? = null,
    val middleContainer2Data: ZContainerData? = null,
    val rightContainerData: ZContainerData? = null,
    val bottomTagContainer: TagContainerData? = null,
    val bgGradientData: GradientColorData? = null,
    val borderColorData: ColorData? = null,
    val separator: SnippetConfigSeparator? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override val id: String?

) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable {
    /**
     * One shape serves every container slot, so any slot can carry a solid bgColor, a gradient, or
     * both.
     */
    data class ZContainerData(
        val titleData: ZTextData? = null,
        val subtitleData: ZTextData? = null,
        val leftImageData: ImageData? = null,
        val buttonData: ButtonData? = null,
        val bgColor: ColorData? = null,
        val bgGradientData: GradientColorData? = null,
        val iconData: IconData? = null,
        val separator: SnippetConfigSeparator? = null
    ) : Serializable

    /**
     * Holds a left tag and a right tag, with an optional separator for the row.
     */
    data class TagContainerData(
        val leftTagData: TagData? = null,
        val rightTagData: TagData? = null,
        val separator: SnippetConfigSeparator? = null
    )

    /**
     * The companion object declares no members.
     */
    companion object
}
