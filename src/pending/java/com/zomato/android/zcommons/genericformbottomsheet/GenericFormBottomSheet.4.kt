package com.zomato.android.zcommons.genericformbottomsheet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.LocationProvider
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectionStateHolder
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItemData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Data
import com.zomato.ui.atomiclib.utils.ExcludableSelectableData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.GenericAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemData
import com.zomato.ui.atomiclib.utils.rv.data.ListItemsHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.android.zcommons.genericformbottomsheet.ActionItemClickListener
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewHolder

open class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment(), ActionItemClickListener {

    companion object {
        fun newInstance(genericFormBottomSheetData: GenericFormBottomSheetData, commonsKitTag: String): GenericFormBottomSheet {
            val sheet = GenericFormBottomSheet()
            val bundle = Bundle()
            // Arguments are kept across fragment recreation, so the data must be Serializable.
            bundle.putSerializable("init_model", genericFormBottomSheetData)
            CommonsKitBottomSheetProviderFragment.addCommonsKitTag(commonsKitTag, bundle)
            sheet.arguments = bundle
            return sheet
        }
    }

    interface ActionListener {
        fun onActionItemClick(actionItemData: ActionItemData?) {}

        fun onSheetClosed() {}

        fun createStickySnippetHelper(bottomStickySnippetData: BottomStickySnippetData): StickySnippetResult? {
            return null
        }
    }

    private var audioPlayerViewModel: AudioPlayerViewModel? = null
    private var audioRecordingViewModel: AudioRecordingViewModel? = null
    private var actionItemData: ActionItemData? = null
    private lateinit var gbsCustomErrorOverlay: GenericFormErrorView
    private lateinit var progress: ZProgressView
    private var bottomSheetData: GenericFormBottomSheetData? = null
    private var adapter: GenericAdapter? = null
    private var viewModel: GenericFormViewModel? = null
    private var closeButton: ZIconFontTextView? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var footerView: View? = null
    private var stickyContainer: FrameLayout? = null
    private var bottomContainer2: FrameLayout? = null
    private var checkBoxView: CheckBoxSnippetType4View? = null
    private var secondarySnippet: ZTextViewHolder? = null
    private var locationProvider: LocationProvider? = null
    private var contactName: String = ""
    private var backgroundColor: Int = 0
    private val errorListener = ErrorActionListener(this)

