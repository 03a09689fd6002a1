package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.Animator
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.apiservice.InstructionServiceApi
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.SnippetInteractionProvider
import com.zomato.android.zcommons.bottomsheets.configureDialog
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.LocationProvider
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.CommonsEvents
import com.zomato.android.zcommons.viewModels.AudioPlayerActions
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingActions
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.events.EventsHandler
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.data.action.FetchContactsActionItemData
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.utils.AnimationHelper

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    AeroBarClickListener {

    private var audio_player_viewModel: AudioPlayerActions? = null
    private lateinit var audioRecordingViewModel: AudioRecordingActions

    private var actionClicked = false
    private var actionPending = false
    /**
     * Held while the contacts permission request is pending; cleared once its result arrives.
     */
    private var actionItemData: ActionItemData? = null
    private var actionData: ActionItemData? = null
    private var currentAnimator: Animator? = null

    private lateinit var crossButton: ZIconFontTextView
    private lateinit var crossButtonContainer: FrameLayout
    protected lateinit var dataContainer: View
    private var divider: View? = null
    private var errorView: GenericFormErrorView? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    protected lateinit var header: View

    private var buttonsContainer: LinearLayout? = null
    private var progressView: ZProgressView? = null
    private var bottomProgressView: ZProgressView? = null
    private var bottomSheetData: GenericFormBottomSheetData? = null
    private var adapter: AdapterViewTypes? = null
    private var stickyContainer: FrameLayout? = null
    private var viewModel: GenericFormViewModel? = null
    private var backButton: ZIconFontTextView? = null
    private lateinit var closeButton: ZIconFontTextView
    private var subtitle: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var actionButton: ZButton? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var rootLayout: ConstraintLayout? = null
    private var footerView: View? = null
    private var bottomStickyContainer: FrameLayout? = null
    private var bottomContainer2: FrameLayout? = null
    protected lateinit var horizontalButtonsLinearLayout: LinearLayout
    private var locationProvider: LocationProvider? = null
    private val animController = CommonsBaseAnimControllerImpl()
    /**
     * Stays 0 until onViewCreated resolves the background colour token.
     */
    private var sheetBackgroundColor = 0

    open fun onSheetOpened() {}

    override fun onDismiss(dialog: DialogInterface) {
        // Listeners are notified before the base dismissal runs; selections are reset only after
        // it.
        notifyDismiss()
        super.onDismiss(dialog)
        resetSelections()
        // cancel() still delivers cancel and end callbacks to the current listeners. Removing them
        // afterwards stops a reused animator from calling back into this dismissed sheet.
        currentAnimator?.cancel()
        currentAnimator?.removeAllListeners()
    }

    override fun onPause() {
        super.onPause()
        // Animations are moved back to the STARTED state while the sheet is paused.
        updateAnimationState(adapter, Lifecycle.State.STARTED)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val contactsPermissionIndex = permissions.indexOfFirst { it == android.Manifest.permission.READ_CONTACTS }
        // A cancelled permission request delivers empty arrays, so the index is -1 and nothing
        // below runs. When READ_CONTACTS is listed, grantResults is read at the same index as
        // permissions.
        if (contactsPermissionIndex != Integer.MIN_VALUE && contactsPermissionIndex != -1) {
            // On a grant for request code 9, both stored actions run in order: the flow for
            // actionItemData first, then actionData. Each runs only while the fragment is added
            // and its activity is neither finishing nor destroyed.
            if (requestCode == 9 && grantResults[contactsPermissionIndex] == PackageManager.PERMISSION_GRANTED) {
                if (isAdded) {
                    val hostActivity = activity
                    if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        startFlow(actionItemData, ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
                    }
                }
                if (isAdded) {
                    val hostActivity = activity
                    if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        handleActionItem(actionData)
                    }
                }
            } else {
                // A denial, or a result for another request code, runs the failure action. That
                // action is null unless actionData's payload is a FetchContactsActionItemData.
                val failureData =
                    (actionData?.payload as? FetchContactsActionItemData)?.failureAction
                startActionResolver(failureData)
            }
            // Both actions are cleared after any result that lists READ_CONTACTS, so a later
            // result cannot replay them.
            actionItemData = null
            actionData = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The reset waits until the list is attached. It is skipped when canShowDialog is false.
        ViewUtils2.applyOnAttach(recyclerView) { if (canShowDialog) resetSelections() }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ConstraintLayout>(R.id.top_container)?.elevation =
            ResourceUtils.getDimension(R.dimen.top_container_elevation)

        crossButton = view.findViewById(R.id.cross_button)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        // header and the views below are looked up inside dataContainer, so it must be assigned
        // first.
        dataContainer = view.findViewById(R.id.data_container)

        primaryButton = dataContainer.findViewById(R.id.primary_button)
        buttonsContainer = dataContainer.findViewById(R.id.buttons_layout)
        secondaryButton = dataContainer.findViewById(R.id.secondary_button)
        bottomContainer = dataContainer.findViewById(R.id.bottom_container)
        contentContainer = dataContainer.findViewById(R.id.content_container)
        divider = dataContainer.findViewById(R.id.divider)
        buttonContainer = dataContainer.findViewById(R.id.button_container)

        errorView = dataContainer.findViewById(R.id.error_view)
        overlay = dataContainer.findViewById(R.id.overlay)
        header = dataContainer.findViewById(R.id.header)

        progressView = dataContainer.findViewById(R.id.progress_view)
        recyclerView = dataContainer.findViewById(R.id.recycler_view)
        stickyContainer = dataContainer.findViewById(R.id.sticky_container)
        // These views live inside header, so header must be assigned before them.
        backButton = header.findViewById(R.id.back_button)
        closeButton = header.findViewById(R.id.close_button)
        subtitle = header.findViewById(R.id.subtitle)
        subtitleText = header.findViewById(R.id.subtitle_text)
        actionButton = header.findViewById(R.id.action_button)

        bottomProgressView = dataContainer.findViewById(R.id.bottom_progress_view)
        coordinatorLayout = view.findViewById(R.id.coordinator_layout)
        bottomLayout = dataContainer.findViewById(R.id.bottom_layout)
        separator = dataContainer.findViewById(R.id.separator)
        overlayContainer = dataContainer.findViewById(R.id.overlay_container)
        tabSnippet = view.findViewById(R.id.tab_snippet)

        rootLayout = view.findViewById(R.id.root_layout)
        footerView = view.findViewById(R.id.footer_view)
        bottomStickyContainer = view.findViewById(R.id.bottom_sticky_container)
        bottomContainer2 = view.findViewById(R.id.bottom_container_2)
        horizontalButtonsLinearLayout = view.findViewById(R.id.horizontal_buttons_layout)
        overlayView = view.findViewById(R.id.overlay_view)
        bottomBar = view.findViewById(R.id.bottom_bar)

        fixDialogHeight()
        sheetBackgroundColor = ViewUtils2.getColorForToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)

        audio_player_viewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)

        // Null when there is no context or no external cache directory; it is passed to the
        // factory as is.
        val absolutePath = context?.externalCacheDir?.absolutePath
        val api = InstructionServiceApi.Companion.create(commonsTag)
        val factory = AudioRecordingViewModel.Factory(absolutePath, api)
        audioRecordingViewModel = ViewModelProvider(this, factory).get(AudioRecordingViewModel::class.java)

        // The empty listener consumes taps so they do not reach views under the loader.
        pageLoaderContainer.setOnClickListener { }

        ViewUtils2.setViewElevation(
            bottomButtonsLayout,
            ResourceUtils.getDimension(R.dimen.bottom_buttons_elevation),
        )

        observeData()

        setupSheetState()
    }

    protected open fun getBackgroundColor(): Int = sheetBackgroundColor

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        with(manager.beginTransaction()) {
            // Removal and add share one transaction. Any fragment tagged "GenericFormBottomSheet"
            // is dropped even when the caller passes another tag. commit() throws if the manager
            // has already saved its state.
            val prevFragment = manager.findFragmentByTag("GenericFormBottomSheet")
            prevFragment?.let { remove(it) }
            add(this@GenericFormBottomSheet, tag)
            commit()
        }
    }

    protected open fun createViewModelFactory(
        snippetInteractionProvider: SnippetInteractionProvider,
        tabSnippetListener: TabSnippetListener?,
    ): GenericFormViewModelImpl.Factory =
        GenericFormViewModelImpl.Factory(snippetInteractionProvider, tabSnippetListener)

    open fun updateAnimationState(
        adapter: AdapterViewTypes?,
        type: Lifecycle.State,
    ) {
        animController.onLifecycleEvent(adapter, type)
    }

    protected fun getFormViewModel(): GenericFormViewModel? = viewModel

    open fun onCtaClicked() {
        // Runs only when the bottom button has a click action. Otherwise nothing is tracked and
        // setupDataObservers runs instead.
        viewModel?.bottomSheetData
            ?.bottomButton
            ?.clickAction
            ?.let {
                ExceptionLoggerProvider.analytics?.getTracker()
                    ?.trackButtonClick(viewModel?.bottomSheetData?.bottomButton)
                actionClicked = false
                actionPending = true
                // Cinema and table reservation flows take the plain click path even when the flow
                // is supported.
                if (isSupportedFlow() && !isCinemaFlow() && !isTableReservationFlow()) {
                    onItemSelected(it)
                } else {
                    handleActionClick(it)
                }
                hideKeyboard(context)
                // Returning here skips setupDataObservers after the action has been handled.
                return
            }
        setupDataObservers()
    }

    open fun handleButtonClick(buttonData: ButtonData) {
        ExceptionLoggerProvider.analytics?.getTracker()?.trackButtonClick(buttonData)
        // The primary action runs before the secondary ones.
        handleActionClick(buttonData.clickAction)
        handleSecondaryActions(buttonData.secondaryClickActions)
    }

    open fun initViews() {
        closeButton.visibility = View.GONE
        // With no view model the list is not built; only the close button is hidden.
        viewModel?.let { vm ->

            adapter = AdapterViewTypes(buildSnippets(vm = vm))

            // Each adapter gets its own pool, so view holders are not shared with other lists.
            adapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())
            recyclerView.layoutManager = createLayoutManager()
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    object : SpacingItemDecoration.SpacingListener {
                        override fun getSpacingConfiguration(
                            position: Int,
                            view: View,
                            parent: RecyclerView,
                        ): SpacingConfiguration? {
                            // Items that are not a SpacingProvider get a null configuration from
                            // this decoration.
                            val item = getFormAdapter()?.getItem(position)
                            return (item as? SpacingProvider)?.getSpacingConfiguration()
                        }
                    },
                ),
            )
            // Decorations apply in the order they are added, after the per-item spacing above.
            recyclerView.addItemDecoration(SpacingItemDecoration(createSpacingHelper()))
            recyclerView.addItemDecoration(createSnippetDecoration())
            recyclerView.addItemDecoration(createSnippetHelper())
            recyclerView.adapter = adapter
            AnimationHelper.runLayoutAnimation(R.anim.recycler_layout_animation, recyclerView)

            if (bottomSheetData?.addRecyclerViewPadding == true) {
                val padding = R.dimen.recycler_view_padding
                // The same dimension is used for each padded side.
                ViewUtils2.setPaddingFromDimens(recyclerView, padding, padding, padding)
            }

            val dialogContainer = dialog
            configureDialog(
                dialogInstance = dialogContainer,
                contentLayout = dataContainer,
                cancelButtonContainer = crossButtonContainer,
                cancelButton = crossButton,
                bgColor = context?.let { ViewUtils2.getColorFromData(it, bottomSheetData?.bgColor) },
                closeCallback = { dismissIfAttached() },
            )
            tabSnippet?.setInteraction(vm)

            dialog?.setOnCancelListener { onDialogCancel(dialog) }

            // Listens for the force-dismiss event on this sheet's event channel.
            EventsHandler.getInstance()
                .observe(CommonsEvents.FORCE_DISMISS_CRYSTAL_NITRO, eventChannel)
        }
    }

    companion object {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String,
        ): GenericFormBottomSheet {
            val fragment = GenericFormBottomSheet()

            val bundle =
                Bundle().apply {
                    // The data is stored under "init_model", so GenericFormBottomSheetData must be
                    // Serializable.
                    putSerializable("init_model", genericFormBottomSheetData)
                }

            // The commons tag goes into the same bundle before it becomes the fragment's
            // arguments.
            CommonsKitBottomSheetProviderFragment.addCommonsKitTag(commonsKitTag, bundle)

            fragment.arguments = bundle

            return fragment
        }
    }

    interface Interaction {
        /**
         * Every callback has a default, so implementers override only what they need. The default
         * sticky snippet location is null.
         */
        fun onActionItemClicked(actionItemData: ActionItemData?) {}

        fun onDismissed() {}

        fun resolveStickySnippetLocation(bottomStickySnippetData: BottomStickySnippetData): StickySnippetResult? = null
    }
}
