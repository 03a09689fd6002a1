package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.SelectionPayload
import com.zomato.ui.atomiclib.utils.Selectable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.RecyclerItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    AeroBarClickListener {

    protected lateinit var linearLayout: LinearLayout
    private var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var adapter : RecyclerItemAdapter? = null
    private var viewModel: GenericFormViewModel? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var constraintLayout: ConstraintLayout? = null

    // Selects the item matching dataObject in the first nested selectable list that contains it
    // and deselects the other items of that list.
    private fun onDataChanged(dataObject: Any?) {
        adapter
            ?.items
            ?.forEachIndexed { index, it ->
                if (it is NestedListData && it is NestedSnippetContainer) {
                    val items = (it as NestedSnippetContainer).nestedItems
                    // Only the first nested item decides whether the list is treated as
                    // selectable.
                    val item1 = ListUtils2.getItemAt(items, 0)
                    if (item1 is Selectable) {
                        val contains = (it as NestedListData).nestedItems?.any {
                            (it as? Identifiable)?.id == (dataObject as? Identifiable)?.id
                        } ?: false
                        if (contains) {
                            (it as NestedListData).nestedItems?.forEachIndexed { pillIndex, pillItem ->
                                if ((dataObject as? Identifiable)?.id == (pillItem as? Identifiable)?.id) {
                                    (pillItem as? Selectable)?.isSelected = true
                                    // Sends one partial update per pill, carrying the pill's
                                    // position and new state, rather than rebinding the whole
                                    // horizontal list.
                                    adapter?.notifyItemChanged(
                                        index, HorizontalListVR.HorizontalVRPayload.UpdatePayload(
                                            position = pillIndex,
                                            payload = SelectionPayload(true)
                                        )
                                    )
                                    // Uses the adapter position as the index into snippets, so
                                    // both lists must keep the same order. Stored in layoutData so
                                    // that a later bind can restore the scroll to the selected
                                    // pill.
                                    viewModel
                                        ?.bottomSheetData
                                        ?.snippets
                                        ?.let { ListUtils2.getItemAt(it, index) }
                                        ?.layoutData
                                        ?.scrollToPosition = pillIndex
                                } else {
                                    (pillItem as? Selectable)?.isSelected = false
                                    adapter?.notifyItemChanged(
                                        index, HorizontalListVR.HorizontalVRPayload.UpdatePayload(
                                            position = pillIndex,
                                            payload = SelectionPayload(false)
                                        )
                                    )
                                }
                            }
                            // Stops at the first list that holds the id, so later lists with the
                            // same id keep their current selection.
                            return
                        }
                    }
                }
            }
    }

    private fun hideKeyboard(context: Context?) {
        context?.let {
            // Skips the call when the activity is finishing or destroyed.
            ViewUtils2.getActivity(it)?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                KeyboardHelper.hideKeyboard(it, view)
            }
        }
    }

    private fun resetSelections() {
        // Only clears tags on top-level PillSnippetType2Data items, and sends no adapter
        // notification.
        adapter?.items?.forEachIndexed { index, item ->
            (item as? PillSnippetType2Data)?.tags?.let { pillTags ->
                pillTags.forEach { pillTag ->
                    pillTag.isSelected = false
                }
            }
        }
        // Without previousData, only the pill tags are cleared and the snippets, button data and
        // selection stay as they are.
        viewModel?.bottomSheetData?.previousData?.let { oldSnippet ->
            viewModel?.bottomSheetData?.snippets = oldSnippet.snippets
            viewModel?.bottomSheetData?.actionButtonData = oldSnippet.actionButtonData
            viewModel?.bottomSheetData?.selectedData = oldSnippet.selectedData
        }
    }

    private fun bindRecyclerClick(position: Int) {
        // The position is captured when this is bound, so every later click scrolls to that same
        // position.
        ViewUtils2.setDelayedClickListener(recyclerView) {
            recyclerView.postDelayed({
                scrollToPosition(position)
            }, 250)
        }
    }

    // The button stays enabled unless the list is empty and its action is disabled.
    private fun updateButtonEnabled(items: List<RecyclerItemData?>?) {
        // For example, an empty list with isActionDisabled 1 disables the button, while a missing
        // bottomSheetData leaves it enabled.
        actionButton?.isEnabled = items.isNullOrEmpty().not() || viewModel?.bottomSheetData
            ?.actionButtonData
            ?.isActionDisabled != 1
    }

    private fun onActionItemClicked(data: ActionItemData?) {
        // A null data throws here.
        handleActionItem(data!!)
    }

}
