package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.location.LocationProvider
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshActionHelper
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.CurrencyUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ScreenUtils
import com.zomato.ui.atomiclib.utils.SelectableItemData
import com.zomato.ui.atomiclib.utils.SelectionPayload
import com.zomato.ui.atomiclib.utils.ShadowConfig
import com.zomato.ui.atomiclib.utils.StepperDataProvider
import com.zomato.ui.atomiclib.utils.StepperUpdatePayload
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.data.action.UpdatePriceActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.init.UiLibInit
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldViewRenderer

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    AeroBarClickListener {

    interface ActionListener {
        fun onActionItemClick(data: ActionItemData?) {
            /* empty listener */
        }

        fun onSheetClosed() {
            /* empty callback */
        }

        fun createStickySnippetHelper(
            bottomStickySnippetData: BottomStickySnippetData
        ): StickySnippetResult? {
            // By default no sticky snippet helper is created unless an implementer overrides this.
            return null
        }
    }

    private var actionClicked = false
    private var actionData: ActionItemData? = null
    private lateinit var shadowView: View
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var crossButton: ZIconFontTextView
    protected lateinit var bottomContainer: LinearLayout
    private var bottomSheetData: GenericFormBottomSheetData? = null

    private var viewModel: GenericFormViewModel? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var rootLayout: ConstraintLayout? = null
    private var locationProvider: LocationProvider? = null

    private var lifecycleObserver = ZLifecycleObserver()

    private val dismissOnTouch: Boolean = false

    companion object Factory {
        fun newInstance(genericFormBottomSheetData: GenericFormBottomSheetData,
                        commonsKitTag: String): GenericFormBottomSheet {
            return GenericFormBottomSheet().apply {
                arguments = Bundle().apply {
                    // The sheet data is read back from the arguments under this key, so it must
                    // stay Serializable.
                    putSerializable("init_model", genericFormBottomSheetData)
                    CommonsKitBottomSheetProviderFragment.execute(commonsKitTag, this)
                }
            }
        }
    }

    private fun fixDialogHeight() {
        // This does nothing until the view has been created.
        view?.let { setupBottomSheetBehavior(it, getMaxHeight()) }
    }

    private var adapter: AdapterViewTypes? = null

    private fun applyConsumeFocus(config: GenericFormBottomSheetData.ConsumeFocusConfig) {
        // Notifying the adapter is skipped once the fragment is detached or its activity is
        // finishing or destroyed.
        if (!isAdded) return
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return

        val rv = getFormAdapter()?.items
        rv?.forEachIndexed { index, t ->
            if (t is FormFieldDataType2) {
                // The key comparison is case-sensitive. Every form field with a matching input is
                // notified.
                val textFieldData = t.inputFields?.firstOrNull { it.id.equals(config.key, false) }
                textFieldData?.let {
                    getFormAdapter()?.notifyItemChanged(index, FormFieldViewRenderer.Payload.ConsumeFocus(config.key))
                }
            }

        }
    }

    private fun handleErrorData(data: ErrorType1Data) {
        showErrorOverlay(data)
    }

    private fun bindButton(
        buttonData: ButtonData,
        view: View
    ) {
        // With no click action, no listener is set and taps do nothing.
        buttonData.clickAction?.let {
            view.setOnClickListener {
                onButtonClick(buttonData, it)
            }
        }
    }

    private fun updateAdapterList(
        items: List<RvItemData>
    ) {
        adapter?.addItems(items)
    }

    private fun triggerRefreshAction(
        clickedAction: ActionItemData?,
        value: Int,
        id: String?
    ) {
        ZCommonsInit.getCommunicator().executeRefreshAction(clickedAction, object : RefreshActionHelper.RefreshActionListener {})
    }

    private fun finishSetup() {
        val isSheetData__ = (bottomSheetData?.hideShadow == true)

        // The shadow shows only when neither the global ShadowConfig nor this sheet's data hides
        // it.
        shadowView.visibility = if (!ShadowConfig.isShadowHidden() && !isSheetData__) View.VISIBLE else View.GONE
    }

    private fun applyStepperChange(
        item: Any?,
        add: Boolean
    ) {
        // Both interfaces are needed, one for the stepper data and one for the id lookup. Anything
        // else is ignored.
        if (item !is StepperDataProvider || item !is IdentifiableData) return

        val stepperData = item.getStepperData()
        val updatePriceActionData = stepperData?.clickAction?.actionData

        // Missing stepper data counts as quantity 0, so a decrement from there gives -1, which is
        // not above 0 and resets the price.
        val quantity = item.getStepperData()?.num ?: 0
        val newQuantity =
            if (add) {
            quantity.plus(1)
        } else {
            quantity.minus(1)
        }

        val resetPrice: Boolean
        var newPrice = 0.0
        var subtitleText = " "

        // A price is shown only for an UpdatePriceActionData with a positive new quantity. For
        // example, price 120.0 stepped from 2 to 3 gives newPrice 360.0 and a subtitle of
        // currencySymbol plus the formatted 360.0. Any other case sets resetPrice.
        if (updatePriceActionData is UpdatePriceActionData && newQuantity > 0) {
            newPrice = (updatePriceActionData.price ?: 0.0).times(newQuantity)
            subtitleText = updatePriceActionData.currencySymbol + CurrencyUtils.formatPrice(newPrice)
            resetPrice = false
        } else {
            resetPrice = true
        }

        val currentAdapter = adapter ?: return
        val pos =
            currentAdapter.items.indexOfFirst {
            // The non-null check stops items that both have a null id from matching each other.
            it is IdentifiableData &&
                it is StepperDataProvider &&
                it.id != null &&
                it.id == item.id
        }

        // If the item is not in the adapter, nothing is notified and no action or tracking runs.
        if (pos > -1) {
            // A non-positive price clears the subtitle. This covers stepping down to zero and a
            // missing price, which counts as 0.0.
            if (newPrice <= 0.0) {
                currentAdapter.notifyItemChanged(
                    pos,
                    StepperUpdatePayload(null, newQuantity)
                )
            } else {
                currentAdapter.notifyItemChanged(
                    pos,
                    StepperUpdatePayload(subtitleText, newQuantity)
                )
            }

            // The stepper's own click action runs only when no local price update was made. A
            // priced step is handled entirely in the list.
            if (resetPrice) {
                // Refresh actions go through the refresh flow, the rest are handled directly
                if (RefreshActionHelper.isRefreshAction(stepperData?.clickAction)) {
                    triggerRefreshAction(stepperData?.clickAction, newQuantity, item.id)
                } else {
                    stepperData?.clickAction?.let { executeAction(it) }
                }

                UiLibInit.getProvider()?.getTracker()?.trackClick(stepperData)
            }

            // Secondary actions run on every step of an item found in the list, whether or not a
            // price was shown.
            stepperData?.secondaryClickActions?.forEach { action ->
                if (RefreshActionHelper.isRefreshAction(action)) {
                    triggerRefreshAction(action, newQuantity, item.id)
                } else {
                    executeAction(action)
                }
            }
        }
    }

    private fun scrollToPosition(pos: Int) {
        if (!isAdded) return
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, null, pos)
    }

    private fun scrollToSelectedItem(data: Any?) {
        if (viewModel?.bottomSheetData?.flowType == "train_flow") {
            if (data is SelectableItemData) {
                var pos = -1
                // The last selected item wins for pos. Each selected item also schedules its own
                // scroll.
                adapter?.items?.forEachIndexed { index, t ->
                    if (t is SelectableItemData && t.isSelected() == true) {
                        pos = index
                        recyclerView.postDelayed(
                            { scrollToPosition(index) }, 10L
                        )
                    }
                }
                // This plain post runs before the 10 ms delayed scrolls. If nothing is selected,
                // pos stays -1.
                recyclerView.post { refreshSelectedItem(pos) }
                resetState()
            }
        }
    }

    private fun refreshSelectedItem(pos: Int) {
        if (!isAdded) return
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        if (recyclerView.G0()) {
            return
        }
        getFormAdapter()?.notifyItemChanged(pos, SelectionPayload(true))
    }

    private val animController = CommonsBaseAnimControllerImpl()
    /**
     * A "fixed" height type uses maxHeightRatio, falling back to 0.88. Every other type uses 0.8.
     * On a 2000 px screen that gives 1760 px or 1600 px.
     */
    private fun getMaxHeight() =
        (
            ScreenUtils.getScreenHeight() *
                when {
                    getHeightType() == "fixed" -> {
                        bottomSheetData?.maxHeightRatio?.toDouble() ?: 0.88
                    }

                    else -> {
                        0.8
                    }
                }
        ).toInt()

    private fun onOverlayDataChanged(data: NitroOverlayData) {
        setOverlayData(data)
    }

    private fun updateCrossButtonVisibility(isVisible: Boolean) {
        if (isVisible) {
            crossButtonContainer.visibility = View.VISIBLE
            crossButton.visibility = View.VISIBLE
        } else {
            crossButtonContainer.visibility = View.GONE
            crossButton.visibility = View.GONE
        }
    }

    private fun setupLocationProvider() {
        rootLayout?.let {
            locationProvider = LocationProvider(
                it,
                object : LocationProvider.Listener {
                    override fun onActionClick(data: ActionItemData?) {
                        val sheet = this@GenericFormBottomSheet
                        sheet.handleActionClick(data)
                        // The sticky snippet is tracked as it stands at click time. The sheet
                        // closes afterwards, and only while it is still attached to a live
                        // activity.
                        AtomicLibInit.getTracker()?.trackClick(sheet.formViewModel?.bottomStickySnippetLiveData?.value)
                        if (!sheet.isAdded) return
                        val act = sheet.activity ?: return
                        if (act.isFinishing || act.isDestroyed) return
                        sheet.closeSheet(6)
                    }
                }
            )
        }
    }
}
