/*
 * Models the v2type80 image-text snippet item that Gson fills from JSON, one property per key. The
 * class adds no logic of its own. It implements shared atom-library interfaces for background,
 * content, vertical subtitles, secondary actions and recycler items, so generic binding and click
 * code can read its fields through those types. Every property starts null and stays null when its
 * key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type80

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

import java.io.Serializable

/**
 * Properties live in the body rather than a constructor, so instances start empty and are
 * populated by Gson or by assignment. Being a plain class, equality is by identity.
 */
class V2ImageTextSnippetType80Data :
        InteractiveBaseSnippetData(),
        Serializable,
        RecyclerItemData,
        RvHelperMarker,
        BackgroundColorable,
        BackgroundStyled,
        ContentHolder,
        VerticalSubtitlesProvider,
        SecondaryActionsHolder {

    @SerializedName("right_icon")
    @Expose
    private var rightIcon: IconData? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    /**
     * The JSON key is "subtitle" while the property is subtitleData; renaming the property leaves
     * parsing unchanged as long as the annotation stays.
     */
    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null

    /**
     * Read from "left_image", not "image", yet exposed under the inherited imageData name.
     */
    @SerializedName("left_image")
    @Expose
    override var imageData: ImageData? = null

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    /**
     * Null when the key is absent and empty when the JSON array is empty, so callers meet both
     * cases.
     */
    @SerializedName("secondary_click_actions")
    @Expose
    override var secondaryClickActions: List<ActionItemData>? = null

    @SerializedName("vertical_subtitles")
    @Expose
    override var verticalSubtitles: List<VerticalSubtitleListingData>? = null

    /**
     * Filled from "top_tag" and exposed under the inherited tagData name.
     */
    @SerializedName("top_tag")
    @Expose
    override var tagData: TagData? = null

}
