/*
 * Shows a scratch card detail screen that is entered through a postponed shared-element
 * transition. It reads a V2ImageTextSnippetDataType20 from the intent and builds a
 * ScratchCardDetailData from that snippet's click action payload. onCreate sizes the card, draws
 * the overlay bitmap and binds the bottom container, then waits for the enter transition to end
 * before it inflates and binds the revealed content and the ZScratchViewV2. When a reveal
 * completes, the overlay is cleared and the bottom views fade in. An optional success API call
 * then runs through ScratchCardApiCallback, and a background animation may start. The
 * needsInitialHide flag and the nullable data fields are state shared across these steps, and
 * onBackPressed removes the revealed content before the default back handling runs.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.graphics.Bitmap
import android.os.Bundle
import android.transition.Transition
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.doOnPreDraw
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.utils.ActivityUtils2
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBottomContainer
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

/**
 * Detail screen for the shared-element scratch card transition.
 * Receives the scratch overlay bitmap via intent extras and reveals the content underneath.
 */
class ReferralScratchCardDetailActivity : BaseAppCompactActivity(), PresenterHost {

    companion object Companion {

        /**
         * Fraction of the screen width used for both sides of the square card and for the overlay
         * decode size; on a 1080 px wide screen this gives 864 px.
         */
        private const val DEFAULT_FRACTION = 0.8f
    }

    /**
     * Registered on the shared-element enter transition in onCreate; only onTransitionEnd does any
     * work.
     */
    private val transitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(t: Transition) {}
        override fun onTransitionEnd(t: Transition) {
            // The inflate-and-bind sequence runs only while needsInitialHide is true.
            // The flag is cleared after the first run, so a later transition end does not repeat
            // the sequence.
            if (!needsInitialHide) return
            // The order matters: inflation fills the nullable view fields that the later calls
            // use, and setupScratchView reads overlayBitmap, which was decoded earlier in
            // setupViews. applyInitialState also sees needsInitialHide while it is still true.
            inflateRevealedViews()
            setupScratchView()
            bindRevealedState()
            applyInitialState()
            needsInitialHide = false
        }

