/*
 * Launches an external wallet's payment flow for a WalletInvokeFlowData, chosen by its walletType.
 * Paytm gets an explicit intent to the Paytm app, the Amazon Pay types go through AmazonPayHelper,
 * and PPI wallets go through the global SDK communicator. For Paytm, the installed versionName
 * decides which intent is built. Versions older than PAYTM_NEW_INVOKE_FLOW_APP_VERSION get a bill
 * bundle sent to the splash activity, and the rest get flat extras sent to the recharge payment
 * activity. When no intent can be built or starting it throws, the failure is tracked and the
 * calling activity is finished. A separate helper lists the known wallet apps installed, as CSV.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import kotlin.math.sign
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.wallets.AmazonPayHelper

/**
 * Used both to read the installed Paytm version and as the package of each explicit Paytm intent.
 */
const val PAYTM_APP_PACKAGE = "net.one97.paytm"

const val PAYTM_APP_VERSION = "X-PAYTM-APP-VERSION"
/**
 * Threshold for versionCompare: installed versions below it get the older bill-bundle intent.
 */
const val PAYTM_NEW_INVOKE_FLOW_APP_VERSION = "8.6.0"
const val PAYTM_ENABLE_INVOKE = "enable_paytm_invoke"
const val PAYTM_INVOKE = "paytm_invoke"
const val PAYTM_PRICE = "price"
const val PAYTM_NATIVE_SDK_ENABLED = "nativeSdkEnabled"
const val PAYTM_ORDER_ID = "orderid"
const val PAYTM_MID = "mid"
const val PAYTM_BILL = "bill"
const val PAYTM_TXN_TOKEN = "txnToken"
const val PAYTM_PAYMENT_MODE = "paymentmode"

/**
 * Bundle key for the amount, present only in the older intent format.
 */
const val PAYTM_NATIVE_SDK_FOR_MERCHANT_AMOUNT = "nativeSdkForMerchantAmount"
const val PAYTM_AJR_JARVIS_SPLASH_CLASS = "net.one97.paytm.AJRJarvisSplash"
const val PAYTM_AJR_RECHARGE_PAYMENT_ACTIVITY_CLASS = "net.one97.paytm.AJRRechargePaymentActivity"

/**
 * These three plus PAYTM_APP_PACKAGE are the packages probed by getWalletsAppsAvailable.
 */
const val MOBIKWIK_APP_PACKAGE = "com.mobikwik_new"
const val FREECHARGE_APP_PACKAGE = "com.freecharge.android"
const val SIMPL_APP_PACKAGE = "com.simpl.android"

/**
 * Sent under paymentmode in both Paytm intent formats.
 */
const val PAYTM_PAYMENT_MODE_VALUE = 2

fun handleWalletInvokeFlow(walletInvokeFlowData: WalletInvokeFlowData, c: Activity, requestCode: Int) {
    // Exact string match on walletType; any other value reaches the empty else branch and nothing
    // is launched.
    when(walletInvokeFlowData.walletType) {
        "paytm" -> handlePaytmWallet(walletInvokeFlowData, c, requestCode)
        "amazon_pay_later", "amazon_pay" -> {
            // Both Amazon types share one helper call; walletType is forwarded unchanged, and
            // every call passes the fixed "insufficient_balance" argument.
            AmazonPayHelper.chargeAmazonPay(
                c,
                requestCode,
                "insufficient_balance",
                walletInvokeFlowData.payUrl,
                walletInvokeFlowData.packageName,
                walletInvokeFlowData.walletType,
                walletInvokeFlowData.orderId
            )
        }
        "ppi_wallet" -> handlePpiWalletInvoke(walletInvokeFlowData, c, requestCode)
        else -> {
        }
    }
}

private fun handlePpiWalletInvoke(walletInvokeFlowData: WalletInvokeFlowData, activity: Activity, requestCode: Int) {
    // If no communicator is registered in PaymentsGlobalStore, the ?. call makes this a no-op.
    PaymentsGlobalStore.paymentSdkCommunicator?.handlePpiWalletInvoke(
        walletInvokeFlowData, activity, requestCode, PaymentsGlobalStore.globalServiceType
    )
}

private fun handlePaytmWallet(walletInvokeFlowData: WalletInvokeFlowData, activity: Activity, requestCode: Int) {
    // Null means Paytm's version could not be read; that case and a launch exception both end in
    // handlePaytmWalletIntentFailure, the latter with the stack trace as metadata.
    val paytmWalletIntent = getPaytmWalletIntent(walletInvokeFlowData, activity)
    if (paytmWalletIntent != null) {
        try {
            activity.startActivityForResult(paytmWalletIntent, requestCode)
        } catch (e: Exception) {
            handlePaytmWalletIntentFailure(
                walletInvokeFlowData,
                activity,
                Log.getStackTraceString(e)
            )
        }
    } else {
        handlePaytmWalletIntentFailure(walletInvokeFlowData, activity)
    }
}

