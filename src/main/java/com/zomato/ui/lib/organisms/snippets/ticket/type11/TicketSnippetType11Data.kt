/*
 * Describes a type-11 ticket snippet that Gson fills from JSON, with an optional top container, a
 * title, three subtitles, tap and secondary actions, a separator, colours, a bottom button, an
 * image, a tag and an inactive flag. The last two properties, spanLayoutConfig and
 * maxSnippetHeight, have no JSON key annotations and are declared as var, so layout code can set
 * them on an instance after it is built. The private subtitle3Data and imageData fields are read
 * through their getters. Because the class is Serializable, Java serialization of an instance
 * works only if every non-null field value can also be serialized.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type11

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since every parameter has a default, Gson can use the no-argument constructor, so a missing key
 * keeps its default, such as false for isInActive or Int.MIN_VALUE for maxSnippetHeight. An
 * explicit JSON null still makes isInActive null. Int.MIN_VALUE cannot be a real height, so it
 * separates an unset maxSnippetHeight from any actual one.
 */
data class TicketSnippetType11Data(
        @SerializedName("id") @Expose override val id: String? = null,
        @SerializedName("top_container") @Expose val topContainerData: TicketSnippetType11TopContainerData? = null,
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3") @Expose  private val subtitle3Data: TextData? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
        @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
        @SerializedName("separator") @Expose private val separator: SnippetConfigSeparator? = null,
        @SerializedName("bg_color") @Expose private var bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
        @SerializedName("button") @Expose val bottomButtonData: ButtonData? = null,
        @SerializedName("image") @Expose private val imageData: ImageData? = null,
        @SerializedName("is_inactive") @Expose val isInActive: Boolean? = false,
        @SerializedName("top_left_tag") @Expose val topRightTagData: TagData? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        var maxSnippetHeight: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker, SpanSizeProvider, Identifiable , BackgroundStyled{


    // Returns the subtitle parsed from the subtitle3 key, or null when that key is absent.
    fun getSubTitle3Data(): TextData? {
        return subtitle3Data
    }

    // Returns the image parsed from the image key, or null when that key is absent.
    fun getImageData(): ImageData? {
        return imageData
    }
}
