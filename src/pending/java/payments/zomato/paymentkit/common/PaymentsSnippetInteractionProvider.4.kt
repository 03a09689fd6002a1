package payments.zomato.paymentkit.common

import android.view.View
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ToggleItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.InteractionHandler
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View
import java.lang.ref.WeakReference

// Declares the callbacks that payment snippets use to report clicks, changes and other interactions.
interface PaymentsSnippetInteractionProvider : InteractionHandler, PaymentSnippetType1View.PaymentSnippetType1Interaction, PaymentSnippetType2View.PaymentSnippetType2Interaction, PaymentSnippetType3View.PaymentSnippetType3Interaction, PaymentSnippetType4View.PaymentSnippetType4Interaction, PaymentSnippetType5View.PaymentSnippetType5Interaction, PaymentSnippetType6View.PaymentSnippetType6Interaction {

    // ActionItemData
    fun onTextSnippetType21RightIconClicked(data: ActionItemData)
    /**
     * Each override here is restated without a body, which makes it abstract again in this
     * interface. Every implementer must therefore supply all of them, even where a supertype gave
     * a default body.
     */
    override fun onTextSnippetType2Clicked(data: ActionItemData)

    override fun onTextSnippetType20Clicked(itemData: TextSnippetType20Data)

    override fun onTextSnippetType22Clicked(item: ActionItemData)

    override fun onTextSnippetType21Clicked(data: ActionItemData)

