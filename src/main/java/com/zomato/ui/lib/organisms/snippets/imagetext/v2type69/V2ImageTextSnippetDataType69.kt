/*
 * Holds the JSON-parsed data for one image-and-text snippet: Gson fills the exposed fields from
 * their serialized keys, and the list and view code read them through the implemented interfaces.
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor, so
 * keys missing from the JSON keep their defaults. The leftSpacing, rightSpacing and
 * verticalPadding fields carry no Gson annotations, so they are only set by code that builds or
 * updates the item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import com.zomato.ui.atomiclib.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import java.io.Serializable

/**
 * The overridden properties satisfy the provider interfaces. The metadata value is private and no
 * member shown here exposes it. leftSpacing defaults to Int.MIN_VALUE rather than 0, so code
 * reading it can tell an unset value from a real spacing.
 */
class V2ImageTextSnippetDataType69(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("id")
    override val id: String? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose @SerializedName("top_left_image")
    val topLeftImage: ImageData? = null,
    @Expose @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose @SerializedName("metadata")
    private val metadata: Any? = null,
    @Expose @SerializedName("stepper")
    val stepper: StepperData? = null,
    var leftSpacing: Int = Int.MIN_VALUE,
    var rightSpacing: Int = 0,
    val verticalPadding: Int = 0,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), ClickActionProvider, RecyclerItemData, RvHelperMarker, ContentHolder, TitleProvider, Identifiable, Serializable, VerticalSubtitlesProvider, BackgroundColorProvider {
    /**
     * Empty companion, so extension functions can be declared on it and called through the class
     * name.
     */
    companion object
}
