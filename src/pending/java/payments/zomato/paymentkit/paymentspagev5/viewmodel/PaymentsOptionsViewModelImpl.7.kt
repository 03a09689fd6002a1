package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType8.InteractiveSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Forwards every snippet callback, unchanged and in the same argument order, to the injected
 * provider. All page-data getters return null, a fresh empty list or false. Other code can use
 * this class wherever the VM interface and the interaction interface are both required, while the
 * real snippet handling stays in one provider.
 */
class PaymentsOptionsViewModelImpl(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider
) : ViewModel(), CoroutineScope, PaymentOptionsVM, PaymentsSnippetInteractionProvider {

    /**
     * Nullable data is passed as is. Null handling belongs to the provider.
     */
    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(data)
    }

    /**
     * Null for every payment mode, so no mode ever gets a recommended badge from this VM.
     */
    override fun getRecommendedBadgeData(@PaymentMode paymentMode: String): BadgeData? {
        return null
    }

    override fun getTipHeaderData(): ImageTextSnippetDataType6? {
        return null
    }

    /**
     * Snippet interaction events of every action type are dropped here and are not forwarded.
     */
    override fun onSnippetInteraction(actionType: ActionEventType) {
        // Do Nothing
    }

    /**
     * Starts no loading. Every getter keeps returning its fixed default after this call.
     */
    override fun fetchData() {
    }

    override fun getPreSelectedAppLocation(): String? {
        return null
    }

    override fun getBottomCtaData(): ButtonData? {
        return null
    }

    override fun getRemoveTipsData(): ActionItemData? {
        return null
    }

    override fun getUserData(): String? {
        return null
    }

    override fun getChallangeData(): TextSnippetDataType29? {
        return null
    }

    override fun getFaqData(): TextSnippetDataType40? {
        return null
    }

    /**
     * Returns a new list on each call, so a caller may add to it without touching later results.
     * It is never null, so callers need no null check here.
     */
    override fun getFaqItemsData(): ArrayList<SnippetResponseData?> {
        return ArrayList()
    }

    /**
     * Always false, so callers relying on it treat the consent view as disabled.
     */
    override fun isConcentViewEnabled(): Boolean {
        return false
    }

    /**
     * Always false, so no start of animation is allowed through this VM.
     */
    override fun canStartAnimation(): Boolean {
        return false
    }

    /**
     * Always false; the options visibility flag never turns on.
     */
    override fun getOptionsVisibilityFlag(): Boolean {
        return false
    }

    /**
     * Also a new, non-null, empty list per call. Callers can treat it as "nothing to expand".
     */
    override fun getExpandableList(): ArrayList<SnippetResponseData?> {
        return ArrayList()
    }

    override fun getFooterSnippetDataType34(): V2ImageTextSnippetDataType34? {
        return null
    }

    /**
     * Always false. This matches the empty list from getExpandableList.
     */
    override fun isExpandableVisible(): Boolean {
        return false
    }

    /**
     * Null, not an empty map. Callers that merge tracking data must handle null.
     */
    override fun getTrackingData(): HashMap<String,String>? {
        return null
    }

    /**
     * Configuration changes need no handling here, since this VM holds no derived state.
     */
    override fun configChanges() {
        // Do Nothing
    }

    /**
     * Returns null rather than an empty list. Callers must handle null for all the cart lists
     * below.
     */
    override fun getTopCartItemsData(): ArrayList<SnippetResponseData?>? {
        return null
    }

    override fun getUpiCompleteData(): ArrayList<SnippetResponseData?>? {
        return null
    }

    override fun getCartItemsData(): ArrayList<SnippetResponseData?>? {
        return null
    }

    override fun getCartUpdatedItemsData(): ArrayList<SnippetResponseData?>? {
        return null
    }
    override fun getLoaderShimmerAnimation(): LottieData? {
        return null
    }

    override fun getMobileSDKAnimation(): LottieData? {
        return null
    }

    override fun getPaymentPlans(): PaymentPlanSelectionData? {
        return null
    }

    override fun getBottomExpandableContainer(): BottomExpandableContainer? {
       return null
    }

    /**
     * Ignores the hardware flag; back presses of either kind do nothing here.
     */
    override fun performBackPressed(isBackPressOfHardware: Boolean) {
        // Do Nothing
    }

    override fun getAddressInputSnippet(): SnippetResponseData? {
        return null
    }

    override fun getContactInputSnippet(): SnippetResponseData? {
        return null
    }

    override fun getRootInfoSnippet(): RootInfoSnippet? {
        return null
    }

    /**
     * Both action and snippet type are ignored, whatever their values, including null.
     */
    override fun onActionReceived(actionType: String?, snippetType: String?) {
        // Do Nothing
    }

    override fun getFragmentCommunicator(): PaymentsFragmentCommunicator? {
        return null
    }

    /**
     * False means the top header is not hidden by this VM.
     */
    override fun hideTopHeaderSnippet(): Boolean {
        return false
    }

    /**
     * False means the footer is not hidden by this VM.
     */
    override fun hideFooterSnippet(): Boolean {
        return false
    }

    /**
     * No-op, as is the flag-based back press above.
     */
    override fun onBackPressedClicked() {
        // Do Nothing
    }

    /**
     * Leaves the place-order position unchanged.
     */
    override fun updatePlaceOrderToBottom() {
        // Do Nothing
    }

    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    /**
     * Non-null parameter. Callers must supply data, unlike most of the nullable callbacks here.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    /**
     * The filters map is passed along as given. It is not copied or checked here, so any change
     * the provider makes to it is seen by the caller.
     */
    override fun onInfoRailType17ItemClicked(data: ActionItemData?, currentFilters: Map<String, List<RecyclerItemData>>?) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(data, currentFilters)
    }

    /**
     * Same as the type 17 rail. The map is handed over as is, and null filters reach the provider
     * as null.
     */
    override fun onInfoRailType16FilterItemClicked(
        data: ActionItemData?,
        currentFilters: Map<String, List<RecyclerItemData>>?
    ) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(data, currentFilters)
    }

    /**
     * The four type 33 callbacks take non-null data and forward it unchanged.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        data: ActionItemData?,
        infoOptionSnippetData: InteractiveSnippetDataType7?
    ) {
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(
            isChecked,
            data,
            infoOptionSnippetData
        )
    }

    /**
     * The click action is non-null and the item is nullable. Both are forwarded unchanged.
     */
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        item: InteractiveSnippetDataType7?
    ) {
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, item)
    }

    /**
     * Position is forwarded with no range check. The provider must accept whatever index the
     * slider reports.
     */
    override fun onInteractiveType7SliderPointSelected(
        position: Int,
        data: ActionItemData?,
        item: InteractiveSnippetDataType7?
    ) {
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(position, data, item)
    }

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(type)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType30RightIconClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(clickAction)
    }

    override fun onInfoRailType3Clicked(data: ActionItemData?, trackable: Trackable?) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackable)
    }

    /**
     * Takes non-null action data, while the right-icon click below accepts null.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(actionItemData)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onInteractiveSnippetType2Clicked(type: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onInteractiveSnippetType2RightImageClicked(type: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(type)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }


    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onInfoRailType9ButtonClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(actionItemData)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    /**
     * Non-null data is required, as it is for the Image2 click and the V2 type 33 click below.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(data)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    override fun onInfoRailType8ButtonClick(buttonActionData: ButtonData?, id: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonActionData, id)
    }

    override fun onInfoRailType10TabChanged(infoRailType10Data: InfoRailType10Data?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(infoRailType10Data)
    }

    /**
     * The action, despite its list-like name, is a single nullable ActionItemData, and it is
     * passed on unchanged.
     */
    override fun onInteractiveSnippetType8Clicked(
        type: InteractiveSnippetDataType8?,
        actionsList: ActionItemData?
    ) {
        snippetInteractionProvider.onInteractiveSnippetType8Clicked(type,actionsList)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onInteractiveSnippetType3DropdownClicked(type: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onInteractiveSnippetType6ItemClicked(
        data: ActionItemData?,
        type: InteractiveSnippetDataType6?
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(data, type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }


    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }


    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        data: ActionItemData?,
        type: InteractiveSnippetDataType6?
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(data, type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }


    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(type)
    }

    override fun onInteractiveSnippetType3Clicked(it: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(it)
    }

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(actionItemData)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onImageTextType43Click(data: ActionItemData?, type: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(data, type)
    }

    override fun onImageTextType43ButtonClick(
        data: ButtonData?,
        type: ImageTextSnippetDataType43?
    ) {
        snippetInteractionProvider.onImageTextType43ButtonClick(data, type)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    /**
     * The view travels inside a WeakReference, so this ViewModel never holds a strong reference
     * that could keep the view alive past its lifecycle. The reference is not read here, and the
     * provider must allow for it being cleared.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, weakViewReference: WeakReference<View>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, weakViewReference)
    }

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
    }

    override fun onInfoRailType5ButtonClicked(item: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(item)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    /**
     * Non-null parameter, unlike the other image-text click callbacks.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    /**
     * The mute state is forwarded as reported. This class keeps no mute state of its own.
     */
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageVideoSnippetSnippetClick(snippetData: ImageVideoPlayerSnippetData?) {
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(snippetData)
    }

    /**
     * Unlike the snippet callbacks above, this one is not forwarded to the provider. The text,
     * loader flag and action end here, so a change to the provider's handling of it will not reach
     * this class.
     */
    override fun onOSActionsdataEmitted(
        text: String,
        shouldDisplayLoader: Boolean,
        actionData: ActionItemData?
    ) {
    }

    /**
     * Not forwarded. Realtime alert CTA clicks stop here, unlike the other snippet callbacks.
     */
    override fun onRealtimeAlertCtaOneClick(item: RealTimeAlertData) {
    }

    /**
     * Not forwarded, same as the first CTA, so both alert buttons behave alike.
     */
    override fun onRealtimeAlertCtaTwoClick(item: RealTimeAlertData) {
    }
}
