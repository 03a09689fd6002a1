/*
 * Holds the data for one image-and-text snippet, read from JSON by Gson, which fills each field
 * marked with @SerializedName and @Expose from its key. Fields without those annotations, such as
 * spanLayoutConfig, the colors, additionalParams, shouldExpandDescription, the bookmark fields and
 * subtitle7Data, are set only from Kotlin code. Private fields are read through the getter
 * methods, while override fields meet the contracts of the base class and interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonConfig

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, including the var
 * ones, so changing bookmark state or colors changes equality.
 */
data class ImageTextSnippetDataType38(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null ,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    private val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    private val subtitle3Data: TextData? = null,

    @SerializedName("subtitle4")
    @Expose
    private val subtitle4Data: TextData? = null,

    @SerializedName("subtitle5")
    @Expose
    private val subtitle5Data: TextData? = null,

    @SerializedName("subtitle6")
    @Expose
    private val subtitle6Data: TextData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,

    @SerializedName("top_left_tag")
    @Expose
    private val topLeftTagData: TagData? = null,

    @SerializedName("rating_snippet")
    @Expose
    private val ratingData: RatingSnippetItemData? = null,

    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null,

    @SerializedName("is_inactive")
    @Expose
    private val isInActive: Boolean? = false,

    @SerializedName("previous_rating_snippet")
    @Expose
    private val previousRatingdata: RatingSnippetItemData? = null,

    @SerializedName("subtitle8")
    @Expose
    val subtitle8Data: TextData? = null,

    @SerializedName("stepper")
    @Expose
    private val stepperData: StepperData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    var bgColor: ColorData? = null,

    var borderColor: ColorData? = null,

    private val additionalParams: Any? = null,

    @SerializedName("tags")
    @Expose
    private val tags: List<TagData>? = null,

    private val shouldExpandDescription: Boolean = false,

    /**
     * Bookmark state used by the snippet's bookmark button.
     */
    var bookmarkId: String? = null,
    var bookmarkButtonToggleChecked:Boolean = false,
    var bookmarkButtonConfig:SocialButtonConfig? = null,

    var subtitle7Data: TextData? = null,
): InteractiveBaseSnippetData(), RecyclerItemData, ContentDataProvider, SpanSizeProvider {

    fun getRatingData(): RatingSnippetItemData? {
        return ratingData
    }

    fun getStepperData(): StepperData? {
        return stepperData
    }

    fun getLeftImage(): ImageData? {
        return leftImage
    }

    // The value can be null as well as false: the false default applies only when the constructor
    // runs, so callers must treat null on its own.
    fun getIsInActive(): Boolean? {
        return isInActive
    }

    fun getPreviousRatingData(): RatingSnippetItemData? {
        return previousRatingdata
    }

    // Holds the list from the "tags" key, separate from the single tagData read from "tag".
    fun getTags(): List<TagData>? {
        return tags
    }

    // Not a Boolean? and has no JSON key, so it stays false unless the constructor sets it.
    fun getShouldExpandDescription(): Boolean {
        return shouldExpandDescription
    }

    // Subtitles 2 to 6 are private and read through these getters, while subtitle7Data and
    // subtitle8Data are public properties.
    fun getSubtitle2Data(): TextData? {
        return subtitle2Data
    }

    fun getSubtitle3Data(): TextData? {
        return subtitle3Data
    }

    fun getSubtitle4Data(): TextData? {
        return subtitle4Data
    }

    fun getSubtitle5Data(): TextData? {
        return subtitle5Data
    }

    fun getSubtitle6Data(): TextData? {
        return subtitle6Data
    }

    // Read from "top_left_tag", separate from both tagData and getTags().
    fun getTopLeftTagData(): TagData? {
        return topLeftTagData
    }
}
