/*
 * Describes a type15 accordion snippet read from JSON: a header, a list of child snippet responses
 * and an expansion flag. It enters a recycler list as RecyclerItemData and is identified by id.
 * The header may hold a plain right button or a toggle whose two looks come as separate
 * ButtonData.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

data class AccordionSnippetDataType15(
    @Expose @SerializedName("header_data") val headerData: AccordionType15HeaderData? = null,
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("is_expanded") var expanded: Boolean = false,
    var curatedExpandedSnippets: List<RecyclerItemData>? = null
) : BaseSnippetData(), RecyclerItemData, Identifiable {
    data class AccordionType15HeaderData(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("icon") val icon: IconData? = null,
        @Expose @SerializedName("subtitle") override var subtitleData: TextData? = null,
        @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
        @Expose @SerializedName("right_toggle_button") val rightToggleButtonData: ToggleButtonData? = null
    ) : BackgroundStyled, Serializable

    /**
     * isSelected is nullable and mutable, so it is null when the response omits it and can be
     * overwritten later; selectedState and unSelectedState give the button for each state.
     */
    data class ToggleButtonData(
        @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
        @Expose @SerializedName("selected_state") val selectedState: ButtonData? = null,
        @Expose @SerializedName("unselected_state") val unSelectedState: ButtonData? = null
    ) : Serializable
}
