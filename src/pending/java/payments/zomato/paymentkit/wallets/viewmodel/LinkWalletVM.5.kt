package payments.zomato.paymentkit.wallets.viewmodel

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.SnippetAction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextSnippetDataType222
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type13.TicketSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ToolTipHelper
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

/**
 * Every callback inherited from PaymentOptionsVM gets a body here, so a class implementing this
 * interface only overrides the handlers it needs. Anything it leaves alone ignores the event and
 * returns nothing, or false where a Boolean is expected. The lint suppression covers the long
 * callback signatures, such as trackPause with its five parameters.
 */
@Suppress("LongParameterList")
interface LinkWalletVM: PaymentOptionsVM {
    /**
     * Tracking events are dropped unless an implementer overrides this. The map argument is a
     * List, not a key-value map, and is ignored too.
     */
    override fun pushTrackingEvent(trackingId: String, map: List<Any>) {}
    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {}
    override fun onZVideoSnippetType4AdapterImpression(videoSnippetDataType4: VideoSnippetData?) {}

    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?) {}

    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?) {}

    override fun onZPlanWidgetSnippetType2ItemSelected(id: String?, groupId: String?) {}

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        actionItem: ActionItemData?,
        id: String?,
        groupId: String?,
    ) {
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {}

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {}

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {}

    override fun onZInfoRailType19RatingItemClicked(actionItemData: ActionItemData?) {}

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {}

    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {}

    override fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?) {}

    override fun onZV4ImageTextSnippetType1ButtonClick(
        buttonData: ButtonData?,
        position: Int?,
    ) {
    }

    override fun onZV4ImageTextSnippetType1RatingChanged(
        newRating: Int,
        actionItemData: ActionItemData?,
    ) {
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {
    }

    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?) {}

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {}

    /**
     * Spelled showToolTip, with a capital T, this is a separate member from the showTooltip
     * overloads below. Overriding one spelling does not catch calls made through the other.
     */
    override fun showToolTip(
        text: String,
        view: View,
        cta: ZTooltipDataContainer,
        callback: ToolTipHelper.Callback?,
    ) {
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        text: String,
        view: View,
        cta: ZTooltipDataContainer,
    ) {
    }

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(actionItemData: ActionItemData?) {
    }

    /**
     * Every id answers false here, and the completion and "shown" setters below store nothing. An
     * implementer that wants checkbox animations has to override this query and those setters
     * together, or the query keeps answering from no state.
     */
    override fun shouldAnimateCheckboxAnimation(id: String): Boolean {
        return false
    }

    override fun setCheckboxAnimationComplete(id: String) {
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value: Boolean) {
    }

    override fun setShownSaveTipCheckboxAnimation(shown: Boolean) {
    }

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown: Boolean) {
    }

    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean) {
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
    }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {}

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {}

    override fun onZV2ResType12TopContainerClicked(actionData: ActionItemData?) {}

    override fun onZV2ResType12RightButtonClicked(
        actionData: ActionItemData?,
        view: View?,
    ) {
    }

    override fun onZV2ResType12AdditionalInfoClicked(actionData: ActionItemData?) {}

    override fun onZV2ResType12SubtitleClicked(actionData: ActionItemData?) {}

    override fun onZV2ResType12BottomContainerClicked(actionData: ActionItemData?) {}

    override fun onZV2ResType12Impression(
        view: View?,
        data: ZTooltipDataContainer?,
    ) {
    }

    override fun onZV2ResType13RightButtonClicked(actionData: ActionItemData?) {}

    override fun onZV2ResType13BottomItemButtonClicked(actionData: ActionItemData?) {}

    override fun onZV2ResType13BottomItemImpression(
        view: View?,
        data: ZTooltipDataContainer?,
    ) {
    }

    override fun onZV2ResType16NudgeVisible(
        view: View?,
        data: NudgeInfoData?,
    ) {
    }

    override fun onZV2ResType16Impression(actionItemData: ActionItemData?) {
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {}

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) {
    }

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {
    }

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) {
    }

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?) {
    }

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {
    }

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {
    }

    override fun onZCheckBoxType8CheckboxToggled(
        isChecked: Boolean,
        data: CheckboxSnippetType8Data?,
    ) {
    }

    /**
     * All four flags are ignored, so no button or tip pill state is kept between calls.
     */
    override fun saveButtonState(isToggled: Boolean, data: ZTipPillViewData?, checkState: Boolean, isRedButton: Boolean) {

    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
    }

    /**
     * This overload takes TooltipActionData with a corner radius and anchor; the one below takes a
     * ZTooltipDataContainer. They are independent defaults, so overriding one leaves the other
     * doing nothing.
     */
    override fun showTooltip(
        data: TooltipActionData?,
        cornerRadius: Int,
        anchorView: View,
    ) {
    }

    override fun showTooltip(
        view: View,
        data: ZTooltipDataContainer,
    ) {
    }

    override fun checkingToToggleTip(checkedState: Boolean) {
    }

    override fun onZRadioButtonChecked(
        data: RadioButtonData?,
        position: Int,
    ) {
    }

    override fun updateButtonState(state: Boolean) {
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {}

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {}

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
    }

    override fun onZTicketSnippetType13Clicked(data: TicketSnippetType13Data?) {}

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {}

    override fun onZV2ImageTextSnippetType19Clicked(
        data: V2ImageTextSnippetDataType19?,
        view: View?,
    ) {
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(
        image: ActionItemData?,
        data: V2ImageTextSnippetDataType19?,
    ) {
    }

    override fun titleButtonClicked(data: TitleRvData?) {
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {}

    override fun onZViewPagerSnippetType2ItemSelected(
        usp1: String?,
        usp2: String?,
    ) {
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        type: ActionItemData?,
        string: String?,
        id: String?,
    ) {
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun onZTagLayout5Clicked(data: TagLayoutType5Data?) {
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        loaderId: String?,
    ) {
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        focus: Boolean,
        data: V3ImageTextSnippetDataType43?,
    ) {
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        flag: Boolean,
        data: ActionItemData?,
    ) {
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        check: Boolean,
        data: V3ImageTextSnippetDataType43?,
        loaderId: String?,
    ) {
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(loaderId: String?) {
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        currentId: String?,
        selectedItem: SnippetAction?,
    ) {
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {}

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {}

    override fun onZV3ImageTextSnippetType46Clicked(actionItemData: ActionItemData?) {}

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View?,
        data: V2ImageTextSnippetDataType20?,
    ) {
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {}

    /**
     * The switcher position is not stored, so later reads elsewhere cannot depend on it unless
     * this is overridden.
     */
    override fun updateCurrentSwitcherPosition(
        updatedPosition: Int,
        data: String?,
    ) {
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {}

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {}

    /**
     * This overload and the two below share the Type57 prefix. Both
     * onZV3ImageTextSnippetType57Click overloads take a nullable parameter, so passing a bare null
     * is ambiguous and needs a typed value or a cast.
     */
    override fun onZV3ImageTextSnippetType57Click(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {}

    /**
     * Both arguments are typed Any?, so the compiler accepts anything here; the default ignores
     * whatever is passed.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        type: Any?,
        data: Any?,
    ) {
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) {}

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {}

    override fun onZInputType5FocusChanged(focusValue: Boolean?) {
    }

    override fun onZInputType5TextChanged(
        value: String?,
        actionItemData: ActionItemData?,
        data: InputTextSnippetType5Data?,
    ) {
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ImageTextSnippetDataType222?) {
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {}

    override fun onZTextFieldType6PillClicked(
        index: Int?,
        data: TextFieldSnippetType6Data.PillData?,
    ) {
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {}

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {}

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?) {
    }

    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?) {}

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionItemData: ActionItemData?,
        buttonData: ButtonData?,
    ) {
    }

    /**
     * Unlike most handlers in this interface, the parameter is non-null, so a caller must already
     * hold the snippet data before invoking it.
     */
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45) {}

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View?,
        data: V2ImageTextSnippetDataType40?,
    ) {
    }

    override fun updateLeftButtonEnabledState(isEnabled: Boolean) {
    }

    /**
     * A null count is accepted and, like any other count, ignored.
     */
    override fun updateCampaignTabLottieCount(count: Int?) {

    }

    override fun updateCarousalGalleryCurrentItemId(id: String, isSelectedInitially: Boolean?) {
    }

    /**
     * Every tab answers false by default. An implementer enabling the animation should also
     * override updateCampaignTabLottieCount, which keeps no count.
     */
    override fun shouldAnimateCampaignTab(currentData: TabSnippetItemDataType8): Boolean {
        return false
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View?,
        data: V2ImageTextSnippetDataType74?,
    ) {
    }

    /**
     * Duration is a nullable Double and is discarded along with the tracking data;
     * trackAudioDeleted below behaves the same way.
     */
    override fun trackAudioSaved(
        currentData: TrackingData?,
        duration: Double?,
    ) {
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {
    }

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {
    }

    override fun trackAudioDeleted(currentData: TrackingData?) {
    }

    override fun resetOfferPositionsOnCollapse(singleOfferData: CrystalOfferSnippetData?) {
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?) {
    }

    /**
     * When the permission-granted path reaches this default, the item's action is not performed.
     * dialogTitle is non-null, so callers must supply a title even though it goes unused.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        item: ActionItemData?,
        dialogTitle: String,
    ) {
    }

    /**
     * Overload resolution: a null argument can only match the ActionItemData? overload below,
     * because this one takes a non-null ZV3ImageTextSnippetDataType33.
     */
    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33) {
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33) {
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45) {
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) {
    }

    /**
     * The video tracking defaults from here to trackCrystalVideoSnippetType1 discard timestamps
     * and positions, which are passed as Long. Lag time arrives as a nullable String rather than a
     * number.
     */
    override fun trackSoundToggle(mData: BaseVideoData?, isMuted: Boolean, currentPosition: Long) {
    }

    override fun trackVideoLag(mData: BaseVideoData?, currentTimeStamp: Long, lagTime: String?) {
    }

    override fun trackPause(mData: BaseVideoData?, currentTimeStamp: Long, currentPosition: Long, showControls: Boolean, isAutoPlay: Boolean) {
    }

    override fun trackPlay(mData: BaseVideoData?, currentTimeStamp: Long, currentPosition: Long, showControls: Boolean, isAutoPlay: Boolean) {
    }

    override fun trackError(mData: BaseVideoData?) {
    }

    override fun trackVideoShowcaseClicked(mData: List<Any?>, index: Long) {
    }

    /**
     * Reports that playback has not ended, for any caller and at any time, until overridden.
     */
    override fun videoPlaybackEnded(): Boolean {
        return false
    }

    /**
     * The view is left unchanged; zooming is not enabled unless this is overridden.
     */
    override fun setImageZoomable(touchView: View) {

    }

    override fun trackCrystalVideoSnippetType1(message: String, item: List<Any?>) {
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58) {
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59) {
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59) {
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59) {
    }

    /**
     * The parameter is a non-null ActionItemData here, while most click handlers in this interface
     * accept null.
     */
    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData) {

    }

    /**
     * Reports a non-dark theme unless overridden.
     */
    override fun isDarkTheme(): Boolean {
        return false
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62) {}
    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56) {}

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData) {}
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {}

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44) {}
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {}

    /**
     * Reports the banner as not closed, with no state remembered between calls.
     */
    override fun isClubBannerClosed(): Boolean {
        return false
    }

    /**
     * A selected saved VPA is ignored unless an implementer overrides this. The parameter is
     * non-null.
     */
    override fun onPaytmItemSelected(data: SavedVpaData) {}

    /**
     * The left and right icon clicks and the selection callback are separate hooks. Overriding
     * onConfirmationButtonSelection alone does not catch icon clicks, and the reverse holds as
     * well.
     */
    override fun onRightConfirmationButtonIconClick(data: ActionItemData?) {}
    override fun onLeftConfirmationButtonIconClick(data: ActionItemData?) {}
    override fun onConfirmationButtonSelection(data: ActionItemData?, isLeftSelected: Boolean) {}

    /**
     * The parameter is non-null, matching the other v2ImageTextSnippet handlers that take their
     * snippet data directly.
     */
    override fun v2ImageTextSnippetType68Clicked(data: MuteableSnippetData) {}
}
