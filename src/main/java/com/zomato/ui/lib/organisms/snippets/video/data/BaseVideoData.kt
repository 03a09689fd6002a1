package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection

/**
 * The data that every video snippet's data builds on: the video itself and its configs, filled from
 * the server's video or copied from another video's data.
 */
interface BaseVideoData {
    var id: String?
    var url: String?
    var thumbnail: VideoThumbnailData?
    var aspectRatio: Float
    var timeDependantSections: ArrayList<VideoTimeDependantSection>?
    var shareData: ShareData?
    var config: VideoConfig?
    var secondaryConfig: VideoConfig?

    /** A hook for data that sets itself up after it is filled; the base has nothing to set up. */
    fun initialize() {}

    fun initFromNetwork(data: NetworkVideoData) {
        id = data.getId()
        url = data.getUrl()
        thumbnail = data.getThumb()
        aspectRatio = data.getAspectRatio()
        timeDependantSections = data.getTimeDependentData()
        shareData = data.getShareData()
        config = data.getConfig()
        secondaryConfig = data.getSnippetConfig()
        initialize()
    }

    fun initFromBase(baseVideoData: BaseVideoData) {
        id = baseVideoData.id
        url = baseVideoData.url
        thumbnail = baseVideoData.thumbnail
        aspectRatio = baseVideoData.aspectRatio
        timeDependantSections = baseVideoData.timeDependantSections
        shareData = baseVideoData.shareData
        config = baseVideoData.config
        secondaryConfig = baseVideoData.secondaryConfig
        initialize()
    }
}
