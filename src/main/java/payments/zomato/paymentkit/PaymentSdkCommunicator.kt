/*
 * Declares the hooks the payment kit calls on its host app: config values, a payments-client
 * factory, login and personal-details navigation, action resolution and event tracking. Everything
 * the kit needs from the app passes through one implementation, so adding an abstract member here
 * breaks every implementer.
 */
package payments.zomato.paymentkit

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData

import app.navigation.IntentFactory
import java.lang.ref.WeakReference

import payments.zomato.paymentkit.actions.PaymentsClientActionData
import payments.zomato.paymentkit.common.AppConfigState
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/**
 * Members with bodies default to no-ops or fixed values; the rest must be implemented. The home,
 * login and FAQ intents that the older pages ask the communicator for come from [IntentFactory].
 */
interface PaymentSdkCommunicator : IntentFactory {
    val appConfig: AppConfigState
    val customThemeStyleFromBusiness: Int?
    val appVersion: Int
    /**
     * Implementers build the payments client from the caller's auth token and base URL.
     */
    fun getPaymentsClient(context: Context, authToken: String, baseURL: String): PaymentsFunctions
    /**
     * Entries are weak references, so an activity may already have been collected when the list is
     * read.
     */
    val activityList: List<WeakReference<Activity>>
        get() = emptyList()
    fun openLoginPage(activity: Activity)
    fun handlePaymentsInteraction(context: Context, handleActionClientData: PaymentsClientActionData) {}

    val isDebug: Boolean
        get() = false

    /**
     * Only the title is required; the other fields default to empty strings or null, so callers
     * pass just what they have.
     */
    fun trackNCV(
        cleverTapTitle: String,
        shortMessage: String = "",
        longMessage: String = "",
        extras: String = "",
        exception: Exception? = null,
        throwable: Throwable? = null,
        pageName: String? = null
    )

    val orderPlacementSoundResourceID: Int?
        get() = null

    fun getPersonalDetailsIntent(context: Context): Intent
    fun handlePpiWalletInvoke(walletInvokeFlowData: WalletInvokeFlowData, activity: Activity, requestCode: Int, serviceType: String) {}

    fun onPremiumCheckoutStateCompleted(type: String) {}
    fun shouldUsePriorityCartCheckoutCta(): Boolean = true
    /**
     * Both the item and its source may be null, the source by default, so implementers must handle
     * both.
     */
    fun resolveActionItemData(context: Context, actionItemData: ActionItemData?, handleActionSource: ActionSourceData? = null)

    fun dismissPremiumCheckoutPage(context: Context) {}
}
