/*
 * Drives a paged story view in which each page has its own ProgressBar, all created in
 * onViewCreated from the pages read from the arguments. showPage resets the bars, binds the page's
 * image or video, and starts an ObjectAnimator when the fragment is visible; the animator's end
 * calls showPage for the next page. The host's visibility calls start or cancel that animator. The
 * host, found as the parent fragment, is told of position changes and group switches, and
 * subclasses can override how pages, group id, media and durations are read.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.android.zmediakit.video.model.VideoConfig
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * The type 3 story page: a collection's pages shown one at a time, each an image or a video with
 * a bar that fills over its duration (in seconds); the next page when it is full or on a tap on
 * the right, the previous one on a tap on the left. Past the last page the collection is marked
 * watched and the host moves on; back from the first, the host moves back.
 */
open class ZStoryFragmentType3 : BaseCommonsKitFragment(), StoryCallbacks {

    protected var position = 0
    private var pages: List<ZStoriesNetworkData> = emptyList()
    private var isVisibleToHost = false
    private var progressAnimator: ObjectAnimator? = null
    private var progressContainer: LinearLayout? = null
    var storyImage: ImageView? = null
        private set
    private var playerView: ZomatoVideoPlayerView? = null

    /**
     * Null when the parent is not a StoryHost; every host call is then skipped, so reaching either
     * end does nothing.
     */
    protected val host: StoryHost?
        get() = parentFragment as? StoryHost

    /** The pages shown, from the arguments. */
    protected open fun readPages(args: Bundle?): List<ZStoriesNetworkData> =
        (args?.getSerializable("zstory_type_3_data") as? ZStoriesCollectionData)?.stories.orEmpty()

    /**
     * Without the flag the fragment starts hidden, and the first page's timer waits for
     * onVisibilityChanged(true).
     */
    protected open fun isShownAtOnce(args: Bundle?): Boolean = args?.getBoolean("show_video") ?: false

    /** The id under which the watched state is stored. */
    protected open fun getGroupId(): String? =
        (arguments?.getSerializable("zstory_type_3_data") as? ZStoriesCollectionData)?.id

    protected open fun getMedia(page: ZStoriesNetworkData?): Media? = (page?.storyPageData as? ZStoryType3Data)?.media

    protected open fun getDuration(page: ZStoriesNetworkData?): Long? = (page?.storyPageData as? ZStoryType3Data)?.duration

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.z_story_fragment_media_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressContainer = view.findViewById(R.id.z_story_media_progress_container)
        storyImage = view.findViewById(R.id.z_story_media_image)
        playerView = view.findViewById(R.id.z_story_media_player)
        view.findViewById<View>(R.id.z_story_media_previous_tap).setOnClickListener { showPage(position - 1) }
        view.findViewById<View>(R.id.z_story_media_next_tap).setOnClickListener { showPage(position + 1) }
        pages = readPages(arguments)
        // One bar per page, each with weight 1 and zero width, so the bars share the container's
        // width equally; three pages give three thirds.
        pages.forEach { _ ->
            progressContainer?.addView(
                layoutInflater.inflate(R.layout.progress_bar, progressContainer, false).apply {
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                }
            )
        }
        // Set before showPage(0) so the first page's video autoplay and timer follow the argument.
        isVisibleToHost = isShownAtOnce(arguments)
        showPage(0)
    }

    /** Shows page [index]: below the first the host moves back, past the last it moves on. */
    protected fun showPage(index: Int) {
        if (index < 0) {
            host?.switchStoryGroup(false)
            return
        }
        if (index >= pages.size) {
            // With an empty page list, showPage(0) lands here at once: the group is marked watched
            // and the host moves on.
            getGroupId()?.let { host?.setStoryGroupWatched(it, true) }
            host?.switchStoryGroup(true)
            return
        }
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise call showPage again and skip a page.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        (0 until (progressContainer?.childCount ?: 0)).forEach {
            (progressContainer?.getChildAt(it) as? ProgressBar)?.progress = if (it < index) MAX_PROGRESS else 0
        }
        position = index
        host?.onStoryPositionChanged(index)
        bindMedia(getMedia(pages[index]))
        if (isVisibleToHost) startTimer()
    }

    private fun bindMedia(media: Media?) {
        // A page is a video only when the media's data is NetworkVideoData; anything else is shown
        // as an image, and data that is not ImageData gives a null image.
        val video = media?.getData() as? NetworkVideoData
        storyImage?.visibility = if (video == null) View.VISIBLE else View.GONE
        playerView?.visibility = if (video == null) View.GONE else View.VISIBLE
        if (video == null) {
            storyImage?.setImageData(media?.getData() as? ImageData)
        } else {
            playerView?.setData(ZBaseVideoData().apply {
                url = video.getUrl()
                // Autoplay takes the visibility at bind time only; a later visibility change does
                // not start or stop the player here.
                config = VideoConfig(autoPlay = isVisibleToHost)
            })
        }
    }

    private fun startTimer() {
        // Without a bar at the current position there is no timer, and so no automatic advance.
        val bar = progressContainer?.getChildAt(position) as? ProgressBar ?: return
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        // Starts from the bar's current value, so a resumed timer continues from where it paused,
        // yet still runs over the page's full duration.
        progressAnimator = ObjectAnimator.ofInt(bar, "progress", bar.progress, MAX_PROGRESS).apply {
            // The duration is in seconds, so 5 gives 5000 ms; a missing duration gives 0, the bar
            // fills at once and the next page follows.
            duration = (getDuration(pages.getOrNull(position)) ?: 0L) * 1000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showPage(position + 1)
                }
            })
            start()
        }
    }

    /** Starts the page's timer again if the page is shown to the user. */
    fun resumeStoryIfVisible() {
        // The isRunning check keeps a second animator from starting over one that is still
        // running.
        if (isVisibleToHost && progressAnimator?.isRunning != true) startTimer()
    }

    override fun pauseStory() {
        // Listeners are dropped first so that cancelling does not advance the page; the bar keeps
        // its partial progress.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        isVisibleToHost = isVisible
        if (isVisible) resumeStoryIfVisible() else pauseStory()
    }

    override fun onDestroyView() {
        // Cancels the animator before the views go, so its end callback cannot call showPage on a
        // destroyed view.
        pauseStory()
        super.onDestroyView()
    }

    companion object {
        /**
         * The value a finished bar is set to, and the target the animator fills each bar towards.
         */
        private const val MAX_PROGRESS = 1000000
    }
}
