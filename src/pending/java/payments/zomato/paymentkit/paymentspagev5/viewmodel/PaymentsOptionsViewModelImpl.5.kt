package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.viewpager2.BillBoardItemData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerScrollData
import kotlinx.coroutines.n0
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

/**
 * The view model adds one piece of its own, the wallet link flow in handleLinkWalletClickAction.
 * Almost every PaymentsSnippetInteractionProvider method is passed straight to the provider given
 * to the constructor, so snippet behaviour lives there. A change to a snippet callback usually
 * belongs in that provider, not here.
 */
open class PaymentsOptionsViewModelImpl(
    initModel: PaymentOptionsInitModel,
    snippetInteractionProvider: PaymentsSnippetInteractionProvider
) : ViewModel(),
    n0,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    /**
     * The text of this field is read as the phone or mobile number when a wallet request is built.
     * Nothing in this class assigns it, so while it stays null both requests get an empty string
     * rather than a number.
     */
    private var currentlySelectedTextFieldData: TextFieldData? = null

    /**
     * Kept internal rather than private so code in the same module can read it. The link-wallet
     * branch takes paymentMethodRequest from here.
     */
    internal val initModel: PaymentOptionsInitModel = initModel

    /**
     * The target of every forwarded snippet callback. This class keeps no state of its own for
     * those callbacks.
     */
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider = snippetInteractionProvider

    /**
     * Only the link-wallet branch of handleLinkWalletClickAction hands a request to this property.
     * The two add-wallet branches call addWallet instead.
     */
    override val openLinkWalletPage: MutableLiveData<Bundle> = MutableLiveData()

    /**
     * The branches are checked in a fixed order: Amazon Pay or Later first, then simpl version
     * "2", and every other subtype last. Moving the simpl check above the first test would change
     * which request an overlapping subtype gets.
     */
    fun handleLinkWalletClickAction(subtype: Subtype, action: String?) {
        // This is the only branch that passes the caller's action into the request. It also never
        // reads the text field, so it works with nothing selected.
        if (PaymentUtils.isAmazonPayOrLater(subtype.type)) {
            val otpRequest =
                PaymentOptionsUtils.makeAddWalletRequest(subtype = subtype, action = action)
            // The same failure text is used in both add-wallet branches. It is resolved from
            // resources on each click, so it follows the current locale.
            val message = ResourceUtils.getString(R.string.payments_account_could_not_be_linked)
            addWallet(otpRequest, message)
        } else {
            // The match is exact and case-sensitive, so a type of "Simpl" does not count as simpl.
            // Such a subtype falls through to the link-wallet branch.
            val isSubTypeSimpl = subtype.type == "simpl"
            // The version is compared as a string, so "2.0" or a null version does not match. A
            // simpl subtype with any other version is linked through the link-wallet page instead
            // of being added here.
            if (isSubTypeSimpl && subtype.version == "2") {
                // With no selected field, or a field with no text, the request gets an empty phone
                // number instead of failing here.
                val value = currentlySelectedTextFieldData?.value?.text ?: ""
                // Unlike the Amazon branch, this request carries the subtype's addWalletData and
                // the entered number but no action.
                val snippetType27Request =
                    PaymentOptionsUtils.makeAddWalletRequest(
                        subtype = subtype,
                        phoneNumber = value,
                        addWalletData = subtype.addWalletData
                    )
                val message = ResourceUtils.getString(R.string.payments_account_could_not_be_linked)
                addWallet(snippetType27Request, message)
            } else {
                // This uses the same empty-string fallback as the simpl branch.
                val textFieldData = currentlySelectedTextFieldData?.value?.text ?: ""
                // This request is built from the init model's paymentMethodRequest, so the
                // initModel given at construction decides which payment method request is linked.
                val linkWalletRequest =
                    PaymentOptionsUtils.makeLinkWalletRequest(
                        subtype = subtype,
                        mobileNumber = textFieldData,
                        paymentMethodRequest = initModel.paymentMethodRequest
                    )
                // This branch does not call addWallet. The built request goes to
                // openLinkWalletPage, and whatever reads that property carries the flow on.
                openLinkWalletPage.m(linkWalletRequest)
            }
        }
    }

    /**
     * From here down, each override passes its arguments unchanged and in the same order to
     * snippetInteractionProvider. The only exceptions are the three media overrides that call
     * super.
     */
    override fun handleMastHeadScratchCardClickEvent(
        data: ActionItemData?,
        snippetData: MastHeadScratchCardDataType1?
    ) {
        snippetInteractionProvider.handleMastHeadScratchCardClickEvent(data, snippetData)
    }

    override fun handleMastHeadClickAction(
        data: ActionItemData?,
        snippetData: RecyclerItemData?
    ) {
        snippetInteractionProvider.handleMastHeadClickAction(data, snippetData)
    }

    override fun handleMultilineTextSnippetType4ClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleMultilineTextSnippetType4ClickAction(data)
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonDataType7?) {
        snippetInteractionProvider.handlePreSelectedRadioButtonSnippet7(data)
    }

    override fun handleResCardType3ClickActions(data: ActionItemData?) {
        snippetInteractionProvider.handleResCardType3ClickActions(data)
    }

    override fun handleScrollEventTracking(
        data: Trackable?,
        scrollData: ViewPagerScrollData?
    ) {
        snippetInteractionProvider.handleScrollEventTracking(data, scrollData)
    }

    override fun handleSelectionConfig(snippet67Data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(snippet67Data)
    }

    override fun handleSoundStateChanged(
        soundOn: Boolean,
        snippetData: MastHeadVideoSnippetDataType1?
    ) {
        snippetInteractionProvider.handleSoundStateChanged(soundOn, snippetData)
    }

    override fun handleV2ImageTextSnippetType16Tap(snippetData: ImageTextSnippetDataType162?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(snippetData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(snippetData: V2ImageTextSnippetType77Data?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(snippetData)
    }

    override fun handleV341PillsClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleV341PillsClickAction(data)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        snippetInteractionProvider.handleV4Type2SnippetClick(data)
    }

    override fun handleVideoDurationTracking(
        data: Trackable?,
        viewDuration: Int,
        videoDuration: Long?
    ) {
        snippetInteractionProvider.handleVideoDurationTracking(data, viewDuration, videoDuration)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        textFieldData: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(data, textFieldData)
    }

    /**
     * These "has shown" checks return the provider's answer each time. Nothing is cached here, so
     * the answer is only as current as the provider's own flag.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean {
        return snippetInteractionProvider.hasShownCheckBoxBottomContainerSizeChangeAnimation()
    }

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownPureVegFleetCheckboxAnimation()
    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownSaveTipCheckboxAnimation()
    }

    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(data)
    }

    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        id: String?,
        isItemDeselected: Boolean
    ) {
        // The isItemDeselected flag is passed through as given. Whether a tap selects or deselects
        // is decided by the caller, not here.
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            data,
            id,
            isItemDeselected
        )
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(
        animationPlayed: Boolean
    ) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(
            animationPlayed
        )
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(fallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPaused)
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(
        snippetSelectionStatus: Boolean
    ): Boolean {
        // The allow-or-reject decision for radio button snippets 3 and 4 belongs wholly to the
        // provider. This class never overrides it.
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(
            snippetSelectionStatus
        )
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(
        snippetSelectionStatus: Boolean
    ): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(
            snippetSelectionStatus
        )
    }

    /**
     * Exceptions are handed to the provider for logging. This class neither rethrows nor swallows
     * them itself.
     */
    override fun logAndPrintException(e: Exception) {
        snippetInteractionProvider.logAndPrintException(e)
    }

    override fun onAccordion8BottomButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(actionItem)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(expanded)
    }

    override fun onAccordion8RightButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(actionItem)
    }

    override fun onAccordion8TitleButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(actionItem)
    }

    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(actionData)
    }

    override fun onAccordionSnippetType17ButtonClick(snippetData: ButtonData?) {
        snippetInteractionProvider.onAccordionSnippetType17ButtonClick(snippetData)
    }

    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType17RightIconClick(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * The performApiCall flag is passed through unchanged. Whether an API call runs is left to the
     * provider.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, performApiCall: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, performApiCall)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    override fun onAddRattingSnippetType1RatingChanged(
        data: ActionItemData?,
        rating: Int?,
        id: String?
    ) {
        snippetInteractionProvider.onAddRattingSnippetType1RatingChanged(data, rating, id)
    }

    override fun onAddRattingSnippetType2RatingChanged(
        data: ActionItemData?,
        rating: Int?
    ) {
        snippetInteractionProvider.onAddRattingSnippetType2RatingChanged(data, rating)
    }

    override fun onAnimationComplete(animationId: String?) {
        snippetInteractionProvider.onAnimationComplete(animationId)
    }

    /**
     * Unlike the snippet callbacks, this media event goes to the inherited default and not to
     * snippetInteractionProvider. The provider therefore never sees it through this class.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        super.onAudioAttributesChanged(audioAttributes)
    }

    override fun onAudioInstructionUpdated(
        isAudioRemoved: Boolean,
        data: InstructionsV4Data?,
        itemId: String?,
        instructionText: String?,
        instructionTextActionSource: ActionSourceData?
    ) {
        snippetInteractionProvider.onAudioInstructionUpdated(
            isAudioRemoved,
            data,
            itemId,
            instructionText,
            instructionTextActionSource
        )
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    /**
     * As with the audio attributes, this goes to the inherited default and is not forwarded to the
     * provider.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        super.onAudioSessionIdChanged(audioSessionId)
    }

    /**
     * A change in the available commands also stays with the inherited default. The provider does
     * not see it through this class.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        super.onAvailableCommandsChanged(availableCommands)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    override fun onBillBoardType1Clicked(index: Int, itemData: BillBoardItemData?) {
        snippetInteractionProvider.onBillBoardType1Clicked(index, itemData)
    }

    override fun onBillBoardType1PageSelected(index: Int, itemData: BillBoardItemData?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(index, itemData)
    }

    override fun onBottomButtonClickHandled(clickedAction: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(clickedAction)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(actionItem)
    }

    override fun onBottomRightButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(actionItem)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonShimmerAnimationPlayed(footerAdapterPosition: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(footerAdapterPosition)
    }

    override fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1ButtonClicked(data)
    }

    /**
     * The nullable result is returned as is. Callers must handle null separately from true and
     * false, since no default is filled in here.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? {
        return snippetInteractionProvider.onCRType1IsMaxItemsCountReached()
    }

    override fun onCRType1MaxCountReached(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1MaxCountReached(data)
    }

    override fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperDecrementClicked(data)
    }

    override fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementClicked(data)
    }

    override fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementFailedClicked(data)
    }

    override fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1Viewed(data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?) {
        snippetInteractionProvider.onCampaignTabAnimationFinished(data)
    }

    override fun onCarouselBottomRightTagClicked(
        clickAction: ActionItemData?,
        carouselGalleryRvData: ZCarouselGalleryRvData?,
        trackable: Trackable?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(
            clickAction,
            carouselGalleryRvData,
            trackable
        )
    }

    override fun onCarouselCloseIconClicked(
        clickAction: ActionItemData?,
        carouselGalleryRvData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(clickAction, carouselGalleryRvData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        item: RecyclerItemData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(
            actionItemData,
            item
        )
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(item)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * The position is passed on without any bounds check. Checking it against the carousel is left
     * to the receiver.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, actionItemData)
    }

    override fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(actionData)
    }

    override fun onCartItemSnippetType1Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(actionData)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(actionData)
    }

    override fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(actionData)
    }

    override fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(actionData)
    }

    override fun onChangePaymentClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onChangePaymentClicked(clickAction)
    }

    override fun onCheckBox3Tapped(
        isSelected: Boolean,
        data: ImageTextCheckBox3Data?
    ) {
        snippetInteractionProvider.onCheckBox3Tapped(isSelected, data)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    override fun onCheckboxInstructionPillClicked(
        instructionData: DeliveryInstructionsV2Data?,
        data: ImageTextCheckBox3Data?,
        itemSectionId: String?,
        source: ActionSourceData?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            instructionData,
            data,
            itemSectionId,
            source
        )
    }
}
