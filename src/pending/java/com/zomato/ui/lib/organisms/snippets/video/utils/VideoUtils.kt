/*
 * Supplies selectors that choose which playable in a Container should play, plus checks that
 * classify playback errors by their cause chain. The visibility-based selectors score each item
 * with ToroUtils.visibleRatio against the container and keep at most one winner. The
 * first-playable selector instead picks by list order after an adapter range check. Eligibility
 * comes from items that implement VideoItemCallbacks, through their video data's autoplay config
 * value or isAutoPlayable.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.Selector
import com.zomato.ui.atomiclib.utils.video.toro.ToroUtils
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import java.net.UnknownHostException

class VideoUtils {

    companion object {
        private val mostVisibleSelector: Selector =
            object : Selector {
                override fun select(
                    container: Container,
                    items: List<Playable>,
                ): Collection<Playable> {
                    if (items.isEmpty()) {
                        return emptyList()
                    }

                    // Starting from the first item means one item is always returned even when
                    // every ratio is 0; the strict comparison keeps the earlier item on ties, e.g.
                    // ratios 0.3, 0.7, 0.7 pick the second.
                    var maxVisibleItem = items.first()
                    var maxVisibleRatio = 0f
                    for (item in items) {
                        val visibleRatio: Float = ToroUtils.visibleRatio(item, container)
                        if (visibleRatio > maxVisibleRatio) {
                            maxVisibleRatio = visibleRatio
                            maxVisibleItem = item
                        }
                    }
                    return listOf(maxVisibleItem)
                }
            }

        private val mostVisibleTypeOneSelector: Selector =
            object : Selector {
                override fun select(
                    container: Container,
                    items: List<Playable>,
                ): Collection<Playable> {
                    if (items.isEmpty()) {
                        return emptyList()
                    }

                    // Only items with video data whose config autoplay equals 1 can win; if none
                    // qualifies or every ratio is 0, the result is empty.
                    var maxVisibleItem: Playable? = null
                    var maxVisibleRatio = 0f
                    for (item in items) {
                        val visibleRatio: Float = ToroUtils.visibleRatio(item, container)
                        val videoData = (item as? VideoItemCallbacks)?.getVideoData()
                        if (visibleRatio > maxVisibleRatio && videoData != null) {
                            val videoConfig = videoData.getVideoConfig()
                            if (videoConfig != null) {
                                val autoplay = videoConfig.getAutoplay()
                                if (autoplay != null && autoplay == 1) {
                                    maxVisibleRatio = visibleRatio
                                    maxVisibleItem = item
                                }
                            }
                        }
                    }
                    return if (maxVisibleItem == null) {
                        emptyList()
                    } else {
                        listOf(maxVisibleItem)
                    }
                }
            }

        val mostVisiblePlayableSelector: Selector =
            object : Selector {
                override fun select(
                    container: Container,
                    items: List<Playable>,
                ): Collection<Playable> {
                    if (items.isEmpty()) {
                        return emptyList()
                    }

                    var maxVisibleItem: Playable? = null
                    var maxVisibleRatio = 0f
                    for (item in items) {
                        val visibleRatio: Float = ToroUtils.visibleRatio(item, container)
                        val videoData = (item as? VideoItemCallbacks)?.getVideoData()
                        if (visibleRatio > maxVisibleRatio) {
                            val autoplay = videoData?.getVideoConfig()?.getAutoplay()
                            // && binds tighter than ||, so this reads as data present with
                            // autoplay 1, or data present and isAutoPlayable. With ratios 0.9 for
                            // a non-autoplay item and 0.5 for an autoplay one, the second is
                            // chosen.
                            if (videoData != null &&
                                autoplay != null &&
                                autoplay == 1 ||
                                videoData != null && videoData.isAutoPlayable()
                            ) {
                                maxVisibleRatio = visibleRatio
                                maxVisibleItem = item
                            }
                        }
                    }
                    return if (maxVisibleItem == null) {
                        emptyList()
                    } else {
                        listOf(maxVisibleItem)
                    }
                }
            }
        private val firstPlayableSelector: Selector =
            object : Selector {
                override fun select(
                    container: Container,
                    items: List<Playable>,
                ): Collection<Playable> {
                    // Visibility is not considered here; without an adapter nothing can be
                    // range-checked, so nothing is selected.
                    val adapter = container.adapter ?: return emptyList()
                    for (item in items) {
                        val position = item.position
                        // Items outside the adapter's range are skipped: with itemCount 5,
                        // positions -1 and 5 never qualify.
                        if (adapter.itemCount > position && position >= 0) {
                            val videoData = (item as? VideoItemCallbacks)?.getVideoData()
                            if (videoData != null && videoData.isAutoPlayable()) {
                                return listOf(item)
                            }
                        }
                    }
                    // Second pass runs only when no item passed isAutoPlayable; it accepts the
                    // first in-range item that is not unavailable and has autoplay 1.
                    for (item in items) {
                        val position = item.position
                        if (adapter.itemCount > position && position >= 0) {
                            val videoData = (item as? VideoItemCallbacks)?.getVideoData()
                            if (videoData != null && !videoData.isVideoUnavailable()) {
                                val autoplay = videoData.getVideoConfig()?.getAutoplay()
                                if (autoplay != null && autoplay == 1) {
                                    return listOf(item)
                                }
                            }
                        }
                    }
                    return emptyList()
                }
            }

        fun isDecoderInitializationError(error: PlaybackException): Boolean {
            // Only the immediate cause is checked; a decoder failure wrapped one level deeper
            // returns false.
            return error.cause is MediaCodecRenderer.DecoderInitializationException
        }

        fun isUnknownHostError(error: PlaybackException): Boolean {
            // Looks two levels down the cause chain; a missing cause at either level yields false.
            return error.cause?.cause is UnknownHostException
        }
    }
}