    private fun tintButton() {
        // The first matching state set wins, so enabled must come before the empty set, which
        // matches every state, including disabled.
        getActionButton().backgroundTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), IntArray(0)),
            intArrayOf(getActionButton().getButtonColor(), ResourceUtils.getColor(context, R.color.button_disabled_background))
        )
        // The text colour is the same in every state.
        getActionButton().setTextColor(
            ColorStateList(arrayOf(IntArray(0)), intArrayOf(ResourceUtils.getColor(context, R.color.button_text)))
        )
    }

    private fun onBottomSnippetChanged(item: RecyclerItemData?) {
        // Old views and references are cleared first, so unsupported or null items leave the
        // container empty.
        bottomContainer2?.removeAllViews()
        checkBoxView = null
        secondarySnippet = null
        if (item is CheckBoxSnippetType4Data) {
            showCheckBoxSnippet(item)
        } else if (item is ZTextViewItemData) {
            showTextSnippet(item)
        }
    }

    private fun onSnippetFocused(view: View) {
        // Posting defers the scroll until the current message finishes, once the focus change has
        // been handled.
        getRecyclerView().post { scrollToView(view) }
    }

    private fun findSelectedId(): String? {
        val items = adapter?.getItems()
        var id: String? = items?.filterIsInstance<RadioButtonItemData>()
            ?.firstOrNull { it.isSelected }
            ?.getRadioButtonData()
            ?.id
        // Lookup order is plain radio buttons, then type-6 radio buttons, then pills, then a text
        // field, then the train flow's generic selection; the first non-null id wins.
        if (id == null) {
            id = items?.filterIsInstance<RadioButtonType6Data>()
                ?.firstOrNull { it.isSelected }
                ?.id
        }
        if (id == null && items != null) {
            for (item in items) {
                if (item is HorizontalListItemData && item is ListItemsHolder) {
                    // Only horizontal lists whose first child is a pill are searched for a
                    // selected pill.
                    if (ListUtils2.getOrNull((item as ListItemsHolder).getChildItems(), 0) is PillSnippetType1Data) {
                        val childItems = (item as HorizontalListItemData).getChildItems()
                        if (childItems != null) {
                            for (child in childItems) {
                                if ((child as? PillSnippetType1Data)?.isSelected == true) {
                                    id = (child as PillSnippetType1Data).id
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        // In the cinema flow this overrides any id found above, so the result is null when no
        // type-25 child of the first horizontal list is selected.
        if (isCinemaFlow()) {
            val listItem = items?.firstOrNull { it is HorizontalListItemData } as? HorizontalListItemData
            id = listItem?.getChildItems()
                ?.filterIsInstance<ZV3ImageTextSnippetDataType25>()
                ?.firstOrNull { it.isSelected == true }
                ?.id
        }
        if (id == null) {
            // Any text field present supplies its id, whatever it holds.
            val textField = items?.firstOrNull { it is TextFieldType5Data } as? TextFieldType5Data
            id = textField?.id
        }
        if (id == null) {
            val flowType = viewModel?.getFormData()?.getFlowType()
            // Only the train flow falls back to any selected item, and that item must also be
            // IdentifiableData or the id stays null.
            if (flowType == "train_flow") {
                val selectedItem = adapter?.getItems()
                    ?.filter { it is SelectionStateHolder || it is SelectableData }
                    ?.firstOrNull {
                        (it as? SelectionStateHolder)?.isSelected == true || (it as? SelectableData)?.isSelected == true
                    }
                id = (selectedItem as? IdentifiableData)?.id
            }
        }
        return id
    }

    private fun scrollToView(view: View) {
        // The posted scroll can run after the fragment is detached or its activity is closing, so
        // those cases do nothing.
        val fragment: Fragment? = if (isAdded) this else null
        val activity = fragment?.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val manager = getRecyclerView().layoutManager as? SpanLayoutConfigGridLayoutManager
        val position = manager?.o0(view) ?: -1
        // A position below zero means no grid manager or no adapter position for the view, and no
        // scroll is scheduled.
        if (position >= 0) {
            getRecyclerView().postDelayed(ScrollToPositionRunnable(this, position), 250L)
        }
    }

    // First selected item that is not excluded from selection
    private fun findSelectedItem(list: List<RecyclerItemData>?): Any? {
        if (list == null) {
            return null
        }
        // isSelected must be exactly true, while a null isExcluded() counts as not excluded.
        return list.filter { it is ExcludableSelectableData }.firstOrNull { item ->
            val selectable = item as? ExcludableSelectableData
            selectable != null && selectable.isSelected == true && selectable.isExcluded() != true
        }
    }

    private fun bindStickySnippet(data: BottomStickySnippetData?) {
        if (data != null) {
            // The helper comes from the hosting context, not a parent fragment.
            val listener = context as? ActionListener
            val result = listener?.createStickySnippetHelper(data)
            stickyContainer?.visibility = View.VISIBLE
            if (result != null) {
                val provider = locationProvider
                if (provider != null) {
                    provider.setStickySnippet(result)
                    return
                }
            }
        }
        // Reached when the data, the helper result or the location provider is missing, so the
        // container shown earlier is hidden again.
        stickyContainer?.visibility = View.GONE
    }

    private fun onClickActionReceived(pair: Pair<ActionItemData, ActionSourceData>) {
        handleClickAction(pair.first, pair.second)
    }

    private fun startActionResolver(data: ActionItemData?) {
        val fragment: Fragment? = if (isAdded) this else null
        val activity = fragment?.activity ?: return
        // Null action data is ignored.
        if (!activity.isFinishing && !activity.isDestroyed && data != null) {
            resolveActionItem(data, ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }

    private fun applyBackgroundColor(data: ColorData?) {
        // Without a context the stored backgroundColor is used, which is zero until set.
        getHeaderLayout().setBackgroundColor(context?.let { ViewUtils2.getColorFromData(it, data) } ?: backgroundColor)
        getBackgroundView().setBackgroundColor(context?.let { ViewUtils2.getColorFromData(it, data) } ?: backgroundColor)
        // The separator is hidden whenever a colour is applied.
        getSeparator().visibility = View.GONE
    }

    // The sheet's own background colour takes precedence over the one received
    private fun onBackgroundColorChanged(data: ColorData?) {
        if (bottomSheetData?.bgColor == null) {
            if (data != null) {
                applyBackgroundColor(data)
            } else {
                applyDefaultBackground()
            }
        } else {
            applyBackgroundColor(bottomSheetData?.bgColor)
        }
    }

    private fun showErrorOverlay(data: ErrorType1Data?) {
        // While loading, the overlay keeps its current state; it is neither shown nor hidden.
        if (progress.visibility == View.VISIBLE) {
            return
        }
        if (data != null) {
            gbsCustomErrorOverlay.visibility = View.VISIBLE
            gbsCustomErrorOverlay.bindData(data, errorListener)
        } else {
            gbsCustomErrorOverlay.visibility = View.GONE
        }
    }

    private fun onDismissRequested(shouldDismiss: Boolean?) {
        // Null is treated the same as false.
        if (shouldDismiss == true) {
            closeSheet()
        }
    }
}
