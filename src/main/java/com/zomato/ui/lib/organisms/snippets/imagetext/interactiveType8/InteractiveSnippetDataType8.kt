/*
 * Holds the server-driven data for a selectable snippet with a title and an image, read by Gson
 * through the serialized names. The class works with the recycler helpers as a list item, an
 * identifiable item and a span-size provider. It keeps a mutable selection flag along with
 * separate colour settings for the selected and unselected looks.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

import java.io.Serializable

/**
 * isSelected is the only mutable serialized field, so selection can be changed in place. Because
 * it is nullable, a JSON null replaces the false default. spanLayoutConfig and
 * secondaryClickActions have no Gson annotations, unlike the other properties.
 */
data class InteractiveSnippetDataType8(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("key") private val filterKey: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = false,
    @Expose @SerializedName("selected_state") val selectedState: Config? = null,
    @Expose @SerializedName("unselected_state") val unselectedState: Config? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("filter_apply_action") private val filterAppliedAction: ActionItemData? = null,
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    Identifiable,
    SpanSizeProvider,
    RvHelperMarker {

    // Clicks on this snippet are never tracked.
    fun disableClickTracking(): Boolean = true

    /**
     * Holds the colours for one selection state. Either colour is null when the JSON leaves it
     * out, and the class is Serializable.
     */
    data class Config(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    ) : Serializable

}
