/*
 * Shows one media item full-size on a preview screen, with a close button that sends the host
 * activity back. Callers build it through newInstance, which packs the MediaItem2 and a colour int
 * into the arguments bundle under two string keys. setupViews reads the same keys back once the
 * view exists. Videos get a player view and other items get an image view, and each is added to
 * the container at match-parent size. A preview analytics event fires with the item's URI before
 * either view is built.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zmediakit.IdRes
import com.zomato.android.zmediakit.LayoutRes
import com.zomato.android.zmediakit.init.AnalyticsTracker2
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.android.zmediakit.photos.photos.model.MediaItemType
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.model.VideoConfig
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader

class MediaPreviewFragment : Fragment() {

    private var closeButton: ZIconFontTextView? = null
    private var container: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes.fragment_media_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // These lookups run after inflation, so view is set here; if the layout lacks these ids,
        // the fields stay null and the later safe calls do nothing.
        container = view?.findViewById(IdRes.media_container)
        closeButton = view?.findViewById(IdRes.close_button)
        closeButton?.setOnClickListener { v ->
            handleCloseClick(this, v)
        }
        // The key must match the one newInstance writes; a missing or non-MediaItem2 value makes
        // the cast yield null, leaving the container empty and sending no analytics event.
        val dataKey = arguments?.getSerializable("media_bubble_data_key")
        (dataKey as? MediaItem2)?.let { data ->
            AnalyticsTracker2.getInstance().onMediaPreviewed(data.uri)
            // Without an attached context nothing is added, though the analytics event above has
            // already been sent.
            context?.let { safeContext ->
                when (data.mediaType) {
                    // Only VIDEO gets the player; every other media type falls through to the
                    // image branch.
                    MediaItemType.VIDEO -> {
                        val viewP = ZomatoVideoPlayerView(safeContext)
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        container?.addView(viewP, params)
                        viewP.setData(ZBaseVideoData().apply {
                            this.url = data.uri
                            // Bundle.getInt returns 0 when the key is absent, so a fragment not
                            // built through newInstance passes 0 as the colour; the second
                            // VideoConfig argument is fixed to true.
                            this.config =
                                VideoConfig(
                                    arguments?.getInt("primary_color_key"),
                                    true
                                )
                        })
                    }
                    else -> {
                        val viewP = ZRoundedImageView(safeContext)
                        ZImageLoader.loadImage(viewP, data.uri)
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        container?.addView(viewP, params)
                    }
                }
            }
        }
    }

    /**
     * Closing defers to the host activity's back handling, so what actually closes depends on that
     * activity; with no activity attached the click does nothing.
     */
    private fun handleCloseClick(fragment: MediaPreviewFragment, view: View) {
        fragment.activity?.onBackPressed()
    }

    companion object {
        /**
         * These are the only two keys setupViews reads; primaryColor reaches only the video
         * player's VideoConfig and plays no part for images.
         */
        fun newInstance(
            cameraPreviewItemData: MediaItem2,
            primaryColor: Int
        ): MediaPreviewFragment {
            val fragment = MediaPreviewFragment()
            val args = Bundle()
            args.putSerializable("media_bubble_data_key", cameraPreviewItemData)
            args.putInt("primary_color_key", primaryColor)
            fragment.arguments = args
            return fragment
        }
    }
}
