/*
 * onCreate reads the InitModel from the intent, wires the close button, loads the background and
 * builds the card, then chooses between the intro and the skipped setup. showCard strips the
 * card's cover, shows the card and loads the cover into an image. Once that bitmap arrives and the
 * scratch layout has been laid out, armScratchLayer hands it to the scratch view. A finished
 * scratch hides the layer, scales the card up and passes the success action on, while cardAnimator
 * tracks the last card animation for isAnimating.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.databinding.ActivityScratchCardDetailedV2Binding
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ZV2ImageTextSnippetType74
import com.zomato.zimageloader.ZImageLoader
import java.io.Serializable

/**
 * The animated scratch card page: the card given in its init model, under a scratch layer of its
 * cover; revealing the card runs the page's success action. Unless the default layout is used, the
 * card pops in while the page's colour, background and close button fade in.
 */
open class DetailedScratchCardActivityV2 : BaseAppCompactActivity(), PresenterHost {

    internal lateinit var binding: ActivityScratchCardDetailedV2Binding

    /**
     * Null when the intent carries no InitModel, and then no card is shown.
     */
    protected var initModel: InitModel? = null

    /**
     * Holds the last card animation started, the intro or the reveal, so isAnimating reports on
     * whichever one ran last.
     */
    private var cardAnimator: Animator? = null

