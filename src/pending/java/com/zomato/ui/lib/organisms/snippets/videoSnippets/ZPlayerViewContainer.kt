/*
 * Inflates a player layout into a ConstraintLayout and fills its thumbnail, progress bar, overlay,
 * title and button from state read off an externally assigned BaseVideoVM. setData stores the data
 * but takes every visibility, the thumbnail and the aspect ratio from viewModelInteraction, so
 * that model has to be assigned before setData. Without it, each view falls back to GONE. The
 * VideoViewModelHelper built in init reapplies those visibilities when its callbacks fire, and it
 * has no effect until player code calls it. The action button asks the model to stop playback.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.ViewModelBindings

class ZPlayerViewContainer @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, set, defStyleAttr), DataConsumer<BaseVideoData> {

    /**
     * Read afresh in each callback and in setData, so replacing it changes the state source
     * without re-registering any listeners.
     */
    var viewModelInteraction: BaseVideoVM? = null
    /**
     * Set once from init through initInteraction, but left public and mutable.
     */
    var videoViewVMInteraction: VideoViewModelHelper? = null
    private var data: BaseVideoData? = null

    /**
     * Each child is nullable and used only through ?., so a missing ID in the layout causes that
     * view's binding to be skipped, not a crash.
     */
    private var playerView: PlayerView? = null
    private var imageView: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var overlayView: View? = null
    private var controlsLayout: LinearLayout? = null
    private var titleView: ZTextView? = null
    private var actionButton: ZButton? = null

    init {
        // Attaches the inflated layout to this view, so the lookups below find its children.
        inflate(context, LayoutIds.z_player_view_container, this)

        // -1 is MATCH_PARENT, so the container fills its parent in both width and height.
        layoutParams = ConstraintLayout.LayoutParams(-1, -1)

        playerView = findViewById(ViewIds.player_view)
        imageView = findViewById(ViewIds.thumbnail_image)
        progressBar = findViewById(ViewIds.progress_bar)
        overlayView = findViewById(ViewIds.overlay_view)
        controlsLayout = findViewById(ViewIds.controls_layout)

        titleView = findViewById(ViewIds.title_text)
        actionButton = findViewById(ViewIds.action_button)

        // Does nothing while viewModelInteraction is null.
        actionButton?.setOnClickListener {
            viewModelInteraction?.stopPlayback()
        }

        initInteraction()
    }

    private fun initInteraction() {
        videoViewVMInteraction = object : VideoViewModelHelper {
            // Progress, title, button and overlay all take the same progressVisibility, as setData
            // does; the two places have to change together.
            override fun onControlViewShown() {
                super.onControlViewShown()
                progressBar?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
                titleView?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
                actionButton?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
                overlayView?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
                viewModelInteraction?.resetOverlay()
            }

            override fun onVisible() {
                super.onVisible()
                // Only an exact VISIBLE shows the thumbnail, and INVISIBLE or a missing model maps
                // to GONE.
                imageView?.visibility = if (viewModelInteraction?.controlsVisibility == View.VISIBLE) {
                    View.VISIBLE
                } else View.GONE
            }

            override fun onBuffering() {
                super.onBuffering()
                // Unlike onVisible, this copies controlsVisibility as is, so INVISIBLE is kept,
                // and it binds the thumbnail again, using 5 retries when there is no model.
                imageView?.let {
                    it.visibility = viewModelInteraction?.controlsVisibility ?: View.GONE
                    ViewModelBindings.bindImage(
                        it,
                        viewModelInteraction?.thumbnailUrl,
                        viewModelInteraction?.thumbnailBitmap,
                        viewModelInteraction?.maxRetries ?: 5,
                        viewModelInteraction?.landscapeScaleType,
                        viewModelInteraction?.portraitScaleType,
                    )
                }
            }
        }
    }

    /**
     * The field is assigned even for null, but a null argument returns before any binding and
     * leaves the views as they were.
     */
    override fun setData(data: BaseVideoData?) {
        this.data = data
        data ?: return
        ViewModelBindings.constrainBottomToParent(this, viewModelInteraction?.isFullscreen2())
        ViewModelBindings.clipToRoundedOutline(this, resources.getDimension(DimenRes.corner_radius))
        // The container and the player get the same aspect-ratio tag, so both are sized from one
        // ratio.
        ViewModelBindings.setConstraintTag(this, viewModelInteraction?.aspectRatioString)
        ViewModelBindings.setConstraintTag(playerView, viewModelInteraction?.aspectRatioString)

        imageView?.let {
            it.visibility = viewModelInteraction?.controlsVisibility ?: View.GONE
            // The background changes only when placeholderRes is non-null; otherwise the previous
            // background stays.
            viewModelInteraction?.placeholderRes?.let { placeholder ->
                it.setBackgroundColor(placeholder)
            }
            // The thumbnail is rounded with the same corner radius as the container, so its
            // corners match while the video is hidden.
            ViewModelBindings.clipToRoundedOutline(it, it.resources.getDimension(DimenRes.corner_radius))
            ViewModelBindings.bindImage(
                it,
                viewModelInteraction?.thumbnailUrl,
                viewModelInteraction?.thumbnailBitmap,
                viewModelInteraction?.maxRetries ?: 5,
                viewModelInteraction?.landscapeScaleType,
                viewModelInteraction?.portraitScaleType,
            )
        }

        // These four visibilities repeat onControlViewShown, so the first bind and later control
        // callbacks give the same result.
        progressBar?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
        titleView?.text = viewModelInteraction?.configString
        titleView?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
        actionButton?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
        overlayView?.visibility = viewModelInteraction?.progressVisibility ?: View.GONE
    }

}
