package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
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
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Forwards snippet interaction callbacks to the snippet interaction provider.
open class PaymentsOptionsViewModelImpl(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider
) : ViewModel(), 
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    /**
     * Every callback here either passes its arguments unchanged to snippetInteractionProvider or
     * runs an inherited default body. None adds checks, so null handling and value rules belong to
     * the provider. This class is itself a PaymentsSnippetInteractionProvider, so giving an
     * instance itself as its provider would make each forwarded call recurse until the stack
     * overflows.
     */
    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(data)
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(data)
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(data)
    }

    /**
     * Unlike most callbacks here, actionItemData is non-null. A null passed from Java fails
     * Kotlin's parameter check on entry, before anything is forwarded.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        actionSource: ActionSourceData?
    ) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, actionSource)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    /**
     * rating goes through with no range check at this layer.
     */
    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    /**
     * root and textboxView are only handed on during the call. This class stores no reference to
     * either view.
     */
    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    override fun onTicketSnippetType5RightIconClicked(
        tag: String?,
        view: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(tag, view, data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    /**
     * actionItemData is non-null, so a null from a Java caller is rejected on entry rather than
     * reaching the provider.
     */
    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    /**
     * This is not forwarded, unlike the snippet callbacks. It runs the default body inherited from
     * the supertype that declares it, so snippetInteractionProvider never receives timeline
     * changes.
     */
    override fun onTimelineChanged(
        timeline: Timeline?,
        reason: Int
    ) {
        super.onTimelineChanged(timeline, reason)
    }

    override fun onTimelineType3CheckBoxClicked(
        data: TimelineData?,
        snippetData: TimelineType3Data?
    ) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(data, snippetData)
    }

    override fun onTimelineType3Clicked(snippetData: TimelineType3Data?) {
        snippetInteractionProvider.onTimelineType3Clicked(snippetData)
    }

    override fun onTimelineType3HeaderLongClicked(snippetData: TimelineType3Data?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(snippetData)
    }

    override fun onTimelineType3InstructionEdit(
        data: TimelineData?,
        snippetData: TimelineType3Data?
    ) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(data, snippetData)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(
        data: TimelineData?,
        snippetData: TimelineType3Data?
    ) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(data, snippetData)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType8CountdownEnded(data)
    }

    override fun onTimerType6Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6Clicked(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tag: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, tag)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(showKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(showKeyboard)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, tag: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, tag)
    }

    override fun onTipsSnippetType2ToggleKeyboard(showKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(showKeyboard)
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, data, type)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(
        data: ZTipPillViewData?,
        data1: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, data1)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, flag: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, flag)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, flag: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, flag)
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        showKeyboard: Boolean,
        view: View,
        type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(showKeyboard, view, type)
    }

    /**
     * sourceId is non-null while data and view may be null. Only sourceId is guaranteed to be
     * present for the provider.
     */
    override fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        view: View?
    ) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, view)
    }

    override fun onToggleSnippetTittleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onToggleSnippetTittleClicked(data)
    }

    override fun onToggleSnippetType1Toggled(type: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(type)
    }

    /**
     * data is non-null here, while most other ActionItemData parameters in this class are
     * nullable.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTopRightCircularIconClicked(
        tag: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTopRightCircularIconClicked(tag, anchorView, data)
    }

    override fun onTopRightIconClicked(tag: String?, data: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(tag, data)
    }

    override fun onTopRightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onTopRightImageClicked(data)
    }

    /**
     * Not forwarded: this runs the inherited default, so track selection parameter changes never
     * reach snippetInteractionProvider.
     */
    override fun onTrackSelectionParametersChanged(
        parameters: TrackSelectionParameters?
    ) {
        super.onTrackSelectionParametersChanged(parameters)
    }

    /**
     * Not forwarded: this runs the inherited default, so track changes never reach
     * snippetInteractionProvider.
     */
    override fun onTracksChanged(tracks: Tracks?) {
        super.onTracksChanged(tracks)
    }

    /**
     * tabData is non-null and data is nullable. Both are passed on as received, so an absent empty
     * state reaches the provider as null.
     */
    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        data: TabsEmptyStateData?
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    /**
     * data is typed Any? and passed on with no cast or type check. The provider decides which
     * types it handles.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(data)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onType36ItemClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        flag: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(data, type, flag)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(type)
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        actionSource: ActionSourceData?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(data, actionSource)
    }

    /**
     * The view arrives wrapped in a WeakReference and is forwarded without being dereferenced.
     * This layer neither holds the view strongly nor checks whether it has been cleared.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onType47ItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(data)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }
}
