/*
 * Describes one type-12 ticket snippet as Gson deserializes it. Each annotated property reads the
 * JSON key named in its SerializedName and defaults to null when that key is missing, except the
 * cut-out flag, which defaults to false. The nested "bottom_container" object is parsed into
 * BottomContainerData. The implemented interfaces let generic list, click, identity, background
 * and height handling work with this snippet without knowing its concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetHeightProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * The JSON key "subtitle1" fills subtitleData, the subtitle the interfaces expect, while subtitle2
 * to subtitle5 are fields of this type alone. snippetHeight is the only mutable property and the
 * only one without JSON annotations. It starts at Int.MIN_VALUE, a value no real height takes, and
 * keeps it until something assigns a height after parsing.
 */
data class TicketSnippetType12Data(
    @Expose @SerializedName("id")
    override val id: String? = null,
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4")
    val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5")
    val subtitle5Data: TextData? = null,
    @Expose @SerializedName("right_tag")
    val rightTag: TagData? = null,
    @Expose @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose @SerializedName("bottom_image")
    val bottomImage: ImageData? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("border_width")
    val borderWidth: Int? = null,
    @Expose @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("should_hide_ticket_cutout")
    val shouldHideTicketCutOut: Boolean? = false,
    override var snippetHeight: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable, SnippetHeightProvider, BackgroundStyled
