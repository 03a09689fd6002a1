package payments.hpkit

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.elsavo.utilities.AnalyticsTracker
import com.elsavo.app.login.LoginActivity
import com.elsavo.app.profile.HPProfileActivity
import com.elsavo.app.v2.faq.HPFaqActivity
import com.evdara.app.AppKit
import com.evdara.app.ElsavoActivity
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.common.AppConfigState
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.upibind.utils.UpiUtils

/**
 * What the payment kit asks the app for (ElsaVoApp hands it to the kit at the start): the app's
 * home, login, FAQ and account screens, its version, its tracking and its handling of the
 * actions that the kit leaves to its host.
 */
class PaymentSdkCommunicatorImpl(private val context: Context) : PaymentSdkCommunicator {

    /** The app hands the kit no configuration of its own. */
    override val appConfig = object : AppConfigState {}

    override val customThemeStyleFromBusiness: Int? = null

    /** The installed app's version code. */
    override val appVersion: Int
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /**
     * The kit's client for a flow's service type and country, which the kit's payment helper
     * hands in (BasePaymentHelperImpl.start), on the payment session that the app's payment
     * controller set the kit up with.
     */
    override fun getPaymentsClient(context: Context, serviceType: String, countryId: String): PaymentsFunctions =
        PaymentsFunctions(
            context, serviceType, countryId, PaymentsGlobalStore.globalAccessToken,
            PaymentsGlobalStore.globalAccessTokenFetcher, PaymentsGlobalStore.globalTrackingImpl,
            PaymentsGlobalStore.globalEnvironmentData
        )

    override fun openLoginPage(activity: Activity) {
        activity.startActivity(getLoginIntent(activity))
    }

    /** A kit page's failure, logged as the app's analytics event of that title. */
    override fun trackNCV(
        cleverTapTitle: String,
        shortMessage: String,
        longMessage: String,
        extras: String,
        exception: Exception?,
        throwable: Throwable?,
        pageName: String?
    ) {
        val attributes = mapOf(
            "short_message" to shortMessage, "long_message" to longMessage, "extras" to extras,
            "exception" to (exception ?: throwable)?.toString(), "page_name" to pageName
        )
        AnalyticsTracker.logEvent(cleverTapTitle, attributes = attributes.filterValues { !it.isNullOrBlank() }.mapValues { it.value!! })
    }

    /** The account's details, where the phone number is changed. */
    override fun getPersonalDetailsIntent(context: Context): Intent =
        Intent(context, HPProfileActivity::class.java).putExtra("ProfileRedirectionType", "edit_profile")

    /**
     * The actions that the kit leaves to the app go to the app's commons click handler; a UPI
     * screen's [UpiUtils.HostResolution] hears whether it took one, so the screen handles the rest.
     */
    override fun resolveActionItemData(context: Context, actionItemData: ActionItemData?, handleActionSource: ActionSourceData?) {
        actionItemData ?: return
        val handled = CommonsHandlerRegistry.getClickActionHandler(AppKit.TAG)
            ?.handleClickAction(actionItemData, context as? Activity, handleActionSource, context = context) == true
        (handleActionSource as? UpiUtils.HostResolution)?.onResolved(handled)
    }

    override fun getHomeIntent(context: Context): Intent = Intent(context, ElsavoActivity::class.java)

    override fun getLoginIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

    override fun getFaqIntent(context: Context): Intent = Intent(context, HPFaqActivity::class.java)
}
