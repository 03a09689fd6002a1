/*
 * Renders a media banner as an image card that can also carry a video. If the config is hidden,
 * bind hides the container. Otherwise it sizes the card from the image ratio, loads the image or
 * the video thumbnail, and forwards image taps to the view model as redirection actions. When
 * there is a video URL and no player view yet, bind wires the player listener, mute toggling with
 * tracking and the fullscreen hand-off. It then sets the player source and reports the video
 * start.
 */
package com.elsavo.app.v2.widgets.hpmediabanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import androidx.media3.common.PlaybackException
import com.elsavo.app.AppResources
import com.elsavo.app.databinding.MediaBannerBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.UiUtils
import com.elsavo.app.v2.beans.VideoTrackingParams
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.HPWidget
import com.elsavo.app.video.PlayerController
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HPMediaBannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidget<HPMediaBannerWidgetConfig> {

    /**
     * Inflated without being attached to this layout; the init block adds its root, so the binding
     * is first created there.
     */
    private val binding: MediaBannerBinding by lazy {
        MediaBannerBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    /**
     * A null or blank JSON string sends no analytics event, so missing tracking params are
     * silently skipped.
     */
    private fun trackEvent(json: String?) {
        if (!json.isNullOrBlank()) {
            AnalyticsTracker.actionFromJson(json)
        }
    }

    override fun bind(config: HPMediaBannerWidgetConfig) {
        if (config.isHidden) {
            binding.container.visibility = GONE
            return
        }

        binding.container.visibility = VISIBLE

        // A ratio of "2" becomes "2:1" (twice as wide as tall); a missing ratio becomes "1:1", a
        // square card.
        val ratio = config.mediaBannerData?.imageRatio ?: "1"
        val params = binding.card.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "$ratio:1"

        // The video thumbnail is used only when image is null or blank.
        val image =
            if (!config.mediaBannerData?.image.isNullOrBlank()) config.mediaBannerData?.image else config.mediaBannerData?.videoThumbnailUrl

        Glide.with(context).load(image).into(binding.imageView)

        binding.card.radius = ViewUtils2.dpToPxFloat(12f)

        binding.imageView.visibility = UiUtils.toVisibility(true)

        binding.imageView.setOnClickListener {
            // If actionType is null, a tap does nothing.
            val action = config.mediaBannerData?.actionType ?: return@setOnClickListener
            val redirection = RedirectionController.RedirectionParams(
                action,
                JsonUtils.toJson(config.mediaBannerData?.actionData),
                arrayOf(),
                JsonUtils.toJson(config.mediaBannerData?.trackingParams)
            )
            config.viewModel?.handleWidgetAction("action_media_image_click", redirection)
        }

        // With no video URL, the overlay stays hidden and none of the player setup below runs.
        if (config.mediaBannerData?.videoUrl.isNullOrBlank()) {
            binding.videoOverlay.visibility = UiUtils.toVisibility(false)
            return
        }

        // If playerView is already non-null, the rest of the setup is skipped, so the listener,
        // button handlers and URL keep whatever they already had.
        if(binding.player.playerView != null) return

        // Always visible at this point, since a blank URL returned above.
        binding.videoOverlay.visibility = UiUtils.toVisibility(config.mediaBannerData?.videoUrl.isNullOrBlank().not())

        // ================= VIDEO =================
        binding.player.listener = object : PlayerController.PlayerListener {
            override fun onPlayerReady() {
                super.onPlayerReady()
                // Syncs the mute icon with the player's actual state once it is ready.
                if (binding.player.isMuted()) {
                    binding.muteButton.setImageResource(AppResources.ic_muted)
                } else {
                    binding.muteButton.setImageResource(AppResources.ic_unmuted)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
            }

            override fun onPlaybackPaused(isUserAction: Boolean) {
                super.onPlaybackPaused(isUserAction)
                config.viewModel?.handleWidgetAction("action_media_video_stop", isUserAction)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                super.onLoadingChanged(isLoading)
            }

            override fun onStart() {
                super.onStart()
                binding.muteButton.visibility = VISIBLE
                binding.fullscreenButton.visibility = VISIBLE
            }

            override fun onStop() {
                super.onStop()
                binding.muteButton.visibility = GONE
                binding.fullscreenButton.visibility = GONE
            }

            // After playback ends, the controls stay visible, the overlay is hidden and the player
            // is reset.
            override fun onPlaybackEnded() {
                super.onPlaybackEnded()
                binding.muteButton.visibility = VISIBLE
                binding.fullscreenButton.visibility = VISIBLE
                binding.videoOverlay.visibility = GONE
                binding.player.resetPlayback()
            }
        }

        binding.muteButton.setOnClickListener {
            // isMuted is read after the toggle, so both the icon and the tracking reflect the new
            // state: a tap that mutes sends muteTrackingParams, and one that unmutes sends
            // unmuteTrackingParams.
            binding.player.setMute(!binding.player.isMuted())
            if (binding.player.isMuted()) {
                binding.muteButton.setImageResource(AppResources.ic_muted)
            } else {
                binding.muteButton.setImageResource(AppResources.ic_unmuted)
            }

            val param: VideoTrackingParams? = config.mediaBannerData?.videoTrackingParams
            val toggleTrackingParams = if (binding.player.isMuted()) {
                param?.muteTrackingParams
            } else {
                param?.unmuteTrackingParams
            }

            trackEvent(JsonUtils.toJson(toggleTrackingParams))

        }

        binding.fullscreenButton.setOnClickListener {
            UiUtils.debounceClick(it)
            val videoUrl = config.mediaBannerData?.videoUrl
            val position = binding.player.getDuration()
            config.viewModel?.handleWidgetAction(
                "action_media_banner_click", HPFullScreenVideoActivity.FullScreenVideoConfig(
                    videoUrl,
                    position,
                    binding.player.isMuted(),
                    config.mediaBannerData?.videoTrackingParams
                )
            )
            trackEvent(
                config.mediaBannerData?.videoTrackingParams?.fullScreenTrackingParams?.let {
                    JsonUtils.toJson(it)
                }
            )
        }

        binding.player.url = config.mediaBannerData?.videoUrl

        binding.player.imageView = binding.imageView

        // Reached only when a video URL exists and no player view was attached, because the
        // earlier returns skip this report.
        config.viewModel?.handleWidgetAction("action_media_video_start", config)
    }
}
