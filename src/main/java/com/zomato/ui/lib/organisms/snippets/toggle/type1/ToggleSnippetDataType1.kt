/*
 * Describes a toggle snippet as Gson reads it from JSON: a toggle button, title, subtitle, an
 * optional bottom container, a background colour and an id that fulfils Identifiable. The
 * constructor properties carry @Expose with their SerializedName keys. isSelected is declared in
 * the class body, so it is left out of the data-class equals, hashCode, copy and toString.
 */
package com.zomato.ui.lib.organisms.snippets.toggle.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import java.io.Serializable

data class ToggleSnippetDataType1(
    @Expose
    @SerializedName("toggle_button")
    var toggleButtonData: ToggleButtonData? = null,
    @Expose
    @SerializedName("title")
    var titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    var subTitleData: TextData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null
) : BaseSnippetData(),
    Serializable,
    RecyclerItemData,
    Identifiable {

    /**
     * icon and separatorData are private, so code outside BottomContainer can read only titleData,
     * while Gson still fills all three by reflection.
     */
    data class BottomContainer(
        @Expose
        @SerializedName("icon")
        private val icon: IconData? = null,
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("separator")
        private val separatorData: SeparatorItemData? = null
    ) : Serializable

    /**
     * Has no Expose or SerializedName annotation and starts false on every new instance.
     */
    var isSelected: Boolean = false
}
