package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.StepperSnippetData
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1View
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data

/**
 * What a commons kit screen hands to its snippets: the screen's activity, the source it is shown
 * for and the key its interactions are reported under. A snippet's action goes to the click
 * handler that the kit registered under the source's tag.
 */
open class BaseSnippetInteractionHandler(
    val sourceIdentifier: String?,
    val activity: FragmentActivity,
    val interactionSource: String
) : V2ImageTextSnippetType60View.V2ImageTextSnippetType60Config, AccordionSnippetType5View.Listener,
    ActionItemClickListener, PillSnippetType1View.InteractionListener {

    override fun onActionItemClicked(data: ActionItemData, isLoading: Boolean) {
        handleClickAction(data)
    }

    /** Returns whether the kit's handler took the action; none is taken without one. */
    open fun handleClickAction(data: ActionItemData?): Boolean {
        data ?: return false
        return CommonsHandlerRegistry.getClickActionHandler(sourceIdentifier)
            ?.handleClickAction(data, activity) ?: false
    }

    fun handleActionItem(data: ActionItemData?): Boolean = handleClickAction(data)

    open fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        data?.rightButtonData?.clickAction?.let { onActionItemClicked(it, false) }
    }

    /** A snippet's click action with where it came from; here only the action is acted on. */
    open fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        data: SnippetClickHandlerData? = null,
        actionSourceData: ActionSourceData? = null,
        actionMarker: ActionMarker? = null,
        serializable: SerializableMarker? = null,
        itemData: View? = null,
    ) {
        handleClickAction(actionItemData)
    }

    // The snippets' own events. A screen that reacts to one overrides it; those with an action of
    // their own run it, the others do nothing here.

    open fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonDataType7?) {}

    open fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {}

    open fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) = handleClickActionEvent(clickAction)

    open fun onAddRattingSnippetType1RatingChanged(clickAction: ActionItemData?, rating: Int?, reviewText: String?) {}

    open fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, rating: Int?) {}

    open fun onCrystalSnippetType5Clicked(data: ActionItemData?): Boolean = handleClickAction(data)

    open fun onFirstButtonClicked(data: CrystalSnippetDataType2) {}

    open fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {}

    open fun onMuteButtonClicked(muteableData: MuteableSnippetData?, isMuted: Boolean) {}

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) = handleClickActionEvent(data?.clickAction)

    open fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {}

    open fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {}

    open fun onRadioButtonSnippet7SelectedChanged(snippet: RadioButtonDataType7?) {}

    open fun onSlotSelectionMade() {}

    open fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {}

    open fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {}

    open fun onV3ImageTextSnippetType80StepperDecrease(data: StepperSnippetData?) {}

    open fun onV3ImageTextSnippetType80StepperIncrease(data: StepperSnippetData?) {}

    open fun onV3ImageTextSnippetType80StepperIncrementFail(data: StepperSnippetData?) {}

    open fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) = handleClickActionEvent(data?.clickAction)
}

/** The handler under the name that the kit's dialogs and listings extend. */
typealias InteractionSourceConfig = BaseSnippetInteractionHandler
