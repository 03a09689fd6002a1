/*
 * Holds the display state of one video showcase row and fills it from a parsed
 * VideoShowcaseSnippetData. setShowcaseData forwards to setNetworkData, which copies or wraps each
 * network field into the properties the row reads. VideoShowcaseVR binds rows of this type, and
 * the item also acts as its own tracking provider there.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoShowcaseSnippetData

/**
 * Every property defaults to null, so an empty instance can be built first and then filled by
 * setNetworkData; secondaryClickActions is a val and keeps its constructor value.
 */
class ZVideoShowcaseSnippetData(
    var title: TextData2? = null,
    var subtitle: TextData2? = null,
    var image: ImageData? = null,
    var imageConfig: ImageDataConfig? = null,
    var videoData: VideoAllControlsType1Data? = null,
    var id: String? = null,
    var ratings: List<RatingSnippetItemData>? = null,
    override var clickAction: ActionItemData? = null,
    var tagData: TagData? = null,
    override var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override val secondaryClickActions: List<ActionItemData?>? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    SerializableDataMarker,
    VerticalSubtitlesProvider {

    /** The list fills the row from the parsed snippet through this name. */
    fun setShowcaseData(networkData: VideoShowcaseSnippetData) = setNetworkData(networkData)

    /**
     * Replaces each var property on every call, so a reused instance carries nothing over from the
     * previous snippet.
     */
    fun setNetworkData(networkData: VideoShowcaseSnippetData) {
        networkData.let {
            title = TextData2.create(36, it.title, maxLines = 2)
            subtitle = TextData2.create(23, it.subtitle1, colorRes = ColorResources.subtitleColor)
            image = it.imageData
            // imageConfig is derived from the same imageData, so the two always describe one
            // image.
            imageConfig = ImageDataConfig.from(it.imageData)
            // A fresh player data object is built on each call; with a null network video it holds
            // only the two settings below.
            videoData = VideoAllControlsType1Data().apply {
                it.video?.let { video -> this.initFromNetwork(video) }
                // These assignments follow initFromNetwork, so they win over whatever it set:
                // autoplay is off and 1.7777778 is 16 divided by 9, a 16:9 frame.
                this.autoPlay = false
                this.aspectRatio = 1.7777778f
            }
            ratings = it.ratings
            clickAction = it.clickAction
            verticalSubtitles = it.verticalSubtitles
            // Hands the whole network snippet to the inherited tracking setup.
            extractAndSaveBaseTrackingData(it)
            id = it.id
            tagData = it.tagData
        }
    }

    /**
     * Always returns true.
     */
    fun disableClickTracking() = true
}
