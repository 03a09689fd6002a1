/*
 * Hosts a full-screen scratch card. It reads a serialized InitModel from the launch intent and
 * either hands its ready card data to the view model or asks the view model to fetch a card by
 * threshold, then renders what the view model's LiveData streams emit. For each card it builds a
 * snippet view, snapshots the overlay container into the scratch bitmap, and forwards activity
 * touches to the scratch view until reveal progress passes the view model's threshold. Finishing
 * the scratch runs the card's click action, which may call an API, open a bottom sheet or go to
 * the shared click-action handler. While a scratchable overlay with an action is showing,
 * isClickActionPending holds back the swipe-to-close and tap gestures.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.ActionFlowType as ClickActionFlowType
import com.zomato.android.zcommons.databinding.ActivityDetailedScratchCardBinding
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.referralScratchCard.RewardsAPIService
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardRepo
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardRepoImpl
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardViewModel
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardViewModelImpl
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.RefreshPageEvent as ScratchCardRefreshEvent
import com.zomato.android.zcommons.utils.ScratchCardClaimedEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCallback
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.kits.zcommonscore.base.interfaces.PresenterHost
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.lifecycle.observeWithLifecycle
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ZV2ImageTextSnippetType74
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.utils.RendererBuilder
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Activity for one scratch card. It is started through the companion's launch or createIntent,
 * which put the InitModel under "init_model" and attach the commons tag that the network service
 * and click-action handler lookups use.
 */
