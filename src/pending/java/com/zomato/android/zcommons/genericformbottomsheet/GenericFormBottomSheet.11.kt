package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.widget.LinearLayout
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.utils.Selectable
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.SnippetsAdapter
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.OpenTableReservationPageData
import com.zomato.ui.lib.data.action.QueryParamItem
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UploadPhotoActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/**
 * Bottom sheet that renders a form from GenericFormBottomSheetData and routes snippet action
 * clicks through handleActionClick.
 */
open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(),
    AeroBarClickListener {

    protected lateinit var bottomContainer: LinearLayout
    private var initModel: GenericFormBottomSheetData? = null
    private var adapter: SnippetsAdapter? = null
    private var viewModel: GenericFormViewModel? = null
    private var closeButton: ZIconFontTextView? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var lifecycleObserver = ZLifecycleObserver()

    companion object {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet {
            val fragment = GenericFormBottomSheet()
            val bundle = Bundle()
            // The model goes in as a Serializable under "init_model", so whatever reads it back
            // must use this same key.
            bundle.putSerializable("init_model", genericFormBottomSheetData)
            bundle.let {
                CommonsKitBottomSheetProviderFragment
                    .putCommonsKitTag(commonsKitTag, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    // Returns false only when a form field's error state is toggled; every other action counts as handled.
    open fun handleActionClick(data: ActionItemData?, openInCurrentSheet: Boolean = false): Boolean {
        // A null action still goes to the resolver and counts as handled.
        if (data == null) {
            startActionResolver(data)
            return true
        }
        when (data.actionType) {

            "toggle_form_field_type_2_error_state"-> {
                val errorState = data.payload as? ToggleFormFieldType2ErrorState
                val snippetItem = adapter?.getItems()?.find {
                    (it as? Identifiable)?.getId() == errorState?.getSnippetId()
                }

                val pos = adapter?.getItems()?.indexOf(snippetItem)
                // indexOf gives -1 when no item matched, including when the payload or its id is
                // missing, so only a real in-range position is refreshed.
                if (pos != -1 && pos != null && pos >= 0 && pos < (adapter?.getItemCount() ?: 0)) {
                    if (snippetItem is FormFieldDataType2) {
                        // The refresh is posted to the RecyclerView's queue and passes the error
                        // state as a change payload, so the row can be rebound partly rather than
                        // fully.
                        recyclerView.post {
                            recyclerView.adapter?.notifyItemChanged(pos, errorState?.getErrorState())
                        }
                    }
                }
                return false
            }

            "update_snippet" -> {
                val parsedData: UpdateSnippetActionData? =
                    data.payload as? UpdateSnippetActionData
                val snippetItem: RecyclerItemData? = adapter?.getItems()?.find {
                    (it as? Identifiable)?.getId() == parsedData?.getId()
                } as? RecyclerItemData
                val pos = adapter?.getItems()?.indexOf(snippetItem)

                if (pos != -1 && pos != null && pos >= 0 && pos < (adapter?.getItemCount() ?: 0)) {
                    if (snippetItem is FormFieldDataType2) {
                        // Only the bottom container's title and subtitle are copied onto the
                        // existing item in place; other changes reach the row only through the
                        // notify payload.
                        snippetItem.getBottomContainerData()?.titleData =
                            (parsedData?.getData()?.getSnippetData() as? FormFieldDataType2)
                                ?.getBottomContainerData()?.titleData

                        snippetItem.getBottomContainerData()?.subtitleData =
                            (parsedData?.getData()?.getSnippetData() as? FormFieldDataType2)
                                ?.getBottomContainerData()?.subtitleData
                        recyclerView.post {
                            recyclerView.adapter
                                ?.notifyItemChanged(pos, parsedData?.getData()?.getSnippetData())
                        }
                    } else {
                        recyclerView.post {
                            recyclerView.adapter
                                ?.notifyItemChanged(pos, parsedData?.getData()?.getSnippetData())
                        }
                    }
                }
            }

            "show_custom_error_state" -> {
                if (data.payload is ErrorType1Data) {
                    showErrorOverlay(data.payload as ErrorType1Data)
                }
            }

            "open_photo_upload_flow" -> {
                if (!openInCurrentSheet) {
                    startActionResolver(data)
                } else {
                    (data.payload as? GenericFormBottomSheetData)?.let {
                        // A nested form with no context of its own takes the current view model's
                        // context, so both forms share it.
                        if (it.getFormContext() == null) {
                            it.setFormContext(viewModel?.getFormContext())
                        }
                        viewModel?.openForm(it)
                    }
                }
            }

            "open_generic_form_bottom_sheet" -> {
                if (!openInCurrentSheet) {
                    if ((data.payload as? GenericFormBottomSheetData)?.shouldOpenInChildSheet() == true) {
                        // A missing payload returns early as handled. The child sheet is shown
                        // only while this fragment is added and its activity is neither finishing
                        // nor destroyed; otherwise nothing is shown.
                        newInstance((data.payload as? GenericFormBottomSheetData) ?: return true, this@GenericFormBottomSheet.commonsTag).let {
                            (if (isAdded) this else null)?.let { fragment ->
                                if (fragment.activity?.let { (if(!it.isFinishing.and(!it.isDestroyed))
                                                it else null) } != null) {
                                    it.show(fragment.childFragmentManager, "GenericFormBottomSheet")
                                }
                            }
                        }
                    } else {
                        startActionResolver(data)
                    }
                } else {
                    (data.payload as? GenericFormBottomSheetData)?.let {
                        // Same context inheritance as the photo upload flow.
                        if (it.getFormContext() == null) {
                            it.setFormContext(viewModel?.getFormContext())
                        }
                        viewModel?.openForm(it)
                    }
                }
            }

            "custom_alert" -> {
                showAlertPopup(data)
            }

            "remove_snippets" -> {
                val parsedData: RemoveSnippetItemActionData? =
                    data.payload as? RemoveSnippetItemActionData

                parsedData?.run {
                    removeSnippets(snippetIds, callback)
                }
            }

            "dismiss_page" -> dismissPage(data)

            "submit_delivery_instructions" -> submitApiCall(data)

            "api_call_on_tap" -> makeApiCallOnTap(data)

            "send_back_result"->{
                val listener: ActionListener? =
                    ((parentFragment as? ActionListener) ?: (activity as? ActionListener))
                // The result goes to the parent fragment if it listens, else to the activity. Only
                // when neither listens is the payload handled here. handleNoData runs in every
                // case.
                listener?.run {
                    onActionItemClick(data.payload as? ActionItemData)
                } ?: run {
                    (data.payload as? ActionItemData)?.let { handleActionClick(it) }
                }
                handleNoData()
            }

            "fetch_and_sync_contacts"->{
                fetchAndSyncContacts(data)
            }

            "open_table_reservation_page"->{
                val bottomSheetData = (data.payload as? OpenTableReservationPageData)
                val queryParamsData = bottomSheetData?.getQueryParams() as? MutableList<QueryParamItem>
                // Each selected nested item adds one query param keyed by its parent list's id.
                // For example, two selected items in one list add two entries with the same key,
                // appended after any params the payload already had.
                adapter?.getItems()?.forEach { item ->
                    if(item is NestedListData) {
                        item?.getNestedItems()?.forEach { nestedItem->
                            if(nestedItem is Selectable && nestedItem.isSelected() == true) {
                                queryParamsData?.add(QueryParamItem(item.getId(), (nestedItem as? Identifiable)?.getId()))
                            }
                        }
                    }
                }
                bottomSheetData?.setQueryParams(queryParamsData)
                // The params are set on the payload before the resolver runs, so it sees the
                // selections.
                handleNoData()
                startActionResolver(data)
            }

            "upload_photo_click_action" ->{
                val payload = data.payload as UploadPhotoActionData

                onGenericEvent(
                    payload.getMaxCount(),
                    payload.getTitle(),
                    payload.getMinCount(),
                    payload.getRequestCode(),
                    payload.getPostbackParams()
                )
            }

            "show_bottom_snackbar" -> {
                data.payload.let {
                    val snackBarData = it as? ZSnackBarData
                    // The snackbar action is passed only to the activity, not to a parent
                    // fragment.
                    val parent = activity as? ActionListener
                    parent?.let {
                        parent.onActionItemClick(data)
                    }
                }
                return true
            }

            "dismiss" -> {
                val dismissData = data.payload as? DismissActionData
                // handleNoData runs first; any post-dismiss action then goes back through this
                // handler.
                handleNoData()
                dismissData?.getPostDismissAction()?.let {
                    handleActionClick(it)
                }
            }

            else -> startActionResolver(data)
        }
        return true
    }

    /**
     * Every method has a default body, so implementers override only what they need;
     * createStickySnippetHelper returns null unless overridden.
     */
    interface ActionListener {
        fun onActionItemClick(actionItemData: ActionItemData?) {}
        fun onSheetClosed() {}
        fun createStickySnippetHelper(data: BottomStickySnippetData): StickySnippetResult? {
            return null
        }
    }
}
