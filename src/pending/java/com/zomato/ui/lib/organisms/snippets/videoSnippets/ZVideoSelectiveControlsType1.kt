/*
 * Hosts a video player container with an overlay of controls (thumbnail, title, left, center and
 * action icons) and keeps that overlay in step with a VideoViewModel. The view model is attached
 * first through setupVideoVMInteraction, which sets the touch listeners and installs an overlay
 * callback. setData then passes the data to the player container and reads background, padding,
 * corner radius, visibilities and button text from the view model. Later visibility changes arrive
 * through the overlay callback, which is either an anonymous helper or VisibilityInteraction
 * wrapping the container's own interaction. Only VISIBLE shows a view; any other value hides it as
 * GONE.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMListenerAdapter
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.utils.ViewModelBindings

class ZVideoSelectiveControlsType1 : ConstraintLayout, DataConsumer<VideoSelectiveControlsType1Data> {

    /**
     * Stays null until setupVideoVMInteraction runs; while it is null, clicks do nothing and
     * setData hides every control view.
     */
    private var videoViewModel: VideoViewModel? = null
    private var data: VideoSelectiveControlsType1Data? = null

    /**
     * Each view is looked up in the inflated layout and stays null if its id is absent, so every
     * use goes through a safe call.
     */
    private var playerContainer: ZPlayerViewContainer? = null
    private var primaryTouchView: View? = null
    private var controlsLayout: ConstraintLayout? = null
    private var thumbnail: ZRoundedImageView? = null
    private var titleText: ZTextView? = null
    private var secondaryTouchView: View? = null
    private var iconView: ZIconFontTextView? = null
    private var extraIcon: ZIconFontTextView? = null
    private var leftIcon: ZIconFontTextView? = null
    private var centerIcon: ZIconFontTextView? = null
    private var rightIcon: ZIconFontTextView? = null

    private fun handleLeftIconClick(view: View) {
        videoViewModel?.onLeftIconClicked()
    }

    private fun handleCenterIconClick(view: View) {
        videoViewModel?.onCenterIconClicked()
    }

    private fun handleRightIconClick(view: View) {
        // The right icon is bound to the action_button id, so its click goes to the view model's
        // action handler rather than to a right-icon handler.
        videoViewModel?.onActionButtonClicked()
    }

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(ctx, attrs, defStyleAttr) {
        // Inflation has to come before the lookups below, because they search the children just
        // attached to this layout.
        View.inflate(context, LayoutIds.video_selective_controls_type1, this)

        playerContainer = findViewById(ViewIds.player_container)
        primaryTouchView = findViewById(ViewIds.primary_touch_view)
        controlsLayout = findViewById(ViewIds.controls_layout)
        thumbnail = findViewById(ViewIds.thumbnail)
        titleText = findViewById(ViewIds.title_text)
        secondaryTouchView = findViewById(ViewIds.secondary_touch_view)
        iconView = findViewById(ViewIds.icon_view)
        extraIcon = findViewById(ViewIds.extra_icon)
        leftIcon = findViewById(ViewIds.left_icon)
        centerIcon = findViewById(ViewIds.center_icon)
        rightIcon = findViewById(ViewIds.action_button)

        leftIcon?.setOnClickListener { handleLeftIconClick(it) }
        centerIcon?.setOnClickListener { handleCenterIconClick(it) }
        rightIcon?.setOnClickListener { handleRightIconClick(it) }
    }

    // Wraps the player's own interaction when present, so visibility updates reach both.
    private fun bindInteractions() {
        // The touch listeners come from the view model, so they can only be set here and not in
        // the constructor; a null listener clears any earlier one.
        primaryTouchView?.setOnTouchListener(videoViewModel?.getPrimaryTouchListener())
        secondaryTouchView?.setOnTouchListener(videoViewModel?.getSecondaryTouchListener())

        val interaction = playerContainer?.videoViewVMInteraction
        // With no existing container interaction there is nothing to wrap, so this overlay only
        // updates this view's own controls.
        if (playerContainer == null || interaction == null) {
            videoViewModel?.overlay = object : VideoViewModelHelper {
                override fun onControlsVisibilityChanged() {
                    // Runs the interface's default handling before this view is updated.
                    super.onControlsVisibilityChanged()
                    // For example, getControlsVisibility returning INVISIBLE does not equal
                    // VISIBLE, so the layout becomes GONE and no longer takes up space.
                    controlsLayout?.visibility =
                        if (videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                }

                override fun onLeftIconVisibilityChanged() {
                    super.onLeftIconVisibilityChanged()
                    leftIcon?.visibility =
                        if (videoViewModel?.getLeftIconVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                }

                override fun onCenterIconVisibilityChanged() {
                    super.onCenterIconVisibilityChanged()
                    centerIcon?.visibility =
                        if (videoViewModel?.getCenterIconVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                }

                override fun onActionButtonVisibilityChanged() {
                    super.onActionButtonVisibilityChanged()
                    rightIcon?.visibility =
                        if (videoViewModel?.getActionButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                }
            }
        } else {
            // The wrapper reads this view's fields at each callback, so it always sees the current
            // views and view model.
            videoViewModel?.overlay = VisibilityInteraction(interaction, this)
        }

        // Set after the overlay, so the container holds the same view model whose overlay now
        // points back to this view.
        playerContainer?.viewModelInteraction = videoViewModel
    }

    /**
     * Must be called before setData, because setData reads styling and visibilities from the view
     * model and skips them or hides the controls when it is null. Calling it again replaces the
     * view model and rebinds both the listeners and the overlay.
     */
    fun setupVideoVMInteraction(videoVM: VideoViewModel) {
        videoViewModel = videoVM
        bindInteractions()
    }

    override fun setData(videoData: VideoSelectiveControlsType1Data?) {
        data = videoData
        // Null data is stored, but every view is left as it was.
        if (videoData == null) return

        playerContainer?.setData(videoData)

        videoViewModel?.let {
            // getBackgroundColorId is a theme colour id, resolved against this view's context.
            setBackgroundColor(ThemeColors.resolveColor(context, it.getBackgroundColorId()))
        }

        videoViewModel?.let {
            val padding = it.getPadding()
            // One value is applied to all four sides; for example, 12 gives 12 px of padding on
            // the left, top, right and bottom.
            setPadding(padding, padding, padding, padding)
        }

        videoViewModel?.let {
            ViewModelBindings.clipToRoundedOutline(this, it.getCornerRadius())
        }

        controlsLayout?.visibility =
            if (videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE

        centerIcon?.visibility =
            if (videoViewModel?.getCenterIconVisibility() == View.VISIBLE) View.VISIBLE else View.GONE

        leftIcon?.visibility =
            if (videoViewModel?.getLeftIconVisibility() == View.VISIBLE) View.VISIBLE else View.GONE

        rightIcon?.visibility =
            if (videoViewModel?.getActionButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE

        // A null view model sets null text on the button.
        rightIcon?.text = videoViewModel?.getActionButtonText()
    }

    /**
     * As a nested class it can read the outer view's private fields. For each callback it lets the
     * adapter handle the call first, then sets the matching view's visibility on the given
     * instance.
     */
    class VisibilityInteraction(
        delegate: VideoViewModelHelper,
        private val type: ZVideoSelectiveControlsType1
    ) : VideoViewVMListenerAdapter(delegate) {

        override fun onControlsVisibilityChanged() {
            super.onControlsVisibilityChanged()
            // A null view model also gives GONE, since null never equals VISIBLE.
            type.controlsLayout?.visibility = if (type.videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }

        override fun onLeftIconVisibilityChanged() {
            super.onLeftIconVisibilityChanged()
            type.leftIcon?.visibility = if (type.videoViewModel?.getLeftIconVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }

        override fun onCenterIconVisibilityChanged() {
            super.onCenterIconVisibilityChanged()
            type.centerIcon?.visibility = if (type.videoViewModel?.getCenterIconVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }

        override fun onActionButtonVisibilityChanged() {
            super.onActionButtonVisibilityChanged()
            type.rightIcon?.visibility = if (type.videoViewModel?.getActionButtonVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }
}
