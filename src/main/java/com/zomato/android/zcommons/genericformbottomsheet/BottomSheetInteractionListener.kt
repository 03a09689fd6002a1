/*
 * Routes snippet interactions from the list inside a GenericFormBottomSheet back to that sheet.
 * Many callbacks forward straight to sheet methods such as handleActionClick, applyStepperChange,
 * dispatchObject or focusInputField. Rating callbacks first rebuild an ActionItemData and pass it
 * to handleClickActionEvent. Others find the affected row in sheet.adapter's items and call
 * notifyItemChanged with a payload, so only that row or nested item rebinds. Several callbacks
 * fall back to the BaseSnippetInteractionHandler behaviour when the sheet cannot collapse.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.android.zcommons.utils.ui.BaseSnippetInteractionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.copyWithExtraParams
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.MuteVideoPayload
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.video.VideoPlayable
import com.zomato.ui.lib.data.ToggleCarouselFooterData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalButtonPayload
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalButtonType
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.StepperSnippetData
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.LayoutAnimationProvider

/**
 * The activity is force-unwrapped, so constructing this with a null activity throws. Every
 * instance reports the fixed generic-bottomsheet interaction source to the base handler.
 */
class BottomSheetInteractionListener(
    private val sheet: GenericFormBottomSheet,
    identifier: String,
    activity: FragmentActivity?,
) : BaseSnippetInteractionHandler(
    identifier,
    activity!!,
    "key_interaction_source_generic_bottomsheet",
) {
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        data: SnippetClickHandlerData?,
        actionSourceData: ActionSourceData?,
        actionMarker: ActionMarker?,
        serializable: SerializableMarker?,
        itemData: View?,
    ) {
        // Only the action item is used; data, source, marker, serializable and view are ignored.
        sheet.handleActionClick(actionItemData)
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonDataType7?) =
        sheet.handleTrainFlow(data)

    /**
     * Each secondary click action is dispatched in list order; null data or a null list yields
     * Unit, which keeps the expression body's return type Unit.
     */
    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) =
        data?.secondaryClickActions?.forEach { sheet.handleActionClick(it) } ?: Unit

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        sheet.getRecyclerView().run {
            // Replays a layout animation on the sheet's list before the action is dispatched, so
            // the rows animate while the action runs.
            layoutAnimation = LayoutAnimationProvider(null).createLayoutAnimation(false)
            startLayoutAnimation()
        }

        handleClickActionEvent(clickAction)
    }

    override fun onAddRattingSnippetType1RatingChanged(
        clickAction: ActionItemData?,
        rating: Int?,
        reviewText: String?,
    ) {
        // Only API-call payloads get the rating merged in; a null action or any other payload type
        // is dropped without dispatch.
        val apiCallData = clickAction?.payload as? ApiCallActionData ?: return
        // Builds a copy of the API call with a "rating" entry, e.g. rating 4 adds rating=4; a null
        // rating is still put in the map, as null.
        val copiedData = apiCallData.copyWithExtraParams(null, mapOf("rating" to rating))
        // The rebuilt action keeps the original action type, so the sheet handles it like the
        // unmodified click.
        handleClickActionEvent(ActionItemData(clickAction?.actionType, copiedData))
    }

    override fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, rating: Int?) {
        // Same flow as the type 1 rating change, without a review text.
        val apiCallData = clickAction?.payload as? ApiCallActionData ?: return
        val copiedData = apiCallData.copyWithExtraParams(null, mapOf("rating" to rating))
        handleClickActionEvent(ActionItemData(clickAction?.actionType, copiedData))
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) =
        sheet.handleActionClick(data)

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        sheet.adapter?.getItems()?.let { items ->
            items.indexOfFirst {
                it is CrystalSnippetDataType2
            }.let {
                // The LEFT_BUTTON payload lets the row update just its left button instead of
                // fully rebinding.
                sheet.adapter?.notifyItemChanged(
                    it,
                    CrystalButtonPayload(CrystalButtonType.LEFT_BUTTON),
                )
            }
        }
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        sheet.adapter?.getItems()?.let { items ->
            items.indexOfFirst {
                it is CrystalSnippetDataType2
            }.let {
                // Same as onFirstButtonClicked but sends the MIDDLE_BUTTON payload.
                sheet.adapter?.notifyItemChanged(
                    it,
                    CrystalButtonPayload(CrystalButtonType.MIDDLE_BUTTON),
                )
            }
        }
    }

    override fun onMuteButtonClicked(muteableData: MuteableSnippetData?, isMuted: Boolean) {
        // The mute state is stored as the autoplay preference before any row is touched.
        VideoPreferences.setAutoPlay(isMuted)

        // Rows are only notified for a LinearLayoutManager or a subclass of it; with any other
        // layout manager only the preference changes.
        when (val layoutManager = sheet.getRecyclerView().layoutManager) {
            is LinearLayoutManager -> {
                sheet.adapter?.getItems()?.let { items ->
                    val indexes = mutableListOf<Int>()
                    // Indices of all VideoPlayable rows are collected first, then each one gets a
                    // MuteVideoPayload carrying the new mute state.
                    for ((index, item) in items.withIndex()) {
                        if (item is VideoPlayable) {
                            indexes.add(index)
                        }
                    }

                    indexes.forEach { index ->
                        sheet.adapter?.notifyItemChanged(
                            index,
                            MuteVideoPayload(isMuted),
                        )
                    }
                }
            }
        }

    }

    override fun onPillSnippetType1Clicked(snippet: PillSnippetType1Data?) {
        sheet.adapter?.getItems()
            ?.indexOfFirst {
                // Matches the first nested horizontal list whose first child is a
                // PillSnippetType1Data; takeIf discards the -1 that indexOfFirst returns when none
                // matches.
                it is NestedListData && it is NestedSnippetContainer &&
                    it.getNestedItems()?.getSafely(0) is PillSnippetType1Data
            }?.takeIf {
                it >= 0
            }?.let { outerIndex ->
                val item = sheet.adapter?.getItem(outerIndex) as? NestedListData
                item?.getNestedItems()?.forEachIndexed { index, data ->
                    if (data is PillSnippetType1Data) {
                        // Makes the pills single-select: only a pill equal to the clicked snippet
                        // stays selected, every other pill is cleared.
                        data.isSelected = data == snippet
                    }

                    // A notification is sent for every nested index, including non-pill children,
                    // each wrapping UpdateStatePayload with the inner index so the horizontal list
                    // rebinds that child only.
                    sheet.adapter?.notifyItemChanged(
                        outerIndex,
                        HorizontalListVR.HorizontalVRPayload.UpdatePayload(
                            index,
                            PillSnippetType1VR.UpdateStatePayload(),
                        ),
                    )
                }
            }

            // Runs whether or not a pill row was found, so any pill click enables the action
            // button.
            sheet.actionButton?.isEnabled = true

            // The click is tracked before the snippet's own click action is dispatched.
            ExceptionLoggerProvider.getAnalyticsProvider()?.getAnalyticsProvider2()?.trackClick(snippet)

            handleClickActionEvent(snippet?.clickAction)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        // Data and tag are ignored; any type 2 pill click just enables the action button.
        sheet.actionButton?.isEnabled = true
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        var position = -1

        sheet.adapter?.getItems()?.apply {
            // Scans every row, so when several rows share the id the last match wins; if none
            // matches, -1 is passed to focusInputField. A null id matches rows whose id is also
            // null.
            forEachIndexed { index, _ ->
                if ((sheet.adapter?.getItem(index) as? Identifiable)?.id == data?.id) {
                    position = index
                }
            }
        }

        sheet.focusInputField(position)
    }

    override fun onRadioButtonSnippet7SelectedChanged(snippet: RadioButtonDataType7?) {
        // If the sheet can collapse, the selection goes to sheet.dispatchObject; otherwise the
        // base handler processes it.
        if (sheet.canCollapse()) {
            sheet.dispatchObject(snippet)
        } else {
            super.onRadioButtonSnippet7SelectedChanged(snippet)
        }
    }

    override fun onSlotSelectionMade() = sheet.handleSlotSelection()

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        // The boolean tells applyStepperChange the direction: false decrements, true increments.
        // All four stepper callbacks share it.
        sheet.applyStepperChange(data, false)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        sheet.applyStepperChange(data, true)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: StepperSnippetData?) {
        sheet.applyStepperChange(data, false)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: StepperSnippetData?) {
        sheet.applyStepperChange(data, true)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: StepperSnippetData?) {
        // On a failed increment, the limit config's click action is dispatched; any null along the
        // chain yields a null action.
        handleClickActionEvent(data?.stepperData?.limitConfigData?.clickAction)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        // The snippet is dispatched to the sheet first, then the dismissible and table reservation
        // branches may act on it further.
        if (sheet.canCollapse()) {
            sheet.dispatchObject(data)

            // Dismissible and type == toggle_carousel_footer_text
            if (sheet.isDismissible()) {
                val type = data?.clickAction?.actionType
                if (type == "toggle_carousel_footer_text") {
                    val footerData: ToggleCarouselFooterData =
                        data?.clickAction?.payload as? ToggleCarouselFooterData ?: return
                    var pos = -1

                    sheet.adapter?.getItems()?.let { items ->
                        for ((index, item) in items.withIndex()) {
                            // Finds the first nested list whose first child is a
                            // ZV3ImageTextSnippetDataType25 and stops scanning at it.
                            if (item is NestedListData && item is NestedSnippetContainer &&
                                item.getNestedItems()?.getSafely(0) is ZV3ImageTextSnippetDataType25
                            ) {
                                pos = index
                                break
                            }
                        }
                    }

                    when {
                        pos >= 0 -> {
                            sheet.adapter?.run {
                                val titleData: TextData? =
                                    if (footerData.shouldHide == true) null else footerData.titleData

                                notifyItemChanged(
                                    pos,
                                    HorizontalListVR.HorizontalVRPayload.TextPayload(titleData),
                                )
                            }
                        }
                    }

                    // Returns after a footer toggle, even when no row matched, so the table
                    // reservation handling below is skipped.
                    return
                }
            }

            if (sheet.isTableReservationFlow()) {
                if (data?.clickAction?.actionType == "select_snippet") {
                    sheet.actionButton?.isEnabled = true
                    // The view's enabled state and the view model's isActionDisabled flag are both
                    // updated, so the button and its data agree.
                    sheet.viewModel?.bottomSheetData?.actionButtonData?.isActionDisabled = 0
                    sheet.handleSelectSnippet(data)
                } else {
                    // Other actions in the table reservation flow go to the base handler. Outside
                    // that flow, nothing more happens after dispatchObject.
                    super.onZV3ImageTextSnippetType25Clicked(data)
                }
            }
        } else {
            super.onZV3ImageTextSnippetType25Clicked(data)
        }
    }
}
