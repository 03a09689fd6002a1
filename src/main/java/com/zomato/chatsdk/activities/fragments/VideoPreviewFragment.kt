/*
 * Plays one video whose URI, cache key and duration come from the arguments built by create.
 * onViewCreated binds the close icon and the player, then calls loadVideo. loadVideo wires the
 * close action, logs the duration and hands the video data to the player.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zomato.android.zmediakit.video.model.VideoConfig
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

import com.zomato.chatsdk.chatuikit.helpers.ChatUtils2Helper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver

class VideoPreviewFragment : BaseFragment() {

    private lateinit var videoPreview: ZomatoVideoPlayerView
    private lateinit var closeIcon: ZIconFontTextView


    /**
     * Must run after onViewCreated has set the lateinit views, otherwise accessing them throws.
     */
    fun loadVideo() {
        closeIcon.setOnClickListener {
            ChatUtils2Helper.dismiss(this)
        }
        // getInt returns 0 for a missing key, so the event is logged whenever arguments exist,
        // e.g. a duration of 12 gives the value "12".
        val durationParam = arguments?.getInt(DURATION_EXTRA_KEY)
        if (durationParam != null) {
            AnalyticsTracker2.logEvent(
                "VIDEO_PREVIEW_DIALOG",
                value = durationParam.toString()
            )
        }
        val cacheKey = arguments?.getString(CACHE_KEY_EXTRA_KEY)
        // Without a URI the player gets no data and stays empty; the cache key, possibly null, is
        // passed as the title.
        arguments?.getString(VIDEO_URI_EXTRA_KEY)?.let { videoUri ->
            videoPreview.setData(ZBaseVideoData().apply {
                url = videoUri
                title = cacheKey
                config = VideoConfig(
                    ResourceResolver.defaultColor(context),
                    true
                )
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeIcon = view.findViewById(R.id.close_icon)
        videoPreview = view.findViewById(R.id.video_preview)
        loadVideo()
    }


    companion object Factory {

        /**
         * cacheKey defaults to null; all three values go into the bundle under the keys declared
         * below.
         */
        fun create(videoUri: String, duration: Int, cacheKey: String? = null): VideoPreviewFragment {
            return VideoPreviewFragment().apply {
                val args = Bundle().apply {
                    putString(VIDEO_URI_EXTRA_KEY, videoUri)
                    putString(CACHE_KEY_EXTRA_KEY, cacheKey)
                    putInt(DURATION_EXTRA_KEY, duration)
                }
                arguments = args
            }
        }

        const val VIDEO_URI_EXTRA_KEY = "video_uri_extra_key"
        const val DURATION_EXTRA_KEY = "duration_extra_key"
        const val CACHE_KEY_EXTRA_KEY = "cache_key_extra_key"

    }

}
