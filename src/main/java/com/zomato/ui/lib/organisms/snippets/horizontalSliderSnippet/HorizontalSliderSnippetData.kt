/*
 * Holds the Gson-parsed state of a horizontal slider snippet: its limits, current value, side
 * titles, tooltip, track and indicator styling, direction and spacing. The JSON keys come from the
 * @SerializedName annotations, while clickAction and secondaryClickActions are the interaction
 * fields inherited from the base snippet type. The current value and the item key can be changed
 * through setters after parsing. The id and tooltip stay read-only behind getters. The nested
 * TooltipData reports its corner radius through CountProvider's count.
 */
package com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

data class HorizontalSliderSnippetData(
    @SerializedName("max_limit")
    @Expose
    val maxLimit: Int? = null,

    @SerializedName("min_limit")
    @Expose
    val minLimit: Int? = null,

    @SerializedName("value")
    @Expose
    private var currentValue: Int? = null,

    @SerializedName("left_title")
    @Expose
    val leftTitle: TextData? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,

    @SerializedName("tooltip_data")
    @Expose
    private val tooltipData: TooltipData? = null,

    @SerializedName("track_color")
    @Expose
    val trackColor: ColorData? = null,

    @SerializedName("track_height")
    @Expose
    val trackHeight: Float? = null,

    @SerializedName("indicator_color")
    @Expose
    val indicatorColor: ColorData? = null,

    @SerializedName("indicator_radius")
    @Expose
    val indicatorRadius: Int? = null,

    @SerializedName("direction")
    @Expose
    val direction: String? = null,

    @SerializedName("spacing_config")
    @Expose
    val spacingConfig: SnippetPaddingConfigData? = null,

    @SerializedName("id")
    @Expose
    private val id: String? = null,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null
    ) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker {

    /**
     * This field is not a constructor parameter, so the data class's equals, hashCode, copy and
     * toString leave it out. It stays null until setItemKey is called.
     */
    private var itemKey: String? = null
    fun getItemKey(): String? = itemKey
    fun setItemKey(key: String?) {
        itemKey = key
    }

    fun getId(): String? = id

    fun getCurrentValue(): Int? = currentValue
    /**
     * Replaces the parsed value. Because currentValue is a constructor property, a change here
     * also changes the instance's equals and hashCode results.
     */
    fun setCurrentValue(value: Int?) {
        currentValue = value
    }

    fun getTooltipData(): TooltipData? = tooltipData

    companion object {
    }

    data class TooltipData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,

        @SerializedName("border")
        @Expose
        val border: Border? = null,

        @SerializedName("bg_color")
        @Expose
        val bgColorData: ColorData? = null,

        @SerializedName("corner_radius")
        @Expose
        private var cornerRadius: Int? = null,

        ) : Serializable, BackgroundStyled, CountProvider {

        /**
         * Returns cornerRadius as CountProvider's count, so code that reads count gets the radius,
         * or null when corner_radius was absent.
         */
        override val count: Int?
            get() = cornerRadius
    }
}
