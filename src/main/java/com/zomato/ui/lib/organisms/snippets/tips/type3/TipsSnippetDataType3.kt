/*
 * Models one type-3 tips snippet parsed from JSON. Text, images, tip pill buttons, colours and
 * layout blocks arrive through annotated constructor properties, and the nested StateContainer
 * describes selected and unselected looks. The class also implements the recycler item and
 * background interfaces, so a list adapter can hold it, and bgColor is a var that can be
 * reassigned after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import java.io.Serializable

class TipsSnippetDataType3(
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("tip_buttons") val tipButtons: List<ZTipPillViewData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("states") val states: List<StateContainer>? = null,
    @Expose @SerializedName("disable_deselect") val disableDeselect: Boolean? = null,
    @Expose @SerializedName("currency") val currency: String? = null,
    @Expose @SerializedName("checkbox_title") val checkboxTitle: TextData? = null,
    @Expose @SerializedName("top_container") val topContainer: TipsSnippetTopContainerData? = null,
    @Expose @SerializedName("save_tip_checkbox") val saveTipCheckBox: TipsSnippetDataType1.SaveTipCheckBox? = null,
    var selected: Boolean = false,
    @Expose @SerializedName("reset_button") val resetButton: ButtonData? = null,
    @Expose @SerializedName("bottom_section_ui_config") val bottomSectionUiConfig: BottomContainer? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparatorType? = null,
    var selectionState: Boolean? = false,
    @Expose @SerializedName("subtitle2_container") val subtitle2Container: Subtitle2ContainerData? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable, BackgroundStyled {

    // Pairs the look for the selected state with the look for the unselected state; either side is
    // null when the JSON omits it.
    data class StateContainer(
        @Expose @SerializedName("selected") val selected: State? = null,
        @Expose @SerializedName("unselected") val unselected: State? = null
    ) : Serializable {
        /**
         * One visual state holds background and border colours plus a nullable
         * should_deselect_previous flag, so null, true and false are three distinct values.
         */
        data class State(
            @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
            @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
            @Expose @SerializedName("should_deselect_previous") val shouldDeselectPrevious: Boolean? = null
        ): Serializable
    }
}
