/*
 * Hosts a media3 PlayerView inside a rounded card with its own mute button, seek-time text and
 * play/pause touch area, and keeps those controls in step with a MediaSnippetType1VideoVM.
 * Construction inflates the layout, looks up the child views, rounds the corners and strokes the
 * controls. setupVideoVMInteraction attaches the view model and registers an overlay whose
 * callbacks refresh the controls whenever the view model reports a change. setData hands data to
 * the player container and copies the view model's current texts and visibilities, so the view
 * model should be attached first for those values to show.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMListenerAdapter
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.utils.ViewModelBindings

class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var videoVM: MediaSnippetType1VideoVM? = null,
    var radiusDimenRes: Int = DimenRes.videoCornerRadius,
    var marginPageSideDimenRes: Int = DimenRes.pageSideMargin
) : ConstraintLayout(context, attrs, defStyle), DataConsumer<MediaSnippetType1VideoData> {

    private var mediaData: MediaSnippetType1VideoData? = null
    /**
     * Read once at construction, so changing radiusDimenRes later has no effect; setRadius is the
     * way to change the corners afterwards.
     */
    private val radiusPx: Float = resources.getDimension(radiusDimenRes)
    private val strokePx = resources.getDimension(DimenRes.controlsStrokeWidth)
    private val strokeColor: Int = resources.getColor(ColorResources.controlsStrokeColor)

    val playerViewContainer: ZPlayerViewContainer
    val playerView: PlayerView
    val pausePlayRewindForward: View
    val leftBottomControlsContainer: LinearLayout
    val muteButton: ZIconFontTextView
    val exoPlay: ZIconFontTextView
    val thumbnailView: ImageView
    val seekbarTime: ZTextView

    /**
     * Inflation must run before the findViewById calls, because the child views only exist once
     * the layout is inflated into this view.
     */
    init {
        View.inflate(context, LayoutIds.mediaSnippetType1Video, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        ViewUtils2.updateMarginDimens(this, start = marginPageSideDimenRes, end = marginPageSideDimenRes)
        val majorPadding = DimenRes.majorPadding
        ViewUtils2.updatePaddingDimens(this, start = majorPadding, end = majorPadding)

        playerViewContainer = findViewById(ViewIds.playerViewContainer)
        playerView = findViewById(ViewIds.playerView)
        pausePlayRewindForward = findViewById(ViewIds.pausePlayRewindForward)
        leftBottomControlsContainer = findViewById(ViewIds.leftBottomControlsContainer)
        muteButton = findViewById(ViewIds.muteButton)
        exoPlay = findViewById(ViewIds.exoPlay)
        thumbnailView = findViewById(ViewIds.thumbnailView)
        seekbarTime = findViewById(ViewIds.seekbarTime)

        // Both the player surface and this card are clipped to the same radius, so the video
        // corners line up with the card's corners.
        ViewModelBindings.clipToRoundedOutline(playerView, radiusPx)
        ViewModelBindings.clipToRoundedOutline(this, radiusPx)
        ViewUtils2.applyStroke(leftBottomControlsContainer, strokeColor, strokePx)
        ViewUtils2.applyStroke(muteButton, strokeColor, strokePx)
        // If no view model is attached yet, the click does nothing.
        muteButton.setOnClickListener { onMuteClicked() }
    }

    private fun onMuteClicked() {
        videoVM?.onMuteClick()
    }

    /**
     * Uses the interaction from the player container when it has one, wrapping it in
     * VideoVMInteractionAdapter, and otherwise uses an inline helper with the same control
     * updates.
     */
    private fun bindVideoViewInteraction() {
        // When videoVM is null this passes null, which clears any earlier touch listener.
        pausePlayRewindForward.setOnTouchListener(videoVM?.getTouchListener())
        playerViewContainer.videoViewVMInteraction?.let { interaction ->
            videoVM?.setOverlay(VideoVMInteractionAdapter(interaction, this))
        } ?: run {
            // Used when the player container provides no interaction of its own.
            videoVM?.setOverlay(object : VideoViewModelHelper {
                override fun onControlsVisible() {
                    super.onControlsVisible()
                    // A visibility of 0, which is View.VISIBLE, shows the seek time; any other
                    // value, or null when no view model is attached, hides it with GONE.
                    seekbarTime.visibility = if (videoVM?.getSeekbarVisibility() == 0) View.VISIBLE else View.GONE
                    videoVM?.showControls()
                }

                override fun onMuteVisible() {
                    super.onMuteVisible()
                    muteButton.visibility = if (videoVM?.getMuteVisibility() == 0) View.VISIBLE else View.GONE
                }

                override fun onSeekbarTextChanged() {
                    super.onSeekbarTextChanged()
                    seekbarTime?.apply {
                        text = videoVM?.getSeekbarText()
                    }
                }
            })
        }
        // Runs after the overlay is set, so the container receives a view model whose overlay is
        // already in place.
        playerViewContainer.setViewModelInteraction(videoVM)
    }

    /**
     * False when videoVM or playerHelper is null, as well as when the helper is not attached.
     */
    fun isPlayerActive(): Boolean = videoVM?.playerHelper?.isAttached == true

    fun applyDefaultPaddingAndRadius() {
        val verticalPadding = DimenRes.defaultSpacing
        ViewUtils2.setPaddingDimens(this, verticalPadding, verticalPadding, verticalPadding, verticalPadding)

        // The spacing dimension doubles as the corner radius, so the padding on all four sides and
        // the rounding match.
        val radius = resources.getDimension(verticalPadding)
        ViewModelBindings.clipToRoundedOutline(playerView, radius)
        ViewModelBindings.clipToRoundedOutline(this, radius)
    }

    fun setRadius(radius: Float) {
        ViewModelBindings.clipToRoundedOutline(playerView, radius)
        ViewModelBindings.clipToRoundedOutline(this, radius)
    }

    /**
     * Replaces any earlier view model and rebinds the controls; call this before setData so
     * setData can read the view model's texts and visibilities.
     */
    fun setupVideoVMInteraction(videoVM: MediaSnippetType1VideoVM) {
        this.videoVM = videoVM
        bindVideoViewInteraction()
    }

    override fun setData(data: MediaSnippetType1VideoData?) {
        mediaData = data
        // Null data is stored but leaves the controls as they were.
        if (data == null) return
        playerViewContainer.setData(data)
        seekbarTime.text = videoVM?.getSeekbarText()
        seekbarTime.visibility = if (videoVM?.getSeekbarVisibility() == 0) VISIBLE else GONE
        muteButton.text = videoVM?.getMuteText()
        muteButton.visibility = if (videoVM?.getMuteVisibility() == 0) VISIBLE else GONE
    }

    /**
     * Each callback calls the superclass handler first and then updates this view's seek time or
     * mute button from the view model, using the same 0-means-visible rule as setData.
     */
    class VideoVMInteractionAdapter(interaction: VideoViewModelHelper,
                                    private val view: MediaSnippetType1VideoView
    ) : VideoViewVMListenerAdapter(interaction) {
        override fun onControlsVisible() {
            super.onControlsVisible()
            view.seekbarTime.visibility = if (view.videoVM?.getSeekbarVisibility() == 0) View.VISIBLE else View.GONE
            view.videoVM?.showControls()
        }

        override fun onMuteVisible() {
            super.onMuteVisible()
            view.muteButton.visibility = if (view.videoVM?.getMuteVisibility() == 0) View.VISIBLE else View.GONE
        }

        override fun onSeekbarTextChanged() {
            super.onSeekbarTextChanged()
            view.seekbarTime?.apply {
                text = view.videoVM?.getSeekbarText()
            }
        }
    }
}
