package payments.zomato.paymentkit.wallets.viewmodel

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Model
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Model
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.video.VideoPlayable
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType8.InteractiveSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonType9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

// Forwards snippet, pill, radio button and video events
// to the default implementations inherited from PaymentOptionsVM.
interface LinkWalletVM :
    PaymentOptionsVM
{
    // Both the WeakReference and its referent may be null when this runs. It is handed on without
    // being dereferenced, so nothing here can fail on a collected view.
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, view: WeakReference<View>?) {
        // Calling super from an interface compiles only because PaymentOptionsVM gives this member
        // a body. Every override in this interface relies on the same thing and adds no behaviour
        // of its own.
        super.onImageTextType5TopRightIconClick(data, view)
    }

    override fun onImageTextType43Click(
        actionItemData: ActionItemData?,
        imageTextSnippetDataType43: ImageTextSnippetDataType43?
    ) {
        super.onImageTextType43Click(actionItemData, imageTextSnippetDataType43)
    }

    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        imageTextSnippetDataType43: ImageTextSnippetDataType43?
    ) {
        super.onImageTextType43ButtonClick(buttonData, imageTextSnippetDataType43)
    }

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
        super.onImageTextType33ButtonClick(actionItemData)
    }

    override fun onImageTextType31Click(imageTextSnippetDataType31: ImageTextSnippetDataType31?) {
        super.onImageTextType31Click(imageTextSnippetDataType31)
    }

    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?) {
        super.onImageTextType30RightIconClick(actionItemData)
    }

    override fun onImageTextType30RightButtonClick(imageTextSnippetDataType30: ImageTextSnippetDataType30?) {
        super.onImageTextType30RightButtonClick(imageTextSnippetDataType30)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        super.onImageTextType9Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        super.onImageTextType8Click(data)
    }

    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?) {
        super.onImageVideoSnippetSnippetClick(data)
    }

    // No mute state is kept here. A repeated call with the same value reaches PaymentOptionsVM
    // again.
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        super.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        super.onImageTextType7Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        super.onImageTextType6Click(data)
    }

    override fun onOverlayAnimationClick(data: RecyclerItemData?) {
        super.onOverlayAnimationClick(data)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        super.onOverlayLottieAnimationComplete(data)
    }

    // The map, each list in it and each list entry may all be null. The whole structure is passed
    // on without filtering or copying here.
    override fun onInfoRailType17ItemClicked(
        actionItemData: ActionItemData?,
        extraTrackingData: Map<String, List<RecyclerItemData?>?>?
    ) {
        super.onInfoRailType17ItemClicked(actionItemData, extraTrackingData)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        super.onInfoRailType4RightIconClicked(actionItemData)
    }

    // The snippet parameter is V3ImageTextSnippetDataType43, not the ImageTextSnippetDataType43
    // used by the type-43 handlers above. The override has to keep the inherited signature.
    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        imageTextSnippetDataType43: V3ImageTextSnippetDataType43?
    ) {
        super.onPreferenceCheckBoxClick(isChecked, actionItemData, imageTextSnippetDataType43)
    }

    override fun onMetdataInterfaceItemViewed(data: BackgroundColorProvider?) {
        super.onMetdataInterfaceItemViewed(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        super.onImageTextType3Click(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        super.onImageTextType2Click(data)
    }

    override fun onInstructionParamsUpdated(text: String?) {
        super.onInstructionParamsUpdated(text)
    }

    override fun onResTopHeaderSubtitleClicked(typeData: ResTopHeaderData?) {
        super.onResTopHeaderSubtitleClicked(typeData)
    }

    override fun onResTopHeaderViewed(typeData: ResTopHeaderData?) {
        super.onResTopHeaderViewed(typeData)
    }

    override fun onImageTextType35Click(imageTextSnippetDataType35: ImageTextSnippetDataType35?) {
        super.onImageTextType35Click(imageTextSnippetDataType35)
    }

    override fun onPillSnippetType1Clicked(d: PillSnippetType1Data?) {
        super.onPillSnippetType1Clicked(d)
    }

    override fun onPillClicked(data: GenericPillData?) {
        super.onPillClicked(data)
    }

    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {
        super.onResV2Type7BottomItemClicked(actionItemData)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?) {
        super.onOrderHistoryType1SnippetBottomContainerClicked(actionItemData)
    }

    override fun onPaymentSnippetType1SubtitleButtonClicked(buttonData: ButtonData?) {
        super.onPaymentSnippetType1SubtitleButtonClicked(buttonData)
    }

    override fun onMaxQuantityAdded(data: BackgroundColorProvider?) {
        super.onMaxQuantityAdded(data)
    }

    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {
        super.onOrderHistoryType2HandleCLickAction(actionItemData)
    }

    // id, actionItemData and view may each be null and are forwarded together without checks.
    override fun onOrderHistoryType2RightIconClicked(
        id: String?,
        actionItemData: ActionItemData?,
        view: View?
    ) {
        super.onOrderHistoryType2RightIconClicked(id, actionItemData, view)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?) {
        super.onOrderHistoryType2BottomLeftButtonClicked(buttonData)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistoryType2Data?) {
        super.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(clickData: ActionItemData?) {
        super.onInteractiveSnippetType4DropdownClicked(clickData)
    }

    override fun onMetadataInterfaceStepperTapped(data: BackgroundColorProvider?) {
        super.onMetadataInterfaceStepperTapped(data)
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: BackgroundColorProvider?) {
        super.onMetadataInterfaceStepperDecrementClicked(data)
    }

    // Returns the inherited Boolean unchanged. A body here that returned a constant instead would
    // replace whatever PaymentOptionsVM decides for every implementer.
    override fun onMetadataInterfaceStepperIncrementClicked(item: BackgroundColorProvider?): Boolean {
        return super.onMetadataInterfaceStepperIncrementClicked(item)
    }

    // Passes the inherited answer through untouched, so implementers see exactly the
    // PaymentOptionsVM result unless they override this again.
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return super.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onResendOtpButtonClicked(
        actionItemData: ActionItemData?,
        actionSource: ActionSourceData?
    ) {
        super.onResendOtpButtonClicked(actionItemData, actionSource)
    }

    override fun onPaymentsSnippetBottomContainerButtonClicked(buttonData: ButtonData?) {
        super.onPaymentsSnippetBottomContainerButtonClicked(buttonData)
    }

    // clickAction is non-null in this signature, unlike most callbacks here, so Kotlin rejects a
    // null argument at the call site. The snippet data may still be null.
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        interactiveSnippetDataType7: InteractiveSnippetDataType7?
    ) {
        super.onInteractiveType7TriggerClickAction(clickAction, interactiveSnippetDataType7)
    }

    // index is forwarded with no range check here, so a negative or out-of-range value is not
    // filtered at this layer.
    override fun onInteractiveType7SliderPointSelected(
        index: Int,
        actionItemData: ActionItemData?,
        interactiveSnippetDataType7: InteractiveSnippetDataType7?
    ) {
        super.onInteractiveType7SliderPointSelected(index, actionItemData, interactiveSnippetDataType7)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        interactiveSnippetDataType7: InteractiveSnippetDataType7?
    ) {
        super.onInteractiveType7PreferenceCheckBoxClicked(isChecked, actionItemData, interactiveSnippetDataType7)
    }

    override fun onInteractiveSnippetType8Clicked(
        interactiveSnippetDataType8: InteractiveSnippetDataType8?,
        actionItemData: ActionItemData?
    ) {
        super.onInteractiveSnippetType8Clicked(interactiveSnippetDataType8, actionItemData)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        view: View?,
        zTooltipDataContainer: ZTooltipDataContainer?
    ) {
        super.onPlanWidgetSnippetType4BottomButtonImpression(view, zTooltipDataContainer)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        super.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) {
        super.onInteractiveSnippetType3Clicked(type)
    }

    // Both ints are forwarded exactly as received; nothing here validates pos.
    override fun onOtpTextChange(pos: Int, changedDrawable: Int) {
        super.onOtpTextChange(pos, changedDrawable)
    }

    // rating is passed on as received, with no bounds check here.
    override fun onRatingSelected(rating: Int, id: String?, actionItemData: ActionItemData?) {
        super.onRatingSelected(rating, id, actionItemData)
    }

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        super.onMediaHeaderWithUIConfigViewed(data)
    }

    override fun onMediaHeaderWithUIConfigIconClicked(clickData: ActionItemData?, id: String?) {
        super.onMediaHeaderWithUIConfigIconClicked(clickData, id)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {
        super.onMultilineTextSnippetType3ButtonClicked(type)
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        commonActionData: ActionItemData?,
        interactivePrimarySnippetDataType6: InteractiveSnippetDataType6?
    ) {
        super.onInteractiveSnippetType6ToggleClicked(commonActionData, interactivePrimarySnippetDataType6)
    }

    override fun onInteractiveSnippetType6ItemClicked(
        commonActionData: ActionItemData?,
        interactivePrimarySnippetDataType6: InteractiveSnippetDataType6?
    ) {
        super.onInteractiveSnippetType6ItemClicked(commonActionData, interactivePrimarySnippetDataType6)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        super.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        super.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onPillSnippetType2Clicked(actionType: PillSnippetType2Data?, pillSnippetType2Tag: PillSnippetType2Tag?) {
        super.onPillSnippetType2Clicked(actionType, pillSnippetType2Tag)
    }

    // text is non-null while data may be null. Both pass through unchanged, so an empty string
    // reaches PaymentOptionsVM as is.
    override fun onPillSnippetType2TextChanged(
        data: PillSnippetType2Data?,
        text: String
    ) {
        super.onPillSnippetType2TextChanged(data, text)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        super.onPillSnippetType2InputFieldFocusChange(data)
    }

    // data is non-null here, so callers must have the snippet data in hand before calling. It is
    // forwarded as received.
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        super.onLeftImageClicked(data)
    }

    // Non-null data as well; no null handling is needed or done at this layer.
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        super.onMiddleButtonClicked(data)
    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        super.onResetTipButtonClicked(data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        super.onImageTextType4Click(data)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        super.onImageTextType25Click(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(type: ZMultilineTextSnippetDataType12?) {
        super.onMultiLineTextSnippetType12Clicked(type)
    }

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
        super.onImageTextType26ItemViewed(data)
    }

    // videoPlayable may be null and isMuted is passed as received. This layer does not
    // de-duplicate repeated calls.
    override fun onMuteButtonClicked(videoPlayable: VideoPlayable?, isMuted: Boolean) {
        super.onMuteButtonClicked(videoPlayable, isMuted)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        super.onImageTextType5Click(data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(type: RadioButtonDataType7?) {
        super.onRadioButtonSnippet7SelectedChanged(type)
    }

    override fun onRadioButtonSnippet8SelectedChanged(type: RadioButtonType9Data?) {
        super.onRadioButtonSnippet8SelectedChanged(type)
    }

    override fun onRadioButtonSnippet8TitleClicked(type: RadioButtonType9Data?) {
        super.onRadioButtonSnippet8TitleClicked(type)
    }

    override fun onRadioButtonSnippet6SelectedChanged(type: RadioButton6Model?) {
        super.onRadioButtonSnippet6SelectedChanged(type)
    }

    override fun onRadioButtonSnippet5ButtonClicked(snippetData: RadioButton5Model?) {
        super.onRadioButtonSnippet5ButtonClicked(snippetData)
    }

    override fun onRadioButtonSnippet5SelectedChanged(type: RadioButton5Model?) {
        super.onRadioButtonSnippet5SelectedChanged(type)
    }

}