class DetailedScratchCardActivity :
    BaseAppCompactActivity(),
    GenericBottomSheetListener,
    PresenterHost {

    /**
     * Assigned at the start of onCreate, before any observer or listener that reads it is
     * registered.
     */
    internal lateinit var binding: ActivityDetailedScratchCardBinding

    /**
     * Set once in onCreate. Every call on it is null-safe, so code that runs before it is set does
     * nothing rather than throw.
     */
    private var viewModel: DetailedScratchCardViewModel? = null
    /**
     * Created in setupViews. updateRecyclerList fills it, and the grid layout manager's item
     * provider reads from it.
     */
    private var adapter: UniversalAdapter? = null
    /**
     * Stays null when the intent has no extra of the right type, and in that case neither a fetch
     * nor a direct bind happens.
     */
    private var initModel: InitModel? = null

    /**
     * The last non-null snippet payload bound by bindSnippet. onSingleTapUp reads it to decide
     * whether a tap on the card runs the snippet's own click action.
     */
    private var snippetData: Any? = null
    /**
     * The snippet view now inside snippetContainer, kept so the next bind can remove it before
     * adding its replacement.
     */
    private var currentSnippetView: View? = null
    /**
     * Raised together with pendingRefreshData only after a successful API-on-tap call, and never
     * lowered, so every later onStop posts the refresh event.
     */
    private var shouldRefreshOnStop: Boolean = false
    /**
     * The ApiCallActionData that succeeded, sent along with the refresh event in onStop.
     */
    private var pendingRefreshData: Any? = null
    /**
     * True while an overlay image is shown for a card that has a click action. Flings, single taps
     * and activity-level gesture detection are ignored until onScratchCompleted or an overlay
     * without an image clears it.
     */
    private var isClickActionPending: Boolean = false
    /**
     * Set when a touch is passed on to the scratch view and cleared on ACTION_UP, so the gesture
     * detector does not also read a scratch stroke as a fling or tap.
     */
    private var isScratching: Boolean = false
    /**
     * Built in onCreate after the observers are registered. Touch listeners reach it through a
     * safe call, so events that arrive before it exists are not consumed here.
     */
    private var gestureHandler: GestureDetectorCompat? = null

    /**
     * The running shimmer sweep, or null when stopped. The posted runnables check it, so clearing
     * it in stopShimmer keeps them from starting the sweep again.
     */
    private var shimmerAnimation: TranslateAnimation? = null
    /**
     * Used both as the length of one sweep and as the pause before the next sweep starts.
     */
    val shimmerDurationMs = 1800L

    /**
     * Lazy, so the Retrofit-backed repository is built only once, on the first getRepo call from
     * createViewModel.
     */
    private val repositoryLazy =
        lazy { createInjectedPresenter() }

    /**
     * Creates a ViewModel instance for this activity.
     */
    fun createViewModel(): DetailedScratchCardViewModel {
        // ViewModelProvider uses this factory only when no DetailedScratchCardViewModelImpl is
        // stored yet for this activity. After a configuration change the stored instance comes
        // back and the factory is not used.
        val viewModelFactory = DetailedScratchCardViewModelImpl.Factory(getRepo())
        return ViewModelProvider(
            this,
            viewModelFactory
        ).get(DetailedScratchCardViewModelImpl::class.java)
    }

    /**
     * Builds the rewards API service for this activity's commons tag and wraps it in the
     * repository implementation.
     */
    private fun createInjectedPresenter(): DetailedScratchCardRepo {
        val service = RewardsAPIService.createService(commonsTag)
        return DetailedScratchCardRepoImpl(service)
    }

    private fun getRepo(): DetailedScratchCardRepo = repositoryLazy.value

    /**
     * Returns the shared ViewModel instance with the base activity contract.
     */
    override fun getPresenter(): CommonsFragmentCallbacks? = viewModel

    /**
     * Back sets RESULT_OK before finishing. The close button and header icon finish without
     * setting a result and play a different exit animation.
     */
    override fun onBackPressed() {
        setResultAndFinish()
        overridePendingTransition(R.anim.scratch_card_back_exit, R.anim.scratch_card_stay)
    }

    /**
     * Order matters here: binding and viewModel must exist before readInitModel and
     * applyInitModelAction send work to the view model, and setupViews creates the adapter that
     * the RecyclerView observer fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate so it is in place for this activity's
        // opening animation.
        overridePendingTransition(R.anim.scratch_card_enter, R.anim.scratch_card_stay)
        super.onCreate(savedInstanceState)

        binding = ActivityDetailedScratchCardBinding.inflate(layoutInflater)
        viewModel = createViewModel()
        setContentView(binding.root)
        readInitModel()
        // Runs before the observers are attached, so anything the view model posts during this
        // call reaches the UI when observation starts.
        applyInitModelAction()
        setUpObservers()

        binding.backgroundView.setBackgroundColor(PAGE_BACKGROUND_COLOR)
        setupViews()

        // One detector, shared by the snippet view's touch listener and this activity's
        // onTouchEvent, turns downward flings into close and taps into a card action or close.
        gestureHandler = GestureDetectorCompat(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true for ACTION_DOWN makes the detector report the touch as handled,
                // so the view keeps receiving the rest of the gesture and fling or tap callbacks
                // can fire.
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Vertical travel in pixels between the start and end of the fling. With no
                    // start event the start is taken as 0, so the end y alone is measured.
                    val swipeDownDistance = e2.y - (e1?.y ?: 0f)
                    // For example, start y 200 and end y 800 give 600, which is above 500, so the
                    // card closes. Nothing closes while a scratchable action is still pending.
                    if (swipeDownDistance > 500f && !isCurrentClickActionPending()) {
                        binding.closeButton.callOnClick()
                        return true
                    }
                    return false
                }

                // Returns false without acting while a scratch is pending, so a tap cannot skip
                // the scratch.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (isCurrentClickActionPending()) {
                        return false
                    }

                    // The card's visible bounds in screen coordinates, filled by
                    // getGlobalVisibleRect.
                    val hitRect = Rect()
                    binding.cardView.getGlobalVisibleRect(hitRect)
                    // The event's raw coordinates are tested, so the same check works whether the
                    // event is card-local or window-based.
                    if (hitRect.contains(e.rawX.toInt(), e.rawY.toInt())) {
                        // Only type-40 snippets carry a tap action here. A tap on a type-74 card,
                        // or on a type-40 card without a clickAction, closes the page.
                        val tapTarget =
                            (snippetData as? V2ImageTextSnippetDataType40)
                                ?.clickAction
                        if (tapTarget != null) {
                            AtomicLibInit
                                .getTrackingProvider()
                                ?.trackClick(snippetData as? V2ImageTextSnippetDataType40)
                            handleClickAction(tapTarget)
                            return true
                        } else {
                            binding.closeButton.callOnClick()
                        }
                    } else {
                        // A tap outside the card closes the page in the same way as the close
                        // button.
                        binding.closeButton.callOnClick()
                    }
                    return true
                }
            }
        )

        // The page-load event is tracked only when the card data came with the intent. A card
        // fetched by threshold is not tracked here.
        initModel?.getScratchData()?.let { data ->
            AtomicLibInit
                .getTrackingProvider()
                ?.trackEvent(data, "page_success")
        }
    }

    /**
     * The refresh event is posted from onStop so listeners can refresh after this page leaves the
     * screen, once a claim has succeeded.
     */
    override fun onStop() {
        super.onStop()
        if (shouldRefreshOnStop) {
            // A safe cast, so the event carries null if no API action was stored.
            val refreshActionData = pendingRefreshData as? ApiCallActionData
            EventManager.getInstance().post(
                Event(
                    ScratchCardRefreshEvent,
                    RefreshPageData("refresh_event_card_scratched", refreshActionData)
                )
            )
        }
    }

    private fun isCurrentClickActionPending(): Boolean = isClickActionPending

    /**
     * Reads the initModel from intent.
     */
    private fun readInitModel() {
        // The key matches INIT_MODEL in the companion object. getSerializableExtra returns null
        // when the extra is absent.
        val model = intent.getSerializableExtra("init_model")
        initModel = model as? InitModel
    }

    /**
     * Three cases: data already in the model is handed straight to the view model; no data but a
     * threshold starts a fetch with the caption; neither present does nothing.
     */
    private fun applyInitModelAction() {
        val model = initModel ?: return
        val scratchData = model.getScratchData()
        val threshold = model.getThreshold()
        if (scratchData == null && threshold != null) {
            viewModel?.fetchScratchCard(threshold, model.getCaption())
        } else if (scratchData != null) {
            viewModel?.handleScratchCardData(scratchData)
        }
    }

    /**
     * Each stream goes to one render method, tied to this activity's lifecycle through
     * observeWithLifecycle. The refresh stream makes the page fetch the card again.
     */
    private fun setUpObservers() {
        viewModel?.getBottomContainerLiveData()?.observeWithLifecycle(this) { onBottomContainerChanged(it) }
        viewModel?.getTopContainerLiveData()?.observeWithLifecycle(this) { onTopContainerChanged(it) }
        viewModel?.getScratchSnippetLiveData()?.observeWithLifecycle(this) { bindSnippetPair(it) }
        viewModel?.getRefreshLiveData()?.observeWithLifecycle(this) { applyRevealThreshold(it) }
        viewModel?.getOverlayLiveData()?.observeWithLifecycle(this) { updateOverlayState(it) }
        viewModel?.getRvItemsLiveData()?.observeWithLifecycle(this) { updateRecyclerList(it) }
        viewModel?.getHideCloseButtonLiveData()?.observeWithLifecycle(this) { updateCloseButtonVisibility(it) }
        viewModel?.getHeaderLiveData()?.observeWithLifecycle(this) { updateHeaderIcon(it) }
    }

    /**
     * A null header leaves the icon as it is. A header without leftIcon hides it.
     */
    private fun updateHeaderIcon(data: ScratchCardPageHeaderData?) {
        if (data == null) {
            return
        }
        val iconData = data.leftIcon
        if (iconData != null) {
            binding.headerIcon.visibility = View.VISIBLE
            binding.headerIcon.bindIconData(iconData)
        } else {
            binding.headerIcon.visibility = View.GONE
        }
    }

    /**
     * One-time wiring of the header icon, the rounded list container and the grid adapter whose
     * renderers send item actions through ScratchActionItemHandler.
     */
    private fun setupViews() {
        binding.apply {
            // The header icon finishes without setting a result, like the close button.
            headerIcon.setOnClickListener {
                finish()
                overridePendingTransition(R.anim.scratch_card_exit, R.anim.scratch_card_stay)
            }
            ViewUtils2.setCornerRadius(
                recyclerContainer,
                ResourceUtils.getDimension(R.dimen.scratch_card_corner_radius)
            )
            adapter = UniversalAdapter(
                RendererBuilder.getRenderers(
                    ScratchActionItemHandler(this@DetailedScratchCardActivity, commonsTag)
                )
            )
            // The grid layout manager asks the adapter for the item at each position through this
            // provider, presumably to work out its span. The adapter is read lazily, so the later
            // setItems calls are seen.
            recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
                this@DetailedScratchCardActivity,
                itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                    override fun getItemAtPosition(position: Int): Any? =
                        adapter?.getItem(position)
                }
            )
            recyclerView.adapter = adapter
        }
    }

    private fun setResultAndFinish() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A null bottom container leaves the bottom views unchanged, unlike the top container, which
     * hides its rows.
     */
    private fun onBottomContainerChanged(data: DetailedScratchCardData.BottomContainerData?) {
        if (data == null) {
            return
        }
        bindBottomContainer(data)
    }

    /**
     * Binds separate snippet and click action values to the UI.
     */
    private fun bindSnippetPair(dataPair: Pair<ScratchSnippetData?, ActionItemData?>) {
        bindSnippet(dataPair)
    }

    /**
     * On null the three top text rows are hidden. Otherwise bindTopContainer fills them.
     */
    private fun onTopContainerChanged(data: DetailedScratchCardData.TopContainerData?) {
        if (data == null) {
            binding.topTitle.visibility = View.GONE
            binding.topSubtitle.visibility = View.GONE
            binding.topSubtitle2.visibility = View.GONE
            return
        }
        bindTopContainer(data)
    }

    /**
     * Binds the snippet and click action to the UI.
     */
    private fun bindSnippet(dataPair: Pair<ScratchSnippetData?, ActionItemData?>) {
        // The pair carries the snippet payload and the click action that scratching unlocks. The
        // action comes separately from the snippet's own tap action.
        val snippetPayload = dataPair.first
        val clickAction = dataPair.second
        // snippetData keeps its previous value when the payload or its snippet is null, so
        // onSingleTapUp still sees the last bound card.
        snippetPayload?.snippetData?.let { snippet ->
            snippetData = snippet
        }
        // Only snippet types 40 and 74 are rendered. Any other type, or null, leaves the container
        // and the overlay untouched.
        when (val snippet = snippetPayload?.snippetData) {
            is V2ImageTextSnippetDataType40 -> {
                // The type-40 view gets an interaction that sends button and card clicks to the
                // shared click-action handler with the crystal action-item flow.
                val snippetView =
                    ZV2ImageTextSnippetType40(
                        context = this,
                        interaction =
                            object : V2ImageTextSnippetType40Interaction {
                                // The click is tracked even when clickAction is null. The handler
                                // is called only when there is an action and the activity is
                                // neither finishing nor destroyed.
                                override fun onZV2ImageTextSnippetType40ButtonClicked(
                                    clickAction: ActionItemData?,
                                    buttonData: ButtonData?
                                ) {
                                    AtomicLibInit
                                        .getTrackingProvider()
                                        ?.trackClick(buttonData)
                                    val activity = this@DetailedScratchCardActivity
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        clickAction ?: return
                                        CommonsHandlerRegistry
                                            .getClickActionHandler(activity.commonsTag)
                                            ?.handleClickAction(
                                                clickAction,
                                                activity,
                                                flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                                            )
                                    }
                                }

                                // Uses the snippet's clickAction, or else its bottom container's
                                // action. When neither exists it returns before tracking.
                                override fun onZV2ImageTextSnippetType40Clicked(
                                    view: View,
                                    snippetData: V2ImageTextSnippetDataType40?
                                ) {
                                    val snippetClickAction =
                                        snippetData?.clickAction ?: snippetData?.bottomContainer?.bottomContainerClickAction ?: return
                                    AtomicLibInit
                                        .getTrackingProvider()
                                        ?.trackClick(snippetData)
                                    val activity = this@DetailedScratchCardActivity
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        CommonsHandlerRegistry
                                            .getClickActionHandler(activity.commonsTag)
                                            ?.handleClickAction(
                                                snippetClickAction,
                                                activity,
                                                flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                                            )
                                    }
                                }
                            }
                    )
                // The caption and background for the scratch overlay come from the snippet's
                // overlay bottom container. showScratchOverlay renders them into the overlay image
                // that is scratched away.
                val captionTextData =
                    snippet
                        .overlayContainer
                        ?.bottomContainer
                        ?.titleData
                val bgColor =
                    snippet
                        .overlayContainer
                        ?.bottomContainer
                        ?.bgColor
                // Called before the snippet view is bound, so the overlay state and
                // isClickActionPending are set for this card first.
                showScratchOverlay(
                    snippet.overlayContainer?.imageData,
                    ZTextData.create(
                        21,
                        captionTextData,
                        textColor = R.color.scratch_card_text_color
                    ),
                    bgColor,
                    isDataLoading = snippet.overlayContainer?.showShimmer,
                    clickAction
                )
                // Clearing the overlay before setData keeps the snippet view from drawing its own
                // overlay, since the scratch layer supplies it. The overlay is put back afterwards,
                // so rebinding the same instance still shows it.
                val savedOverlay = snippet.overlayContainer
                snippet.overlayContainer = null
                snippetView.setData(snippet)
                snippet.overlayContainer?.imageData
                snippet.overlayContainer = savedOverlay
                // The elevation and MATCH_PARENT layout params make the view fill
                // snippetContainer.
                snippetView.setCardElevation(R.dimen.scratch_card_elevation)
                snippetView.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                // Touches on the snippet go to the shared gesture detector first. Anything it does
                // not consume falls through to Activity's base onTouchEvent, not to this class's
                // override.
                snippetView.setOnTouchListener { _, event ->
                    if (gestureHandler?.onTouchEvent(event) == true) {
                        return@setOnTouchListener true
                    }
                    super.onTouchEvent(event)
                }
                // Removing the previous view first keeps exactly one snippet in the container
                // across rebinds.
                currentSnippetView?.let { binding.snippetContainer.removeView(it) }
                currentSnippetView = snippetView
                binding.snippetContainer.addView(snippetView)
                // Posted so the container has been measured. The reveal animation view then gets
                // the container's final width and height.
                binding.snippetContainer.post {
                    binding.revealAnimationView.layoutParams = ConstraintLayout.LayoutParams(
                        binding.snippetContainer.width,
                        binding.snippetContainer.height
                    )
                }
                // The impression is tracked on every bind, including rebinds caused by refreshes.
                AtomicLibInit.getTrackingProvider()?.trackImpression(snippet)
            }
            is V2ImageTextSnippetDataType74 -> {
                // Same steps as the type-40 branch. This view takes no interaction, so its clicks
                // are not sent to the click-action handler.
                val snippetView = ZV2ImageTextSnippetType74(this)
                val captionTextData =
                    snippet
                        .overlayContainer
                        ?.bottomContainer
                        ?.titleData
                val bgColor =
                    snippet
                        .overlayContainer
                        ?.bottomContainer
                        ?.bgColor
                showScratchOverlay(
                    snippet.overlayContainer?.imageData,
                    ZTextData.create(
                        21,
                        captionTextData,
                        textColor = R.color.scratch_card_text_color
                    ),
                    bgColor,
                    isDataLoading = snippet.overlayContainer?.showShimmer,
                    clickAction
                )
                // The overlay container is detached while setData runs and then restored, as in
                // the type-40 branch above.
                val savedOverlay = snippet.overlayContainer
                snippet.overlayContainer = null
                snippetView.setData(snippet)
                snippet.overlayContainer?.imageData
                snippet.overlayContainer = savedOverlay
                snippetView.setCardElevation(R.dimen.scratch_card_elevation)
                snippetView.layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                snippetView.setOnTouchListener { _, event ->
                    if (gestureHandler?.onTouchEvent(event) == true) {
                        return@setOnTouchListener true
                    }
                    super.onTouchEvent(event)
                }
                currentSnippetView?.let { binding.snippetContainer.removeView(it) }
                currentSnippetView = snippetView
                binding.snippetContainer.addView(snippetView)
                binding.snippetContainer.post {
                    binding.revealAnimationView.layoutParams = ConstraintLayout.LayoutParams(
                        binding.snippetContainer.width,
                        binding.snippetContainer.height
                    )
                }
                AtomicLibInit.getTrackingProvider()?.trackImpression(snippet)
            }
        }
    }

    /**
     * Activity-level touches go to the gesture detector, then to the scratch view when they fall
     * inside its visible bounds.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // ACTION_UP ends a scratch stroke before the checks below, so the gesture detector sees
        // the next gesture.
        if (event.action == MotionEvent.ACTION_UP) isScratching = false
        // The detector is skipped while an action is pending or a stroke is in progress, so
        // scratch moves are not taken as flings or taps.
        if (!isCurrentClickActionPending() && !isScratching && gestureHandler?.onTouchEvent(event) == true) {
            return true
        }
        // The scratch view's visible bounds in screen coordinates, used both for the hit test and
        // for moving the event into view-local coordinates.
        val hitRect = Rect()
        binding.scratchView.getGlobalVisibleRect(hitRect)
        return if (hitRect.contains(event.x.toInt(), event.y.toInt())) {
            // A copy is made so the original event stays unchanged. The copy is recycled once the
            // scratch view has handled it.
            val localEvent = MotionEvent.obtain(event)
            // For example, an event at (300, 900) over bounds starting at (40, 600) reaches the
            // scratch view at (260, 300).
            localEvent.setLocation(event.x - hitRect.left, event.y - hitRect.top)
            // Until the scratch view reports a first touch, the event is turned into ACTION_DOWN,
            // so a stroke that began outside the view still starts a scratch.
            if (!binding.scratchView.hasBeenTouched()) {
                localEvent.action = MotionEvent.ACTION_DOWN
            }
            isScratching = true
            binding.scratchView.onTouchEvent(localEvent)
            localEvent.recycle()
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Fills the three top text rows, all in the same text color.
     */
    private fun bindTopContainer(data: DetailedScratchCardData.TopContainerData) {
        binding.topTitle.apply {
            setTextData(
                ZTextData.create(
                    24,
                    data.titleData,
                    textColor = R.color.scratch_card_text_color
                )
            )
        }
        binding.topSubtitle.apply {
            setTextData(
                ZTextData.create(
                    22,
                    data.subtitleData,
                    textColor = R.color.scratch_card_text_color
                )
            )
        }
        binding.topSubtitle2.apply {
            setTextData(
                ZTextData.create(
                    22,
                    data.subtitle2Data,
                    textColor = R.color.scratch_card_text_color
                )
            )
        }
    }

    /**
     * Binds the bottom texts and button and attaches the close button's click listener.
     */
    private fun bindBottomContainer(data: DetailedScratchCardData.BottomContainerData) {
        binding.bottomTitle.bindTextData(
            ZTextData.create(
                25,
                data.titleData
            )
        )
        binding.bottomTitle.apply {
            setTextData(
                ZTextData.create(
                    24,
                    data.titleData,
                    textColor = R.color.scratch_card_text_color
                )
            )
        }
        binding.bottomSubtitle.apply {
            setTextData(
                ZTextData.create(
                    22,
                    data.subtitleData,
                    textColor = R.color.scratch_card_text_color
                )
            )
        }
        binding.bottomSubtitle2.apply {
            setTextData(
                ZTextData.create(
                    22,
                    data.subtitle2Data,
                    textColor = R.color.scratch_card_text_color
                )
            )
        }
        // The button tracks its click and runs its action only when the action exists and the
        // activity is still alive.
        binding.bottomButton.setButtonData(data.button)
        binding.bottomButton.setOnClickListener {
            val buttonAction = data.button?.clickAction
            if (buttonAction != null) {
                AtomicLibInit
                    .getTrackingProvider()
                    ?.trackClick(data.button)
                if (!isFinishing && !isDestroyed) {
                    CommonsHandlerRegistry
                        .getClickActionHandler(commonsTag)
                        ?.handleClickAction(
                            buttonAction,
                            this,
                            flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                        )
                }
            }
        }
        // The fling and tap gestures close the page through callOnClick on this button, which does
        // nothing until this listener has been set by a bottom container bind.
        binding.closeButton.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.scratch_card_exit, R.anim.scratch_card_stay)
        }
    }

    /**
     * Sends a "refresh_pages" action with one TriviaRefreshPagesModel for "crystal" to the shared
     * click-action handler, without the crystal flow type used elsewhere.
     */
    private fun sendRefreshPagesEvent() {
        val refreshPagesActions = ArrayList<Any?>()
        refreshPagesActions.add(TriviaRefreshPagesModel("crystal"))
        val data =
            ActionItemData(
                "refresh_pages",
                refreshPagesActions
            )
        CommonsHandlerRegistry.getClickActionHandler(commonsTag)?.handleClickAction(data, this)
    }

    /**
     * Handles a click action, including API-on-tap and bottom sheet actions.
     */
    private fun handleClickAction(clickAction: ActionItemData?) {
        // The action is sent to the first branch that matches: an API call, then a generic bottom
        // sheet, then the shared handler. A null action does nothing.
        val apiActionData =
            clickAction?.actionData as?
                ApiCallActionData

        if (apiActionData != null) {
            ClickActionApiOnTapExecutionHelper.performRequest(
                commonsTag,
                apiActionData,
                object : NetworkCallback<Any> {
                    override fun onSuccess(response: Any) {
                        // The untyped response goes through a Gson JSON tree and is parsed into
                        // the container type from ContainerTypeToken.
                        val containerType = ContainerTypeToken().type
                        // A parse failure is logged and gives null. The view model then gets a
                        // null response.
                        val parsed: Any? =
                            try {
                                val gson = AtomicLibInit.getGson()
                                gson.fromJson<Any>(gson.toJsonTree(response).asJsonObject, containerType)
                            } catch (e: Exception) {
                                ExceptionLoggerProvider.getProvider()?.logException(e)
                                null
                            }
                        val container = parsed as DetailedScratchCardData.Container?
                        viewModel?.handleScratchCardData(container?.response)
                        // After a successful claim, this refreshes the dependent pages, arranges
                        // the refresh event for onStop and posts the claimed event.
                        sendRefreshPagesEvent()
                        shouldRefreshOnStop = true
                        pendingRefreshData = apiActionData
                        GlobalScope.launch(Dispatchers.Main) {
                        }
                        EventManager.getInstance().post(Event(ScratchCardClaimedEvent))
                    }

                    // A failed API call changes nothing here: no refresh is arranged and no event
                    // is posted.
                    override fun onFailure(t: Throwable?) = Unit
                },
                activity = WeakReference(this)
            )
            return
        }

        val bottomSheetData =
            clickAction?.actionData as?
                GenericBottomSheetData
        if (bottomSheetData != null) {
            // The page background is hidden before the bottom sheet is shown. It is not shown
            // again in this activity.
            binding.backgroundView.visibility = View.GONE
            val bottomSheet = BaseGenericBottomSheet.newInstance(bottomSheetData, commonsTag)
            bottomSheet.show(supportFragmentManager, "GenericBottomSheetV2")
            return
        }

        // Anything that is neither an API call nor a bottom sheet goes to the shared handler with
        // the crystal flow type.
        clickAction ?: return
        CommonsHandlerRegistry
            .getClickActionHandler(commonsTag)
            ?.handleClickAction(
                clickAction,
                this,
                flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
            )
    }

    /**
     * Displays and animates the scratch overlay.
     */
    private fun showScratchOverlay(
        image: ImageData?,
        caption: ZTextData,
        bgColor: ColorData?,
        isDataLoading: Boolean?,
        clickAction: ActionItemData?
    ) {
        // With no overlay image the card cannot be scratched. The pending flag is cleared so
        // gestures work, and the overlay container is hidden.
        if (image == null) {
            isClickActionPending = false
            binding.overlayContainer.visibility = View.GONE
            binding.nitroOverlay.setOverlayType(0)
            return
        }

        // Gestures are held back only when scratching will unlock an action.
        isClickActionPending = clickAction != null
        binding.overlayContainer.visibility = View.VISIBLE
        // The scratch bitmap is built only once the overlay image has loaded. A failed load leaves
        // the container visible and gives the scratch view no bitmap.
        ViewUtils2.loadImage(
            binding.overlayImage,
            image,
            object : ZImageLoader.ImageLoadingListener {
                override fun onLoadingStarted(view: View?) = Unit

                override fun onLoadingFailed(
                    view: View?,
                    e: Exception?,
                    exceptions: List<Throwable>?
                ) = Unit

                // After layout, the whole overlay container, with image, caption and shimmer, is
                // captured as a bitmap at the container's size and handed to the scratch view.
                override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
                    ViewUtils2.runAfterLayout(binding.overlayContainer) {
                        // This is null when the container has not been laid out with a non-zero
                        // size.
                        val overlayBytes = captureViewBytesOf(binding.overlayContainer)
                        val overlayBitmap = ViewUtils.decodeSampledBitmap(
                            overlayBytes,
                            binding.overlayContainer.width,
                            binding.overlayContainer.height
                        )
                        postBitmap(
                            overlayBitmap,
                            clickAction,
                            binding.overlayContainer.width.toFloat(),
                            binding.overlayContainer.height.toFloat()
                        )
                        binding.nitroOverlay.setOverlayType(0)
                        // The container is hidden 500 ms later, which leaves time for the scratch
                        // view to show the captured copy. The check skips the change if the
                        // activity is going away.
                        Handler(
                            Looper.getMainLooper()
                        ).postDelayed({
                            if (!isFinishing && !isDestroyed) {
                                binding.overlayContainer.visibility = View.GONE
                            }
                        }, 500L)
                    }
                }
            }
        )
        // Both title views get the same caption. The placeholder is made INVISIBLE, so it keeps
        // its layout space but is not drawn.
        binding.overlayTitle.setTextData(caption)
        binding.overlayTitlePlaceholder.setTextData(caption)
        binding.overlayTitlePlaceholder.visibility = View.INVISIBLE
        // Falls back to DEFAULT_CAPTION_BG_COLOR when the caption colour is missing or cannot be
        // resolved.
        binding.overlayTitle.setBackgroundColor(
            getColorFromData(
                this,
                bgColor
            ) ?: DEFAULT_CAPTION_BG_COLOR
        )
        // Add shimmer gradient
        binding.tvShimmer.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(this, com.zomato.ui.lib.R.color.scratch_shimmer_start),
                ContextCompat.getColor(this, com.zomato.ui.lib.R.color.scratch_shimmer_end)
            )
        )
        // Only an explicit true starts the shimmer. Null or false stops any shimmer already
        // running.
        if (isDataLoading == true) {
            startShimmer()
        } else {
            stopShimmer()
        }
    }

    /**
     * A null or empty URL hides the reveal animation view. Otherwise the animation is loaded from
     * the URL, shown and played.
     */
    private fun loadOverlayAnimation(animationData: AnimationData?) {
        val url =
            animationData?.url?.takeIf {
                it.isNotEmpty()
            }
        if (url != null) {
            binding.revealAnimationView.setAnimationFromUrl(url)
            binding.revealAnimationView.visibility = View.VISIBLE
            playOverlayAnimation()
        } else {
            binding.revealAnimationView.visibility = View.GONE
        }
    }

    private fun playOverlayAnimation() {
        binding.revealAnimationView.playAnimation()
    }

    /**
     * The page background colour is written into the overlay data before use. Type 0 shows the
     * card with a scale-in, and any other type shows the overlay item and fades the card out.
     */
    private fun updateOverlayState(data: NitroOverlayData) {
        data.setBackgroundColor(PAGE_BACKGROUND_COLOR)
        if (data.getOverlayType() == 0) {
            binding.nitroOverlay.setOverlayType(0)
            setViewsVisibility(true, true, binding.cardView)
        } else {
            binding.nitroOverlay.setItem(data)
            setViewsVisibility(false, true, binding.cardView)
        }
    }

    /**
     * Null counts as showing. The background radius is half the button size, which makes it a
     * circle.
     */
    private fun updateCloseButtonVisibility(hideCloseButton: Boolean?) {
        if (hideCloseButton == true) {
            binding.closeButton.visibility = View.GONE
        } else {
            binding.closeButton.visibility = View.VISIBLE
            ViewUtils2.setRoundedBackground(
                binding.closeButton,
                ResourceUtils.getThemedColor(this, R.color.scratch_card_text_color),
                ResourceUtils.getDimension(R.dimen.close_button_size) / 2
            )
        }
    }

    /**
     * An empty list hides the container but leaves the adapter's earlier items in place.
     */
    private fun updateRecyclerList(list: List<RecyclerItemData>) {
        if (list.isEmpty()) {
            binding.recyclerContainer.visibility = View.GONE
        } else {
            binding.recyclerContainer.visibility = View.VISIBLE
            adapter?.setItems(list)
        }
    }

    /**
     * On each refresh emission the card is fetched again with the InitModel threshold and caption.
     * Without a threshold nothing is fetched.
     */
    private fun applyRevealThreshold(refresh: Boolean?) {
        val threshold = initModel?.getThreshold() ?: return
        viewModel?.fetchScratchCard(threshold, initModel?.getCaption())
    }

    /**
     * Shows or hides each non-null view. Hiding uses INVISIBLE, so the view keeps its layout
     * space.
     */
    private fun setViewsVisibility(show: Boolean, animate: Boolean, vararg views: View?) {
        for (view in views) {
            val previousVisibility = view?.visibility
            if (show) {
                view?.visibility = View.VISIBLE
                // The scale-in plays only when a view actually changes from not visible to
                // visible, not on repeated shows.
                if (animate && previousVisibility != View.VISIBLE) {
                    view?.alpha = 1.0f
                    // Scales both axes from 0.5 to 1.0 around the view's centre over 500 ms.
                    val animation = ScaleAnimation(
                        0.5f,
                        1.0f,
                        0.5f,
                        1.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    animation.duration = 500L
                    view?.animation = animation
                } else {
                    view?.alpha = 1.0f
                }
            } else {
                // The view is set INVISIBLE first, so when animate is true the alpha fade runs on
                // a view that is no longer drawn.
                view?.visibility = View.INVISIBLE
                if (animate) {
                    view?.animate()?.alpha(0.0f)
                } else {
                    view?.alpha = 0.0f
                }
            }
        }
    }

    /**
     * Called when scratch reveal completes.
     */
    private fun onScratchCompleted(clickAction: ActionItemData?) {
        // The pending flag is cleared first, so swipe-to-close and taps work again while the
        // reveal plays.
        isClickActionPending = false
        hideOverlayView()
        // A reveal animation is played only when the view model supplies animation data.
        viewModel
            ?.getRevealImageData()
            ?.animationData
            ?.let { loadOverlayAnimation(it) }
        trackAndHandleAction(clickAction)
        // The reveal listener is cleared last, after the unlocked action has been handled.
        binding.scratchView.setRevealListener(null)
    }

    /**
     * Hides the scratch view with a fade-out animation.
     */
    private fun hideOverlayView() {
        // A 300 ms fade to alpha 0, then GONE when the fade ends. A cancelled fade leaves the view
        // in place.
        binding.scratchView
            .animate()
            .setDuration(300)
            .alpha(0f)
            .setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit

                    override fun onAnimationEnd(animation: Animator) {
                        binding.scratchView.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit
                }
            ).start()
    }

    /**
     * Tracks analytics and executes the resolved click action.
     */
    private fun trackAndHandleAction(clickAction: ActionItemData?) {
        // The "scratch" event is tracked only when the view model has tracking data. The action
        // then runs either way.
        viewModel
            ?.getScratchTrackingData()
            ?.let { trackingData ->
                AtomicLibInit
                    .getTrackingProvider()
                    ?.trackEvent(trackingData, "scratch")
            }
        handleClickAction(clickAction)
    }

    /**
     * The shimmer cycle is a 700 ms wait, an 1800 ms sweep and an 1800 ms pause, then a sweep
     * again, repeating until stopShimmer clears the animation.
     */
    private fun startShimmer() {
        // Stopping first discards any earlier animation and listener, so calling this again does
        // not leave two sweeps linked together.
        stopShimmer()
        // Moves the shimmer horizontally from -0.2 to 1.2 of the parent's width, so it starts and
        // ends off the edges. fillAfter keeps it at the end position between sweeps.
        shimmerAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                -0.2f,
                Animation.RELATIVE_TO_PARENT,
                1.2f,
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0f
            ).apply {
                fillAfter = true
            }
        shimmerAnimation?.duration = shimmerDurationMs
        // The first sweep starts 700 ms later, and only if the shimmer has not been stopped by
        // then.
        binding.tvShimmer?.postDelayed({
            shimmerAnimation?.let {
                binding.tvShimmer?.startAnimation(it)
                binding.tvShimmer?.visibility = View.VISIBLE
            }
        }, 700)
        shimmerAnimation?.setAnimationListener(
            object : Animation.AnimationListener {
                // Each finished sweep schedules the next one after shimmerDurationMs. The null
                // check ends the loop once stopShimmer has run.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.tvShimmer?.postDelayed({
                        if (shimmerAnimation != null) {
                            binding.tvShimmer?.startAnimation(shimmerAnimation)
                        }
                    }, shimmerDurationMs)
                }

                override fun onAnimationStart(animation: Animation?) = Unit

                override fun onAnimationRepeat(animation: Animation?) = Unit
            }
        )
    }

    /**
     * Turns the captured overlay into the scratchable layer. A null bitmap fades the scratch view
     * out, and the card then shows without a scratch layer.
     */
    private fun postBitmap(
        imageBitmap: Bitmap?,
        clickAction: ActionItemData?,
        viewWidth: Float,
        viewHeight: Float
    ) {
        if (imageBitmap == null) {
            setViewsVisibility(false, true, binding.scratchView)
            return
        }
        // The overlay size is set before the bitmap, so the bitmap is applied at the container's
        // measured size.
        binding.scratchView.apply {
            overlayHeight = viewHeight
            overlayWidth = viewWidth
            setScratchBitmap(imageBitmap)
            setViewsVisibility(true, false, this)
            // The card's pop-scale runs 150 ms after the scratch layer appears.
            scheduleCardScale()
            setRevealListener(
                object : ZScratchViewV2.RevealListener {
                    // Called as the user scratches. It completes the card once the scratched
                    // percentage passes the view model's threshold.
                    override fun onRevealProgress(
                        scratchView: ZScratchViewV2?,
                        scratchProgress: Float
                    ) {
                        // With no threshold this returns, and completion is left to
                        // onRevealComplete.
                        val exposureThreshold = viewModel?.getRevealThreshold() ?: return
                        // For example, progress 0.65 gives 65. With a threshold of 60 that
                        // completes; at 0.55, giving 55, it does not.
                        val percentage = scratchProgress * 100
                        if (percentage > exposureThreshold) {
                            onScratchCompleted(clickAction)
                        }
                    }

                    // Completes only when no threshold is set, so a card is not completed from
                    // both callbacks.
                    override fun onRevealComplete(scratchView: ZScratchViewV2?) {
                        if (viewModel?.getRevealThreshold() == null) {
                            onScratchCompleted(clickAction)
                        }
                    }

                    // The shimmer stops on the first touch so it does not sweep over scratched
                    // areas.
                    override fun onFirstTouch() {
                        stopShimmer()
                    }
                }
            )
            // A card without an unlocking action cannot be scratched.
            setScratchAllowed(clickAction != null)
        }
    }

    private fun scheduleCardScale() {
        binding.scratchView.postDelayed({
            playCardScaleAnimation()
        }, 150)
    }

    /**
     * Scales the card to 1.1 over 350 ms with ease-in-out. ScratchCardEndAnimatorListener receives
     * the end of the animation.
     */
    private fun playCardScaleAnimation() {
        val animator = AnimatorUtil.getScaleAnimator(binding.cardView, 350L, 1.1f)
        animator.addListener(ScratchCardEndAnimatorListener(this))
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    /**
     * Hides the shimmer view, cancels and detaches the animation and nulls the field, which also
     * stops the posted restart runnables.
     */
    private fun stopShimmer() {
        binding.tvShimmer?.removeCallbacks(
            null
        )
        binding.tvShimmer?.visibility = View.GONE
        shimmerAnimation?.cancel()
        binding.tvShimmer?.clearAnimation()
        shimmerAnimation?.setAnimationListener(null)
        shimmerAnimation = null
    }

    /**
     * Draws the view into an ARGB_8888 bitmap and returns it as JPEG bytes at quality 100. It
     * returns null when either dimension is 0.
     */
    private fun captureViewBytesOf(view: View): ByteArray? {
        if (view.width > 0 && view.height > 0) {
            // At 1000 by 600 pixels this bitmap takes 2,400,000 bytes before compression, at 4
            // bytes per pixel.
            val bitmap =
                Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            val bos = ByteArrayOutputStream()
            // JPEG keeps no alpha channel, so transparent parts of the captured view are not
            // transparent after decoding.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            return bos.toByteArray()
        }
        return null
    }

    /**
     * Launch arguments, passed as a Serializable intent extra. Either scratchData is given
     * directly, or threshold and caption are used to fetch it.
     */
    class InitModel(
        private val threshold: Int?,
        private val caption: String?,
        private val scratchData: DetailedScratchCardData? = null
    ) : Serializable {
        fun getScratchData(): DetailedScratchCardData? = scratchData

        fun getThreshold(): Int? = threshold

        fun getCaption(): String? = caption
    }

    /**
     * Holds the intent key, the request code, the colours and the entry points that start this
     * activity.
     */
    companion object {
        private const val INIT_MODEL = "init_model"
        /**
         * The request code passed to startActivityForResult in launch.
         */
        private const val Launcher_BUTTON_CLICK_REQ_CODE = 2727278

        /**
         * Read once when the companion object is initialised. It is used for the page background
         * and the overlay background.
         */
        private val PAGE_BACKGROUND_COLOR = ResourceUtils.getColor(R.color.scratch_card_page_background)
        /**
         * Caption background used when the overlay's bgColor cannot be resolved.
         */
        private val DEFAULT_CAPTION_BG_COLOR = Color.parseColor("#3A2777")

        /**
         * Starts the activity for a result from the given activity. onBackPressed is the exit path
         * that sets RESULT_OK.
         */
        fun launch(
            from: Activity,
            initModel: InitModel?,
            commonsKitTag: String
        ) {
            val intent = createIntent(from, initModel, commonsKitTag)
            from.startActivityForResult(intent, Launcher_BUTTON_CLICK_REQ_CODE)
        }

        /**
         * Creates an intent to launch the activity with InitModel.
         */
        fun createIntent(
            context: Context,
            initModel: InitModel?,
            commonsKitTag: String
        ): Intent =
            Intent(
                context,
                DetailedScratchCardActivity::class.java
            ).apply {
                // A null InitModel is allowed. The activity then neither fetches nor binds a card.
                putExtra(INIT_MODEL, initModel)
                // Attaches the commons tag that the activity later reads to choose its network
                // service and click-action handler.
                BaseAppCompactActivity.putCommonsTag(commonsKitTag, this)
            }
    }
}
