/*
 * Models a tip-selection snippet that Gson builds from JSON, with each property read from the key
 * in its SerializedName annotation. The top-level class holds the titles, the tip pills, a
 * save-tip checkbox, a right-hand container and a list of selected and unselected appearance
 * pairs. Nested classes model each of these sub-objects. Only bgColor and the checkbox's isChecked
 * are var, so they are the only values that can change after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

import java.io.Serializable

/**
 * Extends BaseSnippetData and adds ActionDataProvider and BackgroundColorable. disableDeselect is
 * a nullable Boolean, so callers must handle null as well as its false default.
 */
data class TipsSnippetDataType1(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("pill_buttons")
    @Expose
    val pillButtons: List<ZTipPillViewData>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("save_tip_checkbox")
    @Expose
    val tipCheckBoxData: SaveTipCheckBox? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName("right_container")
    @Expose
    val rightContainer: RightContainer? = null,

    @SerializedName("states")
    @Expose
    val states: List<States.Container>? = null,

    @SerializedName("disable_deselect")
    @Expose
    val disableDeselect: Boolean? = false

) : BaseSnippetData(), ActionDataProvider, BackgroundColorable {

    /**
     * Pairs a title, exposed through TitleProvider, with an optional button, and is Serializable
     * so it can be stored inside the other Serializable classes here.
     */
    data class RightContainer(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null
    ) : TitleProvider, Serializable

    /**
     * isChecked is var so the checked state can be updated in place, and tracking fields come from
     * BaseTrackingData.
     */
    data class SaveTipCheckBox(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("is_checked")
        @Expose
        var isChecked: Boolean? = false,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,

        @SerializedName("animation_data")
        @Expose
        val animationData: AnimationData? = null

    ) : BaseTrackingData(), Serializable

    /**
     * Describes one visual state as a background color, a border color and a nullable
     * shouldDeselectPrevious flag.
     */
    data class States(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,

        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,

        @SerializedName("should_deselect_previous")
        @Expose
        val shouldDeselectPrevious: Boolean? = null
    ) : Serializable {

        /**
         * Holds the look for the selected case and the look for the unselected case, and either
         * side may be null.
         */
        data class Container(
            @SerializedName("selected")
            @Expose
            val selected: States? = null,

            @SerializedName("unselected")
            @Expose
            val unselected: States? = null
        ) : Serializable
    }
}