    /** The page is started with its kit's tag, which its actions go to; it has no presenter. */
    override fun getPresenter(): CommonsFragmentCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutRes.activityScratchCardDetailedV2)
        initModel = intent.getSerializableExtra(INIT_MODEL) as? InitModel
        binding.closeButtonTop.setOnClickListener { dismissCard() }
        val data = initModel?.data
        ViewUtils2.loadImage(binding.cardBgImage, data?.bgImage)
        (data?.snippetData?.snippetData as? V2ImageTextSnippetDataType74)?.let { showCard(it, data.successActionData) }
        if (shouldUseDefaultLayout()) onSetupSkipped() else playIntro()
    }

    /** True: the layout shows as it stands, with no intro; the setup it skips gives only the page its colour. */
    protected open fun shouldUseDefaultLayout(): Boolean = false

    protected open fun onSetupSkipped() {
        binding.root.setBackgroundColor(ResourceUtils.getColor(this, R.color.scratch_card_page_background))
    }

    /**
     * Fades the root background from transparent to the colour that onSetupSkipped sets at once,
     * over FADE_MS (400 ms).
     */
    fun startColorFade() {
        val pageColor = ResourceUtils.getColor(this, R.color.scratch_card_page_background)
        ObjectAnimator.ofArgb(binding.root, "backgroundColor", Color.TRANSPARENT, pageColor).setDuration(FADE_MS).start()
    }

    /**
     * Hides the background image and the close button at once, without a fade, and starts the card
     * at scale 0 while its contents sit at alpha 0.
     */
    private fun playIntro() {
        setViewsVisible(false, false, binding.cardBgImage, binding.closeButtonTop)
        binding.snippetContainer.alpha = 0f
        // The contents fade is only built here; it goes unstarted to IntroAnimatorListener, along
        // with this activity.
        val contents = AnimatorSet().apply { play(ObjectAnimator.ofFloat(binding.snippetContainer, View.ALPHA, 0f, 1f)) }
        val intro = AnimatorUtil.animateScaleXY(binding.cardView, FADE_MS, 0f, 1f)
        intro.addListener(IntroAnimatorListener(contents, this))
        cardAnimator = intro.apply { start() }
    }

    fun isAnimating(): Boolean = cardAnimator?.isRunning == true

    open fun setViewsVisible(visible: Boolean, animate: Boolean, vararg view: View) {
        for (it in view) {
            when {
                // Without animation, a hidden view becomes GONE rather than INVISIBLE, so it gives
                // up its space.
                !animate -> it.visibility = if (visible) View.VISIBLE else View.GONE
                visible -> AnimatorUtil.fadeIn(it, FADE_MS).start()
                else -> AnimatorUtil.fadeOut(it, FADE_MS, isReverse = true).start()
            }
        }
    }

    private fun showCard(card: V2ImageTextSnippetDataType74, action: ActionItemData?) {
        // The card's data object is changed in place: the cover is read out and the overlay
        // container removed before the snippet view gets the data.
        val cover = card.overlayContainer?.imageData
        // The cover is drawn by the scratch layer, not by the card.
        card.overlayContainer = null
        val snippetView = ZV2ImageTextSnippetType74(this).apply { setData(card) }
        binding.snippetContainer.addView(snippetView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        binding.scratchLayout.visibility = getOverlayVisibility(cover)
        // A missing cover, or a subclass's getOverlayVisibility hiding it, ends with the layer
        // gone and onOverlayFailed called, and no image is loaded.
        if (cover == null || binding.scratchLayout.visibility != View.VISIBLE) {
            binding.scratchLayout.visibility = View.GONE
            onOverlayFailed()
            return
        }
        ViewUtils2.loadImage(binding.overlayImage, cover, object : ZImageLoader.ImageLoadingListener {
            override fun onLoadingStarted(view: View?) = Unit

            override fun onLoadingFailed(view: View?, e: Exception?, causes: List<Throwable>?) {
                binding.scratchLayout.visibility = View.GONE
                onOverlayFailed()
            }

            override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
                // A load that completes with no bitmap takes the failure path.
                bitmap ?: return onLoadingFailed(view, null, null)
                // Waiting for layout lets armScratchLayer read the scratch layout's real size,
                // since a view's width and height are 0 before layout.
                ViewUtils2.runAfterLayout(binding.scratchLayout) { armScratchLayer(bitmap, action) }
            }
        })
    }

    protected open fun getOverlayVisibility(image: ImageData?): Int = if (image == null) View.GONE else View.VISIBLE

    /** The cover could not be shown (there is none, or it failed to load): the card shows bare. */
    protected open fun onOverlayFailed() {
    }

    /**
     * Sizes the scratch overlay to the scratch layout, gives it the cover bitmap and hides the
     * cover image, which the scratch view now draws.
     */
    private fun armScratchLayer(cover: Bitmap, action: ActionItemData?) {
        binding.scratchView.overlayWidth = binding.scratchLayout.width.toFloat()
        binding.scratchView.overlayHeight = binding.scratchLayout.height.toFloat()
        binding.scratchView.setScratchBitmap(cover)
        binding.overlayImage.visibility = View.GONE
        binding.scratchView.setRevealListener(object : ZScratchViewV2.RevealListener {
            override fun onFirstTouch() = Unit

            override fun onRevealProgress(view: ZScratchViewV2?, percentRevealed: Float) = Unit

            override fun onRevealComplete(view: ZScratchViewV2?) {
                // Clearing the listener first means later completion calls reach no listener, so
                // onCardRevealed runs once per arming.
                binding.scratchView.setRevealListener(null)
                onCardRevealed(action)
            }
        })
    }

    /**
     * Fades the scratch layer out, scales the card to 1.1 over FADE_MS and runs the action at
     * once, without waiting for the animation to end.
     */
    private fun onCardRevealed(action: ActionItemData?) {
        setViewsVisible(false, true, binding.scratchLayout)
        val reveal = AnimatorUtil.animateScaleXY(binding.cardView, FADE_MS, 1.1f)
        reveal.addListener(CardRevealAnimatorListener(this))
        cardAnimator = reveal.apply { start() }
        onClickActionDone(action)
    }

    /**
     * Subclasses may override this to change when or whether the action runs; by default it runs
     * at once.
     */
    protected open fun onClickActionDone(data: ActionItemData?) {
        handleClickAction(data)
    }

    protected fun handleClickAction(clickAction: ActionItemData?) {
        clickAction ?: return
        // A null action, or a finishing or destroyed page, runs nothing; a kit tag with no
        // registered handler also runs nothing.
        if (isFinishing || isDestroyed) return
        CommonsHandlerRegistry.getClickActionHandler(commonsTag)
            ?.handleClickAction(clickAction, this, flowType = ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
    }

    protected open fun dismissCard() {
        finish()
    }

    /** Touches that no view took, such as a tap beside the card. */
    protected open fun dispatchActivityTouch(event: MotionEvent): Boolean = super.onTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean = dispatchActivityTouch(event)

    /** The page's card: its data, and whether it flies in from the screen that opened the page. */
    class InitModel(
        val data: DetailedScratchCardData?,
        var isSharedTransition: Boolean = false
    ) : Serializable

    object AnimationHolder {
        var animationData: Any? = null
            private set

        fun setAnimationData(data: Any?) {
            animationData = data
        }
    }

    companion object {
        private const val INIT_MODEL = "init_model"
        /**
         * The duration of the intro scale, the colour fade, the view fades and the reveal scale.
         */
        private const val FADE_MS = 400L
    }
}
