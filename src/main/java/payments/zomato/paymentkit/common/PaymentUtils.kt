package payments.zomato.paymentkit.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import java.util.Locale
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.cards.utils.ZCardUtils

/**
 * Helpers that the kit's payment flows share.
 */
object PaymentUtils {

    /**
     * The payment status a completed or polled payment reports, as the screens read it: 0
     * success, 1 failed, 2 still pending, 3 cancelled by the user. A status the kit doesn't know
     * counts as failed.
     */
    @JvmStatic
    fun getPaymentStatus(status: String?): Int = when (status) {
        "success" -> 0
        "pending" -> 2
        "cancelled" -> 3
        else -> 1
    }

    @JvmStatic
    fun isAmazonPayOrLater(type: String?): Boolean = type == "amazon_pay" || type == "amazon_pay_later"

    @JvmStatic
    fun doesPackageExist(packageName: String, context: Context?): Boolean {
        if (context == null) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun getCSVFromList(list: List<String>): String = list.joinToString(",")

    /**
     * The installed apps that can take a UPI payment, as comma-separated package names.
     */
    @JvmStatic
    fun getThirdPartyAppList(context: Context): String {
        val upiIntent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
        val packages = context.packageManager.queryIntentActivities(upiIntent, 0)
            .mapNotNull { it.activityInfo?.packageName }
            .distinct()
        return getCSVFromList(packages)
    }

    /**
     * An amount as the wallet screens show it: whole amounts without decimals, others with two.
     */
    @JvmStatic
    fun getPriceStringWithoutCurrency(amount: Double): String =
        if (amount % 1.0 == 0.0) amount.toLong().toString() else String.format(Locale.ENGLISH, "%.2f", amount)

    /**
     * The amount with the wallet's currency before it, or after it for a currency that is written
     * as a suffix.
     */
    @JvmStatic
    fun getPriceString(currency: String?, amount: Double, isCurrencySuffix: Boolean): String =
        withCurrency(currency, getPriceStringWithoutCurrency(amount), isCurrencySuffix)

    /** The same, with the amount cut to whole units. */
    @JvmStatic
    fun getPriceStringInteger(currency: String?, amount: Double, isCurrencySuffix: Boolean): String =
        withCurrency(currency, amount.toLong().toString(), isCurrencySuffix)

    private fun withCurrency(currency: String?, amount: String, isCurrencySuffix: Boolean): String =
        if (isCurrencySuffix) "$amount ${currency.orEmpty()}".trim() else "${currency.orEmpty()}$amount"

    /**
     * The saved card that the add-card screen returns, as the kit's card model: both carry the
     * same JSON names, so the card goes through its JSON form. Null when that fails.
     */
    @JvmStatic
    fun mapZomatoCardToZCard(card: ZomatoCard?): ZCard? {
        card ?: return null
        val json = ZCardUtils.jsonify(card, ZomatoCard::class.java) ?: return null
        return ZCardUtils.objectify(json, ZCard::class.java)
    }
}
