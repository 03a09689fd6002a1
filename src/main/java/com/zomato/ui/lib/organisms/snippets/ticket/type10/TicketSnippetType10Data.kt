/*
 * Describes a ticket-style snippet that Gson fills from JSON, with four optional text containers
 * at the top and bottom corners, a bottom image, a background colour and a corner radius. Each
 * field is read from the JSON key named in its @SerializedName, and every field defaults to null,
 * so a missing key leaves it null.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also gives this class a no-argument constructor, and
 * equals and hashCode compare all eight fields.
 */
data class TicketSnippetType10Data(
        @SerializedName("id") @Expose override val id: String? = null,
        @SerializedName("top_left_container") @Expose val topLeftContainerData: ContainerData? = null,
        @SerializedName("top_right_container") @Expose val topRightContainerData: ContainerData? = null,
        @SerializedName("bottom_container_image") @Expose val bottomContainerImageData: ImageData? = null,
        @SerializedName("bottom_left_container") @Expose val bottomLeftContainerData: ContainerData? = null,
        @SerializedName("bottom_right_container") @Expose val bottomRightContainerData: ContainerData? = null,
        @SerializedName("bg_color") @Expose private val bgColorData: ColorData? = null,
        @SerializedName("corner_radius") @Expose private val cornerRadiusData: Int? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable {

    /**
     * Holds one corner container's title and subtitle. These parameters have no defaults, so code
     * that builds one must pass both values, even if they are null, while Gson leaves a field null
     * when its key is absent.
     */
    data class ContainerData(
            @SerializedName("title") @Expose private val titleData: TextData?,
            @SerializedName("subtitle") @Expose val subTitleData: TextData?
    ) : RecyclerItemData {
        /**
         * The title is private and is read only through this getter, while the subtitle is a
         * public property.
         */
        fun getTitleData() = titleData
    }
}
