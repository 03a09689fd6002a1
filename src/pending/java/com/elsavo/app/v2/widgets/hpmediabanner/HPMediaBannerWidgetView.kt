package com.elsavo.app.v2.widgets.hpmediabanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.PlaybackException
import com.elsavo.app.AppResources
import com.elsavo.app.databinding.MediaBannerBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.UiUtils
import com.elsavo.app.v2.beans.VideoTrackingParams
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AmountFormatter
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.HPWidget
import com.elsavo.app.video.ExoPlayerHelper
import com.elsavo.app.video.HPFullScreenVideoActivity

class HPMediaBannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidget<HPMediaBannerWidgetConfig> {

    /**
     * Inflated without attaching; init adds the root as this layout's only child.
     */
    private val binding: MediaBannerBinding by lazy {
        MediaBannerBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    /**
     * Null or blank payloads are never sent to the tracker.
     */
    private fun trackEvent(json: String?) {
        if (!json.isNullOrBlank()) {
            AnalyticsTracker.track(json)
        }
    }

    override fun bind(config: HPMediaBannerWidgetConfig) {
        // A hidden config returns before any content or listener is set.
        if (config.isHidden) {
            binding.container.visibility = GONE
            return
        }

        binding.container.visibility = VISIBLE

        // A missing ratio gives "1:1". For example, "1.5" gives "1.5:1", a card 1.5 times as wide
        // as it is tall.
        val ratio = config.mediaBannerData?.aspectRatio ?: "1"
        val params = binding.card.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "$ratio:1"

        // A null or blank imageUrl falls back to fallbackImageUrl.
        val image =
            if (!config.mediaBannerData?.imageUrl.isNullOrBlank()) config.mediaBannerData?.imageUrl else config.mediaBannerData?.fallbackImageUrl

        Glide.with(context).load(image).into(binding.imageView)

        binding.card.radius = AmountFormatter.dpToPx(12f)

        binding.imageView.visibility = UiUtils.toVisibility(true)

        binding.imageView.setOnClickListener {
            // Clicks do nothing when there is no deeplink.
            val action = config.mediaBannerData?.deeplink ?: return@setOnClickListener
            val redirection = RedirectionController.RedirectionParams(
                action,
                JsonUtils.toJson(config.mediaBannerData?.payload),
                arrayOf(),
                JsonUtils.toJson(config.mediaBannerData?.metadata)
            )
            config.viewModel?.handleAction("action_media_image_click", redirection)
        }

        // Without a video URL the method stops here, so no player listener, controls or start
        // event are set up.
        if (config.mediaBannerData?.videoUrl.isNullOrBlank()) {
            binding.videoOverlay.visibility = UiUtils.toVisibility(false)
            return
        }

        // Once the player has a view, later binds skip the video setup below, so the listener, URL
        // and start event are not applied twice.
        if(binding.player.getPlayerView() != null) return

        // The URL is known non-blank here, so this always makes the overlay visible.
        binding.videoOverlay.visibility = UiUtils.toVisibility(config.mediaBannerData?.videoUrl.isNullOrBlank().not())

        // ================= VIDEO =================
        binding.player.setListener(object : ExoPlayerHelper.PlaybackListener {
            override fun onPlayerReady() {
                super.onPlayerReady()
                if (binding.player.isMuted()) {
                    binding.muteButton.setImageResource(AppResources.ic_muted)
                } else {
                    binding.muteButton.setImageResource(AppResources.ic_unmuted)
                }
            }

            override fun onPlayerError(error: PlaybackException?) {
                super.onPlayerError(error)
            }

            override fun onPlaybackPaused(isUserAction: Boolean) {
                super.onPlaybackPaused(isUserAction)
                config.viewModel?.handleAction("action_media_video_stop", isUserAction)
            }

            override fun onPlayingChanged(isPlaying: Boolean) {
                super.onPlayingChanged(isPlaying)
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
            }

            override fun onStart() {
                super.onStart()
                binding.muteButton.visibility = VISIBLE
                binding.fullscreenButton.visibility = VISIBLE
            }

            override fun onVideoCompleted() {
                super.onVideoCompleted()
                trackEvent(config.mediaBannerData?.videoTrackingParams?.completionTracking?.let { JsonUtils.toJson(it) })
            }

            override fun onStop() {
                super.onStop()
                binding.muteButton.visibility = GONE
                binding.fullscreenButton.visibility = GONE
            }

            override fun onVideoEnded() {
                super.onVideoEnded()
                binding.muteButton.visibility = VISIBLE
                binding.fullscreenButton.visibility = VISIBLE
                binding.videoOverlay.visibility = GONE
                // After the video ends, the controls stay visible, the overlay is hidden and
                // playback is reset.
                binding.player.resetPlayback()
            }
        })

        binding.muteButton.setOnClickListener {
            // The state is read again after toggling, so the icon and the tracking event both
            // follow the new mute state.
            binding.player.setMute(!binding.player.isMuted())
            if (binding.player.isMuted()) {
                binding.muteButton.setImageResource(AppResources.ic_muted)
            } else {
                binding.muteButton.setImageResource(AppResources.ic_unmuted)
            }

            val param: VideoTrackingParams? = config.mediaBannerData?.videoTrackingParams
            val obj = if (binding.player.isMuted()) {
                param?.muteTracking
            } else {
                param?.unmuteTracking
            }

            trackEvent(JsonUtils.toJson(obj))

        }

        binding.fullscreenButton.setOnClickListener {
            UiUtils.debounceClick(it)
            val videoUrl = config.mediaBannerData?.videoUrl
            val position = binding.player.getDuration()
            config.viewModel?.handleAction(
                "action_media_banner_click", HPFullScreenVideoActivity.FullScreenVideoConfig(
                    videoUrl,
                    position,
                    binding.player.isMuted(),
                    config.mediaBannerData?.videoTrackingParams
                )
            )
            trackEvent(
                config.mediaBannerData?.videoTrackingParams?.fullScreenTracking?.let {
                    JsonUtils.toJson(it)
                }
            )
        }

        binding.player.setUrl(config.mediaBannerData?.videoUrl)

        binding.player.setImageView(binding.imageView)

        // Sent on every bind that reaches the video setup.
        config.viewModel?.handleAction("action_media_video_start", config)
    }
}
