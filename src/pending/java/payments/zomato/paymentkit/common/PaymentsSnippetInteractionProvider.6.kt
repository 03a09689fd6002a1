package payments.zomato.paymentkit.common

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.SnippetPayload
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.ImageTextSnippetDataType58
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
import com.zomato.ui.lib.utils.InteractionHandler
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.TooltipUtils

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View

/**
 * Single callback surface handed to every snippet on the payments pages. It joins the shared
 * InteractionHandler with the six payment snippet interaction contracts. Almost every member gets
 * an empty default body, so an implementer overrides only the callbacks its screen reacts to; any
 * other event is dropped without effect. Only the members declared here without a body must be
 * implemented.
 */
interface PaymentsSnippetInteractionProvider :
    InteractionHandler,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction,
    PaymentSnippetType6View.PaymentSnippetType6Interaction {

    override fun onZV3ImageTextSnippetType46Clicked(snippetData: ActionItemData?) {}
    /**
     * This and the next two have no body, so they stay abstract. Every implementer must supply
     * them, unlike the neighbouring members that default to doing nothing.
     */
    override fun onZV3ImageTextSnippetType13ButtonClick(buttonActionData : ActionItemData?)
    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?)
    override fun onZV3ImageTextSnippetType10Clicked(snippetData: ActionItemData?)
    /**
     * Overloaded with the ActionItemData version below. A caller passing a bare null literal
     * cannot be resolved between the two and fails to compile, so pass a typed value.
     */
    override fun onZV3ImageTextSnippetType57Click(snippetData: ZV3ImageTextSnippetDataType57?) {}
    override fun onZVideoSnippetType4AdapterImpression(snippetData: VideoSnippetData?) {}
    override fun onZV3ImageTextSnippetType57Click(snippetData: ActionItemData?) {}

    override fun onZPlanWidgetSnippetType2ItemSelected(
        key: String?,
        itemId: String?
    ) {
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        key: String?,
        itemId: String?
    ) {
    }

    /**
     * Defaults to false, so campaign tabs never animate unless an implementer overrides this.
     */
    override fun shouldAnimateCampaignTab(tabData: TabSnippetItemDataType8?): Boolean = false

    override fun updateCampaignTabLottieCount(items: Int?) {}

    override fun onAddressSnippetType1Click(snippetData: ZAddressSnippetData?) {}

    override fun onAddressSnippetType1DeleteClick(snippetData: ZAddressSnippetData?) {}

    override fun onAddressSnippetType1ChangeClick(snippetData: ZAddressSnippetData?) {}

    override fun onZTickerSnippetType2Click(snippetData: TickerSnippetType2Data?) {}

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {}

    override fun onCrystalReorderSnippetType1ItemClicked(snippetData: ReorderCardData?) {}
    override fun onCrystalReorderSnippetType1ItemAdded(snippetData: ReorderCardData?) {}
    override fun onV4ImageTextTypeReorderImpression(snippetData: V4ImageTextTypeReorder?) {}
    override fun onZV3ImageTextSnippetType37Click(snippetData: ImageTextSnippetDataType37?) {}

    /**
     * The empty default means auto-select radio buttons report their id to nobody. A screen that
     * keeps selection state must override this.
     */
    override fun onZAutoSelectRadioButtonClicked(id: String?) {}

    override fun titleButtonClicked(bottomButtonData: TitleRvData?) {
    }

    /**
     * Abstract, with Any? parameters: the item type is not fixed here. Implementers must check the
     * runtime type themselves before using it.
     */
    fun onParticipantSnippetTapped(item: Any?)
    fun onParticipantSnippetRemoved(item: Any?)

    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?) {}

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {}

    override fun onZCheckBoxType4Clicked(snippetData: CheckBoxSnippetType4Data?) {}

    /**
     * The ActionItemData parameters of the type 7 checkbox callbacks are non-null, unlike most
     * members here. Callers must not forward a null action.
     */
    override fun onZCheckBoxType7RightButtonClicked(actionItemData: ActionItemData) {}

    override fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData) {}

    override fun onZCheckBoxType7Clicked(actionItemData: ActionItemData) {}

    override fun setCheckboxAnimationComplete(id: String?) {}

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {}

    /**
     * Non-null impression data. Callers must resolve the action before calling.
     */
    override fun onZV2ResType16Impression(impressionActionData: ActionItemData) {}

    override fun onZV2ResType16FloatingContainerDismissed(dismissData: ActionItemData?) {}

    override fun onZV2ResType16NudgeVisible(view: View?, nudgeInfoData: NudgeInfoData?) {}

    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {}

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType12RightButtonClicked(
        actionItemData: ActionItemData?,
        view: View?
    ) {
    }

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) {}

    override fun onZV2ResCardType18Click(actionItemData: ZV2ResCardDataType18?) {}

    override fun onZV2ImageTextSnippetType18Clicked(actionItemData: V2ImageTextSnippetDataType18?) {}

    override fun onZV2ImageTextSnippetType22Clicked(actionItemData: ImageTextSnippetDataType222?) {}

    override fun onZV2ImageTextSnippetType45Clicked(actionItemData: V2ImageTextSnippetDataType45?) {}

    /**
     * The position is a non-null Int, so callers must always supply one even when they have no
     * list index.
     */
    override fun onZRadioButtonChecked(radiobuttonData: RadioButtonData?, position: Int) {
    }

    override fun onZV2ImageTextSnippetType19Clicked(
        data: V2ImageTextSnippetDataType19?,
        view: View?
    ) {
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(
        clickAction: ActionItemData?,
        data: V2ImageTextSnippetDataType19?
    ) {
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View?, data: V2ImageTextSnippetDataType40?) {}

    override fun onZV2ImageTextSnippetType40ButtonClicked(actionItemData: ActionItemData?, buttonData: ButtonData?) {}

    /**
     * Declared here without override, so this and the other members in the same form are additions
     * of this interface, not part of any supertype contract. Callers need a
     * PaymentsSnippetInteractionProvider reference to reach them.
     */
    fun setShownCheckBoxBottomContainerSizeChangeAnimation(isAnimating: Boolean) {}

    override fun onZCheckBoxType6Clicked(container: CheckBoxSnippetType6Data?) {}

    override fun onZCheckBoxType6Toggled(toggledData: CheckBoxSnippetType6Data?) {
    }

    override fun onSaveAddressSnippetSwitcher2CheckedChanged(checkBoxData: CheckBoxType4Data?) {
    }

    override fun onSaveAddressSnippetSwitcher2SubtitleTap(clickAction: ActionItemData?) {
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {}

    override fun onZInputType5TextChanged(
        text: String?,
        footer: ActionItemData?,
        inputType5Data: InputTextSnippetType5Data?
    ) {
    }

    override fun updateCurrentSwitcherPosition(
        newPosition: Int,
        optionCodeKey: String?
    ) {
    }

    /**
     * The no-op leaves the button's enabled state untouched. Screens that gate a button on snippet
     * input must override this.
     */
    override fun updateButtonState(isEnabled: Boolean) {}

    /**
     * Tracking is silent by default. No event leaves the page unless the implementer forwards it.
     */
    override fun pushTrackingEvent(eventName: String?, keyValuePairs: List<*>?) {
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?) {}
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {}
    /**
     * Page impressions are discarded by default; override to record them.
     */
    override fun onPageImpressionData(value: PaymentSnippetImpressionData?) {
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {}

    override fun onZTicketSnippetType2BottomButtonClicked(actionItemData: TicketSnippetType2Data?) {}

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {}

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {}

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {}

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {}

    override fun onZV3ImageTextSnippetType53Clicked(snippetData: ZV3ImageTextSnippetDataType53?) {}
    override fun onImageTextSnippetType2RightButtonClicked(actionData: ActionItemData?) {}

    override fun onZTagLayout5Clicked(tagData: TagLayoutType5Data?) {}

    override fun onZTagLayout6Clicked(tagData: TagLayoutDataType6?) {}

    override fun onZV4ImageTextSnippetType8Clicked(snippetData: ZV4ImageTextSnippetDataType8?) {}

    override fun onZV4ImageTextSnippetType6Clicked(snippetData: ZV4ImageTextSnippetDataType6?) {}
    override fun onZV4ImageTextSnippetType6ButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?) {}
    override fun onZV4ImageTextSnippetType6RightButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?) {}

    override fun onZTicketSnippetType13Clicked(ticketType13Data: TicketSnippetType13Data?) {}
    override fun onZV3ImageTextSnippetType45Clicked(snippetData: ZV3ImageTextSnippetDataType45?) {
    }

    override fun onZV3ImageTextSnippetType12Clicked(snippetData: ZV3ImageTextSnippetDataType12?) {}

    override fun onZV4ImageTextSnippetType1RatingChanged(
        rating: Int,
        itemData: ActionItemData?
    ) {
    }

    override fun onZV4ImageTextSnippetType1Click(snippetData: ActionItemData?) {}

    override fun onZV4ImageTextSnippetType1ButtonClick(
        buttonData: ButtonData?,
        position: Int?
    ) {
    }
    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextType9CardClicked(currentItem: ActionItemData?) {}

    override fun updateCarousalGalleryCurrentItemId(id: String?, tooltipState: Boolean?) {}
    override fun setImageZoomable(zoomData: View?) {}
    /**
     * buttonId is non-null here, while the snippet data may be null.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, buttonId: String) {}

    override fun onZV3ImageTextSnippetType43FocusChanged(
        boolean: Boolean,
        hasFocus: V3ImageTextSnippetDataType43?
    ) {
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        positiveExecute: Boolean,
        kwargs: ActionItemData?
    ) {
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(cancelData: V3ImageTextSnippetDataType43?) {}

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        buttonData: V3ImageTextSnippetDataType43?,
        forwardButtonId: String,
        cancelButtonId: SnippetPayload?
    ) {
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        boolean: Boolean,
        forwardButtonData: V3ImageTextSnippetDataType43?,
        forwardButtonPayload: String
    ) {
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(forwardButtonPayload: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(
        buttonId: String
    ) {
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isAnimating : Boolean) {}

    override fun trackCrystalVideoSnippetType1(eventName: String?, cartItems: List<*>?) {}

    /**
     * The default drops the click action entirely, so an action that waited on a granted
     * permission never runs unless this is overridden.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(itemData: ActionItemData?, currentClickAction: String?) {}

    override fun setShownPureVegFleetCheckboxAnimation(isAnimating : Boolean) {}

    override fun setShownSaveTipCheckboxAnimation(isAnimating: Boolean) {}

    override fun onZV3ImageTextSnippetType42Clicked(snippetData: ZV3ImageTextSnippetDataType42?) {}

    override fun onZV3ImageTextSnippetType42TagClicked(snippetData: ZV3ImageTextSnippetDataType42?) {}

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType33?) {}

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType33ButtonClick(bottomButtonData: ActionItemData?) {}

    /**
     * Overloaded with the ZV3ImageTextSnippetDataType33 version below. A bare null argument is
     * ambiguous between them.
     */
    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType33Click(snippetData: ZV3ImageTextSnippetDataType33?) {}

    override fun onZInfoRailType14Clicked(snippetData: InfoRailType14Data?) {}
    override fun onZInfoRailType14BottomContainerClicked(snippetData: InfoRailType14Data?) {}

    override fun onZInfoRailType18Clicked(snippetData: ZInfoRailType18Data?) {}
    override fun onZInfoRailType18RightButtonClicked(snippetData: ZInfoRailType18Data?) {}

    override fun onZInfoRailType19RatingItemClicked(actionItemData: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType59Clicked(snippetData: V3ImageTextSnippetDataType59?) {}
    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {}
    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType57?) {}
    override fun onZV3ImageTextSnippetType57TopRightIconClick(snippetData: Any?,    keyValuePairs:  Any?) {}

    override fun onZV2ImageTextSnippetType41ButtonClicked(bottomButtonData: ButtonData?) {}

    fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {}

    /**
     * Three tooltip entry points exist here with different parameter orders and nullability. The
     * first two take a non-null View. None shows anything by default.
     */
    override fun showTooltip(view: View, data: ZTooltipDataContainer?) {}

    override fun showTooltip(data: TooltipActionData?, clientViewTag: Int, view: View) {}
    /**
     * The empty body never invokes the callback. Code that waits on TooltipUtils.Callback to
     * continue will not continue unless this is overridden.
     */
    override fun showToolTip(
        position : String?,
        view : View?,
        clientViewTag : ZTooltipDataContainer?,
        callback : TooltipUtils.Callback
    ) {}

    override fun showToolTipOnOrderHistorySnippetType2(position : String?, view : View?, clientViewTag : ZTooltipDataContainer?) {}
    /**
     * The video and audio tracking hooks below all default to no-ops. Positions arrive as given by
     * the caller and are not checked for range or order here.
     */
    override fun trackVideoLag(progress: BaseVideoData?, previousPosition: Long, currentPosition: String?) {}

    override fun trackVideoShowcaseClicked(cartItems: List<*>?, position: Long) {}

    override fun trackError(progress: BaseVideoData?) {}

    override fun trackPlay(progress: BaseVideoData?, previousPosition: Long, currentPosition: Long, playPosition: Boolean, trackingPosition: Boolean) {}

    override fun trackPause(progress: BaseVideoData?, previousPosition: Long, currentPosition: Long, playPosition: Boolean, trackingPosition: Boolean) {}

    override fun trackSoundToggle(progress: BaseVideoData?, previousPosition: Boolean, currentPosition: Long) {}

    override fun trackAudioSaved(data: TrackingData?, playPosition: Double?) {}

    override fun trackAudioDeleted(trackingData: TrackingData?) {}


    /**
     * The default ignores all four flags and stores nothing.
     */
    override fun saveButtonState(positiveExecute: Boolean, kwargs: ZTipPillViewData?, hasFocus: Boolean, stopAnimation: Boolean) {}

    /**
     * Defaults to true, the opposite of the campaign tab default, so checkbox animations play
     * unless an implementer opts out per buttonId.
     */
    override fun shouldAnimateCheckboxAnimation(buttonId: String?): Boolean = true

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {}
    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {}

    override fun onZV3ImageTextSnippetType58Clicked(snippetData: ImageTextSnippetDataType58?) {}

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(snippetData: V3ImageTextSnippetDataType59?) {}

    /**
     * Takes non-null offer data, unlike its neighbours. Callers must not pass null.
     */
    fun resetOfferPositionsOnCollapse(offerData: CrystalOfferSnippetData) {}
    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {

    }

    override fun onZTextFieldType6InputFieldFocusChange(snippetData: TextFieldSnippetType6Data?) {}
    override fun onZTextFieldType6RightIconClicked(snippetData: TextFieldSnippetType6Data?) {}
    override fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25?) {}
    /**
     * Both the position and the pill may be null. Overrides must handle a missing index.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?) {}

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {}

    fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {}

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZCheckBoxType5Clicked(actionItemData: ActionItemData?) {}

    override fun onZCheckBoxType5SuffixIconClicked(actionItemData: ActionItemData?) {}

    override fun onZCheckBoxType5CheckboxToggled(boxData: CheckBoxSnippetType5Data?) {
    }

    override fun onZCheckBoxType8CheckboxToggled(
        isSelected: Boolean,
        clickTrackingData: CheckboxSnippetType8Data?
    ) {
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZHorizontalSliderProgressValueChanged(sliderData: HorizontalSliderSnippetData?) {}


    override fun onZV2ImageTextSnippetType27StepperIncrease(stepperData: ZV2ImageTextSnippetDataType27?) {}

    override fun onZV2ImageTextSnippetType27StepperDecrease(stepperData: ZV2ImageTextSnippetDataType27?) {}

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?) {}

    override fun onZV3VideoTextSnippetType45Clicked(snippetData: ZV3VideoTextSnippetDataType45?) {}

    /**
     * With the empty default, no country code picker opens. Overrides must start the selection
     * themselves.
     */
    override fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?) {
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View?, snippetData: V2ImageTextSnippetDataType74?) {}

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?, key: String?, itemId: String?) {}

    override fun onZViewPagerSnippetType2ItemSelected(key: String?, itemId: String?) {}

    override fun onZV3ImageTextSnippetType57ButtonClick(actionItemData: ZV3ImageTextSnippetDataType57?) {}

    /**
     * Abstract like onParticipantSnippetTapped, so every implementer must provide both
     * participant-details hooks.
     */
    fun onParticipantsDetailsScroll()
    fun onParticipantsDetailsImpression()
}