        override fun onTransitionCancel(t: Transition) {}
        override fun onTransitionPause(t: Transition) {}
        override fun onTransitionResume(t: Transition) {}
    }

    /**
     * Starts true and becomes false after the first transition end. applyInitialState may clear it
     * earlier in that same run, which does not stop the run, because the check comes first.
     */
    private var needsInitialHide = true

    private lateinit var animatedImage: ZLottieAnimationView
    private lateinit var iconCross: ZIconFontTextView
    private lateinit var offerDetail: ZTextView
    private lateinit var scratchCardLayout: FrameLayout
    private lateinit var scratchCardView: CardView
    /**
     * Internal, which lets ScratchCardApiCallback clear its transitionName after a successful API
     * call.
     */
    internal lateinit var scratchImageView: ZRoundedImageView
    private lateinit var share: ZButton
    private lateinit var shareContent: ZTextView

    /**
     * These stay null until inflateRevealedViews runs at transition end, so uses go through safe
     * calls or nullable-receiver extensions.
     */
    private var revealedImage: ZRoundedImageView? = null
    private var titleText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var copyContainer: LinearLayout? = null
    private var copyTitle: ZTextView? = null
    private var copyIcon: ZIconFontTextView? = null
    private var scratchView: ZScratchViewV2? = null

    /**
     * Set only in setupOverlayBitmap; while it is null, setupScratchView returns before it
     * configures the scratch view.
     */
    private var overlayBitmap: Bitmap? = null
    private var data: ScratchCardDetailData? = null
    private var snippetData: V2ImageTextSnippetDataType20? = null

    /**
     * No presenter backs this screen.
     */
    override fun getPresenter(): CommonsFragmentCallbacks? = null

    /**
     * With attachToRoot true, inflate returns scratchCardLayout itself, so the lookups search the
     * card container that now holds the revealed layout; resetOnBack later removes these children.
     */
    private fun inflateRevealedViews() {
        val content = layoutInflater.inflate(
            R.layout.referral_scratch_card_revealed_content,
            scratchCardLayout,
            true,
        )
        revealedImage = content.findViewById(R.id.revealed_image)
        titleText = content.findViewById(R.id.title)
        subtitleText = content.findViewById(R.id.subtitle)
        copyContainer = content.findViewById(R.id.copy_container)
        copyTitle = content.findViewById(R.id.copy_title)
        copyIcon = content.findViewById(R.id.copy_icon)
        scratchView = content.findViewById(R.id.zscdv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition stays postponed until the doOnPreDraw below, which runs after the
        // card has been resized and named.
        supportPostponeEnterTransition()
        setContentView(R.layout.activity_scratch_card_detail)
        animatedImage = findViewById(R.id.animated_image)
        iconCross = findViewById(R.id.close_icon)
        offerDetail = findViewById(R.id.offer_detail)
        scratchCardLayout = findViewById(R.id.scratch_card)
        scratchCardView = findViewById(R.id.scratch_card_layout)
        scratchImageView = findViewById(R.id.scratch)
        share = findViewById(R.id.share)
        shareContent = findViewById(R.id.share_content)


        // A missing or differently typed extra leaves snippetData null, and data then falls back
        // to an empty ScratchCardDetailData, so later code meets null fields rather than a null
        // data.
        snippetData = intent.extras?.getSerializable(
            "key_data",
        ) as? V2ImageTextSnippetDataType20
        data = snippetData?.clickAction?.payload as? ScratchCardDetailData ?: ScratchCardDetailData()
        // The overlay and copy containers come from the snippet, replacing any values the payload
        // carried.
        data?.overlayContainer = snippetData?.overlayContainer
        data?.copyContainer = snippetData?.copyContainer

        // The shared-element transition pairs views by this name, so it has to equal the one on
        // the source card; with no snippet it becomes overlay_card_null.
        scratchCardView.transitionName = "overlay_card_${snippetData?.cardId}"

        // Runs before the listener is added, so the size, the overlay and the bottom texts are set
        // before the transition starts.
        setupViews()
        // Listen for the shared-element transition to finish before inflating content
        window.sharedElementEnterTransition.addListener(transitionListener)
        // Resume the postponed enter transition through the card view
        scratchCardView.doOnPreDraw {
            supportStartPostponedEnterTransition()
        }
    }

    /**
     * Binds everything that does not wait for the transition. The close icon goes through
     * onBackPressed, so resetOnBack also runs for it.
     */
    private fun setupViews() {
        resizeScratchCard()
        setupOverlayBitmap()
        bindBottomContainer(data?.bottomContainer)
        iconCross.setOnClickListener { onBackPressed() }
    }

    /**
     * With no container the method returns before touching the views, so offerDetail, shareContent
     * and share keep their layout defaults.
     */
    private fun bindBottomContainer(container: ScratchCardBottomContainer?) {
        if (container == null) return
        val titleData = TextData2.create(
            13,
            container.titleData,
            textColorAttr = R.attr.scratchCardBottomTextColor,
        )
        offerDetail.setTextData(titleData)

        share.setButtonData(container.button)

        container.button?.clickAction?.let { clickAction ->
            share.setOnClickListener {
                // If no handler is registered for commonsTag, the tap does nothing.
                CommonsHandlerRegistry.getClickActionHandler(commonsTag)?.handleClickAction(
                    data = clickAction,
                    context = this,
                    flowType = ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                )
            }
        }
        val subTitleData = TextData2.create(
            11,
            container.subtitle1Data,
            textColorAttr = R.attr.scratchCardBottomTextColor,
        )
        shareContent.setTextData(subTitleData)

        // Hidden right after binding; they fade back in from applyInitialState when there is no
        // overlay, or from onRevealComplete after scratching.
        setViewsVisibility(false, false, offerDetail, shareContent, share)
    }

    /**
     * Visibility is set first and alpha second, either at once or through a ViewPropertyAnimator.
     * When hiding with animate true, the view turns INVISIBLE immediately, so the fade to 0 is not
     * seen. Null entries are skipped.
     */
    private fun setViewsVisibility(show: Boolean, animate: Boolean, vararg views: View?) {
        views.forEach { view ->
            if (show) {
                view?.visibility = View.VISIBLE
                if (animate) {
                    view?.animate()
                        ?.alpha(1f)
                } else {
                    view?.setAlpha(1f)
                }
            } else {
                view?.visibility = View.INVISIBLE
                if (animate) {
                    view?.animate()
                        ?.alpha(0f)
                } else {
                    view?.setAlpha(0f)
                }
            }
        }
    }

    /**
     * Replaces the card's params with LinearLayout.LayoutParams copied from the current ones,
     * making the card a square with sides of DEFAULT_FRACTION times the screen width.
     */
    private fun resizeScratchCard() {
        val params =
            LinearLayout.LayoutParams(scratchCardView.layoutParams)
        params.width = (ViewUtils2.getScreenWidth(this) * DEFAULT_FRACTION).toInt()
        params.height = (ViewUtils2.getScreenWidth(this) * DEFAULT_FRACTION).toInt()
        scratchCardView.layoutParams = params
    }

    /**
     * Does nothing without an overlay container. The bytes from key_overlay_bitmap are decoded
     * with sampling toward the card size. If the extra is absent, the image view is still made
     * visible, with no bitmap set.
     */
    private fun setupOverlayBitmap() {
        if (data?.overlayContainer != null) {
            val bytes = intent.getByteArrayExtra("key_overlay_bitmap")
            if (bytes != null) {
                overlayBitmap = ViewUtils.decodeSampledBitmap(
                    bytes,
                    (ViewUtils2.getScreenWidth(this) * DEFAULT_FRACTION).toInt(),
                    (ViewUtils2.getScreenWidth(this) * DEFAULT_FRACTION).toInt(),
                )
                scratchImageView.setImageBitmap(overlayBitmap)
            }
            setViewsVisibility(true, false, scratchImageView)
        }
    }

    /**
     * Scratching needs both a payload on the snippet's click action and revealed data. The two
     * overlay checks are exact opposites, and onRevealComplete flips them by setting
     * overlayContainer to null.
     */
    private fun isScratchAllowed(): Boolean = this.snippetData?.clickAction?.payload != null && data?.revealedData != null
    private fun isScratchImageAbsent(): Boolean = data?.overlayContainer == null
    private fun hasScratchImage(): Boolean = data?.overlayContainer != null

    /**
     * Binds the revealed state data to the inflated views once the
     * shared-element transition has finished.
     */
    private fun bindRevealedState() {
        // Runs after inflateRevealedViews within the same transition-end run, so the nullable
        // views are set here.
        revealedImage?.setImageData(data?.revealedData?.imageData)

        // Title
        val titleData = TextData2.create(
            49,
            data?.revealedData?.titleData,
        )
        titleText.setTextData(titleData)
        titleText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.z_400))

        // Subtitle
        val subTitleData = TextData2.create(
            27,
            data?.revealedData?.subtitleData,
            textColorRes = R.color.sushi_grey_700,
        )
        subtitleText.setTextData(subTitleData)
        subtitleText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.z_200))

        // Copy container
        data?.copyContainer?.let { copy ->
            copyTitle?.bindTextData(
                TextData2.create(
                    13,
                    copy.titleData,
                    textColorRes = R.color.vibrant_green_500,
                ),
            )
            copyIcon?.setIconData(copy.iconData)
            // Copies the text of a CopyToClipboardData payload on the icon's click action; any
            // other payload type passes null text.
            copyIcon?.setOnClickListener {
                ActivityUtils2.copyToClipboard(
                    this,
                    (copy.iconData?.clickAction?.payload as? CopyToClipboardData)?.text,
                    ResourceUtils.getString(R.string.clipboard_label),
                )
            }
        }
    }

    /**
     * Without an overlay bitmap the scratch view keeps its inflated state and gets no reveal
     * listener.
     */
    private fun setupScratchView() {
        val bitmap = overlayBitmap ?: return
        scratchView?.apply {
            // The overlay takes the exact square size that resizeScratchCard gave the card.
            overlayHeight = scratchCardView.layoutParams.height.toFloat()
            overlayWidth = scratchCardView.layoutParams.width.toFloat()
            setScratchBitmap(bitmap)
            setViewsVisibility(true, false, this)
            setRevealListener(object :
                    ZScratchViewV2.RevealListener {
                    // Clearing overlayContainer before loadAnimation makes isScratchImageAbsent
                    // true there, so the animation can start. It also keeps resetOnBack from
                    // showing the overlay image again.
                    override fun onRevealComplete(zscdv: ZScratchViewV2?) {
                        zscdv?.visibility = View.GONE
                        zscdv?.clearAll()
                        data?.overlayContainer = null
                        setViewsVisibility(true, true, offerDetail, shareContent, share)
                        runApiCallAction()
                        loadAnimation()
                    }

                    override fun onRevealProgress(
                        zscdv: ZScratchViewV2?,
                        fraction: Float,
                    ) {
                    }

                    override fun onFirstTouch() {
                    }
                })
            setScratchAllowed(isScratchAllowed())
        }
    }

    /**
     * A request is made only when successAction carries an ApiCallActionData. The callback keeps
     * this activity so it can clear the scratch image's transition name on success.
     */
    private fun runApiCallAction() {
        val successApiCallData =
            data?.successAction?.payload as? ApiCallActionData
        successApiCallData?.let { it ->
            ClickActionApiOnTapExecutionHelper.performRequest(
                commonsTag,
                data = it,
                callback = ScratchCardApiCallback(it, this),
            )
        }
    }

    /**
     * Plays only when the URL is non-empty and the overlay has been cleared; an empty URL hides
     * the view. A non-empty URL while an overlay is still set leaves the visibility unchanged.
     */
    private fun loadAnimation() {
        if (!data?.revealedData?.bgImage?.animationData?.url.isNullOrEmpty()) {
            if (isScratchImageAbsent()) {
                animatedImage.setAnimationFromUrl(
                    data?.revealedData?.bgImage?.animationData?.url,
                )
                animatedImage.visibility = View.VISIBLE
            }
        } else {
            animatedImage.visibility = View.GONE
        }
    }

    /**
     * Removes all revealed children from the card container without a layout pass, fades out the
     * animation and the bottom views, and shows the overlay image again if the overlay container
     * is still set.
     */
    private fun resetOnBack() {
        scratchCardLayout.removeAllViewsInLayout()
        setViewsVisibility(
            false,
            true,
            animatedImage,
            offerDetail,
            shareContent,
            share,
        )
        if (hasScratchImage()) {
            setViewsVisibility(true, false, scratchImageView)
        }
    }

    /**
     * Fades in the revealed content, and fades in the bottom views only when there is no overlay
     * to scratch. While needsInitialHide is still true and scratching is allowed, the static
     * overlay image is hidden and set transparent, which leaves the scratch view's bitmap on top.
     */
    private fun applyInitialState() {
        setViewsVisibility(true, true, revealedImage, titleText, subtitleText)
        if (data?.copyContainer != null) {
            setViewsVisibility(true, true, copyContainer)
        }
        if (isScratchImageAbsent()) {
            setViewsVisibility(true, true, offerDetail, shareContent, share)
        }
        if (needsInitialHide && isScratchAllowed()) {
            scratchImageView.visibility = View.GONE
            scratchImageView.alpha = 0f
            needsInitialHide = false
        }
    }
    /**
     * resetOnBack runs before the default back handling.
     */
    override fun onBackPressed() {
        resetOnBack()
        super.onBackPressed()
    }
}
