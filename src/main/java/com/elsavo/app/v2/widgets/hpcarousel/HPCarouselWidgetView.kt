/*
 * Shows a horizontal carousel of home-page widgets in a view pager, styles its container and page
 * indicator from the bound config, and drives muted video playback and timed auto-advance. bind
 * stores the config, rebuilds the adapter, styles the container and indicator, then restarts the
 * auto-scroll timer. A background Timer posts to the main thread to advance pages, but skips pages
 * whose item has a video; those pages advance from the player's end-of-playback callback instead.
 * Page views are found by the tags "carousel0", "carousel1" and so on, and their players are
 * played, paused, resumed or stopped through one shared MasterExoPlayerHelper.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.elsavo.app.AppDimens
import com.elsavo.app.AppIds
import com.elsavo.app.ColorRes
import com.elsavo.app.databinding.CarouselWidgetBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.hpadbanner.AdBannerWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetView as MediaBannerWidgetView
import com.elsavo.app.v2.widgets.hptextimagetype8.HpTextImageType8WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype8.HpTextImageType8Widget as TextImageType8WidgetView
import com.elsavo.app.video.MasterExoPlayer
import com.elsavo.app.video.MasterExoPlayerHelper
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.setMargins as applyMargins
import com.zomato.ui.atomiclib.utils.applyPadding
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.dpToPx as toPx
import com.zomato.ui.atomiclib.utils.updateViewMargins
import com.zomato.ui.lib.data.video.NetworkVideoData

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * A touch on the pager turns auto-scroll off in the bound config itself, so it stays off until
 * bind is called with a config that turns it back on.
 */
class HPCarouselWidgetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), BindableWidget<HPCarouselWidgetConfig> {
    private var adapter: CarouselAdapter? = null
    private var config: HPCarouselWidgetConfig? = null
    /**
     * The task scheduled on timer; it is kept so that startAutoScroll never schedules a second
     * task while one is live.
     */
    private var autoScrollTask: TimerTask? = null
    /**
     * Stays null when the helper's constructor throws, and every use is null-safe, so the carousel
     * still pages without video.
     */
    private var playerManager: MasterExoPlayerHelper? = null
    /**
     * Page counter for auto-advance; advancePage increments it instead of reading the pager, and
     * bind resets it to 0.
     */
    private var currentPage: Int = 0
    private var timer: Timer? = null
    private var userTouching: Boolean = false
    /**
     * Inflating with attachToParent true adds the layout into this LinearLayout on first access,
     * which happens in init.
     */
    private val binding: CarouselWidgetBinding by lazy {
        CarouselWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    /**
     * Timer tasks run on the Timer's own thread, so this main-looper handler moves the page change
     * back to the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var scrollRunnable: Runnable? = null

    init {
        // Lets neighbouring pages draw into the pager's padding rather than being cut at its edge.
        binding.viewPager.setClipToPadding(false)
        initPlayer()
        // The pager is attached right after the helper is made, so the helper sees the pager
        // before any page is bound.
        playerManager?.attachViewPager(binding.viewPager)
        setupTouchListener()
    }

    private fun updateIndicator() {
        val config = config
        val carouselData = config?.carouselData
        val data = carouselData?.indicatorConfig
        // The indicator counts as configured only when its config says isVisible is true; a null
        // config and a false flag both hide it.
        val nData = if (data?.isVisible == true) data else null
        if (nData != null) {
            binding.indicator.setVisibility(ViewUtils.getVisibility(nData.isVisible))
            binding.indicator.setSelectedColor(nData.selectedColor)
            binding.indicator.setUnSelectedColor(nData.unSelectedColor)
            binding.indicator.bindViewPager(binding.viewPager, config?.carouselData)
            val params = config?.carouselData?.indicatorMarginConfig
            if (params != null) {
                // Each side without a configured margin falls back to 0 px. For example, a config
                // with only marginBottom set leaves left, top and right at 0.
                val left = params.marginLeft?.toPx() ?: 0f.dpToPx()
                val right = params.marginRight?.toPx() ?: 0f.dpToPx()
                val bottom = params.marginBottom?.toPx() ?: 0f.dpToPx()
                val top = params.marginTop?.toPx() ?: 0f.dpToPx()
                binding.indicator.applyMargins(left, top, right, bottom)
            } else {
                // Without a margin config, only the bottom margin is set, from a dimension
                // resource, and the other margins keep their current values.
                binding.indicator.updateViewMargins(
                    bottom = binding.indicator.getContext().getResources().getDimensionPixelOffset(
                        AppDimens.carousel_indicator_bottom_margin
                    )
                )
            }
        } else {
            binding.indicator.setVisibility(ViewUtils.getVisibility(false))
        }
    }

    private fun setupContainerData(config: HPCarouselWidgetConfig) {
        val binding = this.binding
        val card = binding.container
        // Falls back to the home-page background color when the config has no color or
        // resolveColor returns null.
        val bgColor =
            card.context.resolveColor(config.carouselData?.bgColor)
                ?: ContextCompat.getColor(
                    binding.container.getContext(),
                    ColorRes.color_hp_background
                )
        // Only the first border color is used; with no border colors, the border takes the
        // background fallback color.
        val borderColor = binding.container.context.resolveColor(
            config.carouselData?.border?.colors?.getSafely(0)
        )
            ?: ContextCompat.getColor(
                binding.container.getContext(),
                ColorRes.color_hp_background
            )
        val borderWidth = config.carouselData?.border?.width?.dpToPx()
        // A missing radius gives square corners.
        val radius = config.carouselData?.border?.radius?.dpToPxFloat() ?: 0f
        ViewUtils.setBackgroundWithBorder(
            card,
            bgColor,
            radius,
            borderColor,
            borderWidth
        )
        val data = config.carouselData?.paddingConfig
        // Each padding side is converted only when present; otherwise every side is reset to 0, so
        // padding from an earlier bind does not linger.
        if (data != null) {
            binding.container.applyPadding(
                data.marginLeft?.let { HeaderUtils.dpToPx(it) },
                data.marginTop?.let { HeaderUtils.dpToPx(it) },
                data.marginRight?.let { HeaderUtils.dpToPx(it) },
                data.marginBottom?.let { HeaderUtils.dpToPx(it) },
            )
        } else {
            binding.container.applyPadding(0, 0, 0, 0)
        }
        val rootMarginConfig = config.carouselData?.rootMarginConfig
        // With a root margin config, a missing left or right side defaults to 16 dp, while top and
        // bottom are always 0. Without the config, all four margins are 0.
        if (rootMarginConfig != null) {
            val layoutParams = binding.container.getLayoutParams() as? LinearLayout.LayoutParams
            layoutParams?.setMargins(
                rootMarginConfig.marginLeft?.let { HeaderUtils.dpToPx(it) } ?: 16f.dpToPx(),
                0f.dpToPx(),
                rootMarginConfig.marginRight?.let { HeaderUtils.dpToPx(it) } ?: 16f.dpToPx(),
                0f.dpToPx()
            )
            binding.container.setLayoutParams(layoutParams)
        } else {
            val layoutParams = binding.container.getLayoutParams() as? LinearLayout.LayoutParams
            layoutParams?.setMargins(
                0f.dpToPx(),
                0f.dpToPx(),
                0f.dpToPx(),
                0f.dpToPx()
            )
            binding.container.setLayoutParams(layoutParams)
        }
    }

    private fun initPlayer() {
        // The helper is built muted, autoplaying and without a controller or thumbnail, and any
        // exception while building it leaves playerManager null.
        playerManager = try {
            MasterExoPlayerHelper(
                context = context,
                playerId = AppIds.master_exo_player,
                repeatMode = 1,
                autoPlay = true,
                isMuted = true,
                useController = false,
                showThumbnail = false,
                callback = { state ->
                    when (state) {
                        // Video pages are skipped by the timer task, so when auto-scroll is on,
                        // the end of a video is what moves the carousel on.
                        ResponseParser.PlaybackState.STATE_ENDED -> {
                            if (this.config?.carouselData?.scrollConfig?.shouldAutoScroll == true)
                                postScrollToNext()
                        }

                        else -> {}
                    }
                },
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Plays the player on the current page only when its item has a non-blank video URL, and stops
     * the players on every other page. The adapter calls this when a page reports that it is
     * playing.
     */
    fun refreshPlayback() {
        val size = config?.carouselData?.list?.size ?: 0
        // Pages are looked up by tag, so a page the pager has not created yet gives null and is
        // skipped.
        for (index in 0..size) {
            val mediaBannerView =
                binding.viewPager.findViewWithTag<View?>("carousel" + index)
            if (mediaBannerView is MediaBannerWidgetView) {
                val player = mediaBannerView.findViewById<MasterExoPlayer>(AppIds.master_exo_player)
                if (index == binding.viewPager.currentItem) {
                    val data =
                        (config?.carouselData?.list?.getSafely(binding.viewPager.currentItem)?.itemData as? HPMediaBannerWidgetConfig)?.data
                    if (data != null && !data.videoUrl.isNullOrBlank()) {
                        playerManager?.playPlayer(player)
                    }
                } else {
                    playerManager?.stopPlayer(player)
                }
            } else if (mediaBannerView is AdBannerWidgetView) {
                val player = mediaBannerView.findViewById<MasterExoPlayer>(AppIds.master_exo_player)
                if (index == binding.viewPager.currentItem) {
                    val data =
                        (config?.carouselData?.list?.getSafely(binding.viewPager.currentItem)?.itemData as? HPAdBannerWidgetConfig)?.data
                    // Ad banners play only when their background media type is "video" and it
                    // carries a network video with a non-blank URL.
                    if (data?.bgMedia?.getMediaType() == "video") {
                        val videoData = (data.bgMedia?.getData() as? NetworkVideoData)
                        if (videoData != null && videoData.getUrl().isNullOrBlank().not()) {
                            playerManager?.playPlayer(player)
                        }
                    }
                } else {
                    playerManager?.stopPlayer(player)
                }
            } else if (mediaBannerView is TextImageType8WidgetView) {
                val player = mediaBannerView.findViewById<MasterExoPlayer>(AppIds.master_exo_player)
                if (index == binding.viewPager.currentItem) {
                    val data =
                        (config?.carouselData?.list?.getSafely(binding.viewPager.currentItem)?.itemData as? HpTextImageType8WidgetConfig)?.getTextImageData()
                    // Type 8 text-image items use the same video test as ad banners, applied to
                    // their media data.
                    if (data?.mediaData?.getMediaType() == "video") {
                        val videoData = (data.mediaData?.getData() as? NetworkVideoData)
                        if (videoData != null && videoData.getUrl().isNullOrBlank().not()) {
                            playerManager?.playPlayer(player)
                        }
                    }
                } else {
                    playerManager?.stopPlayer(player)
                }
            }
        }
    }

    private fun setupTouchListener() {
        // Returns false so the pager still gets the touch for swiping; the touch only switches
        // auto-scroll off and cancels the timer.
        binding.viewPager.setOnTouchListener { _, _ ->
            userTouching = true
            config?.carouselData?.scrollConfig?.shouldAutoScroll = false
            stopAutoScroll()
            false
        }
    }

    /**
     * Does nothing when there is no scroll config or auto-scroll is off. The null checks reuse a
     * live timer and task, so repeated calls never schedule a task twice, which a TimerTask does
     * not allow.
     */
    fun startAutoScroll() {
        val shouldAutoScroll =
            config?.carouselData?.scrollConfig?.shouldAutoScroll ?: return
        if (!shouldAutoScroll)
            return
        if (timer == null)
            // A cancelled Timer cannot take new tasks, which is why stopAutoScroll sets it to null
            // and a fresh one is made here.
            timer = Timer()
        if (scrollRunnable == null)
            scrollRunnable = Runnable { postScrollToNext() }
        if (autoScrollTask == null) {
            autoScrollTask =
                object : TimerTask() {
                    override fun run() {
                        // Checked on each tick against the pager's current item, so a page with a
                        // video is held until its playback ends.
                        val hasVideo = hasCurrentVideoUrl()
                        if (config?.carouselData?.scrollConfig?.shouldAutoScroll == true &&
                            !hasVideo
                        ) {
                            scrollRunnable?.let { handler.post(it) }
                        }
                    }
                }
            // The first tick and each later tick both wait the same interval. For example, a null
            // duration gives a first advance after 5000 ms and then one every 5000 ms.
            timer?.schedule(autoScrollTask, getAutoScrollTime(), getAutoScrollTime())
        }
    }

    private fun postScrollToNext() {
        // Posted to the pager so the page change runs on the UI thread after any pending layout.
        binding.viewPager.post { advancePage(binding, this) }
    }

    private fun advancePage(carouselBinding: CarouselWidgetBinding, view: HPCarouselWidgetView) {
        val currentItem = carouselBinding.viewPager.currentItem
        // A null config or list counts as 0 items.
        val listSize = view.config?.carouselData?.list?.size ?: 0

        // Handle looping for last -> first
        if (currentItem == listSize - 1) {
            if (
                view.config?.carouselData?.scrollConfig?.isInfiniteScrollEnabled == true
            ) {
                view.currentPage = 0
                carouselBinding.viewPager.setCurrentItem(0, true)
                return
            }
        }

        // Normal advance
        view.currentPage++

        // Rollover if needed
        if (view.currentPage >= (view.config?.carouselData?.list?.size ?: 0)) {
            if (view.config?.carouselData?.scrollConfig?.isInfiniteScrollEnabled == true) {
                view.currentPage = 0
            }
        }
        carouselBinding.viewPager.setCurrentItem(view.currentPage, true)
    }

    override fun bind(config: HPCarouselWidgetConfig) {
        // Stores the config before anything else, because the styling, indicator, timer and player
        // callback all read the stored field.
        this.config = config
        userTouching = false
        currentPage = 0
        val binding = this.binding
        setupContainerData(config)
        // Video looping is forced by loopVideo; otherwise a video loops only when the list has
        // exactly one item. For example, a two-item list with loopVideo off does not loop, so its
        // ended callback can advance the page.
        if (this.config?.carouselData?.scrollConfig?.loopVideo == true)
            playerManager?.getController()?.setLooping(true)
        else
            playerManager?.getController()
                ?.setLooping(this.config?.carouselData?.list != null && this.config?.carouselData?.list?.size == 1)

        binding.viewPager.setInfiniteScroll(
            this.config?.carouselData?.scrollConfig?.isInfiniteScrollEnabled ?: false
        )
        // A new adapter is built on every bind, so pages always come from the current config.
        adapter = config.let {
            CarouselAdapter(
                it
            ) { isPlaying ->
                if (isPlaying) refreshPlayback()
            }
        }
        binding.viewPager.setAdapter(adapter)
        updateIndicator()

        // Start auto scroll
        if (this.config?.carouselData?.scrollConfig?.shouldAutoScroll == true) {
            userTouching = false
            stopAutoScroll()
            startAutoScroll()
        } else {
            stopAutoScroll()
        }

        // Reports the bind to the config's view model, when it has one, after the view is fully
        // set up.
        config.vm?.handleWidgetAction(
            "hp_carousel_widget_bind",
            config
        )
    }

    private fun getAutoScrollTime(): Long {
        // Scroll duration is in milliseconds, with 5000 when the config gives none.
        return config?.carouselData?.scrollConfig?.duration
            ?: 5000L
    }

    override fun bindWithPayloads(config: HPCarouselWidgetConfig, payloads: List<Any>) {
        // The interface's default handling runs first, then each payload is handled in list order,
        // and unknown payloads are ignored.
        super<BindableWidget>.bindWithPayloads(config, payloads)
        for (payload in payloads) {
            when (payload) {
                is HPCarouselWidgetConfigPayloads.FragmentPayload ->
                    payload.fragment?.let {
                        attachFragment(it)
                    }

                is HPCarouselWidgetConfigPayloads.RecyclerViewPayload ->
                    payload.recyclerView?.let {
                        attachRecyclerView(
                            it
                        )
                    }

                is HPCarouselWidgetConfigPayloads.PausePlayerPayload ->
                    pauseVideos()

                is HPCarouselWidgetConfigPayloads.PlayPlayerPayload ->
                    resumeVideos()

                is HPCarouselWidgetConfigPayloads.SetupAutoScrollPayload ->
                    startAutoScroll()

                is HPCarouselWidgetConfigPayloads.IdPayload ->
                    seekVideo(payload.itemId)

                else -> {}
            }
        }
    }

    fun attachFragment(fragment: WeakReference<Fragment>) {
        // The fragment is attached only if the weak reference has not been cleared.
        fragment.get()?.let { playerManager?.attachFragment(it) }
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        playerManager?.attachRecyclerView(recyclerView)
    }

    /**
     * Clears every part of auto-scroll: the runnable, the timer and its task, and any message
     * still queued on the handler, so a tick posted just before the stop does not scroll.
     */
    fun stopAutoScroll() {
        scrollRunnable = null
        timer?.cancel()
        timer?.purge()
        timer = null
        autoScrollTask?.cancel()
        autoScrollTask = null
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Pauses players on every created page of the three video-capable types, not just the current
     * one.
     */
    fun pauseVideos() {
        val size = config?.carouselData?.list?.size ?: 0
        for (index in 0..size) {
            when (val v = binding.viewPager.findViewWithTag<View?>("carousel" + index)) {
                is MediaBannerWidgetView -> {
                    playerManager?.pausePlayer(v.findViewById(AppIds.master_exo_player))
                }

                is AdBannerWidgetView -> {
                    playerManager?.pausePlayer(v.findViewById(AppIds.master_exo_player))
                }

                is TextImageType8WidgetView -> {
                    playerManager?.pausePlayer(v.findViewById(AppIds.master_exo_player))
                }
            }
        }
    }

    private fun hasCurrentVideoUrl(): Boolean {
        // Looks at the current item as each of the three video-capable configs; at most one cast
        // succeeds, and the other two give null.
        val mediaConfig = config?.carouselData?.list?.getSafely(binding.viewPager.currentItem)
            ?.itemData as? HPMediaBannerWidgetConfig
        val adConfig = config?.carouselData?.list?.getSafely(binding.viewPager.currentItem)
            ?.itemData as? HPAdBannerWidgetConfig
        val textImageConfig = config?.carouselData?.list?.getSafely(binding.viewPager.currentItem)
            ?.itemData as? HpTextImageType8WidgetConfig
        val videoUrl = mediaConfig?.data?.videoUrl
        val hasUrl = !videoUrl.isNullOrBlank()
        val adConfigUrl = (if (adConfig?.data?.bgMedia?.getMediaType() == "video") {
            (adConfig.data?.bgMedia?.getData() as? NetworkVideoData)?.getUrl()
        } else {
            null
        })
        val textImageConfigUrl = if (textImageConfig?.getTextImageData()?.mediaData?.getMediaType() == "video") {
            (textImageConfig.getTextImageData()?.mediaData?.getData() as? NetworkVideoData)?.getUrl()
        } else {
            null
        }
        // True when any one of the three checks finds a non-blank URL. For example, an ad banner
        // whose media type is "image" counts as having no video.
        return hasUrl || !adConfigUrl.isNullOrBlank() || !textImageConfigUrl.isNullOrBlank()
    }

    /**
     * Stops players on every created page of the three video-capable types; onDetachedFromWindow
     * calls this.
     */
    fun stopVideos() {
        val size = config?.carouselData?.list?.size ?: 0
        for (index in 0..size) {
            when (val v = binding.viewPager.findViewWithTag<View?>("carousel" + index)) {
                is MediaBannerWidgetView -> {
                    playerManager?.stopPlayer(v.findViewById(AppIds.master_exo_player))
                }

                is AdBannerWidgetView -> {
                    playerManager?.stopPlayer(v.findViewById(AppIds.master_exo_player))
                }

                is TextImageType8WidgetView -> {
                    playerManager?.stopPlayer(v.findViewById(AppIds.master_exo_player))
                }
            }
        }
    }

    /**
     * Only the ad banner on the current page is resumed, through the banner's own resume and not
     * through the player helper.
     */
    fun resumeAdBanner() {
        val size = config?.carouselData?.list?.size ?: 0
        for (index in 0..size) {
            when (val v = binding.viewPager.findViewWithTag<View?>("carousel" + index)) {
                is AdBannerWidgetView -> {
                    if (index == binding.viewPager.currentItem)
                        v.resume()
                }
            }
        }
    }

    /**
     * Resumes players on every created page of the three video-capable types, not just the current
     * one.
     */
    fun resumeVideos() {
        val size = config?.carouselData?.list?.size ?: 0
        for (index in 0..size) {
            when (val v = binding.viewPager.findViewWithTag<View?>("carousel" + index)) {
                is MediaBannerWidgetView -> {
                    playerManager?.resumePlayer(v.findViewById(AppIds.master_exo_player))
                }

                is AdBannerWidgetView -> {
                    playerManager?.resumePlayer(v.findViewById(AppIds.master_exo_player))
                }

                is TextImageType8WidgetView -> {
                    playerManager?.resumePlayer(v.findViewById(AppIds.master_exo_player))
                }
            }
        }
    }

    /**
     * Seeks the player of the helper's player view, when there is one.
     */
    fun seekVideo(positionMs: Long) {
        playerManager?.getPlayerView()?.player?.seekTo(positionMs)
    }

    fun setItemMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // The adapter keeps the margins for pages it creates later, while ad banner pages that
        // already exist get them as padding on their container right away.
        adapter?.setItemMargins(left, top, right, bottom)
        val size = config?.carouselData?.list?.size ?: 0
        for (index in 0..size) {
            when (val v = binding.viewPager.findViewWithTag<View?>("carousel" + index)) {
                is AdBannerWidgetView -> {
                    val container = v.findViewById<LinearLayout>(AppIds.ad_banner_container)
                    container.applyPadding(left, top, right, bottom)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stopping the timer here means no tick can post a page change to a view that is off
        // screen, and stopping the videos ends playback on every page.
        super.onDetachedFromWindow()
        stopAutoScroll()
        stopVideos()
    }

    companion object

    /** The carousel's video pauses and resumes with the fragment that hosts it. */
    fun setFragmentReference(fragment: WeakReference<Fragment>) {
        // Does the same as attachFragment.
        fragment.get()?.let { playerManager?.attachFragment(it) }
    }

    /** Plays the current page's video, or pauses it. */
    fun setPlaying(play: Boolean) {
        // Playing goes through refreshPlayback, so only the current page can start; pausing acts
        // on the controller's player alone.
        if (play) refreshPlayback() else playerManager?.getController()?.player?.pause()
    }

    /** Goes on from where the full-screen player left the video. */
    fun resumeVideoAt(positionMs: Long) {
        playerManager?.getController()?.player?.seekTo(positionMs)
    }

    fun release() {
        // Releases the controller, if the helper and its controller exist.
        playerManager?.getController()?.release()
    }
}
