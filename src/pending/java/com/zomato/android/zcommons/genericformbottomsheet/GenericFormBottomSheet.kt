package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.LocationProvider
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LiveEvent
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Model
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.atomiclib.utils.RecyclerViewHelper
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemListAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.setTopCornerRadius
import com.zomato.ui.lib.data.interfaces.BottomSheetCallbacks
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SnippetViewHolder
import kotlinx.coroutines.Job

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), BottomSheetCallbacks {

    interface ActionListener {
        fun onActionItemClick(data: ActionItemData?) {
        }

        fun createStickySnippetHelper(bottomStickySnippetData: BottomStickySnippetData): StickySnippetResult? {
            return null
        }
        fun onSheetClosed() {
        }
    }

    companion object {

        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet {
            // The same Bundle is registered under commonsKitTag and attached as the fragment's
            // arguments.
            val fragment = GenericFormBottomSheet()
            val args = Bundle()

            // Store data in arguments
            args.putSerializable("init_model", genericFormBottomSheetData)

            // Register in CommonsKitBottomSheetProviderFragment
            CommonsKitBottomSheetProviderFragment.register(commonsKitTag, args)

            fragment.arguments = args
            return fragment
        }
    }

    private val animController = CommonsBaseAnimControllerImpl()
    private var lifecycleObserver: ZLifecycleObserver = ZLifecycleObserver()
    private var contactName: String = ""
    private  var contactNumber: String = ""
    private val maxHeight = 1001
    private val cornerRadius = ResourceUtils.getDimensionPixelOffset(com.zomato.android.zcommons.R.dimen.sushi_spacing_verylarge)
    private val peekHeight = ResourceUtils.getDimensionPixelOffset(com.zomato.android.zcommons.R.dimen.sushi_spacing_large)
    /**
     * Field initializers run while the fragment is not yet attached, so context is null at this
     * point.
     */
    private var backgroundColor = ResourceUtils.getColor(context, com.zomato.android.zcommons.R.color.sushi_white)
    private val dismissOnTouch = true
    private val actionListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Refreshing only once scrolling settles avoids a refresh on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                refreshSheet()
            }
        }
    }
    /**
     * Every event on this stream is routed to handleSheetDataEvent; payloads other than
     * GenericFormBottomSheetData are ignored there.
     */
    private val events: LiveEvent<Event> = LiveEvent { handleSheetDataEvent(it) }
    private val errorListener = object: ActionItemClickListener {
        override fun onActionItemClick(data: ActionItemData?) {
            handleActionClick(data)
        }
    }
    private var audioPlayerViewModel: AudioPlayerViewModel? = null
    private var audioRecordingViewModel: AudioRecordingViewModel? = null
    private var lastHeightMode: String? = null
    private var actionClicked: Boolean = false
    private var actionPending: Boolean = false
    private var actionItemData: ActionItemData? = null
    private var actionData: ActionItemData? = null
    private var currentAnimator: Animator? = null
    private var notifyJob: Job? = null
    private lateinit var crossButton: ZIconFontTextView
    private var crossButtonContainer: FrameLayout? = null
    protected lateinit var contentView: View
    protected lateinit var primaryButton: ZButton
    protected lateinit var secondaryButton: ZButton
    protected lateinit var contentContainer: FrameLayout
    protected lateinit var footerContainer: FrameLayout
    private var divider: View? = null
    protected lateinit var bottomContainer: LinearLayout
    private var errorView: GenericFormErrorView? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    protected lateinit var header: View
    private var buttonsContainer: LinearLayout? = null
    private var progressView: ZProgressView? = null
    private var bottomProgressView: ZProgressView? = null
    private var bottomSheetData: GenericFormBottomSheetData? = null
    protected lateinit var recyclerView: RecyclerView
    private var adapter: ItemListAdapter? = null
    private var headerContainer: FrameLayout? = null
    private var viewModel: GenericFormViewModel? = null
    private var backButton: ZIconFontTextView? = null
    private var closeButton: ZIconFontTextView? = null
    private var subtitle: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var actionButton: ZButton? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var rootLayout: ConstraintLayout? = null
    private var footerView: View? = null
    private var stickyContainer: FrameLayout? = null
    private var bottomContainer2: FrameLayout? = null
    private var checkBoxView: CheckBoxSnippetType4? = null
    private  var secondarySnippet: SnippetViewHolder? = null
    protected lateinit var bottomLayout: LinearLayout
    protected lateinit var leftBottomButton: View
    protected lateinit var loadingView: View
    private var locationProvider: LocationProvider? = null
    protected lateinit var bottomLayout2: LinearLayout

    protected lateinit var separator: NitroZSeparator

    protected lateinit var pageLoaderContainer: FrameLayout

     private fun setupRecyclerView() {
        recyclerView.addOnScrollListener(actionListener)
        // The refresh is posted after the first layout, so it runs once item positions are known.
        runAfterLayout(recyclerView) { it.post { refreshDisplay() } }
    }

    private fun getLayoutManager(): RecyclerView.LayoutManager {
        val itemProvider = ItemAtPositionProvider(this@GenericFormBottomSheet)
        return SheetLayoutManager(itemProvider, context).apply {
            N2(true)
        }
    }

    private fun noOpClick(view: View) {}

    private fun invokeOnDataChange(l: (Any?) -> Unit, o: Any?) {
        l(o)
    }

    private fun onDialogDismiss(di: DialogInterface) {
        // The dismiss action runs only when the sheet is draggable.
        if (isDraggable()) {
            executeDismissAction()
        }
    }

    private fun onBackgroundColorChanged(color: ColorData?) {
        applyBackgroundColor(color)
    }

    private fun addActionItems(items: List<ActionItemData>?) {
        // A null or empty list returns early. Otherwise each item is handled in list order.
        if (ListUtils.isEmpty(items)) return

        if (items != null) {
            for (item in items) handleActionClick(item)
        }
    }

    private fun invokeOnItemsChange(l: (Any?) -> Unit, o: Any?) {
        l(o)
    }

    /**
     * Only RadioButtonDataType7 items are passed on, and only when the view model is a
     * RadioGroupViewModel. Nothing happens while the adapter or its items are null.
     */
    private fun resetState() {
        val radioItems =
            adapter?.items?.
                filterIsInstance<RadioButtonDataType7>()
                ?.toMutableList() ?: return
        (viewModel as? RadioGroupViewModel)?.setRadioButtonItems(radioItems)
    }

    private fun handleSheetDataEvent(event: Event) {
        when (val data = event.data) {
            is GenericFormBottomSheetData -> {
                when {
                    // A payload with refreshConfig reloads through the view model; any other
                    // payload is merged into the current sheet data.
                    data.refreshConfig != null -> viewModel?.loadSheetData(data)
                    else -> {
                        // Keep a copy of the current header, items and button before the update is applied
                        if (viewModel?.getSheetData()?.originalData == null) {
                            viewModel?.getSheetData()?.originalData =
                                GenericFormBottomSheetData(
                                    viewModel?.getSheetData()?.header,
                                    viewModel?.getSheetData()?.items,
                                    bottomButton = viewModel?.getSheetData()?.bottomButton
                                )

                        }
                        viewModel?.updateSheetData(data)
                    }
                }
            }
        }
    }

    private fun onEnabledChanged(enabled: Boolean) {
        // The button follows the enabled state unless shouldUpdateButtonState is explicitly false;
        // null counts as true.
        if (bottomSheetData?.shouldUpdateButtonState != false) {
            getPrimaryActionButton().isEnabled = enabled
        }
    }

    private fun trackImpression() {
        bottomSheetData?.let {
            AtomicLibInit.getTrackingProvider()?.trackEvent(it, "impression")
        }
    }

    private fun removeScrollListener() {
        // This can run before the view is created, when recyclerView is not yet assigned, so the
        // check avoids UninitializedPropertyAccessException.
        if (::recyclerView.isInitialized) {
            recyclerView.removeOnScrollListener(actionListener)
            RecyclerViewHelper(recyclerView).setListener(null)
        }
    }

    private fun invokeOnSelection(l: (Any?) -> Unit, o: Any?) {
        l(o)
    }

    /**
     * State 3, the default, fades the cross in from 0 to 1 over 300 ms; any other state fades it
     * out from 1 to 0.
     */
    private fun updateCrossIconVisibility(state: Int = 3) {
        val animator = if (state == 3)
            ValueAnimator.ofFloat(0f, 1f)
        else
            ValueAnimator.ofFloat(1f, 0f)

        animator.apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener ( ::updateCrossAlpha )
            start()
        }
    }

    private fun animateStickyContainer() {
        // currentAnimator is replaced on each call and becomes null when there is no sticky
        // container, so nothing starts.
        currentAnimator = stickyContainer?.let {
            AnimatorUtil.createTranslationAnimator(
                it, distance = resources.getDimension(com.zomato.android.zcommons.R.dimen.sushi_spacing_40)
            )
        }
        currentAnimator?.start()
    }

    /**
     * Each id is matched against every adapter item, so one id can remove several items. Items
     * that are not Identifiable never match. A null or empty id list removes nothing, but
     * onComplete still runs.
     */
    private fun removeItemsAndScroll(itemIds: List<String>?, onComplete: (() -> Any?)?) {
        val allItems = adapter?.items
        val itemsToRemove = itemIds?.flatMap { id ->
            allItems?.filter {
                (it as? Identifiable)?.id == id
            } ?: emptyList()
        } ?: emptyList()

        itemsToRemove.forEach { adapter?.removeElement(it) }

        // onComplete waits for the layout pass after the removals and is then posted, so it sees
        // the updated list.
        runAfterLayout(recyclerView) { recyclerView.postDelayed({
            onComplete?.invoke()
        }, 0L) }
    }

    private fun handleSelectionPair(selectedPair: Pair<RadioButtonData, Int>?) {
        // selectedPair must be non-null; a null value throws NullPointerException here.
        onRadioSelectionPair(selectedPair!!)
    }

    /**
     * Falls back to backgroundColor when there is no context or no colour can be resolved from
     * bgColor.
     */
    private fun resolveBackgroundColor(): Int {
        return context?.let {
            getColorFromData(it, bottomSheetData?.bgColor)
        } ?: backgroundColor
    }

    private fun invokeOnBoundsChange(l: (Any?) -> Unit, o: Any?) {
        l(o)
    }

    private fun updateCrossAlpha(animator: ValueAnimator) {
        // The cast holds because both animators are built with ofFloat.
        val alpha = animator.animatedValue as Float

        crossButton.alpha = alpha

    }

    private fun applyFooterStyling() {
        // When AppearanceProvider is enabled the footer has no background; otherwise it uses the
        // footer drawable.
        if (AppearanceProvider.isEnabled()) {
            footerView?.background = null
        } else {
            footerView?.setBackgroundResource(com.zomato.android.zcommons.R.drawable.footer_background)
        }
        // The root, footer and sticky container all get the same top corner radius, so their
        // rounded edges line up.
        setTopCornerRadius(rootLayout, ResourceUtils.getDimensionPixelOffset(
            com.zomato.ui.lib.R.dimen.sushi_spacing_huge))
        setTopCornerRadius(footerView, ResourceUtils.getDimensionPixelOffset(
            com.zomato.ui.lib.R.dimen.sushi_spacing_huge))
        setTopCornerRadius(stickyContainer, ResourceUtils.getDimensionPixelOffset(
            com.zomato.ui.lib.R.dimen.sushi_spacing_huge))
    }

    private fun handleRadioButton6Selected(model: RadioButton6Model) {
        onRadioButton6Selected(model)
    }

}
