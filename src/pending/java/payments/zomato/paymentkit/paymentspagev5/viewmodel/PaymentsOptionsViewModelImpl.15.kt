package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.a0
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

// Excerpt: the tail of the view model, which forwards snippet callbacks to the injected
// provider and routes click actions by payload type. Members declared in other parts and used here:
// private fun addVpa(s: String)
// private fun handleBankActionData(s: String?, bank: ZBank, data: ActionItemData)
// private fun handlePostParams(type: PaymentMethodType?)
// private fun handleReloadPaymentScreen(data: ReloadPaymentScreenData, b: Boolean?)
// private fun handleSubtypeActionData(s: String?, subtype: Subtype, data: ActionItemData)
// private fun handleZCardActionData(s: String?, card: ZCard, data: ActionItemData)
// private fun handleZUPICollect(s: String?, collect: ZUPICollect, data: ActionItemData)
// private fun handleZWalletActionData(s: String?, wallet: ZWallet, data: ActionItemData)
// private fun refreshPage()
// val openAlertPopupLD: MutableLiveData<AlertData>
// val resolveClickAction: MutableLiveData<ActionItemData>
open class PaymentsOptionsViewModelImpl :
    ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    /**
     * Stays null until a page response is stored. Until then the no-argument bottom-button click
     * does nothing.
     */
    internal var currentPageData: PaymentOptionsPageResponse? = null
    /**
     * Set only by the select_payment_option action in this excerpt. onBottomButtonClicked copies
     * it into the bottom button's payload.
     */
    private var currentlySelectedPaymentOption: PaymentMethodType? = null
    /**
     * When this is null, add_vpa submits an empty string.
     */
    private var currentlySelectedTextFieldData: TextFieldData? = null
    internal val initModel: PaymentOptionsInitModel
    /**
     * Every snippet callback except click-action routing and the no-argument bottom-button click
     * is forwarded here unchanged. This class keeps no state for those callbacks.
     */
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider
    override val openZCreditsPage: MutableLiveData<Bundle>

    /**
     * The overrides from here down are one-line delegations to snippetInteractionProvider, with
     * arguments passed through untouched.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?, data: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(actionItemData, data)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        text: String?,
        view: View?,
        tooltipData: ZTooltipDataContainer
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(text, view, tooltipData)
    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, view)
    }

    override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) {
        snippetInteractionProvider.showTooltip(anchorView, tooltipData)
    }

    override fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(selectCountryCodeActionData)
    }

    override fun titleButtonClicked(currentData: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(currentData)
    }

    override fun toggleCarouselAutoScroll(clickAction: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(clickAction)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(trackingData)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, waveformWidth: Double?) {
        snippetInteractionProvider.trackAudioSaved(trackingData, waveformWidth)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, trackingDataList: List<String>?) {
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName, trackingDataList)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        time: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isEntranceVideo: Boolean
    ) {
        snippetInteractionProvider.trackPause(videoData, time, duration, isAutoPlay, isEntranceVideo)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        time: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isEntranceVideo: Boolean
    ) {
        snippetInteractionProvider.trackPlay(videoData, time, duration, isAutoPlay, isEntranceVideo)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentTime: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuted, currentTime)
    }

    override fun trackVideoLag(data: BaseVideoData, currentTime: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, currentTime, resolution)
    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, adapterPosition: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, adapterPosition)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        clickActionItemData: ActionItemData?,
        trackingData: String?
    ) {
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(clickActionItemData, trackingData)
    }

    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    override fun updateCampaignTabLottieCount(count: Int?) {
        snippetInteractionProvider.updateCampaignTabLottieCount(count)
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, isAutoScroll: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, isAutoScroll)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun updateLeftButtonEnabledState(isEnabled: Boolean) {
        snippetInteractionProvider.updateLeftButtonEnabledState(isEnabled)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun v2ImageTextSnippetType68Clicked(data: MuteableSnippetData) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * The provider's answer is returned as is. This view model adds nothing to decide whether
     * playback has ended.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * Only RESULT_OK triggers a reload. Cancelled or failed results leave the page as it is, and
     * the result intent is never read.
     */
    private fun refreshPage(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            refreshPage()
        }
    }

    override fun handleClickAction(data: ActionItemData?, isComingFromModelEvent: Boolean?) {
        data ?: return
        // Runs for every non-null action before any routing. The safe cast passes null whenever
        // the payload is not a PaymentMethodType, so handlePostParams must accept null.
        handlePostParams((data.payload as? PaymentMethodType))
        // Payload types are tested in this order and the first match wins. The actionType switch
        // below is reached only when the payload matches none of these types, including when it is
        // null.
        if (data.payload is Subtype) {
            handleSubtypeActionData(data.actionType, data.payload as Subtype, data)
        } else if (data.payload is ZCard) {
            handleZCardActionData(data.actionType, data.payload as ZCard, data)
        } else if (data.payload is ZWallet) {
            handleZWalletActionData(data.actionType, data.payload as ZWallet, data)
        } else if (data.payload is ZBank) {
            handleBankActionData(data.actionType, data.payload as ZBank, data)
        } else if (data.payload is ZUPICollect) {
            handleZUPICollect(data.actionType, data.payload as ZUPICollect, data)
        } else if (data.payload is ReloadPaymentScreenData) {
            // isComingFromModelEvent matters only on this branch. Every other route ignores it.
            handleReloadPaymentScreen(data.payload as ReloadPaymentScreenData, isComingFromModelEvent)
        } else {
            when (data.actionType) {
                "open_zcredits_page" -> {
                    val bundle = Bundle()
                    // The city id is the only extra passed to the credits page. A null cityId is
                    // stored as a null string value under the key.
                    bundle.putString("city_id", initModel.paymentMethodRequest.cityId)
                    // Assigning LiveData.value must happen on the main thread. Observers see only
                    // the latest bundle, so two quick clicks before observation collapse into one.
                    openZCreditsPage.value = bundle
                }
                "add_vpa" -> {
                    // An empty string is sent when no text field is selected or the field has no
                    // text. addVpa therefore has to handle blank input itself.
                    addVpa(currentlySelectedTextFieldData?.value?.text ?: "")
                }
                "select_payment_option" -> {
                    // The payload is expected to be a nested ActionItemData that carries the
                    // PaymentMethodType one level down. If either cast fails, the selection is
                    // overwritten with null rather than kept.
                    currentlySelectedPaymentOption = (data.payload as? ActionItemData)?.payload as? PaymentMethodType
                }
                "custom_alert" -> {
                    (data.payload as? AlertData)?.let { openAlertPopupLD.value = it }
                }
                else -> { // any other action is passed on to be resolved by the observers
                    // Unrecognised action types, and custom_alert actions without an AlertData
                    // payload, are handled differently. The first are handed to observers
                    // unchanged; the second are dropped silently.
                    resolveClickAction.value = data
                }
            }
        }
    }

    override fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(isMuted, data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onCheckboxInstructionPillClicked(
        data: InstructionsV4Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        text: String?,
        actionSource: ActionSourceData?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBoxData, text, actionSource)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMuteButtonClicked(data: MuteableSnippetData?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    /**
     * The player, media source and views belong to the caller. They are passed through without
     * being stored or released here.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: a0,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, data, player, mediaSource, playbackState)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        text: String?,
        actionSource: ActionSourceData?
    ) {
        snippetInteractionProvider.onBottomButtonClicked(data, text, actionSource)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.BottomButtonData?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * onMuteButtonClicked has several overloads that differ only in the nullable data type. Kotlin
     * picks one from the argument's static type, so a bare null literal will not compile.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * This is one of several onBottomButtonClicked overloads. It forwards; only the parameterless
     * version reads this view model's own state.
     */
    override fun onBottomButtonClicked(position: Int?, text: String?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(position, text, actionItemData)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    /**
     * Unlike the other bottom-button overloads, this one is handled locally and never reaches
     * snippetInteractionProvider.
     */
    override fun onBottomButtonClicked() {
        // the chosen option is attached to the bottom button's action before it is handled
        currentlySelectedPaymentOption?.let {
            // This writes into the page response's own click action, so the change persists across
            // clicks. If nothing is currently selected, whatever payload was set earlier, by the
            // response or a previous click, stays and is sent.
            currentPageData?.bottomContainerData?.buttonData?.clickAction?.payload = it
        }
        // If no page is loaded or the bottom container has no click action, null is passed and
        // handleClickAction returns at once.
        handleClickAction(currentPageData?.bottomContainerData?.buttonData?.clickAction)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    /**
     * This parameterless overload carries no snippet data, so the provider receives only the mute
     * state.
     */
    override fun onMuteButtonClicked(isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(isMuted)
    }
}
