/*
 * Works like the Type1 variant but is driven by a ControlsViewModel and a layout that also holds a
 * player view and a subtitle. setupVideoVMInteraction stores the view model, sets the touch
 * listeners and installs an overlay callback. setData passes the data to the player container and
 * applies background, padding, corner radius, controls visibility and action button text from the
 * view model. Here only the controls layout and the action button react to visibility callbacks,
 * and only the action button has a click handler. Any visibility other than VISIBLE hides a view
 * as GONE.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.ControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMListenerAdapter
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.utils.ViewModelBindings

class ZVideoSelectiveControlsType2 : ConstraintLayout, DataConsumer<VideoSelectiveControlsType1Data> {

    /**
     * Null until setupVideoVMInteraction runs; until then action clicks are ignored and setData
     * hides the controls and the action button.
     */
    private var videoViewModel: ControlsViewModel? = null
    private var data: VideoSelectiveControlsType1Data? = null
    private var playerContainer: ZPlayerViewContainer? = null
    private var playerView: PlayerView? = null
    private var primaryTouchView: View? = null
    private var controlsLayout: ConstraintLayout? = null
    private var thumbnail: ZRoundedImageView? = null
    private var titleText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var secondaryTouchView: View? = null
    private var leftIcon: ZIconFontTextView? = null
    private var centerIcon: ZIconFontTextView? = null
    private var rightIcon: ZIconFontTextView? = null
    /**
     * Looked up by action_button, the view that the click listener and the visibility callbacks
     * act on.
     */
    private var actionButton: ZIconFontTextView? = null

    private fun handleActionClick(view: View) {
        videoViewModel?.onActionButtonClicked()
    }

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(ctx, attrs, defStyleAttr) {
        View.inflate(context, LayoutIds.video_selective_controls_type2, this)

        playerContainer = findViewById(ViewIds.player_container)
        playerView = findViewById(ViewIds.player_view)
        primaryTouchView = findViewById(ViewIds.primary_touch_view)
        controlsLayout = findViewById(ViewIds.controls_layout)
        thumbnail = findViewById(ViewIds.thumbnail)
        titleText = findViewById(ViewIds.title_text)
        subtitleText = findViewById(ViewIds.subtitle_text)
        secondaryTouchView = findViewById(ViewIds.secondary_touch_view)
        // leftIcon and centerIcon are read from the icon_view and extra_icon ids, not from
        // left_icon and center_icon.
        leftIcon = findViewById(ViewIds.icon_view)
        centerIcon = findViewById(ViewIds.extra_icon)
        rightIcon = findViewById(ViewIds.right_icon)
        actionButton = findViewById(ViewIds.action_button)

        actionButton?.setOnClickListener { handleActionClick(it) }
    }

    // Wraps the player's own interaction when present, so visibility updates reach both.
    private fun bindInteractions() {
        // The listeners come from the view model, so they can only be set once it is attached; a
        // null listener clears any earlier one.
        primaryTouchView?.setOnTouchListener(videoViewModel?.getPrimaryTouchListener())
        secondaryTouchView?.setOnTouchListener(videoViewModel?.getSecondaryTouchListener())

        val interaction = playerContainer?.videoViewVMInteraction
        // With no container interaction to wrap, the overlay updates only the controls layout and
        // the action button; every other callback keeps the interface's default handling.
        if (playerContainer == null || interaction == null) {
            videoViewModel?.overlay = object : VideoViewModelHelper {
                override fun onControlsVisibilityChanged() {
                    super.onControlsVisibilityChanged()
                    controlsLayout?.visibility =
                        if (videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                }

                override fun onActionButtonVisibilityChanged() {
                    super.onActionButtonVisibilityChanged()
                    actionButton?.visibility =
                        if (videoViewModel?.getActionButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                }
            }
        } else {
            // The wrapper receives the container's interaction as its delegate and this view as
            // the target for visibility updates.
            videoViewModel?.overlay = VisibilityInteraction(interaction, this)
        }

        // The container gets the same view model whose overlay was just installed.
        playerContainer?.viewModelInteraction = videoViewModel
    }

    /**
     * Call this before setData, which reads all styling from the view model; calling it again
     * replaces the view model and rebinds the listeners and the overlay.
     */
    fun setupVideoVMInteraction(videoVM: ControlsViewModel) {
        videoViewModel = videoVM
        bindInteractions()
    }

    override fun setData(videoData: VideoSelectiveControlsType1Data?) {
        data = videoData
        // Null data is kept, but no view changes.
        if (videoData == null) return

        playerContainer?.setData(videoData)

        videoViewModel?.let {
            setBackgroundColor(ThemeColors.resolveColor(context, it.getBackgroundColorId()))
        }

        videoViewModel?.let {
            val padding = it.getPadding()
            // For example, getPadding returning 16 gives 16 px on all four sides.
            setPadding(padding, padding, padding, padding)
        }

        videoViewModel?.let {
            ViewModelBindings.clipToRoundedOutline(this, it.getCornerRadius())
        }

        // A null view model also gives GONE, since null never equals VISIBLE.
        controlsLayout?.visibility =
            if (videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE

        actionButton?.visibility =
            if (videoViewModel?.getActionButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE

        // The text comes from the view model rather than from videoData, and a null view model
        // clears it.
        actionButton?.text = videoViewModel?.getActionButtonText()
    }

    /**
     * Callbacks not overridden here go only to the adapter. The two overrides let the adapter
     * handle the call first, then reset this view's visibility from the current view model.
     */
    class VisibilityInteraction(
        delegate: VideoViewModelHelper,
        private val type: ZVideoSelectiveControlsType2
    ) : VideoViewVMListenerAdapter(delegate) {

        override fun onControlsVisibilityChanged() {
            super.onControlsVisibilityChanged()
            type.controlsLayout?.visibility = if (type.videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }

        override fun onActionButtonVisibilityChanged() {
            super.onActionButtonVisibilityChanged()
            type.actionButton?.visibility = if (type.videoViewModel?.getActionButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}
