package payments.zomato.paymentkit.common

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageClickData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.utils.InteractionHandler
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View

/**
 * Kotlin makes an interface override any member that reaches it with a body from more than one
 * parent. Each override below names InteractionHandler in a qualified super call, so it forwards
 * to that default and not to the one inherited through a payment snippet interaction. Classes that
 * implement this interface then see a single inherited body and need no override of their own. A
 * plain super call from such a class lands on these forwarders. A member added with a body to both
 * InteractionHandler and one of the six payment snippet interactions needs a matching forwarder
 * here, or this interface stops compiling.
 */
interface PaymentsSnippetInteractionProvider : InteractionHandler,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction,
    PaymentSnippetType6View.PaymentSnippetType6Interaction {

    // These callbacks keep the default behaviour of InteractionHandler.

    override fun onSubtitleIconClicked(data: ActionItemData?) { super<InteractionHandler>.onSubtitleIconClicked(data) }

    /**
     * Every forwarder passes its arguments through untouched, with no null check, copy or
     * filtering. How null input is handled is therefore up to InteractionHandler's default.
     */
    override fun onSuffixButtonClicked(data: TextData?) { super<InteractionHandler>.onSuffixButtonClicked(data) }

    /**
     * The view is non-null here while the snippet data may be null. An override must keep both
     * parameter types exactly as they are, or it no longer overrides the member.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) { super<InteractionHandler>.onSwitchClicked(view, data) }

    override fun onTab8ScrollStateChanged(tabSnippetData: TabSnippetData?, data: RecyclerViewScrollData?) { super<InteractionHandler>.onTab8ScrollStateChanged(tabSnippetData, data) }

    /**
     * The position is forwarded as given, with no range check at this level.
     */
    override fun onTabLayoutScrolled(position: Int) { super<InteractionHandler>.onTabLayoutScrolled(position) }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?) { super<InteractionHandler>.onTabSnippetItemUnSelected(baseTabSnippetData, tabItemData) }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) { super<InteractionHandler>.onTagLayoutType3ActionClicked(type) }

    override fun onTextChanged(text: String?) { super<InteractionHandler>.onTextChanged(text) }

    override fun onTextFieldFocusChange(hasFocus: Boolean) { super<InteractionHandler>.onTextFieldFocusChange(hasFocus) }

    override fun onTextFieldType5SnippetItemClicked(clickAction: ActionItemData) { super<InteractionHandler>.onTextFieldType5SnippetItemClicked(clickAction) }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) { super<InteractionHandler>.onTextSnippetType15BottomButtonClicked(data) }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) { super<InteractionHandler>.onTextSnippetType15Clicked(data) }

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) { super<InteractionHandler>.onTextSnippetType15RightButton2Clicked(data) }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) { super<InteractionHandler>.onTextSnippetType15RightButtonClicked(data) }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) { super<InteractionHandler>.onTextSnippetType15TitleButtonClicked(data) }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, text: String?) { super<InteractionHandler>.onTextSnippetType15TooltipButtonClicked(data, text) }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) { super<InteractionHandler>.onTextSnippetType16Clicked(data) }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) { super<InteractionHandler>.onTextSnippetType17ItemClicked(item) }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) { super<InteractionHandler>.onTextSnippetType20Clicked(data) }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) { super<InteractionHandler>.onTextSnippetType21Clicked(data) }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) { super<InteractionHandler>.onTextSnippetType21RightIconClicked(data) }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) { super<InteractionHandler>.onTextSnippetType22Clicked(data) }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) { super<InteractionHandler>.onTextSnippetType2Clicked(actionItemData) }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) { super<InteractionHandler>.onTextSnippetType3Click(data) }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, sourceData: ActionSourceData?) { super<InteractionHandler>.onTextSnippetType3RightIconClick(data, sourceData) }

    /**
     * Both the root view and the text box are non-null in this signature. Only the focus flag
     * varies between calls.
     */
    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) { super<InteractionHandler>.onTextboxEditTextFocusChange(root, textboxView, hasFocus) }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) { super<InteractionHandler>.onTicketSnippetType12Clicked(data) }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) { super<InteractionHandler>.onTicketSnippetType12RightTagClicked(data) }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) { super<InteractionHandler>.onTicketSnippetType5BottomContainerButtonClicked(data) }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) { super<InteractionHandler>.onTicketSnippetType5Clicked(data) }

    /**
     * The anchor view is non-null, but the text and the icon data may both be absent.
     */
    override fun onTicketSnippetType5RightIconClicked(text: String?, view: View, data: IconData?) { super<InteractionHandler>.onTicketSnippetType5RightIconClicked(text, view, data) }

    override fun onTicketSnippetType7Click(data: ActionItemData?) { super<InteractionHandler>.onTicketSnippetType7Click(data) }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) { super<InteractionHandler>.onTicketSnippetType9ButtonClicked(actionItemData) }

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, timelineType3Data: TimelineType3Data?) { super<InteractionHandler>.onTimelineType3CheckBoxClicked(data, timelineType3Data) }

    override fun onTimelineType3Clicked(timelineType3Data: TimelineType3Data?) { super<InteractionHandler>.onTimelineType3Clicked(timelineType3Data) }

    override fun onTimelineType3HeaderLongClicked(timelineType3Data: TimelineType3Data?) { super<InteractionHandler>.onTimelineType3HeaderLongClicked(timelineType3Data) }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, timelineType3Data: TimelineType3Data?) { super<InteractionHandler>.onTimelineType3InstructionEdit(data, timelineType3Data) }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) { super<InteractionHandler>.onTimelineType3RightButtonClicked(data) }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, timelineType3Data: TimelineType3Data?) { super<InteractionHandler>.onTimelineType3RightIconClicked(data, timelineType3Data) }

    override fun onTimerFinish(data: ActionItemData?) { super<InteractionHandler>.onTimerFinish(data) }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) { super<InteractionHandler>.onTimerSnippetDataType5Clicked(data) }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) { super<InteractionHandler>.onTimerSnippetType4ButtonClicked(data) }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) { super<InteractionHandler>.onTimerSnippetType4TimerCompleted(data) }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) { super<InteractionHandler>.onTimerSnippetType5TimerCompleted(data) }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) { super<InteractionHandler>.onTimerSnippetType8CountdownEnded(data) }

    override fun onTimerType6Clicked(data: ActionItemData?) { super<InteractionHandler>.onTimerType6Clicked(data) }

    override fun onTimerType6TagClicked(data: ActionItemData?) { super<InteractionHandler>.onTimerType6TagClicked(data) }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) { super<InteractionHandler>.onTipsSnippetType1ApplyClicked(data) }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) { super<InteractionHandler>.onTipsSnippetType1CheckBoxClick(isChecked, data) }

    override fun onTipsSnippetType1ToggleKeyboard(isChecked: Boolean) { super<InteractionHandler>.onTipsSnippetType1ToggleKeyboard(isChecked) }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) { super<InteractionHandler>.onTipsSnippetType2ApplyClicked(data) }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, text: String?) { super<InteractionHandler>.onTipsSnippetType2TipClicked(data, text) }

    override fun onTipsSnippetType2ToggleKeyboard(isChecked: Boolean) { super<InteractionHandler>.onTipsSnippetType2ToggleKeyboard(isChecked) }

    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, type: TipsSnippetDataType3?) { super<InteractionHandler>.onTipsSnippetType3CheckBoxClick(isChecked, data, type) }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, data1: ActionItemData?) { super<InteractionHandler>.onTipsSnippetType3CustomCardAmountEntered(data, data1) }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isChecked: Boolean) { super<InteractionHandler>.onTipsSnippetType3CustomCardTipClicked(data, isChecked) }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) { super<InteractionHandler>.onTipsSnippetType3SuffixIconClicked(data) }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isChecked: Boolean) { super<InteractionHandler>.onTipsSnippetType3TipClicked(data, isChecked) }

    /**
     * The view is non-null, unlike the tip snippet type, which may be null.
     */
    override fun onTipsSnippetType3ToggleKeyboard(isChecked: Boolean, view: View, type: TipsSnippetDataType3?) { super<InteractionHandler>.onTipsSnippetType3ToggleKeyboard(isChecked, view, type) }

    /**
     * The source id is a non-null String, while the toggle data and the view may both be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) { super<InteractionHandler>.onToggleInteracted(data, sourceId, view) }

    override fun onToggleSnippetTittleClicked(data: ActionItemData?) { super<InteractionHandler>.onToggleSnippetTittleClicked(data) }

    override fun onToggleSnippetType1Toggled(type: ToggleSnippetDataType1?) { super<InteractionHandler>.onToggleSnippetType1Toggled(type) }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) { super<InteractionHandler>.onTooltipSnippetType1Clicked(data) }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) { super<InteractionHandler>.onTooltipSnippetType2Clicked(data) }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) { super<InteractionHandler>.onTooltipSnippetType3Clicked(data) }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) { super<InteractionHandler>.onTooltipSnippetType4Clicked(data) }

    /**
     * The anchor view is non-null, so the default always receives a view to work with even when
     * the text or icon data is null.
     */
    override fun onTopRightCircularIconClicked(text: String?, anchorView: View, data: IconData?) { super<InteractionHandler>.onTopRightCircularIconClicked(text, anchorView, data) }

    override fun onTopRightIconClicked(text: String?, data: ActionItemData?) { super<InteractionHandler>.onTopRightIconClicked(text, data) }

    override fun onTopRightImageClicked(image: ImageClickData?) { super<InteractionHandler>.onTopRightImageClicked(image) }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) { super<InteractionHandler>.onType27ButtonClicked(data) }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) { super<InteractionHandler>.onType28ItemClicked(type) }

    override fun onType29ButtonClicked(data: ActionItemData?) { super<InteractionHandler>.onType29ButtonClicked(data) }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) { super<InteractionHandler>.onType29ItemClicked(data) }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) { super<InteractionHandler>.onType39InfoClicked(data) }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) { super<InteractionHandler>.onType39ItemClicked(data) }

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, sourceData: ActionSourceData?) { super<InteractionHandler>.onType39RightButtonClicked(data, sourceData) }

    /**
     * The view arrives inside a WeakReference, so holding the reference does not keep the view
     * alive. Its get() may return null once the view has been collected. Code that unwraps it
     * later must allow for that.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) { super<InteractionHandler>.onType39ViewImpression(view, data) }

    override fun onType47ItemButtonClicked(data: ActionItemData?) { super<InteractionHandler>.onType47ItemButtonClicked(data) }

    override fun onType6TimerComplete(data: ActionItemData?) { super<InteractionHandler>.onType6TimerComplete(data) }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) { super<InteractionHandler>.onV2ImageTextSnippetType10StepperIncrement(type) }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) { super<InteractionHandler>.onV2ImageTextSnippetType10TopButtonClicked(type) }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ImageTextSnippetDataType162?) { super<InteractionHandler>.onV2ImageTextSnippetType16StepperIncrement(data) }

    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?) { super<InteractionHandler>.onV2ImageTextSnippetType37RightButtonClicked(type, data) }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) { super<InteractionHandler>.onV2ImageTextSnippetType37SnippetClicked(data) }

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, sourceData: ActionSourceData?) { super<InteractionHandler>.onV2ImageTextSnippetType60RightButtonClicked(data, sourceData) }

    /**
     * The page position comes with data that may be null. Both are forwarded unchanged and without
     * bounds checking.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) { super<InteractionHandler>.onV2ImageTextSnippetType67PageSelected(position, data) }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) { super<InteractionHandler>.onV2ImageTextSnippetType69ItemViewed(type) }

    override fun onV2ImageTextSnippetType70Clicked(data: V2ImageTextSnippetType70Data2?) { super<InteractionHandler>.onV2ImageTextSnippetType70Clicked(data) }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) { super<InteractionHandler>.onV2ImageTextSnippetType79LeftButtonClicked(data) }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) { super<InteractionHandler>.onV2ImageTextSnippetType79RightIconClicked(data) }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) { super<InteractionHandler>.onV2ImageTextSnippetType79RightImageClicked(data) }

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) { super<InteractionHandler>.onV2Res10HeaderContainerClicked(data) }

}
