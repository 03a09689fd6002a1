/*
 * Describes the data for a snippet that pairs a toggle switch with a container that has an "on"
 * and an "off" layout, parsed by Gson from the keys named in @SerializedName. The switch carries
 * an animation and a click action. The container holds one set of child items for each state. The
 * var fields without @Expose (isSelected, state, itemWidth) have no JSON key of their own and can
 * be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData

import java.io.Serializable

/**
 * The id property satisfies IdentifiableData; the other two properties are the switch and the
 * two-state container.
 */
data class InteractiveSnippetDataType6(
    @Expose
    @SerializedName("switch_data")
    val switchData: ToggleSwitchData? = null,

    @Expose
    @SerializedName("container_data")
    val containerData: ContainerData? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null

) : BaseSnippetData(), RvItemData, IdentifiableData {


    /**
     * isSelected starts as false rather than null, so a freshly parsed switch reads as off unless
     * the value is changed later.
     */
    data class ToggleSwitchData(
        @Expose
        @SerializedName("animation")
        val animationData: AnimationData? = null,

        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,

        var isSelected: Boolean? =false
    ): BaseTrackingData(),Serializable

    /**
     * stateOnData and stateOffData hold the two layouts; state starts as null, unlike isSelected
     * on the switch, so the chosen layout is unset until the value is assigned.
     */
    data class ContainerData(
        @Expose
        @SerializedName("state_on")
        val stateOnData : ContainerChildItems? = null,

        @Expose
        @SerializedName("state_off")
        val stateOffData: ContainerChildItems? = null,

        var state: Boolean? =null
    ): Serializable{
        /**
         * The content of one state: a list of image-text items, a title, border, background colour
         * or image, a top image and a click action; border, colours and images are vars and so can
         * be replaced after parsing.
         */
        data class ContainerChildItems(
            @Expose
            @SerializedName("items")
            val items: List<ImageTextData>? =null,

            @Expose
            @SerializedName("title")
            val title: TextData? =null,

            @Expose
            @SerializedName("border_data")
            var border: Border?=null,

            @Expose
            @SerializedName("bg_color")
            var bgColor: ColorData?= null,

            @Expose
            @SerializedName("bg_image")
            var bgImage: ImageData? = null,

            @Expose
            @SerializedName("top_image")
            var topImage: ImageData?= null,

            @Expose
            @SerializedName("click_action")
            val clickAction: ActionItemData?= null,

            // Int.MIN_VALUE marks a width that has not been set
            var itemWidth: Int = Int.MIN_VALUE
        ):Serializable, BaseTrackingData()
    }
}
