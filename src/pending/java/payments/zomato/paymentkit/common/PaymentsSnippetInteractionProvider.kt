package payments.zomato.paymentkit.common

import android.view.View
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.BillBoardItemData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerItemData
import com.zomato.ui.lib.utils.InteractionHandler
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6View

/**
 * Every member here has an empty body or a fixed return value, so a class implementing this
 * interface compiles without overriding anything and overrides only the callbacks it handles. Any
 * member that more than one supertype declares with a body must be overridden once in a subtype,
 * and each explicit override here does that job for its member. Calls that reach a member left as
 * is do nothing, and no error is raised.
 */
interface PaymentsSnippetInteractionProvider :
    InteractionHandler,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction,
    PaymentSnippetType6View.PaymentSnippetType6Interaction {
    /**
     * Neither the action nor the selection flag is read. A click reaching this default has no
     * effect on state, navigation or tracking.
     */
    override fun onActionItemClicked(actionData: ActionItemData, isSelected: Boolean) {}

    override fun handleButtonClickInteraction(actionData: ActionItemData?) {}

    /**
     * This is one of two handleSoundStateChanged overloads, the other taking
     * MastHeadVideoSnippetDataType1. Calling it with a bare null literal is ambiguous in Kotlin,
     * so callers must pass a typed value or cast the null.
     */
    override fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?) {}

    override fun onRadioButtonClicked(
        data: FormFieldDataType2?,
        selectedData: ActionItemData?,
    ) {
    }

    override fun onImageTextV2Type23DeleteIconClick(actionData: ActionItemData?) {}

    override fun handleFormField(item: TextFieldData?) {}

    /**
     * By default the exception is discarded and nothing is logged or printed. An implementor must
     * override this for the exception to be reported at all.
     */
    override fun logAndPrintException(e: Exception?) {}

    override fun handleKeyboardBackPressed(data: TextFieldData) {}

    override fun onClickActionTriggered(actionData: ActionItemData?) {}

    /**
     * This is declared here without override, so it belongs only to this interface and sits beside
     * the two-argument onButtonClicked override that takes TimerSnippetDataType2. Code holding a
     * supertype reference cannot call this one-argument form.
     */
    fun onButtonClicked(actionData: ActionItemData?) {}

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {}

    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?) {}

    override fun onAccordion8RightButtonClicked(actionData: ActionItemData?) {}

    override fun onAccordion8BottomButtonClicked(actionData: ActionItemData?) {}

    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?, actionData: ActionItemData?) {}

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {}

    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {}

    override fun handleAccordionSnippetType7Tap(item: AccordionSnippetDataType7?) {}

    override fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?) {}

    override fun onAccordionSnippetType1ExpandClicked(item: AccordionSnippetDataType1?) {}

    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?) {}

    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?) {}

    override fun onAccordionSnippetType17RightIconClick(actionData: ActionItemData?) {}

    override fun onAddRattingSnippetType1RatingChanged(actionData: ActionItemData?, rating: Int?, data: String?) {}

    override fun onAddRattingSnippetType2RatingChanged(actionData: ActionItemData?, rating: Int?) {}

    override fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData?) {}

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?) {}

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {}

    override fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?) {}

    /**
     * This has no override modifier, so it is a member of this interface and not of any supertype.
     * Renaming it does not break the supertype contracts.
     */
    fun onCartItemSnippetType1Clicked(actionData: ActionItemData?) {}

    override fun onCartItemSnippetType1HorizontalImageClicked(actionData: ActionItemData?) {}

    override fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?) {}

    override fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?) {}

    override fun onChangePaymentClicked(actionData: ActionItemData?) {}

    override fun onCheckboxStateChanged(actionData: ActionItemData?) {}

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {}

    override fun onCustomIconViewClicked(actionData: ActionItemData?) {}

    override fun onActionItem1Clicked(actionData: ActionItemData?) {}

    /**
     * All six parameters are nullable and all are ignored. An override must cope with any
     * combination of them being null, including clickedView.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        sourceData: ActionSourceData?,
        actionMarker: ActionMarker?,
        serializableMarker: SerializableMarker?,
        clickedView: View?,
    ) {
    }

    override fun handleMastHeadScratchCardClickEvent(
        actionData: ActionItemData?,
        data: MastHeadScratchCardDataType1?,
    ) {
    }

    override fun onActionItem2Clicked(actionData: ActionItemData?) {}

    override fun onBottomButtonClicked(sectionHeaderItem: SectionHeaderVR.SectionHeaderItem?) {}

    override fun onEditButtonClick(actionData: ActionItemData?) {}

    override fun onErrorStateChanged(showError: Boolean) {}

    override fun onErrorButtonClicked(buttonData: ButtonData?) {}

    /**
     * Unlike most members, this parameter is non-null, so a Kotlin caller cannot pass null here.
     */
    override fun cancelFetchOptionsData(actionData: ApiCallActionData) {}

    override fun onSuggestedAmountClick(
        suggestedAmountTextView: String?,
        data: TipsSnippetDataType3?,
    ) {
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {}

    override fun onAudioInstructionUpdated(
        isUpdated: Boolean,
        data: InstructionsV4Data?,
        optionCode: String?,
        optionName: String?,
        sourceData: ActionSourceData?,
    ) {
    }

    /**
     * This is declared only in this interface. It is not reachable through the PaymentSnippet or
     * InteractionHandler types.
     */
    fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {}

    override fun onAudioPillClick(data: LocationAudioData?) {}

    override fun onAudioPillCancelled(actionData: ActionItemData?) {}

    override fun onCheckBox3Tapped(
        isChecked: Boolean,
        data: ImageTextCheckBox3Data?,
    ) {
    }

    override fun onV4Type2SnippetItemTapped() {}

    /**
     * This returns false whatever argument is passed, so the supplied flag never reaches the
     * result unless an implementor overrides it.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isNewSelectedValueAllowed: Boolean) = false

    /**
     * This reports false unconditionally. A caller that checks it before playing the animation
     * sees "not shown" every time, because nothing here records that the animation played.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean = false

    /**
     * Like the type 4 variant, this ignores its argument and always yields false.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isNewSelectedValueAllowed: Boolean) = false

    /**
     * This always returns false, because there is no stored flag behind it.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean = false

    /**
     * This always returns false, and the default never remembers a previous showing.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean = false

    override fun onCheckboxInstructionPillClicked(
        data: InstructionsV4Data?,
        itemData: ImageTextCheckBox3Data?,
        linkText: String?,
        sourceData: ActionSourceData?,
    ) {
    }

    override fun onSelectButtonTapped(parent: String?) {}

    override fun onScheduleTimeTapped() {}

    override fun OnImageTextSnippet13RightIconClicked(actionData: ActionItemData?) {}

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {}

    override fun blockRefresh(block: Boolean) {}

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {}

    fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {}

    override fun fetchOptionsData(
        snippetData: DropdownSnippetData?,
        dropdownData: ZDropdownLayoutData?,
        query: String?,
    ) {
    }

    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?) {}

    override fun fireDeeplink(deeplink: String?) {}

    /**
     * A null result means no click action is supplied for the V2Type72 data.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? = null

    /**
     * This has a nullable Long return type. Null here supplies no interval value, which is
     * different from returning 0.
     */
    override fun getThrottledClickInterval(): Long? = null

    override fun handleClickAction(actionData: ActionItemData?) {}

    override fun handleDropdownClick(actionData: ActionItemData?) {}

    override fun handleImageTextType14V2Clickaction(actionData: ActionItemData?) {}

    override fun handleMastHeadClickAction(actionData: ActionItemData?, data: RecyclerItemData?) {}

    override fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?) {}

    override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonDataType7?) {}

    override fun handleResCardType3ClickActions(actionData: ActionItemData?) {}

    override fun handleScrollEventTracking(trackable: Trackable?, itemData: ViewPagerItemData?) {}

    /**
     * This overload takes MastHeadVideoSnippetDataType1, and the one above takes ResTopHeaderData.
     * Both do nothing.
     */
    override fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {}

    override fun handleV2ImageTextSnippetType16Tap(data: ImageTextSnippetDataType162?) {}

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {}

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {}

    override fun handleV341PillsClickAction(actionData: ActionItemData?) {}

    override fun handleV4Type2SnippetClick(actionData: ActionItemData?) {}

    override fun handleVideoDurationTracking(trackable: Trackable?, duration: Int, playedDuration: Long?) {}

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionData: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?,
    ) {
    }

    /**
     * This is declared here without override and always returns false.
     */
    fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean = false

    override fun incrementMediaRequestCount() {}

    override fun interactiveSnippetType1AnimationEnd(actionData: ActionItemData?) {}

    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        buttonState: String?,
        isSelected: Boolean,
    ) {
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {}

    override fun interactiveSnippetType1TailRadioButtonClick() {}

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {}

    override fun interactiveSnippetType1UpdateButtonState(buttonState: String?) {}

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {}

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {}

    override fun onAnimationComplete(id: String?) {}

    /**
     * These Player callbacks use media3 types. The override modifier shows that some supertype
     * declares them, and here every one of them ignores player state.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onBillBoardType1Clicked(position: Int, data: BillBoardItemData?) {}

    override fun onBillBoardType1PageSelected(position: Int, data: BillBoardItemData?) {}

    override fun onBottomButtonClickHandled(actionData: ActionItemData?) {}

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1?) {}

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {}

    /**
     * This overload is declared only in this interface. The other onBottomButtonClicked overloads
     * override supertype members.
     */
    fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        optionCode: String?,
        sourceData: ActionSourceData?,
    ) {
    }

    /**
     * Four onBottomButtonClicked overloads are visible here. A one-argument call with a null
     * literal cannot choose between the SectionHeaderItem, CrystalSnippetDataType1 and
     * V2ImageTextSnippetDataType10 forms, so the argument needs an explicit type.
     */
    override fun onBottomButtonClicked(position: Int?, id: String?, actionData: ActionItemData?) {}

    override fun onBottomContainerButtonClicked(actionData: ActionItemData?) {}

    /**
     * This is declared here without override, so it is not part of any supertype contract.
     */
    fun onBottomRightButtonClicked(actionData: ActionItemData?) {}

    override fun onButtonClicked(actionData: ActionItemData?, data: TimerSnippetDataType2?) {}

    /**
     * The count is ignored, and there is no stored record of how many times the shimmer animation
     * played.
     */
    fun onButtonShimmerAnimationPlayed(count: Int) {}

    override fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?) {}

    /**
     * The return type is nullable Boolean. Null is returned, which is neither true nor false, so a
     * caller has to decide for itself how to treat "unknown".
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? = null

    override fun onCRType1MaxCountReached(data: ZCatalogueRecommendationSnippetType1?) {}

    override fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?) {}

    override fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?) {}

    override fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?) {}

    override fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?) {}

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {}

    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?) {}

    override fun onCarouselBottomRightTagClicked(
        actionData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackable: Trackable?,
    ) {
    }

    override fun onCarouselCloseIconClicked(actionData: ActionItemData?, data: ZCarouselGalleryRvData?) {}

    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, data: RecyclerItemData?) {}

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem?) {}

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}

    override fun onCarouselItemButtonClicked(actionData: ActionItemData?) {}

    override fun onCarouselTouch() {}

    override fun onCarouselType9ItemRatingClicked(rating: Int, actionData: ActionItemData?) {}

    /**
     * This is the DeliveryInstructionsV2Data counterpart of the InstructionsV4Data override above.
     * It is declared only here, and the parameter type alone selects which overload runs.
     */
    fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        itemData: ImageTextCheckBox3Data?,
        linkText: String?,
        sourceData: ActionSourceData?,
    ) {
    }

    override fun onCheckoutClicked(actionData: ActionItemData?) {}

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonData?) {}

    /**
     * Because data is typed Any?, any value or null is accepted, and the position is not
     * range-checked.
     */
    override fun onCollectionsInteracted(data: Any?, position: Int) {}

    fun onComplete() {}

    override fun onCopyTapped(data: ShareSnippetData?) {}

    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?) {}

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?) {}

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?) {}

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?) {}

    fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, actionData: ActionItemData?) {}

    fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {}

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?) {}

    override fun onCrystalSnippet1RatingStarBarClicked(
        actionData: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    ) {
    }

    override fun onCrystalSnippet1RatingViewClicked(
        actionData: ActionItemData?,
        data: CrystalSnippetDataType1?,
        rating: Int,
    ) {
    }

    fun onCrystalSnippet1RightIconClicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType10ImageClicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {}

    override fun onCrystalSnippetType5Clicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?) {}

    override fun onCrystalSnippetType5ImageExpanded(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType5TitleClicked(actionData: ActionItemData?) {}

    fun onCrystalSnippetType6BottomButtonClicked(actionData: ActionItemData?) {}

    fun onCrystalSnippetType6BottomContainerClicked(actionData: ActionItemData?) {}

    fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {}

    fun onCrystalSnippetType6ImpressionActionTriggered(actionData: ActionItemData?) {}

    fun onCrystalSnippetType6RightItemClicked(actionData: ActionItemData?, data: CrystalSnippetDataType6?) {}

    fun onCrystalSnippetType6StoryImageClicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType9ButtonClicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType9Clicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionData: ActionItemData?) {}

    fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?) {}

    override fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData?) {}

    override fun onCrystalSnippetV2Type2RightIconClick(actionData: ActionItemData?) {}

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) {}

    /**
     * Both onCues overloads are empty, so cue updates are dropped whichever form the player
     * invokes.
     */
    override fun onCues(cueGroup: CueGroup) {}

    /**
     * The Deprecated annotation mirrors the deprecation of the overridden member. Removing it
     * would make the compiler warn about overriding a deprecated member without marking the
     * override as deprecated too.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {}

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        pillData: ZTipPillViewData?,
        data: TipsSnippetDataType3?,
    ) {
    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        pillData: ZTipPillViewData?,
        data: TipsSnippetDataType3?,
    ) {
    }

    override fun onDetailPageAnimationCompleted() {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onDropdownItemClicked(data: FormFieldDataType2?, actionData: ActionItemData?) {}

    override fun onEndContainerClicked(actionData: ActionItemData?, data: NestedSnippetContainer?) {}

    /**
     * Because this is empty, the aggregated Player.Events are ignored along with the individual
     * callbacks.
     */
    override fun onEvents(player: Player, events: Player.Events) {}

    fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {}

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {}

    override fun onExpandableFormSnippetType1RightButtonClicked(actionData: ActionItemData?) {}

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {}

    /**
     * As in onCollectionsInteracted, data is Any? and is not inspected.
     */
    override fun onFavInteracted(data: Any?, position: Int) {}

    fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {}

    override fun onFeedbackButtonClicked(actionData: ActionItemData?, rating: Int?) {}

    override fun onFilterSnippetItemClicked(data: FilterItemData?) {}

    override fun onFilterType1Clicked(data: FilterDataType1?) {}

    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, groupId: String?) {}

    override fun onFilterType1RightButtonClicked(actionData: ActionItemData?) {}
}
