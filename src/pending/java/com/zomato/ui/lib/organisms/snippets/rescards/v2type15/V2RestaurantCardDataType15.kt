/*
 * Models a type-15 restaurant card that Gson fills from server JSON, with each annotated
 * constructor parameter bound to one key such as id, top_container or media_carousel. Most fields
 * are private and reach renderers only through overrides of the snippet interfaces, and several
 * getters map to fields with different names, such as getSubtitle to subtitle1 and
 * getSecondaryImageData to bgImage. Fields declared in the class body carry no Gson annotations,
 * so they start at their declared values and change only when code assigns them.
 * ImageTopContainerData nests the image header block with hand-written value equality.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

open class V2RestaurantCardDataType15(
    @Expose
    @SerializedName("id")
    private val cardId: String? = null,
    @Expose
    @SerializedName("image_top_container")
    private val imageTopContainer: ImageTopContainerData? = null,
    @Expose
    @SerializedName("top_container")
    private val topContainer: TopContainerData? = null,
    @Expose
    @SerializedName("title")
    override val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    private val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    private val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    private val subtitle3: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    private val subtitle4: TextData? = null,
    @Expose
    @SerializedName("subtitle5")
    private val subtitle5: TextData? = null,
    @Expose
    @SerializedName("subtitle6")
    private val subtitle6: TextData? = null,
    @Expose
    @SerializedName("bottom_separator")
    private val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("top_separator")
    private val topSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("bottom_image")
    private val bottomImage: ImageData? = null,
    @Expose
    @SerializedName("top_left_image")
    private val topLeftImage: ImageData? = null,
    @Expose
    @SerializedName("bottom_subtitle")
    private val bottomSubtitle: TextData? = null,
    @Expose
    @SerializedName("image")
    private val image: ImageData? = null,
    @Expose
    @SerializedName("rating_snippets")
    private val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("media_carousel")
    private val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("right_button")
    private val rightButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_circular_icon")
    private var rightCircularIcon: IconData? = null,
    @Expose
    @SerializedName("snippet_result_object")
    val snippetResultObject: SnippetResponseData? = null,
    private val featured: Boolean? = false,
    @Expose
    @SerializedName("bottom_horizontal_carousel_titles")
    val bottomHorizontalCarouselTitles: List<InfoRailType4Data>? = null
) : BaseSnippetData(), Serializable, RecyclerItemData, ResCardSnippetItem, DataSerializable, ResCardSnippetData,
    Identifiable, SerializableDataMarker, ContentHolder {
    // The fields from here down start null, except layoutConfigData, and have no Gson annotations;
    // borderColor and bgColor are public vars that callers can set.
    private var enabled: Boolean? = null

    private var bgImage: ImageData? = null

    override var borderColor: ColorData? = null

    override var bgColor: ColorData? = null

    private var toggleButton: ToggleButtonData? = null

    private var subtitle7: TextData? = null

    private var layoutConfigData: LayoutConfigData = LayoutConfigData()

    // The Identifiable id comes from the JSON id key through cardId.
    override fun getId(): String? {
        return cardId
    }

    override fun isEnabled(): Boolean? {
        return enabled
    }

    // Returns rightButton whatever key is passed, including null.
    override fun getRightButtonData(key: String?): ToggleButtonData? {
        return rightButton
    }

    // The secondary image is bgImage, not bottomImage from the bottom_image key.
    override fun getSecondaryImageData(): ImageData? {
        return bgImage
    }

    // Toggle data comes from the body field toggleButton, not from rightButton; the two are
    // separate fields.
    override fun getToggleButtonData(): ToggleButtonData? {
        return toggleButton
    }

    override fun getExtraSubtitleData(): TextData? {
        return subtitle7
    }

    // Returns featured as stored, and its constructor default is false rather than null.
    override fun isFeatured(): Boolean? {
        return featured
    }

    // The primary subtitle is the subtitle1 key, and subtitle2 through subtitle6 have no getter in
    // this class.
    override fun getSubtitle(): TextData? {
        return subtitle1
    }

    override fun getRatingSnippets(): List<RatingSnippetItemData>? {
        return ratingSnippets
    }

    override fun getImageData(): ImageData? {
        return image
    }

    // This is the header block, with a title and two images from the title, image and bg_image
    // keys; all three are private and are read here only by equals, hashCode and toString.
    class ImageTopContainerData(
        @SerializedName("title")
        @Expose
        private val titleData: TextData? = null,
        @SerializedName("image")
        @Expose
        private val imageData: ImageData? = null,
        @SerializedName("bg_image")
        @Expose
        private val bgImageData: ImageData? = null
    ) : Serializable {
        /**
         * Two headers are equal when all three fields match, with null matching only null and the
         * nested types' equals deciding otherwise.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ImageTopContainerData) return false
            val that = o
            if (if (titleData != null) titleData != that.titleData else that.titleData != null) return false
            if (if (imageData != null) imageData != that.imageData else that.imageData != null) return false
            return !if (bgImageData != null) bgImageData != that.bgImageData else that.bgImageData != null
        }

        /**
         * Combines the three hashes with multiplier 31, counting null as 0. For example, only
         * bgImageData with hash 7 gives 7, and only titleData with hash 1 gives 31*31 = 961. This
         * matches equals, so equal headers hash alike.
         */
        override fun hashCode(): Int {
            var result: Int = if (titleData != null) titleData.hashCode() else 0
            result = 31 * result + if (imageData != null) imageData.hashCode() else 0
            result = 31 * result + if (bgImageData != null) bgImageData.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "ImageTopContainerData(titleData=" + titleData + ", imageData=" + imageData + ", bgImageData=" + bgImageData + ")"
        }
    }
}
