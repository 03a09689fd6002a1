package com.zomato.android.zcommons.genericformbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.LocationProvider
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.applyButtonData
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getColorOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setMarginsDimen
import com.zomato.ui.atomiclib.utils.setPaddingsDimen
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), AeroBarClickListener {

    protected lateinit var bottomContainer: LinearLayout
    private lateinit var progress: ZProgressView
    private var bottomSheetData: GenericFormBottomSheetData? = null
    private var adapter: AdapterViewTypes? = null
    private var headerContainer: FrameLayout? = null
    private var viewModel: GenericFormViewModel? = null
    private var actionClicked: Boolean = false
    private var lastHeightMode: String? = null
    private var rootLayout: ConstraintLayout? = null
    private var bottomContainer2: FrameLayout? = null
    private var secondarySnippet: ZTextViewHolder? = null
    private var locationProvider: LocationProvider? = null
    private var actionPending: Boolean = false
    private var notifyJob: Job? = null
    private val animController = CommonsBaseAnimControllerImpl()

    public companion object Factory {
        public fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet {
            return GenericFormBottomSheet().apply {
                arguments = Bundle().apply {
                    // The "init_model" key must match the one readArguments reads back.
                    putSerializable("init_model", genericFormBottomSheetData)
                    CommonsKitBottomSheetProviderFragment.putCommonsKitTag(commonsKitTag, this)
                }
            }
        }
    }

    public interface ActionListener {
        public fun onActionItemClick(data: ActionItemData?) {
        }

        public fun onSheetClosed() {
        }

        public fun createStickySnippetHelper(
            bottomStickySnippetData: BottomStickySnippetData
        ): StickySnippetResult? {
            return null
        }
    }

    private fun notifyVisibleItems() {
        notifyJob
            ?.takeIf { it.isActive }
            ?.cancel()

        val coroutineContext = Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }

        // Any earlier pass that is still running is cancelled first, so only the latest pass
        // notifies items. The empty handler means a failure inside this pass is dropped without
        // being rethrown.
        notifyJob = lifecycleScope.launch(context = coroutineContext) {
            val visibleRecycler = recyclerView
            listAdapter?.let {
                notifyCompletelyVisibleItems(visibleRecycler, it)
            }
        }
    }

    private fun onActionButtonClicked(view: View) {
        handleAction(viewModel?.formData?.header?.button?.clickAction, false)

        ExceptionLoggerProvider.getProvider()
            ?.getTrackingProvider()
            ?.let { trackingProvider ->
                trackingProvider.trackButtonClick(
                    viewModel?.formData?.header?.button
                )
            }
    }

    private fun onButtonBound(data: ButtonData?) {
        data?.let {
            val view = bodyView as? ViewGroup
            applyButtonData(view, it)
            bindButton(it, bodyView)
        }
        // onSheetOpened runs even when the button data is null.
        onSheetOpened()
    }

    private fun onHeaderClick(view: View) {
        onCtaClicked()
    }

    private fun onActionClicked(view: View) {
        val clickAction = viewModel?.formData?.bottomButton?.clickAction

        if (clickAction != null) {
            ExceptionLoggerProvider.getProvider()
                ?.getTrackingProvider()
                ?.let { trackingProvider ->
                    trackingProvider.trackButtonClick(
                        viewModel?.formData?.bottomButton
                    )
                }
            // Both flags are set before handleAction, so they are already updated when the action
            // runs.
            actionClicked = true
            actionPending = false
            handleAction(clickAction)
        } else {
            // A bottom button without a click action is treated the same as a sheet with no data.
            handleNoData()
        }
    }

    private fun onButtonUpdated(data: ButtonData?) {
        progress.visibility = View.GONE
        actionButton.setOnClickListener { onCtaViewClicked(it) }
        data?.let {
            // Missing size and type are written back into the passed ButtonData, so the caller's
            // object ends up holding "large" and "solid".
            it.size = it.size ?: "large"
            it.type = it.type ?: "solid"
            actionButton.setButtonData(it)
            // Only the value 1 disables the button; null or any other value leaves it enabled.
            actionButton.isEnabled = it.isActionDisabled != 1
        } ?: run {
            // With no button data the button is hidden, but onSheetOpened still runs.
            actionButton.visibility = View.GONE
        }
        onSheetOpened()
    }

    private fun onSheetShown(dialogInterface: DialogInterface) {
        (dialogInterface as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onCtaViewClicked(view: View) {
        onCtaClicked()
    }

    private fun readArguments(bundle: Bundle?) {
        bottomSheetData = bundle
            ?.getSerializable("init_model")
            ?.let { it as? GenericFormBottomSheetData }

        lastHeightMode = bottomSheetData?.type

        val bgColor: ColorData? = bottomSheetData?.bgColor
        bgColor?.let { applyBackgroundColor2(it) } ?: run { applyBackgroundColor() }

        if (bottomSheetData?.shouldDimBackground == true) {
            (dialog)?.window?.setDimAmount(bottomSheetData?.dimAmount ?: 0.9f)
        }

        // A null bottomSheetData also takes this branch, so past it bottomSheetData is non-null
        // for the call below. With neither items nor an API url, views and the header are never
        // bound; finishSetup still runs on both paths.
        if (bottomSheetData?.items == null && bottomSheetData?.apiData?.url == null) {
            handleNoData()

            ExceptionLoggerProvider.getProvider()?.logException(
                Throwable("Generic form bottom sheet opened with no data where type is ${bottomSheetData?.type} and header title is ${bottomSheetData?.header?.title?.text}")
            )
            finishSetup()
            return
        }
        setClickListeners()
        initViews()
        bindHeader()
        viewModel?.loadData(bottomSheetData!!)
        finishSetup()
    }

    private fun bindTopSnippet(data: ZTextViewData) {
        sheetContainer.setMarginsDimen(top = DimenRes.snippetTopSpacing)
        headerContainer?.setMarginsDimen(bottom = DimenRes.snippetBottomSpacing)
        bottomContainer.setPaddingsDimen(top = DimenRes.bottomContainerTopSpacing)

        val textViewItemVr = ZTextViewItemVR()

        secondarySnippet =
            bottomContainer2?.let { textViewItemVr.createViewHolder(it) }
        textViewItemVr.bindView(data, secondarySnippet)

        secondarySnippet?.itemView?.let { secondaryView ->
            val radius = floatArrayOf(
                (data.topRadius ?: 0f),
                (data.topRadius ?: 0f),
                (data.topRadius ?: 0f),
                (data.topRadius ?: 0f),
                (data.bottomRadius ?: 0f), (data.bottomRadius
                    ?: 0f), (data.bottomRadius ?: 0f), (data.bottomRadius
                    ?: 0f)
            )
            val borderColor =
                getColorOrNull(
                    secondaryView.context,
                    safeGet(data.border?.colors, 0)
                )
            // The border width is truncated, so 1.8 becomes 1. No border gives 0.
            val bgBorderThickness = data.border?.width
                ?.let { it.toInt() } ?: 0
            val bgColor = getColorOrNull(secondaryView.context, data.bgColor)

            // The snippet is attached only when its background colour resolves; otherwise it is
            // bound but never added.
            bgColor?.let {
                // If there is no border colour, the border uses the background colour.
                secondaryView.setRoundedBackground(it, radius, borderColor ?: it, bgBorderThickness)
                bottomContainer2?.addView(secondaryView)
            }
        }
        onSheetOpened()
    }

}