private fun handlePaytmWalletIntentFailure(
    walletInvokeFlowData: WalletInvokeFlowData,
    activity: Activity?,
    metadata: String? = null
) {
    track(
        "SDKPaytmInvokeFlowIntentFailed",
        walletInvokeFlowData.packageName,
        walletInvokeFlowData.walletType,
        walletInvokeFlowData.orderId,
        metadata
    )
    // For a null activity, the comparison with false fails, so finish is skipped; a live activity
    // is finished only once.
    if(activity?.isFinishing == false && activity.isDestroyed == false) {
        activity.finish()
    }
}

/**
 * Returns null when the version is unreadable; otherwise, for example, "8.5.2" compares as -1 and
 * gets the older bundle intent, while "8.6.0" (0) or "9.0" (1) get the newer one.
 */
private fun getPaytmWalletIntent(walletInvokeFlowData: WalletInvokeFlowData, activity: Activity) = getPaytmVersion(
    activity
)?.let {
    if (versionCompare(
            it,
            PAYTM_NEW_INVOKE_FLOW_APP_VERSION
        ) < 0
    ) {
        val intent = Intent()
        val bundle = Bundle().apply {
            // The amount entry is left out when amount is null.
            walletInvokeFlowData.amount?.toDouble()?.let {
                putDouble(
                    PAYTM_NATIVE_SDK_FOR_MERCHANT_AMOUNT,
                    it
                )
            }
            putString(
                PAYTM_ORDER_ID,
                walletInvokeFlowData.orderId
            )
            putString(
                PAYTM_TXN_TOKEN,
                walletInvokeFlowData.txnToken
            )
            putString(
                PAYTM_MID,
                walletInvokeFlowData.mid
            )
        }
        // apply returns the intent itself, which becomes the value of this branch and so of the
        // let.
        intent.apply {
            putExtra(
                PAYTM_PAYMENT_MODE,
                PAYTM_PAYMENT_MODE_VALUE
            )
            putExtra(PAYTM_BILL, bundle)
            component =
                ComponentName(
                    PAYTM_APP_PACKAGE,
                    PAYTM_AJR_JARVIS_SPLASH_CLASS
                )
        }
    } else {
        // Newer format: the invoke flags, price and payment fields are top-level extras, and price
        // is sent as given rather than the amount used above.
        val intent = Intent().apply {
            putExtra(
                PAYTM_PAYMENT_MODE,
                PAYTM_PAYMENT_MODE_VALUE
            )
            putExtra(PAYTM_ENABLE_INVOKE, true)
            putExtra(PAYTM_INVOKE, true)
            putExtra(PAYTM_PRICE, walletInvokeFlowData.price)
            putExtra(PAYTM_NATIVE_SDK_ENABLED, true)
            putExtra(
                PAYTM_ORDER_ID,
                walletInvokeFlowData.orderId
            )
            putExtra(
                PAYTM_TXN_TOKEN,
                walletInvokeFlowData.txnToken
            )
            putExtra(
                PAYTM_MID,
                walletInvokeFlowData.mid
            )
            component =
                ComponentName(
                    PAYTM_APP_PACKAGE,
                    PAYTM_AJR_RECHARGE_PAYMENT_ACTIVITY_CLASS
                )
        }
        intent
    }
}

/**
 * Any exception, including the package not being installed, yields null; versionName itself may
 * also be null.
 */
fun getPaytmVersion(context: Context): String? {
    return try {
        val paytm = context.packageManager.getPackageInfo(PAYTM_APP_PACKAGE, PackageManager.GET_ACTIVITIES)
        paytm.versionName
    } catch (e: Exception) {
        null
    }
}

/**
 * Keeps the listed packages that PaymentUtils reports present, in list order, and passes null
 * context straight through.
 */
fun getWalletsAppsAvailable(context: Context?): String {
    val walletApps = listOf(
        PAYTM_APP_PACKAGE,
        MOBIKWIK_APP_PACKAGE,
        FREECHARGE_APP_PACKAGE,
        SIMPL_APP_PACKAGE
    )
    val filteredApps = walletApps.filter { PaymentUtils.doesPackageExist(it, context) }
    return PaymentUtils.getCSVFromList(filteredApps)
}

/**
 * Acts as a comparator returning -1, 0 or 1 on dot-separated versions; an empty argument on either
 * side returns 1, and when one is a prefix of the other the longer wins, e.g. "8.6" vs "8.6.0"
 * gives -1.
 */
fun versionCompare(str1: String, str2: String): Int {
    if (str1.isEmpty() || str2.isEmpty()) return 1
    val vals1 = str1.split("\\.".toRegex()).toTypedArray()
    val vals2 = str2.split("\\.".toRegex()).toTypedArray()
    var i = 0
    // set index to first non-equal ordinal or length of shortest version string
    while (i < vals1.size && i < vals2.size && vals1[i].equals(vals2[i], ignoreCase = true)) {
        i++
    }
    // compare first non-equal ordinal number
    return if (i < vals1.size && i < vals2.size) {
        // Only the first textually differing segment is parsed, e.g. "8.10" vs "8.9" compares 10
        // with 9 and gives 1; a non-numeric segment here throws NumberFormatException.
        Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i])).sign
    } else {
        (vals1.size - vals2.size).sign
    }
}
