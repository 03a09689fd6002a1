/*
 * Shows one product media entry in a carousel page, either as a card that fills its parent or as a
 * fixed 200dp rounded thumbnail, as set by the parceled HPProductImageInfo that newInstance stores
 * in the arguments. onViewCreated reads that info, loads the image with Glide and, on tap, posts
 * the item's position to the activity-scoped HPProductDetailsVM. When the media has a video URL
 * and the page is in big-image mode, it also wires the video view's listener and a mute toggle.
 * After a short delay it attaches the player created in onCreate and sends analytics events for
 * play, scrub, mute and unmute.
 */
package com.elsavo.app.v2.productdetails

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elsavo.app.AppIds
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.ProductImageBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.video.MasterExoPlayerHelper
import com.elsavo.app.video.PlayerController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Displays a single product image (or video thumbnail) inside the
 * product details image carousel.
 *
 * Supports two carousel modes:
 * 1. **Big image** — card fills the parent in both directions.
 * 2. **Thumbnail** — fixed 200×200dp card with radius.
 *
 * Also supports video playback (only for big image mode) with mute/unmute controls.
 */
class HPProductImageFragment : BaseHPFragment() {

    private lateinit var binding: ProductImageBinding
    private lateinit var viewModel: HPProductDetailsVM
    /**
     * Built once per fragment in onCreate, so it outlives view recreation; it is null when
     * construction throws, and every use goes through a safe call.
     */
    private var player: MasterExoPlayerHelper? = null

