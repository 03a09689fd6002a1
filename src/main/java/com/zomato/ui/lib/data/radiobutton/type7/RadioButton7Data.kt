/*
 * Holds the data for one radio-button row. Gson parses it from JSON, and the row then serves as a
 * recycler item that is identifiable, interactive and background-styled. Of the private fields,
 * isDefaultSelected and containsOptions are vars. Selection is read and written only through
 * isDefaultSelected() and setDefaultSelected(), and results are exposed through getResults().
 * topRadius and bottomRadius have no serialization annotations and are set after parsing.
 */
package com.zomato.ui.lib.data.radiobutton.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * id also accepts the JSON key identifier, and is_selected also accepts default_selected. If both
 * forms of a key appear in the JSON, Gson keeps the one that comes last. Unlike the other flags,
 * shouldApplyBackgroundOnSelected defaults to false instead of null.
 */
data class RadioButton7Data(
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    private val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    private val subtitle3Data: TextData? = null,
    @SerializedName("tag")
    @Expose
    private val tagData: TagData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("is_inactive")
    @Expose
    private val isInactive: Boolean? = null,
    @SerializedName(value = "is_selected", alternate = ["default_selected"])
    @Expose
    private var isDefaultSelected: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,
    @SerializedName("results")
    @Expose
    private val results: List<SnippetResponseData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("orientation")
    @Expose
    private val orientation: String? = null,
    @SerializedName("should_highlight_selected")
    @Expose
    private val shouldApplyBackgroundOnSelected: Boolean? = false,
    @SerializedName("highlight_background_color")
    @Expose
    private val selectedBackgroundColor: ColorData? = null,
    @SerializedName("highlight_border_color")
    @Expose
    private val selectedBorderColor: ColorData? = null,

    /*
     * Determines whether bottom separator should be drawn or not.
     */
    @SerializedName("should_hide_separator")
    @Expose
    private val shouldHideSeparator: Boolean? = null,

    /*
    *Determines whether this item from backend contains options or not.
    */
    @SerializedName("contains_options")
    @Expose
    private var containsOptions: Boolean? = null,

    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null

) : BaseTrackingData(),
    BackgroundStyled,
    ContentHolder,
    RvHelperMarker,
    RecyclerItemData,
    BackgroundColorable,
    Identifiable,
    RvInteractiveItem {
    // Replaces the parsed selection state in place. isDefaultSelected is a constructor property,
    // so it takes part in the data class's equals and hashCode, and changing it changes both.
    fun setDefaultSelected(defaultSelected: Boolean?) {
        isDefaultSelected = defaultSelected
    }

    // Returns null when the JSON had neither is_selected nor default_selected and the setter was
    // never called, so callers must handle null apart from false.
    fun isDefaultSelected(): Boolean? = isDefaultSelected


    // Returns the parsed results list directly, which is null when the results key was absent.
    fun getResults(): List<SnippetResponseData>? {
        return results
    }

}
