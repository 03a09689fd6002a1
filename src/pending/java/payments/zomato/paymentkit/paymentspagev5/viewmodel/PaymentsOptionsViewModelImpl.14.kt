package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.KeyboardPayloadButtonHandler
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetType37ClickData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetType58ClickData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType4ImpressionData
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.TooltipUtils
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Forwards snippet interaction callbacks to [snippetInteractionProvider] and holds the
 * wallet, header and back press state of the payment options page.
 */
open class PaymentsOptionsViewModelImpl(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider
) : ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    /**
     * Starts as null and is public and mutable, so any holder of this ViewModel can replace it.
     * Readers must handle null.
     */
    var additionalHeadersMap: Map<String, String>? = null
    /**
     * Null until something assigns a wallet. Readers must handle the unset case.
     */
    var walletData: ZWallet? = null
    /**
     * Open so a subclass can supply its own back press action. It is null when none is set.
     */
    open var clickActionOnBackpress: ActionItemData? = null
    /**
     * Protected and open, so only this class and its subclasses can read or replace it. It stays
     * null until one of them assigns it.
     */
    protected open var addWalletResponse: GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer? = null

    /**
     * Protected and open, so a subclass can change how messages are shown without touching the
     * callers in this class.
     */
    protected open fun showToast(message: String?) {
        // The message is handed on even when it is null. Any null handling happens after this
        // call.
        showToastLD.m(message)
    }

    /**
     * Each interaction override from here on passes its arguments to snippetInteractionProvider
     * unchanged and in the same order. It adds no null checks, filtering or state of its own. This
     * class is itself a PaymentsSnippetInteractionProvider, so it must never be given itself as
     * the provider, or a provider that calls back into it. If it were, every call would recurse
     * until the stack overflows. The provider is held for as long as this ViewModel lives.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, selectedTabName: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, selectedTabName)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        selectedTabName: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, selectedTabName)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownCheckBoxBottomContainerSizeChangeAnimation(shown)
    }

    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(shown)
    }

    /**
     * Only toolTipDataContainer is non-null. The text, pivot view and offset override may each be
     * null and are passed on as null.
     */
    override fun showToolTip(
        tipText: String?,
        pivotView: View?,
        toolTipDataContainer: ZTooltipDataContainer,
        verticalOffsetOverride: TooltipUtils.OffsetOverride?
    ) {
        snippetInteractionProvider.showToolTip(tipText, pivotView, toolTipDataContainer, verticalOffsetOverride)
    }

    override fun setImageZoomable(view: View) {
        snippetInteractionProvider.setImageZoomable(view)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    /**
     * metaDataMap is a list of nullable strings. The list and any null entries in it reach the
     * provider unchanged.
     */
    override fun pushTrackingEvent(
        eventName: String,
        metaDataMap: List<String?>?
    ) {
        snippetInteractionProvider.pushTrackingEvent(eventName, metaDataMap)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        data: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(item)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(item)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(data)
    }

    /**
     * Unlike most click handlers here, data is non-null, so callers must always supply click data.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetType37ClickData) {
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(data)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(data)
    }

    /**
     * Both arguments are typed Any? and are passed on as they are. Nothing here checks their
     * runtime types, so any cast is left to the provider.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        data: Any?,
        data2: Any?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(data, data2)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(actionItemData)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, container: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType13BottomItemImpression(view, container)
    }

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(actionItemData)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        keyboardInputState: String?
    ) {
        // keyboardInputState is forwarded as given, including null, alongside the snippet data.
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(data, keyboardInputState)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)
    }

    /**
     * checked comes before the data and id. Keep the same order when forwarding, since the
     * provider receives them positionally.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        checked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        id: String?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(checked, data, id)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(hasFocus, data)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(enabled: Boolean, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(enabled, actionItemData)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(data)
    }

    /**
     * handler may be null. It is forwarded without being invoked here, so any call on it is up to
     * the provider.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        keyboardInputState: String?,
        handler: KeyboardPayloadButtonHandler?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data, keyboardInputState, handler)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(actionItemData)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        snippetInteractionProvider.onZV2ResCardType18Click(data)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(data)
    }

    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType8Clicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZVideoSnippetType4AdapterImpression(data: ZVideoSnippetType4ImpressionData?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)
    }

    /**
     * position may be null and is not replaced with a default here.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(buttonData: ButtonData?, position: Int?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(buttonData, position)
    }

    override fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(actionItemData)
    }

    /**
     * rating is passed on with no range check here. Any bounds are up to the provider.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(rating, actionItemData)
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun resetOfferPositionsOnCollapse(offerSnippetData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(offerSnippetData)
    }

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(actionItemData)
    }

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(actionItemData)
    }

    override fun onZV2ResType12RightButtonClicked(actionItemData: ActionItemData?, view: View?) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(actionItemData, view)
    }

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(actionItemData)
    }

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(actionItemData)
    }

    override fun onZV2ResType12Impression(view: View?, container: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(view, container)
    }

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(actionItemData)
    }

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(actionItemData)
    }

    override fun onZV2ResType16Impression(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16Impression(actionItemData)
    }

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(actionItemData)
    }

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(actionItemData)
    }

    /**
     * Both the anchor view and the nudge data are non-null, so a caller cannot report a nudge
     * without them.
     */
    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        snippetInteractionProvider.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(actionItemData)
    }

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleClicked(actionItemData)
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleIconClicked(actionItemData)
    }

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(actionItemData)
    }

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16TitleClicked(actionItemData)
    }

    override fun setShownSaveTipCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(shown)
    }

    override fun saveButtonState(
        selected: Boolean,
        data: ZTipPillViewData?,
        isCustom: Boolean,
        isSaved: Boolean
    ) {
        // selected, isCustom and isSaved are all Boolean, so swapping two of them still compiles.
        // Keep the argument order identical to the parameter order.
        snippetInteractionProvider.saveButtonState(selected, data, isCustom, isSaved)
    }

    override fun shouldAnimateCampaignTab(item: TabSnippetItemDataType8?): Boolean {
        // The provider's answer is returned as is. This class keeps no cached value, so each call
        // asks the provider again.
        return snippetInteractionProvider.shouldAnimateCampaignTab(item)
    }

    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
        // As above, keyed by id. A null id is passed on as null rather than rejected.
        return snippetInteractionProvider.shouldAnimateCheckboxAnimation(id)
    }

    /**
     * Uses the same id as shouldAnimateCheckboxAnimation and goes to the same provider, so both
     * must be given matching ids for one checkbox.
     */
    override fun setCheckboxAnimationComplete(id: String?) {
        snippetInteractionProvider.setCheckboxAnimationComplete(id)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(data)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(v: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(v)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetType58ClickData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(data)
    }
}