    /**
     * Forwards a JSON action string to AnalyticsTracker and drops null or blank input.
     */
    private fun trackEvent(json: String?) {
        if (!json.isNullOrBlank()) {
            AnalyticsTracker.actionFromJson(json)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the player is ready when onViewCreated later attaches
        // it.
        initPlayer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProductImageBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity so every page of the carousel shares one HPProductDetailsVM.
        viewModel = ViewModelProvider(requireActivity())[HPProductDetailsVM::class.java]

        // Without the parceled info the inflated layout stays as it is, with no image, click
        // action or video.
        val productInfo = arguments?.getParcelable<HPProductImageInfo>(B_PRODUCT_IMAGE_INFO) ?: return

        // Listeners and coroutines below work on the binding of this view instance.
        val binding = this.binding

        if (productInfo.isBigImage) {
            binding.contentCl.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            )
            binding.contentCl.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), ColorRes.bigImageBackground)
            )
        } else {
            // Thumbnail size is 200dp converted to pixels for the screen density, e.g. 600px at
            // density 3.
            binding.contentCl.layoutParams = LinearLayoutCompat.LayoutParams(
                ScreenUtils.dpToPx(requireContext(), 200f),
                ScreenUtils.dpToPx(requireContext(), 200f),
            )
            // 20dp gives a 60px corner radius at density 3; the card API takes a float.
            binding.contentCl.radius = ScreenUtils.dpToPx(requireContext(), 20f).toFloat()
            binding.contentCl.setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), ColorRes.thumbnailBackground)
            )
        }

        binding.productImage.setZoomable(productInfo.isZoomable)

        // Both listener callbacks return false, so Glide still puts the placeholder or the loaded
        // drawable into the target itself.
        val imageRequest = Glide.with(requireContext())
            .load(productInfo.pm.imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ) = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    if (!productInfo.pm.videoUrl.isNullOrBlank() && productInfo.isBigImage) {
                        // A 1200×800 image gives 1.5, written as "1.5:1", so the ConstraintLayout
                        // gives the video view the image's proportions.
                        val aspectRatio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight
                        val params = binding.videoPlayer.layoutParams as ConstraintLayout.LayoutParams
                        params.dimensionRatio = "$aspectRatio:1"
                    }
                    return false
                }
            })

        // Only thumbnails are center-cropped; for big images the request adds no transformation.
        applyCenterCrop(imageRequest, !productInfo.isBigImage)
            .placeholder(DrawableIds.imagePlaceholder)
            .into(binding.productImage)

        ViewUtils2.setOnClickAction(binding.contentCl) {
            // Posts this page's position so an observer of the shared view model can react to the
            // tapped item.
            viewModel.postSwipePosition(productInfo.position)
        }

        // Show placeholder if video exists but player hasn't loaded yet.
        binding.placeholder.visibility =
            (!productInfo.pm.videoUrl.isNullOrBlank()).toVisibility()

        // Thumbnails never get video wiring, even when the media has a video URL.
        if (!productInfo.pm.videoUrl.isNullOrBlank() && productInfo.isBigImage) {
            binding.videoPlayer.listener = (object : PlayerController.PlayerListener {
                override fun onPlayerReady() {
                    super.onPlayerReady()
                    // Keeps the mute icon in line with the player's actual mute state once it is
                    // ready.
                    if (binding.videoPlayer.isMuted()) {
                        binding.muteButton.setImageResource(DrawableIds.mutedIcon)
                    } else {
                        binding.muteButton.setImageResource(DrawableIds.unmutedIcon)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                }

                override fun onPlaybackEnded() {
                    super.onPlaybackEnded()
                    // Hides the mute control when playback finishes.
                    binding.muteButton.visibility = View.GONE
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                    super.onLoadingChanged(isLoading)
                }

                fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
                }

                override fun onFirstFrameRendered() {
                    super.onFirstFrameRendered()
                    // The UI switch from still image to video happens on the main thread: the mute
                    // control shows, the placeholder hides and the image fades out.
                    lifecycleScope.launch {
                        binding.muteButton.visibility = View.VISIBLE
                        binding.placeholder.visibility = View.GONE
                        binding.videoPlayer.fadeOutImage()
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                }

                override fun onPlaybackPlayed() {
                    // Sends the scrub tracking params each time the player reports playback.
                    trackEvent(JsonUtils.toJson(productInfo.pm.videoTrackingParams?.scrubTrackingParams))
                }

                override fun onStart() {
                    super.onStart()
                    // The mute button is visible only between the player's start and stop
                    // callbacks.
                    binding.muteButton.visibility = View.VISIBLE
                }

                override fun onStop() {
                    super.onStop()
                    binding.muteButton.visibility = View.GONE
                }
            })

            binding.muteButton.setOnClickListener {
                // The mute state is flipped first, so the icon and the tracking choice below both
                // read the new state: muting sends muteTrackingParams and unmuting sends
                // unmuteTrackingParams.
                binding.videoPlayer.setMute(!binding.videoPlayer.isMuted())
                if (binding.videoPlayer.isMuted()) {
                    binding.muteButton.setImageResource(DrawableIds.mutedIcon)
                } else {
                    binding.muteButton.setImageResource(DrawableIds.unmutedIcon)
                }
                val trackingParams = productInfo.pm.videoTrackingParams
                val trackingData = if (binding.videoPlayer.isMuted()) {
                    trackingParams?.muteTrackingParams
                } else {
                    trackingParams?.unmuteTrackingParams
                }
                trackEvent(JsonUtils.toJson(trackingData))
            }

            // The image view is handed over so fadeOutImage can fade it out on the first frame;
            // the URL is set before the player is attached.
            binding.videoPlayer.imageView = binding.productImage
            binding.videoPlayer.url = productInfo.pm.videoUrl

            // Runs in the view lifecycle scope, so it is cancelled if the view is destroyed during
            // the 500 ms delay; otherwise it attaches the player to this view's root and sends the
            // play event.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                player?.attachToView(binding.root)
                productInfo.pm.videoTrackingParams?.playTrackingParams?.let {
                    trackEvent(JsonUtils.toJson(it))
                }
            }
        }
    }

    private fun initPlayer() {
        // Any exception during construction leaves player null, and the fragment then shows the
        // image without attaching a player.
        player = try {
            MasterExoPlayerHelper(
                context = this.requireActivity(),
                id = AppIds.videoPlayer,
                playMode = 1,
                isMuteVideo = true,
                isLooping = true,
            )
        } catch (e: Exception) {
            null
        }
        player?.attachFragment(this)
    }

    /** Applies centerCrop to the request only when [shouldApply] is set. */
    private fun <T> applyCenterCrop(
        request: RequestBuilder<T>,
        shouldApply: Boolean,
    ): RequestBuilder<T> {
        // Returns the same builder untouched so the caller's chain continues unchanged.
        if (!shouldApply) return request
        return request.centerCrop()
    }

    /**
     * Carries one carousel item through the fragment arguments; the order in which writeToParcel
     * writes its fields is the order CREATOR reads them back.
     */
    data class HPProductImageInfo(
        val pm: ProductMedia,
        val position: Int,
        val isZoomable: Boolean,
        val isBigImage: Boolean,
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            pm.writeToParcel(dest, flags)
            dest.writeInt(position)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
            dest.writeInt(if (isZoomable) 1 else 0)
            dest.writeInt(if (isBigImage) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HPProductImageInfo> {
                // Kotlin evaluates arguments left to right, so the reads follow the write order:
                // media, position, isZoomable, isBigImage.
                override fun createFromParcel(p: Parcel) =
                    HPProductImageInfo(
                        ProductMedia.CREATOR.createFromParcel(p),
                        p.readInt(), p.readInt() != 0, p.readInt() != 0,
                    )

                override fun newArray(size: Int) = arrayOfNulls<HPProductImageInfo>(size)
            }
        }
    }

    companion object {
        private const val B_PRODUCT_IMAGE_INFO = "PRODUCT_IMAGE_INFO"

        /**
         * Stores the info under the same key that onViewCreated reads back.
         */
        fun newInstance(productInfo: HPProductImageInfo) =
            HPProductImageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(B_PRODUCT_IMAGE_INFO, productInfo)
                }
            }
    }
}