    // TextboxSnippets
    override fun onTextboxEditTextFocusChange(v: View, data: TextBoxSnippet, hasFocus: Boolean)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data)
    override fun onTextSnippetType5Clicked(item: ActionItemData)
    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data, rating: Int)
    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data)
    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data)
    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData,actionData: ActionSourceData )

    // Ticket
    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data)
    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data)
    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data)
    override fun onTicketSnippetType12RightTagClicked(item: ActionItemData)
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data)
    override fun onTicketSnippetType5BottomContainerButtonClicked(item: ActionItemData)
    override fun onTicketSnippetType5Clicked(item: ActionItemData)
    /**
     * The handler gets only a String id, the tapped View and the icon, with no snippet data. The
     * id is what tells one tapped ticket from another.
     */
    override fun onTicketSnippetType5RightIconClicked(id: String, v: View, iconData: IconData)
    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data)
    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data)
    override fun onTicketSnippetType7Click(item: ActionItemData)
    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data)
    override fun onTicketSnippetType9ButtonClicked(item: ActionItemData)

    // Timeline
    override fun onTimelineChanged(timeline: Timeline, reason: Int)
    /**
     * These Type3 callbacks take the UI library's TimelineData. They have nothing to do with the
     * media3 Timeline received by onTimelineChanged in this same group.
     */
    override fun onTimelineType3CheckBoxClicked(timelineData: TimelineData, data: TimelineType3Data)
    override fun onTimelineType3Clicked(data: TimelineType3Data)
    override fun onTimelineType3HeaderLongClicked(data: TimelineType3Data)
    override fun onTimelineType3InstructionEdit(timelineData: TimelineData, data: TimelineType3Data)
    override fun onTimelineType3RightButtonClicked(buttonData: ButtonData)
    override fun onTimelineType3RightIconClicked(timelineData: TimelineData, data: TimelineType3Data)

    // Timer
    override fun onTimerFinish(item: ActionItemData)
    override fun onTimerSnippetDataType5Clicked(item: ActionItemData)
    override fun onTimerSnippetType4ButtonClicked(item: ActionItemData)
    override fun onTimerSnippetType4TimerCompleted(item: ActionItemData)
    override fun onTimerSnippetType5TimerCompleted(item: ActionItemData)
    override fun onTimerSnippetType8CountdownEnded(item: ActionItemData)
    override fun onTimerType6Clicked(item: ActionItemData)
    override fun onTimerType6TagClicked(item: ActionItemData)

    // Tips
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData)
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, item: ActionItemData)
    override fun onTipsSnippetType1Click(data: ZTipPillViewData, type: String)
    /**
     * This is declared without override, so it belongs to this interface alone. Code holding only
     * a supertype reference cannot call it. The same applies to every plain fun declaration below.
     */
    fun onTipsSnippetType1CustomTipClick(item: ActionItemData)
    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData)
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean)
    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData)
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData, type: String)
    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean)
    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, item: ActionItemData, data: TipsSnippetDataType3)
    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData, item: ActionItemData)
    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData, isSelected: Boolean)
    override fun onTipsSnippetType3SuffixIconClicked(item: ActionItemData)
    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData, isSelected: Boolean)
    override fun onTipsSnippetType3ToggleKeyboard(show: Boolean, v: View, data: TipsSnippetDataType3)

    // Toggle
    override fun onToggleInteracted(item: ToggleButtonData, type: String, v: View)
    /**
     * Because this overrides a supertype member, its spelling has to match that declaration
     * exactly. Renaming it only here stops it overriding and breaks compilation.
     */
    override fun onToggleSnippetTittleClicked(item: ActionItemData)
    override fun onToggleSnippetType1Toggled(toggleSnippetDataType1: ToggleSnippetDataType1)
    override fun onToggleVoteSnippetLeftButtonClicked(item: ActionItemData)
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)

    // Tooltip
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data)
    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data)
    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data)
    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data)

    // Top right
    override fun onTopRightButtonClicked(buttonData: ButtonData)
    override fun onTopRightCircularIconClicked(id: String, v: View, iconData: IconData)
    override fun onTopRightIconClicked(id: String, item: ActionItemData)
    override fun onTopRightImageClicked(imageData: ImageData)

    // Player
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters)
    /**
     * This and onTrackSelectionParametersChanged take media3 player types, not snippet data. As
     * overrides they still need a body in every implementer, including screens that play no media.
     */
    override fun onTracksChanged(tracks: Tracks)

    override fun onTransactionTabSelected(data: TransactionCategoryData, emptyStateData: TabsEmptyStateData)

    // Selectable-Item
    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27)
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28)
    override fun onType29ButtonClicked(item: ActionItemData)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29)

    /**
     * A failed increment gets its own callback, separate from onType36ItemIncremented. A handler
     * that only reacts to increments will miss these cases.
     */
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36)
    override fun onType36ItemClicked(item: ActionItemData, data: ImageTextSnippetDataType36, shouldForceSelection: Boolean)
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36)
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36)

    override fun onType38ItemClicked(itemData: ImageTextSnippetDataType38)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38)
    override fun onType38ItemDecremented(itemData: ImageTextSnippetDataType38)

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39)
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39, source: ActionSourceData)
    fun onType39InfoClicked(data: ImageTextSnippetDataType39)
    /**
     * The container arrives through a WeakReference, so get() can return null once the referent
     * has been collected. Read it once, null-check it, then cast it, because the star projection
     * gives it no useful type.
     */
    override fun onType39ViewImpression(snippetContainer: WeakReference<*>, data: ImageTextSnippetDataType39)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40)
    override fun onType47ItemButtonClicked(item: ActionItemData)

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23, shouldForceSelection: Boolean)
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23)
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23, shouldForceSelection: Boolean)

    // Other
    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10)
    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10)
    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10)


    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14)


    override fun onV2ImageTextSnippetType16StepperIncrement(data: ImageTextSnippetDataType162)
    override fun onV2ImageTextSnippetType17ItemClicked(actionItemData: V2ImageTextSnippetDataType17)

    /**
     * This is the only callback here whose argument is nullable. A null itemData has to be handled
     * rather than dereferenced.
     */
    override fun onType6TimerComplete(itemData: ActionItemData?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23)

    override fun onV2ImageTextSnippetType30ButtonClicked(item: ActionItemData)
    override fun onV2ImageTextSnippetType30Clicked(data: V2ImageTextSnippetDataType30)

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37, item: ActionItemData)
    override fun onV2ImageTextSnippetType37SnippetClicked(item: ActionItemData)
    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38)
    override fun onV2ImageTextSnippetType43Clicked(item: ActionItemData)

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46)

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data)
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData, source: ActionSourceData)

    override fun onV2ImageTextSnippetType63Clicked(data : V2ImageTextSnippetType63Data)
    /**
     * data is typed Any, so nothing in the signature limits what arrives. Check its runtime type
     * before using it.
     */
    override fun onType14ItemClicked(data: Any)

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data)
    override fun onV2ImageTextSnippetType65ButtonClicked(item: ActionItemData, data: ZV2ImageTextSnippetType65Data)
    override fun onV2ImageTextSnippetType65Clicked(item: ActionItemData, data: ZV2ImageTextSnippetType65Data)
    fun onV2ImageTextSnippetType67Clicked(item: ActionItemData)
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data)

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69)
    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69)
    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69)

    override fun onV2ImageTextSnippetType70Clicked(data: V2ImageTextSnippetType70Data2)
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data)
    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data)

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data)
    /**
     * This takes no arguments. When more than one Type79 snippet is on screen, the handler cannot
     * tell which timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd()
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data)
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data)
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data)
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data)
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data)
    /**
     * The time is delivered twice: once as the String time and once as the Long timeLeft. Code
     * that needs a number should use timeLeft rather than parse the string. It runs on every tick,
     * so any work done here is repeated each time.
     */
    override fun onV2ImageTextSnippetType79TimerTick(time: String, timeLeft: Long, type: String)
    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82)
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82)
    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data)
    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data)

    // Restaurant cards
    override fun onV2Res10HeaderContainerClicked(item: ActionItemData)
    override fun onV2Res10TopRightCircularIconClicked(id: String, v: View, iconData: IconData)
    override fun onV2Res15TopLeftImageClicked(item: ActionItemData)
    override fun onV2Res17TopRightCircularIconClicked(id: String, v: View, iconData: IconData)
    override fun onV2ResCardType8Clicked(item: ActionItemData)
    override fun onV2ResCardType8StoryOpenClicked(item: ActionItemData)
    override fun onV2ResCardType8TimerComplete(item: ActionItemData)
    override fun onV2ResCardType8TimerTagClicked(item: ActionItemData)
    /**
     * Like onToggleSnippetTittleClicked, this name must stay exactly as the supertype declares it,
     * because it is an override.
     */
    override fun onV2ResCartType8BottomTagClicked(item: ActionItemData)

    override fun onV2Snippet39ButtonClicked(data: ToggleItem)
    fun onV2Snippet39ButtonTimerCompleted(item: ToggleItem)
    /**
     * Besides being a plain fun that only this interface declares, it carries no data at all. A
     * handler cannot tell which ToggleItem's timer started; only the matching completion callback
     * receives the item.
     */
    fun onV2Snippet39ButtonTimerStarted()
    override fun onV2Snippet39Clicked(data: ToggleItem)
    /**
     * The snippet passes its own onClick in, and nothing in this call invokes it. If the handler
     * never calls onClick with a String, the snippet gets no response.
     */
    override fun onV2SnippetType39VoteButtonClick(data: ToggleButtonData, onClick: (String) -> Unit)

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83)
    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84)
    fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetDataType55)

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59)

}
