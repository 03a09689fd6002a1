/*
 * Describes the data for one interactive snippet, which Gson fills in from JSON using the keys in
 * the @SerializedName annotations. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves that property null. The snippet holds a title, a background colour,
 * a corner radius and a nested right container, and its id overrides the one required by
 * IdentifiableData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperData
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject

/**
 * Being a data class, its equals, hashCode and copy use only these constructor properties.
 */
data class InteractiveSnippetDataType4(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("right_container")
    val rightContainer: RightContainer? =null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null

) : BaseSnippetData(), IdentifiableData, RvItemData, RvHelperData {

    /**
     * Styling and content for the right-hand block, including an optional radio dropdown; it
     * extends BaseTrackingData, unlike the plain fields around it.
     */
    data class RightContainer(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("icon")
        val icon: IconData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null,

        @Expose
        @SerializedName("border_width")
        val borderWidth: Int? = null,

        @Expose
        @SerializedName("corner_radius")
        val cornerRadius: Int? = null,

        @Expose
        @SerializedName("dropdown")
        val radioDropdownObject: RadioDropdownObject? = null,

        ) : BaseTrackingData()
}
