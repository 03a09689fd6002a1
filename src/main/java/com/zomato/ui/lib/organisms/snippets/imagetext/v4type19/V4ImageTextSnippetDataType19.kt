/*
 * Gson-mapped model for a list snippet made of rows, where each row has an optional left and right
 * container plus a separator config, and each container holds an image, title, subtitle and
 * button. Every field is nullable and defaults to null, so a missing JSON key leaves it null and
 * the renderer must handle that. The top-level class joins the recycler item, identity and
 * click-action interfaces, so a list can place it and dispatch its click action. The nested row
 * and container types exist only to shape the `info_items` array.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

data class V4ImageTextSnippetDataType19(
    @SerializedName("info_items")
    @Expose
    val items: List<RowData>? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("border_width")
    @Expose
    val borderWidth: Float? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null

): InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable, ClickActionProvider,
    Serializable {

    /**
     * One entry of `info_items`; either container may be null, and the separator is carried
     * alongside them for the row.
     */
    data class RowData(
        @SerializedName("left_container")
        @Expose
        val leftContainerData: ContainerData? = null,

        @SerializedName("right_container")
        @Expose
        val rightContainerData: ContainerData? = null,

        @SerializedName("separator")
        @Expose
        val separatorData: SnippetConfigSeparator? = null
    ): Serializable

    /**
     * rightButtonData is the only var in this model, so it can be reassigned after parsing while
     * every other field stays fixed.
     */
    data class ContainerData(
        @SerializedName("left_image")
        @Expose
        val leftImageData: ImageData? = null,

        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,

        @SerializedName("right_button")
        @Expose
        var rightButtonData: ButtonData? = null,
    ): Serializable,
        SubtitleProvider, BackgroundStyled

}
