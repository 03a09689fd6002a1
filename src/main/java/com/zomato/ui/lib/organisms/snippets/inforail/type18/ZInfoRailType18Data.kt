/*
 * Gson model for an info rail with a title, a right button, bottom text rows and border and
 * background styling. It exposes its corner radius through CountProvider, and it can hold nested
 * recycler items in snippets. ZInfoRailType18VR renders it in a list.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * borderColor, cornerRadius, layoutConfigData and snippets are vars, so they can be changed after
 * parsing. layoutConfigData always starts as a fresh LayoutConfigData rather than null. snippets
 * has no Gson annotations and is filled by the caller.
 */
data class ZInfoRailType18Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("bottom_container")
    @Expose
    private val bottomContainer: List<BottomContainer>? = null,

    @SerializedName("border_width")
    @Expose
    val strokeWidth: Float? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    private var cornerRadius: Int? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    private var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    var snippets: List<RecyclerItemData>? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    CountProvider {
    /**
     * CountProvider's count is answered with cornerRadius, so it is null when the JSON has no
     * "corner_radius". For example, "corner_radius": 12 yields count 12.
     */
    override val count: Int? get() = cornerRadius

    /**
     * One row of the bottom container: an optional title, an optional subtitle and a flag for
     * drawing a separator. Its fields are private, so only Gson and the constructor set them.
     */
    data class BottomContainer(
        @SerializedName("title")
        @Expose
        private val titleData: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        private val subtitleData: TextData? = null,

        @SerializedName("should_show_separator")
        @Expose
        private val shouldShowSeparator: Boolean? = null
    ) : BaseTrackingData(),
        Serializable
}
