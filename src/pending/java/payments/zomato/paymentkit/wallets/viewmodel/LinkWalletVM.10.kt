package payments.zomato.paymentkit.wallets.viewmodel

import android.view.View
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ToggleItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

/**
 * Every member below overrides a PaymentOptionsVM callback and only forwards to it, so
 * LinkWalletVM adds no behaviour of its own. A Kotlin super call compiles only when the parent
 * member has a body, so each line here relies on PaymentOptionsVM giving these callbacks default
 * implementations. Because each override has a body, an implementing class is not forced to handle
 * any of these snippet events.
 */
interface LinkWalletVM : PaymentOptionsVM {

    /**
     * Both arguments are nullable and reach the parent unchanged. Any null handling for the pill
     * data or the entered amount happens there.
     */
    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, text: ActionItemData?) {
        super.onTipsSnippetType3CustomCardAmountEntered(data, text)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        super.onTipsSnippetType3CustomCardTipClicked(data, isSelected)
    }

    override fun onTipsSnippetType3SuffixIconClicked(clickAction: ActionItemData?) {
        super.onTipsSnippetType3SuffixIconClicked(clickAction)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        super.onTipsSnippetType3TipClicked(data, isSelected)
    }

    /**
     * The view is non-null while the snippet data may be null. Keyboard visibility is passed
     * through as given.
     */
    override fun onTipsSnippetType3ToggleKeyboard(visible: Boolean, view: View, snippet: TipsSnippetDataType3?) {
        super.onTipsSnippetType3ToggleKeyboard(visible, view, snippet)
    }

    /**
     * sourceId is a non-null String, unlike most ids in this interface, so callers must supply one
     * even when there is no source.
     */
    override fun onToggleInteracted(ctaData: ToggleButtonData?, sourceId: String, view: View?) {
        super.onToggleInteracted(ctaData, sourceId, view)
    }

    override fun onToggleSnippetTittleClicked(data: ActionItemData?) {
        super.onToggleSnippetTittleClicked(data)
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        super.onToggleSnippetType1Toggled(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        super.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        super.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        super.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        super.onTooltipSnippetType4Clicked(data)
    }

    /**
     * anchorView is non-null so the parent always has a view to anchor to. The type and icon data
     * may both be null.
     */
    override fun onTopRightCircularIconClicked(type: String?, anchorView: View, iconData: IconData?) {
        super.onTopRightCircularIconClicked(type, anchorView, iconData)
    }

    override fun onTopRightIconClicked(type: String?, actionData: ActionItemData?) {
        super.onTopRightIconClicked(type, actionData)
    }

    override fun onTopRightImageClicked(actionData: ImageData?) {
        super.onTopRightImageClicked(actionData)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        super.onType27ButtonClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        super.onType28ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        super.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        super.onType29ItemClicked(data)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        super.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        super.onType39ItemClicked(data)
    }

    override fun onType39RightButtonClicked(
        item: ImageTextSnippetDataType39?,
        actionSource: ActionSourceData?
    ) {
        super.onType39RightButtonClicked(item, actionSource)
    }

    /**
     * The view arrives inside a WeakReference and is forwarded as that same reference. This layer
     * never holds a strong reference to the view while reporting the impression.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        super.onType39ViewImpression(view, data)
    }

    override fun onType47ItemButtonClicked(actionItemData: ActionItemData?) {
        super.onType47ItemButtonClicked(actionItemData)
    }

    override fun onType6TimerComplete(actionItemData: ActionItemData?) {
        super.onType6TimerComplete(actionItemData)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        super.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        super.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ImageTextSnippetDataType162?) {
        super.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        actionItemData: ActionItemData?
    ) {
        super.onV2ImageTextSnippetType37RightButtonClicked(data, actionItemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        super.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(actionData: ButtonData?, actionSource: ActionSourceData?) {
        super.onV2ImageTextSnippetType60RightButtonClicked(actionData, actionSource)
    }

    /**
     * The page position is passed through unchanged. Whether it is checked against the data's page
     * count is left to the parent.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        super.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        super.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType70Clicked(v2ImageTextSnippetDataType70: V2ImageTextSnippetType70Data2?) {
        super.onV2ImageTextSnippetType70Clicked(v2ImageTextSnippetDataType70)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        super.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        super.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        super.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2Res10HeaderContainerClicked(actionItemData: ActionItemData?) {
        super.onV2Res10HeaderContainerClicked(actionItemData)
    }

    /**
     * This has the same shape as onTopRightCircularIconClicked, but it is a separate callback.
     * Changing one does not affect the other.
     */
    override fun onV2Res10TopRightCircularIconClicked(type: String?, anchorView: View, iconData: IconData?) {
        super.onV2Res10TopRightCircularIconClicked(type, anchorView, iconData)
    }

    override fun onV2Res15TopLeftImageClicked(actionItemData: ActionItemData?) {
        super.onV2Res15TopLeftImageClicked(actionItemData)
    }

    /**
     * This is another separate circular-icon callback with the same parameters. The three variants
     * are dispatched independently.
     */
    override fun onV2Res17TopRightCircularIconClicked(type: String?, anchorView: View, iconData: IconData?) {
        super.onV2Res17TopRightCircularIconClicked(type, anchorView, iconData)
    }

    override fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?) {
        super.onV2ResCardType8TimerComplete(actionItemData)
    }

    override fun onV2ResCardType8TimerTagClicked(actionItemData: ActionItemData?) {
        super.onV2ResCardType8TimerTagClicked(actionItemData)
    }

    override fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?) {
        super.onV2ResCartType8BottomTagClicked(actionItemData)
    }

    override fun onV2Snippet39ButtonClicked(data: ToggleItem?) {
        super.onV2Snippet39ButtonClicked(data)
    }

    override fun onV2Snippet39ButtonTimerCompleted(data: ToggleItem?) {
        super.onV2Snippet39ButtonTimerCompleted(data)
    }

    /**
     * This carries no data, so the parent cannot tell from this call alone which toggle item
     * started its timer.
     */
    override fun onV2Snippet39ButtonTimerStarted() {
        super.onV2Snippet39ButtonTimerStarted()
    }

    override fun onV2Snippet39Clicked(data: ToggleItem?) {
        super.onV2Snippet39Clicked(data)
    }

    /**
     * The callback is handed to the parent as is. Whether and when it runs with true or false is
     * decided there, not here.
     */
    override fun onV2SnippetType39VoteButtonClick(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        super.onV2SnippetType39VoteButtonClick(data, callBack)
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        super.onV2TextSnippetType83Interaction(data)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        super.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    /**
     * The id is nullable and forwarded alongside the button data without being checked.
     */
    override fun onV2Type13RightButtonClicked(actionData: ButtonData?, id: String?) {
        super.onV2Type13RightButtonClicked(actionData, id)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        super.onV2Type28ItemClicked(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        super.onV2Type29ItemClicked(data)
    }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        super.onV2Type68BottomRightIconClicked(iconData)
    }

    override fun onV2Type68VideoStateChange(isVideoPlaying: Boolean) {
        super.onV2Type68VideoStateChange(isVideoPlaying)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        super.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        super.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72RightIconClicked(actionData: ActionItemData?) {
        super.onV2Type72RightIconClicked(actionData)
    }

    override fun onV2Type72TagClicked(data: V2ImageTextSnippetDataType72?) {
        super.onV2Type72TagClicked(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        super.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        super.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isChecked: Boolean) {
        super.onV3ImageTextSnippetType21Clicked(data, isChecked)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        super.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        super.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        super.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        super.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        super.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    /**
     * Unlike the other Type30 handlers, item is non-null here, and isChecked carries the new
     * checked state to the parent.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isChecked: Boolean) {
        super.onV3ImageTextSnippetType30Clicked(item, isChecked)
    }

    /**
     * The nullable item matches the other decrement and increment-failure callbacks, which may
     * fire without snippet data.
     */
    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {
        super.onV3ImageTextSnippetType30Decremented(item)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {
        super.onV3ImageTextSnippetType30IncrementFailed(item)
    }

    /**
     * item is non-null for the left and right button callbacks, so a button press always comes
     * with its snippet data.
     */
    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        super.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        super.onV3ImageTextSnippetType30RightButtonClicked(item)
    }
}
