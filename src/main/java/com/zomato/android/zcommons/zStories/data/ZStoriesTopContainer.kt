/*
 * Holds the header shown above a story group: image, title, two subtitles, rating snippets, bottom
 * labels, gradient, right icon and click action, all filled by Gson. It serves the shared
 * ContentHolder and ActionDataProvider interfaces, exposing its private text and image fields
 * under those interfaces' property names.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Declares no equals or hashCode of its own, so what BaseTrackingData provides decides how
 * ZStoriesCollectionData compares topContainer.
 */
class ZStoriesTopContainer : BaseTrackingData(), ActionDataProvider,
    ContentHolder, Serializable {

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
        /**
         * The private setter leaves Gson's reflective field writes as the only way these values
         * change here; other code can only read them.
         */
        private set

    @SerializedName("image")
    @Expose
    private var image: ImageData? = null

    @SerializedName("title")
    @Expose
    private var title: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    private var subtitle1: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    private var subtitle2: TextData? = null

    @SerializedName("rating_snippets")
    @Expose
    var ratingSnippets: List<RatingSnippetItemData>? = null
        private set


    @SerializedName("bottom_left_label")
    @Expose
    var bottomLeftLabel: TextData? = null
        private set

    @SerializedName("bottom_right_label")
    @Expose
    var bottomRightLabel: TextData? = null
        private set

    @SerializedName("gradient")
    @Expose
    var gradient: GradientColorData? = null
        private set

    @SerializedName("right_icon_button")
    @Expose
    var rightIconButton: IconData? = null
        private set


    override val subtitle2Data: TextData?
        get() = subtitle2

    override val titleData: TextData?
        get() = title

    /**
     * subtitleData returns subtitle1, while subtitle2 goes out as subtitle2Data.
     */
    override val subtitleData: TextData?
        get() = subtitle1

    override val imageData: ImageData?
        get() = image
}
