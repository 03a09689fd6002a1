package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2Type13ItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetType30ClickItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ToggleItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15ClickData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Forwards snippet interaction callbacks for the V2 and V3 image-text snippets to the
// snippet interaction provider.
open class PaymentsOptionsViewModelImpl(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider
) : ViewModel(), CoroutineScope, PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    /**
     * Every forwarding override passes its arguments through unchanged, nulls included. Null
     * handling and any state change therefore belong to the provider, and nothing here filters,
     * copies or reorders calls. The class is open, so a subclass can override a single callback to
     * intercept it and call super to keep the forwarding. The provider must not route calls back
     * into this object, or each callback would recurse until the stack overflows.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(stepperData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(stepperData)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(button: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(button)
    }

    override fun onV2ImageTextSnippetType14Clicked(
        clicked: V2ImageTextSnippetDataType14?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(clicked)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(
        clicked: V2ImageTextSnippetDataType14?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(clicked)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(
        clicked: ImageTextSnippetDataType162?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(clicked)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(clicked: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(clicked)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(
        clicked: V2ImageTextSnippetDataType23?,
        isLightTheme: Boolean
    ) {
        // isLightTheme is forwarded as given. This class makes no theme decision for the Type23
        // button click.
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(clicked, isLightTheme)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        clicked: V2ImageTextSnippetDataType23?,
        isLightTheme: Boolean
    ) {
        // The snippet click carries the same isLightTheme flag as the button click above. Both are
        // forwarded as they arrive, without combining or reordering.
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(clicked, isLightTheme)
    }

    override fun onV2ImageTextSnippetType23Decremented(
        clicked: V2ImageTextSnippetDataType23?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(clicked)
    }

    /**
     * A failed increment is reported but not undone or retried here. Any rollback of the stepper
     * count or any error shown is up to the provider.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(clicked: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(clicked)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(
        clickable: V2ImageTextSnippetType30ClickItem?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(clickable)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        clickable: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, clickable)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(clicked: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(clicked)
    }

    override fun onV2ImageTextSnippetType43Clicked(clickable: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(clickable)
    }

    override fun onV2ImageTextSnippetType46Clicked(clicked: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(clicked)
    }

    override fun onV2ImageTextSnippetType60Clicked(
        data: V2ImageTextSnippetType60Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        actionSourceData: ActionSourceData?
    ) {
        // buttonData and actionSourceData may each be null independently. Both are forwarded
        // separately, with no fallback from one to the other.
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(
            buttonData,
            actionSourceData
        )
    }

    override fun onV2ImageTextSnippetType63Clicked(
        data: V2ImageTextSnippetType63Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(
        data: V2ImageTextSnippetType64Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * data and zSnippetData are forwarded as a pair in this order. The click callback below uses
     * the same order, so a provider can tell the two events apart only by method.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        zSnippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, zSnippetData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        zSnippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, zSnippetData)
    }

    override fun onV2ImageTextSnippetType67Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(clickAction)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        // position is forwarded as received, with no range check against data. A negative or
        // out-of-range index reaches the provider unchanged, even when data is null.
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    /**
     * View events are forwarded each time they arrive, with no deduplication. A snippet reported
     * as viewed repeatedly reaches the provider repeatedly.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType70Clicked(item: V2ImageTextSnippetType70Data2?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(item)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        // Unlike every other callback in this class, this one is not forwarded to
        // snippetInteractionProvider. It calls handleClickAction on this object with the snippet's
        // clickAction instead, so a provider's own onV2ImageTextSnippetType79Clicked is never
        // reached through this class. When data is null, handleClickAction receives null rather
        // than the call being skipped.
        handleClickAction(data?.clickAction)
    }

    /**
     * The rest of the Type79 callbacks, from here through TimerTick, still go to the provider.
     * Only the plain click above is handled locally.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    /**
     * This carries no argument, so from this call alone the provider cannot tell which Type79
     * snippet's timer ended. It has to track that from earlier calls such as TimerTick, whose id
     * names the item.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        millisUntilFinished: Long,
        videoAssetId: String?
    ) {
        // This runs on every tick with the remaining time in milliseconds, and nothing is
        // throttled, rounded or deduplicated here. For example, a one-second tick interval from
        // five seconds would forward 5000, 4000, 3000, 2000 and 1000. videoAssetId may be null and
        // is passed as is.
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(
            id,
            millisUntilFinished,
            videoAssetId
        )
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextType10RightAction2Click(clicked: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(clicked)
    }

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(data)
    }

    override fun onV2Res10TopRightCircularIconClicked(
        type: String?,
        anchorView: View,
        data: IconData?
    ) {
        // anchorView is non-null and only passed through. This class keeps no reference to it, so
        // holding the View beyond this call, and any leak that follows, is the provider's concern.
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(type, anchorView, data)
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(data)
    }

    override fun onV2Res17TopRightCircularIconClicked(
        type: String?,
        anchorView: View,
        data: IconData?
    ) {
        // Same contract as the Res10 icon callback: a non-null anchorView is forwarded without
        // being stored, and type and data may each be null.
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(type, anchorView, data)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(data)
    }

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(data)
    }

    override fun onV2Snippet39ButtonClicked(clicked: ToggleItem?) {
        snippetInteractionProvider.onV2Snippet39ButtonClicked(clicked)
    }

    override fun onV2Snippet39ButtonTimerCompleted(clicked: ToggleItem?) {
        snippetInteractionProvider.onV2Snippet39ButtonTimerCompleted(clicked)
    }

    /**
     * Like the Type79 timer end, this carries no item. Only the completion callback below says
     * which ToggleItem it concerns.
     */
    override fun onV2Snippet39ButtonTimerStarted() {
        snippetInteractionProvider.onV2Snippet39ButtonTimerStarted()
    }

    override fun onV2Snippet39Clicked(clicked: ToggleItem?) {
        snippetInteractionProvider.onV2Snippet39Clicked(clicked)
    }

    /**
     * Of all the callbacks here, this is the only one that hands the provider a way to reply to
     * the caller.
     */
    override fun onV2SnippetType39VoteButtonClick(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        // The callback is handed on untouched and never invoked here. Whether it runs, how often,
        // and with which Boolean depends only on the provider. If the provider never calls it, the
        // vote button gets no answer.
        snippetInteractionProvider.onV2SnippetType39VoteButtonClick(data, callBack)
    }

    override fun onV2TextSnippetType83Interaction(item: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(item)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(item: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(item)
    }

    override fun onV2Type13ItemClicked(item: V2Type13ItemData?) {
        snippetInteractionProvider.onV2Type13ItemClicked(item)
    }

    /**
     * dataPosition stays a String and is forwarded without parsing or validation, so a non-numeric
     * or null value reaches the provider as is.
     */
    override fun onV2Type13RightButtonClicked(button: ButtonData?, dataPosition: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(button, dataPosition)
    }

    override fun onV2Type28ItemClicked(item: V2ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onV2Type28ItemClicked(item)
    }

    override fun onV2Type29ItemClicked(item: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(item)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }

    /**
     * Every state change is forwarded, including repeats of the same value. Deduplicating play and
     * pause events is up to the provider.
     */
    override fun onV2Type68VideoStateChange(isVideoPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isVideoPlaying)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(data)
    }

    override fun onV2Type72TagClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72TagClicked(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType15Click(item: V3ImageTextSnippetType15ClickData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(item)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        clicked: V3ImageTextSnippetDataType21?,
        isLightTheme: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(clicked, isLightTheme)
    }

    override fun onV3ImageTextSnippetType21Decremented(clicked: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(clicked)
    }

    /**
     * A failed increment is passed on without any local adjustment, matching the V2 Type23 and
     * Type79 failure callbacks.
     */
    override fun onV3ImageTextSnippetType21IncrementFailed(clicked: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(clicked)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    /**
     * The failure is forwarded only. The stepper value is not reset here, so the provider must
     * restore it if needed.
     */
    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(clickAction)
    }
}
