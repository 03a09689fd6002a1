/*
 * Extends the V2 scratch card activity so it can open from a tapped snippet with a scene
 * transition. startWithTransition marks the init model as a shared transition and launches through
 * createIntent. onCreate then postpones the enter transition. onOverlayFailed resumes it after
 * layout, and SharedElementTransitionListener fades in the background image. dismissCard chooses
 * which container carries the "scratch_card" name back before finishing.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.app.Activity
import android.app.ActivityOptions
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74

/**
 * Handles shared element transition from a card snippet to activity.
 */
class DetailedScratchCardActivityV3 : DetailedScratchCardActivityV2() {

    /**
     * Set on the first onOverlayFailed call and never cleared, so later calls return at once and
     * the transition is resumed at most once.
     */
    private var transitionStarted = false

    override fun onSetupSkipped() {
    }

    /**
     * Forwards to the parent with animate always false, so visibility changes here never ask for
     * animation.
     */
    override fun setViewsVisible(visible: Boolean, animate: Boolean, vararg view: View) {
        super.setViewsVisible(visible, false, *view)
    }

    /**
     * The overlay is hidden for shared transitions and shown otherwise; the image argument is not
     * read.
     */
    override fun getOverlayVisibility(image: ImageData?): Int {
        return if (initModel?.isSharedTransition == true) View.GONE else View.VISIBLE
    }

    /**
     * Any ACTION_UP on the activity clicks the top close button and returns the result of
     * callOnClick; other events go to the parent.
     */
    override fun dispatchActivityTouch(event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_UP)
            binding.closeButtonTop.callOnClick()
        else
            super.dispatchActivityTouch(event)
    }

    /**
     * Runs the deferred entry once. After the animated card container is laid out, a shared
     * transition shows the snippet container, resumes the enter transition postponed in onCreate
     * and attaches the background fade listener. A finishing or destroyed activity skips this
     * work, but the flag is still set.
     */
    override fun onOverlayFailed() {
        if (transitionStarted) return
        transitionStarted = true
        val activity: Activity? = if (isDestroyed.not() && isFinishing.not()) this else null
        activity?.run {
            ViewUtils2.runAfterLayout(binding.animatedCardContainer) {
                if (initModel?.isSharedTransition == true) {
                    binding.snippetContainer.visibility = View.VISIBLE
                    activity.startPostponedEnterTransition()
                    val listener = SharedElementTransitionListener(this@DetailedScratchCardActivityV3, activity)
                    // If sharedElementEnterTransition is null, no listener is added and the
                    // background image hidden in onCreate stays hidden.
                    activity.window.sharedElementEnterTransition?.addListener(listener)
                }
            }
        }
    }

    /**
     * Only an ApiCallActionData payload yields an action; null data or any other payload passes
     * null to handleClickAction.
     */
    override fun onClickActionDone(data: ActionItemData?) {
        handleClickAction((data?.payload as? ApiCallActionData)?.successAction)
    }

    /**
     * Clears the card view's transition name so only one view carries "scratch_card" on return.
     * While animating, the animated container is shown with the scratch layout and snippet hidden,
     * and it takes the name; otherwise the snippet container takes it.
     */
    override fun dismissCard() {
        binding.cardView.transitionName = null
        if (isAnimating()) {
            binding.animatedCardContainer.visibility = View.VISIBLE
            binding.scratchLayout.visibility = View.GONE
            binding.snippetContainer.visibility = View.GONE
            binding.animatedCardContainer.transitionName = "scratch_card"
        } else
            binding.snippetContainer.transitionName = "scratch_card"
        finishAfterTransition()
    }

    /**
     * For shared transitions, hides the background image until the transition ends and postpones
     * entry until onOverlayFailed. Every launch then restyles the card with a grey background, no
     * elevation, rounded corners and the starting width and minimum height.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (initModel?.isSharedTransition == true) {
            binding.cardBgImage.visibility = View.GONE
            postponeEnterTransition()
        }

        val layoutParams = binding.cardView.layoutParams
        binding.cardView.setCardBackgroundColor(ResourceUtils.getColor(binding.cardView.context, R.color.sushi_grey_050))
        binding.cardView.cardElevation = 0f
        ViewUtils2.setCornerRadius(binding.roundedLayout, ResourceUtils.getDimension(R.dimen.sushi_spacing_base))
        layoutParams.width = ResourceUtils.getDimensionPixelSize(R.dimen.animated_card_start_width)
        binding.cardView.minimumHeight = ResourceUtils.getDimensionPixelSize(R.dimen.animated_card_start_height)
        binding.cardView.layoutParams = layoutParams
    }

    override fun shouldUseDefaultLayout(): Boolean = true


    /**
     * On Android Q and later, when stopping without finishing, calls the save-state callback with
     * a fresh Bundle before the parent onStop.
     */
    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing) {
            Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
        }
        super.onStop()
    }

    companion object {
        /**
         * Puts the init model under "init_model" and attaches the commons kit tag.
         */
        fun createIntent(
            context: Context,
            model: InitModel?,
            commonsKitTag: String
        ): Intent {
            val intent = Intent(context, DetailedScratchCardActivityV3::class.java)
            intent.putExtra("init_model", model)
            BaseAppCompactActivity.putCommonsTag(commonsKitTag, intent)
            return intent
        }

        /**
         * The flag is set only for V2ImageTextSnippetDataType74 with an overlay container and a
         * non-null view. A type 74 snippet without an overlay still gets scene options when a view
         * is given, but isSharedTransition stays as it was. A null view means no options.
         */
        fun startWithTransition(
            from: Activity,
            model: InitModel?,
            commonsKitTag: String,
            view: View?
        ) {
            val data =
                model?.data?.snippetData?.snippetData as? V2ImageTextSnippetDataType74
            data?.takeIf { view != null && it.overlayContainer != null }?.run { model?.isSharedTransition = true }
            val options = view?.let {
                ActivityOptions.makeSceneTransitionAnimation(
                    from, view, "scratch_card")
            }
            from.startActivity(createIntent(from, model, commonsKitTag), options?.toBundle())
        }
    }
}
