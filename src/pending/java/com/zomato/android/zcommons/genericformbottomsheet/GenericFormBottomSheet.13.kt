package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import okhttp3.Request

/**
 * Bottom sheet that renders form data from GenericFormViewModel and routes click actions by their
 * type.
 */
open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), AeroBarClickListener {
    protected lateinit var loaderContainer: FrameLayout
        private set
    protected lateinit var recyclerView: RecyclerView
    private var adapter: AdapterViewTypes? = null
    private var viewModel: GenericFormViewModel? = null
    private lateinit var coordinatorLayout: CoordinatorLayout

    // Action waiting for the contacts permission before it can be handled
    private var actionItemData:ActionItemData ?= null
    /**
     * Pending "fetch_and_sync_contacts" action, kept until the contacts permission is granted.
     */
    private var actionData:ActionItemData ?= null

    private val animController = CommonsBaseAnimControllerImpl()
    private var lifecycleObserver = ZLifecycleObserver()
    private var currentAnimator: Animator? = null
    private var contactName = ""
    private var contactNumber = ""

    companion object Factory {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData, commonsKitTag: String
        ): GenericFormBottomSheet {
            return GenericFormBottomSheet().apply {
                // Fragment arguments are restored after recreation, so the form data survives it.
                arguments = Bundle().apply {
                    putSerializable("init_model", genericFormBottomSheetData)
                    CommonsKitBottomSheetProviderFragment.addTag(commonsKitTag, this)
                }
            }
        }
    }


    /**
     * Observers are tied to viewLifecycleOwner, so call this only while the view exists. Each call
     * adds another set of observers.
     */
    open fun bindHeader() {
        //Header Data
        viewModel?.t()?.observeLiveData(viewLifecycleOwner) {
            // Null header emissions are ignored.
            it?.let {
                bindHeader(it)
            }
        }
        viewModel?.e0()?.observeLiveData(viewLifecycleOwner) {
            // Null content emissions are ignored.
            it?.let {
                showContent(it)
                // Footer button state is derived from the same content that is shown.
                viewModel?.updateFooterButtonItem(it)
            }
        }
        viewModel?.j()?.observeLiveData(viewLifecycleOwner) {
            onOverlayDataChanged(it)
        }
        viewModel?.K3()?.observeLiveData(viewLifecycleOwner) {
            updateAdapterList(it)
        }
        viewModel?.R0()?.observeLiveData(viewLifecycleOwner) {
            handleErrorData(it)
        }
        viewModel?.O2()?.observeLiveData(viewLifecycleOwner) {
            updateCrossButtonVisibility(it)
        }
        viewModel?.E3()?.observeLiveData(viewLifecycleOwner) {
            setCloseButtonVisible(it)
        }
        viewModel?.N()?.observeLiveData(viewLifecycleOwner) {
            updateHorizontalButtons(it)
        }
        viewModel?.j5()?.observeLiveData(viewLifecycleOwner) {
            updateFooterButton(it)
        }
        viewModel?.D6()?.observeLiveData(viewLifecycleOwner) {
            bindRightButton(it)
        }
        viewModel?.d()?.observeLiveData(viewLifecycleOwner) {
            bindSecondaryButton(it)
        }
        viewModel?.v()?.observeLiveData(viewLifecycleOwner) {
            bindLeftButton(it)
        }
        viewModel?.q2()?.observeLiveData(viewLifecycleOwner) {
            applyTintColor(it)
        }
        viewModel?.L3()?.observeLiveData(viewLifecycleOwner) {
            applyFlag(it)
        }
        viewModel?.k3()?.observeLiveData(viewLifecycleOwner) {
            applyTextInput(it)
        }
        viewModel?.y4()?.observeLiveData(viewLifecycleOwner) {
            applyRadioButton(it)
        }
        viewModel?.d6()?.observe(viewLifecycleOwner) {
            updateButtonEnabled(it)
        }
        viewModel?.resolveClickAction?.observeLiveData(viewLifecycleOwner) {
            onActionItemClicked(it)
        }
        viewModel?.m3()?.observeLiveData(viewLifecycleOwner) {
            bindTabData(it)
        }
        viewModel?.m6()?.observeLiveData(viewLifecycleOwner) {
            bindStickySnippet(it)
        }
        viewModel?.m2()?.observe(viewLifecycleOwner) {
            resetContent(it)
        }
        viewModel?.Z5()?.observeLiveData(viewLifecycleOwner) {
            it?.let { postScrollToView(it) }
        }
        viewModel?.O4()?.observeLiveData(viewLifecycleOwner) {
            dispatchActionPair(it)
        }
        viewModel?.o6()?.observeLiveData(viewLifecycleOwner) {
            applyColorFromData(it)
        }
        viewModel?.F6()?.observeLiveData(viewLifecycleOwner) {
            onFlagChanged(it)
        }
        viewModel?.q0()?.observeLiveData(viewLifecycleOwner) {
            toggleLoaderItem(it)
        }
        viewModel?.K6()?.observeLiveData(viewLifecycleOwner) {
            applyListDiff(it)
        }
    }




    open fun handleActionItemClick(actionItem: ActionItemData, actionSource: ActionSourceData?) {
        // Action types are matched by substring, so the first branch whose text appears in the
        // type wins. Keep more specific checks earlier.
        if (actionItem.actionType.contains("add_contact")) {
            // Name and number are captured before the permission check, so they are already set if
            // the permission flow comes back later. A payload of another type leaves both empty.
            contactName = (actionItem.payload as? AddContactActionItemData)?.nameId ?: ""
            contactNumber = (actionItem.payload as? AddContactActionItemData)?.phoneId ?: ""
            if(!PermissionChecks.checkContactsPermissionWithSnackbar(this, coordinatorLayout)) {
                // Without permission the action is parked here and nothing else runs. With
                // permission the pending slot is cleared and the action falls through to the
                // dispatch below.
                actionItemData = actionItem
                return
            }
            else
                actionItemData = null
        }
        else if (actionItem.actionType.contains("fetch_and_sync_contacts")) {
            // This branch always returns. With permission the action goes straight to the
            // resolver; otherwise it waits in actionData.
            if(!PermissionChecks.checkContactsPermissionWithRationale(this, coordinatorLayout))
                actionData = actionItem
            else {
                startActionResolver(actionItem)
                actionData = null
            }
            return
            }

        // Stops when the fragment is detached or its activity is finishing or destroyed. It sits
        // after the permission branches so pending actions are still recorded.
        this.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing and !it.isDestroyed } ?: return

        if (actionItem.actionType.contains("call_crystal_actions_api")) {
            // The fallback source below hides the loader on both success and failure. A
            // caller-supplied source takes its place, so hiding the loader then rests with that
            // source.
            loaderContainer.visibility = View.VISIBLE
            forwardActionItem(
                actionItem,
                ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                actionSource ?: object : ActionSourceData {
                    override fun onFailure(
                        response: ApiCallActionResponse, request: Request
                    ) {
                        loaderContainer.visibility = View.GONE
                    }

                    override fun onSuccess(
                        response: ApiCallActionResponse
                    ) {
                        loaderContainer.visibility = View.GONE
                    }
                })
        } else if (actionItem.actionType.contains("remove_snippets")) {
            handleActionClick(actionItem)
        } else if (actionItem.actionType.contains("open_generic_form_bottom_sheet")) {
            handleAction(actionItem, false)
        } else {
            forwardActionItem(
                actionItem, ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, actionSource
            )
        }
    }


}
