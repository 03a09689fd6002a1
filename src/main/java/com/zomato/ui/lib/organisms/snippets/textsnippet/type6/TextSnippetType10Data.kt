/*
 * Holds the server-described content of a text snippet row: a title, two subtitles, left and right
 * icons, a click action, and a background colour with top and bottom corner radii. It implements
 * the recycler, background, spacing, helper-marker and interactive-item interfaces, so a list
 * adapter can read it directly. The three overridden vars can be changed after parsing. Visibility
 * and the two tracking switches are private and are read only through the accessor methods below.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * The class is open, so it can be subclassed. The last four constructor parameters carry no Gson
 * annotations, unlike the JSON-mapped fields above them.
 */
open class TextSnippetType10Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("top_radius") @Expose override var topRadius: Float? = null,
    @SerializedName("bottom_radius") @Expose override var bottomRadius: Float? = null,
    private val hidden: Boolean = false,
    var trackingInfo: SpacingConfiguration? = null,
    private var impressionTrackingDisabled: Boolean = false,
    private var clickTrackingDisabled: Boolean = false
) : BaseTrackingData(), RecyclerItemData, BackgroundColorable, RvHelperMarker, SpacingProvider, RvInteractiveItem {
    /**
     * Returns the hidden flag, which is fixed at construction and is false by default.
     */
    fun isHidden(): Boolean {
        return hidden
    }

    /**
     * Returns clickTrackingDisabled, which is false by default.
     */
    fun disableClickTracking(): Boolean {
        return clickTrackingDisabled
    }


    /**
     * Returns impressionTrackingDisabled, which is false by default.
     */
    fun disableImpressionTracking(): Boolean {
        return impressionTrackingDisabled
    }

    /** The spacing is the one held in trackingInfo. */
    override val spacingConfiguration: SpacingConfiguration?
        get() = trackingInfo

}
