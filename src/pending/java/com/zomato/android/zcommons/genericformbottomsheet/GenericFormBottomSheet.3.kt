package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.CheckableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.SelectionStateData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.SelectableItem
import com.zomato.ui.atomiclib.utils.SelectableOption
import com.zomato.ui.atomiclib.utils.SelectionChangePayload
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(),
    AeroBarClickListener {

    private var maxHeight: Int = 0
    private var dismissOnTouch: Boolean = false
    private var tabSnippet: ZTabSnippetType5? = null
    private var rootLayout: ConstraintLayout? = null
    private var headerContainer: FrameLayout? = null
    private var crossButtonContainer: FrameLayout? = null
    protected lateinit var bottomContainer: LinearLayout
    private var closeButton: ZIconFontTextView? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var viewModel: GenericFormViewModel? = null
    private var adapter: AdapterViewTypes? = null
    private var stickyContainer: FrameLayout? = null

    companion object {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet {
            return GenericFormBottomSheet().apply {
                arguments = Bundle().apply {
                    // The form data travels serialized under "init_model", so it must be read back
                    // with the same key.
                    putSerializable("init_model", genericFormBottomSheetData)
                    CommonsKitBottomSheetProviderFragment.putCommonsKitTag(commonsKitTag, this)
                }
            }
        }
    }

    private fun notifySelectionChanged(
        sheet: GenericFormBottomSheet?,
        selectedIndex: Int,
        deselectedIndex: Int,
    ) {
        // These checks matter because this runs from a posted callback, when the sheet may already
        // be detached.
        sheet ?: return
        if (sheet.isAdded.not()) return
        val activity = sheet.activity ?: return
        // Row updates are skipped while G0() returns true or the host activity is going away.
        if (!activity.isFinishing && !activity.isDestroyed && !sheet.getRecyclerView().G0()) {
            sheet.getAdapter()?.notifyItemChanged(selectedIndex, SelectionChangePayload(true))
            sheet.getAdapter()?.notifyItemChanged(deselectedIndex, SelectionChangePayload(false))
        }
    }

    // Updates the selection inside the first nested horizontal list of the adapter.
    private fun notifyNestedSelectionChanged(
        sheet: GenericFormBottomSheet,
        selectedIndex: Int,
        deselectedIndex: Int,
    ) {
        if (!sheet.getRecyclerView().G0()) {
            val items = sheet.adapter?.getItems() ?: return
            val index = items.indexOfFirst { it is NestedListData }
            // All three payloads target the single nested-list row: scroll to the new option, mark
            // it selected, then clear the old one.
            sheet.adapter?.notifyItemChanged(
                index,
                HorizontalListVR.HorizontalVRPayload.ScrollToPositionPayload(
                    selectedIndex,
                    true
                )
            )
            sheet.adapter?.notifyItemChanged(
                index,
                HorizontalListVR.HorizontalVRPayload.UpdatePayload(
                    selectedIndex,
                    SelectionChangePayload(true)
                )
            )
            sheet.adapter?.notifyItemChanged(
                index,
                HorizontalListVR.HorizontalVRPayload.UpdatePayload(
                    deselectedIndex,
                    SelectionChangePayload(false)
                )
            )
        }
    }

    /**
     * Called through postDelayed, so the sheet and activity are re-checked before scrolling.
     */
    private fun scrollToPositionIfActive(sheet: GenericFormBottomSheet?, index: Int) {
        sheet ?: return
        if (sheet.isAdded.not()) return
        val activity = sheet.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            val layoutManager = sheet.getRecyclerView().layoutManager
            layoutManager?.smoothScrollToPosition(sheet.getRecyclerView(), null, index)
        }
    }

    /**
     * Unlike scrollToPositionIfActive, this does no lifecycle checks.
     */
    private fun GenericFormBottomSheet.smoothScrollToItem(index: Int) {
        getRecyclerView().layoutManager?.smoothScrollToPosition(getRecyclerView(), null, index)
    }

    private fun onSearchTabDataChanged(data: SearchTabData?) {
        // Only TabSnippetType5Data shows the tab strip. Null or any other snippet type hides it.
        val snippetData = data?.getTabSnippet()?.getSnippetData() as? TabSnippetType5Data
        if (snippetData != null) {
            tabSnippet?.visibility = View.VISIBLE
            tabSnippet?.setData(snippetData)
            return
        }
        tabSnippet?.visibility = View.GONE
    }

    private fun onBottomStickySnippetChanged(data: BottomStickySnippetData?) {
        // A null sticky snippet only hides the container and leaves the previous binding in place.
        if (data != null) {
            setupStickySnippet()
            bindStickySnippet(data)
            onStickySnippetBound()
            tintButton()
            onStickySnippetUpdated()
        } else {
            stickyContainer?.visibility = View.GONE
        }
    }

    private fun onItemSelected(data: Any?) {
        // Only these four flow types react to selection; any other or null flow type ignores the
        // click entirely.
        when (viewModel?.getBottomSheetData()?.getFlowType()) {
            "train_flow", "everyday_schedule" -> handleTrainFlow(data)
            "cinema_flow", "everyday_edit_schedule" -> handleCinemaFlow(data)
        }
    }

    /**
     * This reads the title of the first TimerSnippetDataType2. It is null when there is no such
     * item or text, and toInt throws NumberFormatException on non-numeric text.
     */
    private fun getTimerDuration(): Int? =
        (adapter?.getItems()?.filterIsInstance<TimerSnippetDataType2>()?.getOrNull(0))?.timerData?.title?.text?.toInt()

    private fun handleCinemaFlow(data: Any?) {
        if (data is SelectableOption) {
            // Selection below matches on id, so an option without an id would also select every
            // nested item whose id is null.
            if (data.isDisabled() == true || data.isSelected() == true || data.getId() == null) return
            val adapterData = adapter?.getItems()?.firstOrNull {
                it is NestedListData
            } as? NestedListData
            val horizontalListItems =
                adapterData?.getHorizontalListItems()?.filterIsInstance<SelectableOption>()

            var prevSelectedIndex = -1
            var currentSelectedIndex = -1

            // These indexes count only SelectableOption items of the nested list, not adapter
            // rows. For example, with nested items [A selected, B, C] and a click on C, prev is 0
            // and current is 2.
            horizontalListItems?.forEachIndexed { index, itemData ->
                if (itemData.isSelected() == true) prevSelectedIndex = index
                itemData.setSelected(itemData.getId() == data.getId())

                if (itemData.isSelected() == true) {
                    currentSelectedIndex = index

                    // When isCinemaFlow() is false, the bottom button takes the newly selected
                    // option's click action.
                    if (isCinemaFlow().not()) {
                        viewModel?.getBottomSheetData()?.getBottomButton()?.apply {
                            clickAction = (itemData as? SelectableData)?.getClickAction() as? ActionItemData
                        }
                    }
                }
            }

            // isCinemaFlow() re-runs the interaction for every FormFieldDataType2 row. Otherwise
            // the button is just enabled.
            if (isCinemaFlow()) {
                adapter?.getItems()?.filterIsInstance<FormFieldDataType2>()?.forEach {
                    viewModel?.onFormFieldType2SnippetInteracted(it, null, null)
                }
            } else {
                viewModel?.updateButtonState(true)
            }

            // Posting defers the row updates until after this click handling returns.
            getRecyclerView().post {
                notifyNestedSelectionChanged(
                    this,
                    currentSelectedIndex,
                    prevSelectedIndex
                )
            }
        } else if (data is ActionItemData) {
            handleActionClick(data)
        }
    }

    private fun handleTrainFlow(data: Any?) {
        if (data is SelectableOption) {
            if (data.isDisabled() == true || data.isSelected() == true) return
            var prevSelectedIndex = -1
            var currentSelectedIndex = -1

            // Here the indexes are adapter positions, because the adapter items are walked
            // directly.
            adapter?.getItems()?.forEachIndexed { index, item ->
                if (item is SelectableOption) {
                    if (item.isSelected() == true) {
                        prevSelectedIndex = index
                    }

                    item.setSelected(item.getId() == data.getId())

                    if (item.isSelected() == true) {
                        currentSelectedIndex = index
                        (item as? CheckableData)?.getChildItems()?.forEach {
                            (it as? ZV3ImageTextSnippetDataType25)?.setSelected(false)
                        }
                        // The 10 ms delay lets the selection settle before scrolling.
                        getRecyclerView().postDelayed({ scrollToPositionIfActive(this, index) }, 10)
                    }

                    // This is looked up for each option but used only for the selected one.
                    val parentData = viewModel?.getSearchTabLiveData()?.value?.getTabSnippet()?.getSnippetData() as? TabSnippetType5Data

                    if (item.isSelected() == true) {
                        // The tab id comes from the tab currently selected in tabSnippet and is
                        // null when no TabSnippetType5Data is present.
                        viewModel?.onTabSelected(
                            TabSelectedInfo(
                                parentData?.getItems()?.let { items ->
                                    ListUtils2.getSafely(
                                        items,
                                        tabSnippet?.getSelectedTabPosition() ?: (-1)
                                    )?.getId()
                                },
                                item.getId(),
                            )
                        )
                    }
                }
            }

            getRecyclerView().post {
                notifySelectionChanged(
                    this,
                    currentSelectedIndex,
                    prevSelectedIndex
                )
            }
            // This runs before the posted notification, which fires on a later message.
            resetState()
        } else {
            // A selected parent can implement either selection interface.
            val parentSelectedItem =
                adapter?.getItems()?.firstOrNull { (it is SelectionStateData && it.isSelected() == true) || (it is SelectableItem && it.isSelected() == true) }
            val selectedChild =
                findSelectedItem((parentSelectedItem as? CheckableData)?.getChildItems())

            // A null flow type is not equal to "train_flow", so it takes the else branch. Only
            // train_flow runs the clicked action itself. The other flow ignores data and resolves
            // the selected child's action.
            if (viewModel?.getBottomSheetData()?.getFlowType().equals("train_flow")) {
                val action = data as? ActionItemData
                if (action != null) {
                    processActionItem(action)
                }
            } else {
                startActionResolver((selectedChild as? SelectableData)?.getClickAction() as? ActionItemData)
            }
        }
    }

}
