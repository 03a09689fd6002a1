package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData as LottieData
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.BadgeData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * What a payments page asks of its view model beyond its snippets' callbacks: the page's parts
 * (header, footer, cart items, tips, FAQ, plans, animations), its back presses and the page-level
 * events. PaymentsOptionsViewModelImpl answers each one.
 */
interface PaymentsPageInteraction {
    fun getRecommendedBadgeData(@PaymentMode paymentMode: String): BadgeData?
    fun getTipHeaderData(): ImageTextSnippetDataType6?
    fun onSnippetInteraction(actionType: ActionEventType)
    fun fetchData()
    fun getPreSelectedAppLocation(): String?
    fun getBottomCtaData(): ButtonData?
    fun getRemoveTipsData(): ActionItemData?
    fun getUserData(): String?
    fun getChallangeData(): TextSnippetDataType29?
    fun getFaqData(): TextSnippetDataType40?
    fun getFaqItemsData(): ArrayList<SnippetResponseData?>
    fun isConcentViewEnabled(): Boolean
    fun canStartAnimation(): Boolean
    fun getOptionsVisibilityFlag(): Boolean
    fun getExpandableList(): ArrayList<SnippetResponseData?>
    fun getFooterSnippetDataType34(): V2ImageTextSnippetDataType34?
    fun isExpandableVisible(): Boolean
    fun getTrackingData(): HashMap<String, String>?
    fun configChanges()
    fun getTopCartItemsData(): ArrayList<SnippetResponseData?>?
    fun getUpiCompleteData(): ArrayList<SnippetResponseData?>?
    fun getCartItemsData(): ArrayList<SnippetResponseData?>?
    fun getCartUpdatedItemsData(): ArrayList<SnippetResponseData?>?
    fun getLoaderShimmerAnimation(): LottieData?
    fun getMobileSDKAnimation(): LottieData?
    fun getPaymentPlans(): PaymentPlanSelectionData?
    fun getBottomExpandableContainer(): BottomExpandableContainer?
    fun performBackPressed(isBackPressOfHardware: Boolean)
    fun getAddressInputSnippet(): SnippetResponseData?
    fun getContactInputSnippet(): SnippetResponseData?
    fun getRootInfoSnippet(): RootInfoSnippet?
    fun onActionReceived(actionType: String?, snippetType: String?)
    fun getFragmentCommunicator(): PaymentsFragmentCommunicator?
    fun hideTopHeaderSnippet(): Boolean
    fun hideFooterSnippet(): Boolean
    fun onBackPressedClicked()
    fun updatePlaceOrderToBottom()
    fun onOSActionsdataEmitted(text: String, shouldDisplayLoader: Boolean, actionData: ActionItemData?)
    fun onRealtimeAlertCtaOneClick(item: RealTimeAlertData)
    fun onRealtimeAlertCtaTwoClick(item: RealTimeAlertData)
}

/** A payment mode's name, as getRecommendedBadgeData takes it. */
@Retention(AnnotationRetention.SOURCE)
annotation class PaymentMode

/** The kinds of page event that onSnippetInteraction reports; no caller names one yet. */
enum class ActionEventType

/** The page parts below are named by the page's getters only; nothing reads their fields. */
class RootInfoSnippet

interface PaymentsFragmentCommunicator

class PaymentPlanSelectionData

class BottomExpandableContainer

class RealTimeAlertData

class TextSnippetDataType29

class TextSnippetDataType40
