/*
 * Shows one product media item inside a card, either as a full-size view or as a fixed-size
 * thumbnail, and can overlay a muted, looping video on the full-size form. The caller passes an
 * HPProductImageInfo through newInstance; onViewCreated reads it back, sizes the card, loads the
 * image with Glide and sends clicks to the activity-scoped view model. When the item has a video
 * URL and is the big form, it wires the video view and mute button, then attaches the player
 * created in onCreate after a short delay. Tracking parameters are turned into JSON and sent
 * through trackEvent, which drops null or blank results.
 */
package com.elsavo.app.v2.productdetailsv2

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
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.video.MasterExoPlayerHelper
import com.elsavo.app.video.PlayerController
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.delay

class HPProductImageV2Fragment : BaseHPFragment() {

    private lateinit var binding: ProductImageBinding
    private lateinit var viewModel: HPProductDetailsV2VM

    private var player: MasterExoPlayerHelper? = null

    /**
     * Carries the media, its index and two display flags between fragments; its parcel layout is
     * the media, then the position, then zoomable and big-image as ints, in that exact order.
     */
    data class HPProductImageInfo(
        val pm: ProductMedia,
        val position: Int,
        private val isZoomable: Boolean,
        private val isBigImage: Boolean
    ) : Parcelable {

        fun isBigImage() = isBigImage
        fun isZoomable() = isZoomable

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HPProductImageInfo> =
                object : Parcelable.Creator<HPProductImageInfo> {
                    // Must read fields in the same order writeToParcel writes them; any nonzero
                    // int reads as true.
                    override fun createFromParcel(parcel: Parcel): HPProductImageInfo {
                        return HPProductImageInfo(
                            pm = ProductMedia.CREATOR.createFromParcel(parcel),
                            position = parcel.readInt(),
                            isZoomable = parcel.readInt() != 0,
                            isBigImage = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<HPProductImageInfo?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        /**
         * Booleans are written as 1 or 0 because Parcel has no boolean writer here; changing this
         * order breaks createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            pm.writeToParcel(dest, flags)
            dest.writeInt(position)
            dest.writeInt(if (isZoomable) 1 else 0)
            dest.writeInt(if (isBigImage) 1 else 0)
        }
    }

    companion object {
        private const val PRODUCT_IMAGE_INFO = "PRODUCT_IMAGE_INFO"

        /**
         * The info is stored under PRODUCT_IMAGE_INFO; a fragment created without this method has
         * no arguments and onViewCreated then leaves the view empty.
         */
        fun newInstance(productInfo: HPProductImageInfo): HPProductImageV2Fragment {
            val fragment = HPProductImageV2Fragment()
            val args = Bundle().apply {
                putParcelable(PRODUCT_IMAGE_INFO, productInfo)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The player is built here so it already exists when onViewCreated later schedules
     * attachToView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPlayer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProductImageBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so every image fragment on the screen reports
        // clicks to the same instance.
        viewModel = ViewModelProvider(requireActivity()).get(HPProductDetailsV2VM::class.java)
        arguments?.let { arg ->
            val productImageInfo: HPProductImageInfo? =
                arg.getParcelable(PRODUCT_IMAGE_INFO)
            productImageInfo?.let {
                // Captured now so the ended-playback callback can send the scrubbing event without
                // rereading the arguments.
                val scrubbingParams =
                    it.pm.videoTrackingParams?.scrubTrackingParams
                binding.apply {
                    // Big images fill the parent on a big-image background; otherwise the card is
                    // a fixed 200 dp square with 20 dp corners on a thumbnail background.
                    if (it.isBigImage()) {
                        contentCl.layoutParams = LinearLayoutCompat.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        contentCl.setCardBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.bigImageBackground))
                    } else {
                        contentCl.layoutParams = LinearLayoutCompat.LayoutParams(
                            ScreenUtils.dpToPx(requireContext(), 200f),
                            ScreenUtils.dpToPx(requireContext(), 200f)
                        )
                        contentCl.setRadius(ScreenUtils.dpToPx(requireContext(), 20f).toFloat())
                        contentCl.setCardBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.thumbnailBackground))
                    }
                    productImage.setZoomable(it.isZoomable())
                    // Center crop is applied only to thumbnails; the listener resizes the video
                    // view to the image's aspect ratio once the image arrives.
                    Glide.with(requireContext())
                        .load(it.pm.imageUrl)
                        .listener(ImageLoadListener(it,binding))
                        .applyCenterCrop(!it.isBigImage())
                        .placeholder(DrawableIds.imagePlaceholder).into(productImage)
                    ViewUtils2.setOnClickAction(contentCl) {
                        viewModel.onImageClicked(it.position)
                    }
                    val vUrl = it.pm.videoUrl
                    // The placeholder shows whenever a video URL exists, even on thumbnails,
                    // although only the big form sets up playback below.
                    placeholder.visibility =
                        (vUrl.isNullOrBlank() == false).toVisibility()
                    // Setup exo player
                    if (!vUrl.isNullOrBlank() && it.isBigImage()) {
                        // The listener keeps the mute button in step with playback: it shows on
                        // start, hides on stop or play, and shows again at the end.
                        videoPlayer.listener = (object : PlayerController.PlayerListener {
                            override fun onPlayerReady() {
                                super.onPlayerReady()
                                // The player is created muted, so the first icon is normally the
                                // muted one, but the actual state is read here.
                                if (videoPlayer.isMuted()) muteButton.setImageResource(DrawableIds.mutedIcon)
                                else muteButton.setImageResource(DrawableIds.unmutedIcon)
                            }

                            override fun onIsPlayingChanged(isPlaying: Boolean) {
                                super.onIsPlayingChanged(isPlaying)
                            }

                            override fun onStart() {
                                super.onStart()
                                muteButton.visibility = View.VISIBLE
                            }

                            override fun onStop() {
                                super.onStop()
                                muteButton.visibility = View.GONE
                            }

                            override fun onPlaybackPlayed() {
                                super.onPlaybackPlayed()
                                muteButton.visibility = View.GONE
                            }

                            override fun onPlaybackEnded() {
                                super.onPlaybackEnded()
                                // A missing scrubbing object gives null, which trackEvent ignores.
                                trackEvent(scrubbingParams?.toJson())
                                // UI changes wait until the fragment is at least started, so they
                                // are not applied while it is stopped.
                                lifecycleScope.launchWhenStarted {
                                    muteButton.visibility = View.VISIBLE

                                    placeholder.visibility = View.GONE
                                    videoPlayer.fadeOutImage()
                                }
                            }

                            override fun onPlayerError(error: PlaybackException) {
                                super.onPlayerError(error)
                            }

                            fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
                            }

                            override fun onLoadingChanged(isLoading: Boolean) {
                                super.onLoadingChanged(isLoading)
                            }
                        })
                        // Each tap flips the mute state, refreshes the icon and sends the mute or
                        // unmute tracking parameters that match the new state.
                        muteButton.setOnClickListener { _ ->
                            videoPlayer.setMute(!videoPlayer.isMuted())
                            if (videoPlayer.isMuted()) muteButton.setImageResource(
                                DrawableIds.mutedIcon
                            ) else muteButton.setImageResource(DrawableIds.unmutedIcon)

                            val videoTrackingParams = it.pm.videoTrackingParams
                            val trackingParams = if (videoPlayer.isMuted()) {
                                videoTrackingParams?.muteTrackingParams
                            } else {
                                videoTrackingParams?.unmuteTrackingParams
                            }
                            // If no matching parameters exist or they serialize to blank,
                            // trackEvent sends nothing.
                            trackEvent(trackingParams.toJson())
                        }
                        videoPlayer.imageView = productImage
                        // The non-null assertion holds because the enclosing branch already
                        // checked that the URL is not blank.
                        videoPlayer.url = vUrl!!
                        // Runs on the view lifecycle and waits 500 ms after start before
                        // attaching; if the player failed to build, attaching is skipped but the
                        // play event is still sent.
                        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                            delay(500)
                            player?.attachToView(root)
                            val playTrackingParams = it.pm.videoTrackingParams?.playTrackingParams
                            playTrackingParams?.let { params ->
                                trackEvent(params.toJson())
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Sizes the video view once the image loads; both callbacks return false so Glide still sets
     * the drawable or handles the failure itself.
     */
    private class ImageLoadListener(
        private val productInfo: HPProductImageInfo,
        private val productBinding: ProductImageBinding
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            drawable: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            val vUrl = productInfo.pm.videoUrl
            if (!vUrl.isNullOrBlank() && productInfo.isBigImage()) {
                // For example, a 1200 by 800 image gives 1.5, and the constraint ratio becomes
                // "1.5:1", so the video matches the image's shape.
                val ratio: Float = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                val cl = productBinding.videoPlayer.layoutParams as ConstraintLayout.LayoutParams
                cl.dimensionRatio = "$ratio:1"
            }
            return false
        }
    }

    /**
     * Any exception from the constructor leaves player null, and every later use goes through a
     * null-safe call, so the image still shows without video.
     */
    private fun initPlayer() {
        player = try {
            MasterExoPlayerHelper(
                context = requireActivity(),
                id = AppIds.videoPlayer,
                playMode = 1,
                isMuteVideo = true,
                isLooping = true
            )
        } catch (e: Exception) {
            null
        }
        // Links the helper to this fragment's lifecycle once it is created.
        player?.attachFragment(this)
    }

    /**
     * Keeps the Glide call a single chain while applying center crop only when asked.
     */
    private fun <T> RequestBuilder<T>.applyCenterCrop(applyCenterCrop: Boolean): RequestBuilder<T> {
        return if (applyCenterCrop) this.centerCrop() else this
    }

    /**
     * Blank or null JSON is dropped here, so callers can pass optional tracking parameters without
     * checking them first.
     */
    private fun trackEvent(json: String?) {
        if (json.isNullOrBlank()) return
        AnalyticsTracker.actionFromJson(json)
    }


}
