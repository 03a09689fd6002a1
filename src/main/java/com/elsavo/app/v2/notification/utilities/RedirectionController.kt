package com.elsavo.app.v2.notification.utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.action.ActionNavigator
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.ElsaVoManager
import app.elsavo.utilities.HPLogoutTask
import app.melneren.ImageUtils
import app.model2.Banner
import app.model2.PopupAppUpdateData
import app.popup.HPConfirmationDialog
import app.popup.HPVerifyOTPPopup
import app.popup.HardInvoiceConsentDialog
import app.popup.HardInvoiceSuccessDialog
import app.popup.ZaltaVanFailedDialog
import app.zaltavan.popup.OrderPaymentViewModel
import app.zaltavan.popup.ZaltaVanActivity
import com.evdara.app.chat.ChatSdkHelper
import com.elsavo.app.v2.cart.HPCartActivityV2
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2
import com.elsavo.app.v2.checkout.HPCheckoutActivityV2
import com.elsavo.app.v2.checkout.HPCheckoutDeliveryDetailsActivity
import com.elsavo.app.v2.creditonboarding.HPCreditOnboardScreensContainerActivity
import com.elsavo.app.v2.creditpayment.HPCreditPaymentActivity
import com.elsavo.app.v2.credit.HPCreditActivity
import com.elsavo.app.v2.login.HpPasswordActivity
import com.elsavo.app.v2.documents.HpRestaurantSetupActivity
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import com.elsavo.app.v2.popup.HPDueAmountPopup
import com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet
import app.elsavo.utilities.AppUtils
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.model.KeyboardUtils
import kotlinx.coroutines.withContext
import java.net.URLConnection
import com.elsavo.app.R
import com.elsavo.app.v2.beans.GenericPageDetails
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.beans.SubCategoryV2
import com.elsavo.app.v2.listing.HPListingActivityV2
import com.elsavo.app.v2.popup.GSTConsentPopUp
import com.elsavo.app.v2.popup.UniversalBottomSheet
import com.elsavo.app.v2.popup.UniversalPopUp
import com.elsavo.app.v2.popup.inputbottomsheet.HPGenericInputBottomSheet
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.popup.HPBasePopupActivity
import com.elsavo.app.v2.popup.HPDatePickerPopup
import com.elsavo.app.v2.popup.HPNotifyActivity
import com.elsavo.app.v2.popup.HPNotifyT2Activity
import com.elsavo.app.v2.popup.HPStatusPopupActivity
import com.elsavo.app.v2.popup.GarreLiaProductsPopupActivity
import com.elsavo.app.v2.popup.GarreLiaSlotsPopupActivity
import com.elsavo.app.v2.popup.HPPincodePopupActivity
import com.elsavo.app.v2.popup.HPSuccessPopupWithBackgroundLottie
import com.elsavo.app.v2.popup.filteroptions.HPFilterOptionsBottomSheet
import com.elsavo.app.v2.popup.UniversalListPopupBottomSheet
import com.elsavo.app.v2.productrequest.HPProductRequestActivity
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.elsavo.app.v2.nps.HPNPSActivity
import com.elsavo.app.profile.HPProfileActivity
import com.elsavo.app.v2.locationaccuracy.HpMapLocationActivity
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.elsavo.app.v2.switchaccount.HPSwitchAccountActivity
import com.elsavo.app.v2.productdetails.HPProductDetailsActivity
import com.elsavo.app.v2.search.HPSearchActivityV2
import com.elsavo.app.v2.search.HPSearchSuggestionsActivityV2
import com.google.gson.Gson
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.google.gson.JsonObject
import payments.zomato.paymentkit.models.PaymentInstrument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The in-app action router: a screen hands it an action (a type such as "CALL" and its data as a
 * JSON string) and it opens the screen that the type names ("EXTERNAL_WEB_REDIRECTION":
 * actionData's "Url" in the phone's browser; "HOME": the home tabs, with the Bundle
 * in dataPassing as their extras; "CART": the cart, with the source screen first in dataPassing;
 * "CART_ERROR": the cart error screen for a result, with actionData as its "KEY_ACTION_DATA"
 * extra; "ORDER": the order details, with actionData's fields as its extras; "PRODUCT_DETAILS":
 * the product's details, with actionData as its "KEY_ACTION_DATA" extra; "SEARCH_SUGGESTION": the
 * search screen; "SEARCH_QUERY": the query's results (the search listing), with actionData as its
 * "query_data" extra;
 * "CHECKOUT_DELIVERY_DETAILS": the checkout's delivery details, with actionData
 * as its "KEY_ACTION_DATA" extra and the two payment methods after the source screen in
 * dataPassing as its payment instrument extras;
 * "DELIVERY_SLOTS_POPUP": the pick of the outlet's delivery time slot; "CHECKOUT_PAYMENT_DETAILS":
 * the checkout's payment details, with the same extras as "CHECKOUT_DELIVERY_DETAILS";
 * "DELIVERY_PRODUCTS_POPUP": the products of the delivery package that actionData holds;
 * "PROFILE": the profile; "LOGOUT": the log out, asked first unless actionData says not;
 * "CREDIT_PLANS": credit onboarding's plans; "UPDATE_PAYMENT_STATUS": a payment's status;
 * "CREDIT_PAY": the credit bill payment; "CREDIT_LIMIT": the credit screen; "SIGN_IN_PASSWORD_FLOW",
 * "SIGN_IN_OTP_FLOW" and "SIGN_UP_OTP_FLOW": the v2 password and OTP screens;
 * "COMPLETE_ONBOARDING_SETUP": the outlet's setup steps; "DOWNLOAD": a file
 * saved; "DISPLAY_MESSAGE_POPUP": the
 * due amount message; "CATALOGUE" and "CATEGORY": the listing at actionData's category;
 * "UNIVERSAL_POPUP", "UNIVERSAL_BOTTOM_SHEET", "GST_CONSENT_POPUP", "INFORMATION_POPUP" and
 * "TOAST": their pop-up or toast for actionData). An action type it does not know is ignored.
 */
object RedirectionController {

    /**
     * An action to carry out. dataPassing holds what the target screen takes besides actionData
     * (for generic actions, the source screen first); redirectionParams is called back once the
     * action has been handled.
     */
    open class RedirectionAction2(
        val action: String,
        val actionData: String? = null,
        val dataPassing: Array<out Any?> = arrayOf(),
        val trackingParams: String? = null,
        val redirectionParams: ActionTarget? = null
    )

    class RedirectionAction(
        actionType: String,
        actionData: String? = null,
        otherConfigs: Array<out Any?> = arrayOf(),
        trackingParams: String? = null,
        redirectionParams: ActionTarget? = null
    ) : RedirectionAction2(actionType, actionData, otherConfigs, trackingParams, redirectionParams)

    class Redirection(
        actionType: String,
        actionData: String? = null,
        args: Array<out Any?> = arrayOf(),
        trackingData: String? = null
    ) : RedirectionAction2(actionType, actionData, args, trackingData)

    class RedirectionInfo(
        actionType: String,
        actionData: String? = null,
        args: Array<out Any?> = arrayOf(),
        trackingData: String? = null
    ) : RedirectionAction2(actionType, actionData, args, trackingData)

    class RedirectionParams(
        actionType: String,
        actionData: String? = null,
        args: Array<out Any?> = arrayOf(),
        trackingData: String? = null
    ) : RedirectionAction2(actionType, actionData, args, trackingData)

    /** Told, with its data and the action type, when the action has been handled. */
    class ActionTarget(
        val data: Any? = null,
        val onRedirection: ((Any?, String) -> Unit)? = null
    )

    private val gson = Gson()

    fun redirectActionFromFragment(fragment: Fragment, action: RedirectionAction2?) {
        action ?: return
        if (action.action == "DISMISS" && fragment is DialogFragment) {
            fragment.dismiss()
            action.redirectionParams?.let { it.onRedirection?.invoke(it.data, action.action) }
            return
        }
        // The sheets that answer with a fragment result open as the fragment's children, where it
        // listens for the answer.
        if (showResultSheet(fragment.childFragmentManager, action)) {
            action.redirectionParams?.let { it.onRedirection?.invoke(it.data, action.action) }
            return
        }
        // The credit payment answers the fragment that opened it.
        if (action.action == "CREDIT_PAY") {
            val host = fragment.activity ?: return
            if (handleCreditPayRedirection(host, action, fragment)) {
                action.redirectionParams?.let { it.onRedirection?.invoke(it.data, action.action) }
            }
            return
        }
        val activity = fragment.activity ?: return
        redirectActionFromActivity(activity, action)
    }

    fun redirect(fragment: Fragment, action: RedirectionAction2?) = redirectActionFromFragment(fragment, action)

    fun redirect(activity: Activity, action: RedirectionAction2?) = redirectActionFromActivity(activity, action)

    fun redirectActionFromActivity(activity: Activity, action: RedirectionAction2?) {
        action ?: return
        val handled = when (action.action) {
            "CALL" -> handleCallRedirection(activity, action)
            "EMAIL" -> handleEmailRedirection(activity, action)
            "EXTERNAL_WEB_REDIRECTION" -> handleExternalWebRedirection(activity, action)
            "WEB_VIEW" -> handleWebViewRedirection(activity, action)
            "DISMISS" -> {
                activity.finish()
                true
            }
            "HOME" -> {
                ElsaVoManager.openActivity(activity, action.dataPassing.firstOrNull() as? Bundle)
                true
            }
            "CART" -> start(
                activity,
                Intent(activity, HPCartActivityV2::class.java)
                    .putExtra("source", action.dataPassing.firstOrNull() as? String)
            )
            "CART_ERROR" -> startForResult(
                activity,
                Intent(activity, HPCartErrorActivityV2::class.java).putExtra("KEY_ACTION_DATA", action.actionData),
                HPCartErrorActivityV2.getClassHashCode()
            )
            "CHECKOUT_DELIVERY_DETAILS" -> start(
                activity,
                Intent(activity, HPCheckoutDeliveryDetailsActivity::class.java)
                    .putExtra("KEY_ACTION_DATA", action.actionData)
                    .putExtra("intent_hp_payment_instruments", action.dataPassing.getOrNull(1) as? PaymentInstrument)
                    .putExtra("intent_hp_zpl_payment_instruments", action.dataPassing.getOrNull(2) as? PaymentInstrument)
            )
            "DELIVERY_SLOTS_POPUP" -> start(activity, Intent(activity, GarreLiaSlotsPopupActivity::class.java))
            "CHECKOUT_PAYMENT_DETAILS" -> start(
                activity,
                Intent(activity, HPCheckoutActivityV2::class.java)
                    .putExtra("KEY_ACTION_DATA", action.actionData)
                    .putExtra("intent_hp_payment_instruments", action.dataPassing.getOrNull(1) as? PaymentInstrument)
                    .putExtra("intent_hp_zpl_payment_instruments", action.dataPassing.getOrNull(2) as? PaymentInstrument)
            )
            "DELIVERY_PRODUCTS_POPUP" -> start(
                activity,
                Intent(activity, GarreLiaProductsPopupActivity::class.java).putExtra("notify_data", action.actionData)
            )
            "SUCCESS_POPUP" -> handleSuccessPopupRedirection(activity, action)
            "DATE_PICKER" -> handleDatePickerRedirection(activity, action)
            "UNIVERSAL_LIST_BOTTOM_SHEET" -> handleUniversalListPopupRedirection(activity, action)
            "UNIVERSAL_INPUT_WIDGET_LIST" -> (activity as? FragmentActivity)
                ?.let { handleUniversalInputWidgetListRedirection(it.supportFragmentManager, action) } ?: false
            "CHATBOT" -> handleChatRedirection(activity, action)
            "CATEGORY_MENU_POPUP" -> handleCategoryMenuPopupRedirection(activity, action)
            "REQUEST_NEW_PRODUCT" -> handleProductRequestRedirection(activity, action)
            "PINCODE_POPUP" -> start(activity, Intent(activity, HPPincodePopupActivity::class.java))
            "ORDER" -> start(
                activity,
                Intent(activity, HPOrderDetailsActivityV3::class.java)
                    .putExtras(ActionNavigator.buildBundle(action.actionData.orEmpty()))
            )
            "SWITCH_OUTLET" -> start(activity, Intent(activity, HPSwitchAccountActivity::class.java))
            "ORDER_PAYMENT" -> handleOrderPaymentRedirection(activity, action)
            "CREDIT_PLANS" -> handleCreditPlansRedirection(activity, action)
            "UPDATE_PAYMENT_STATUS" -> handleUpdatePaymentStatusRedirection(activity, action)
            "CREDIT_PAY" -> handleCreditPayRedirection(activity, action)
            // Credit activated for a user without an outlet: the credit screen, going home on back.
            "CREDIT_LIMIT" -> start(
                activity,
                Intent(activity, HPCreditActivity::class.java).putExtra("refresh_home_page", action.actionData == "refresh_home_page")
            )
            // The v2 sign-in's phone check: the screen that its flow names, with the phone in actionData.
            "SIGN_IN_PASSWORD_FLOW", "SIGN_IN_OTP_FLOW", "SIGN_UP_OTP_FLOW" -> start(
                activity,
                Intent(activity, HpPasswordActivity::class.java)
                    .apply { action.dataPassing.forEach { (it as? Bundle)?.let(::putExtras) } }
                    .putExtra("login_activity_login_flow", action.action)
                    .putExtra("password_activity_data", action.actionData)
            )
            "COMPLETE_ONBOARDING_SETUP" -> handleOnboardingRedirection(activity, action)
            "DOWNLOAD" -> handleDownloadActionRedirection(activity, action)
            "DISPLAY_MESSAGE_POPUP" -> handleDisplayMessagePopupRedirection(activity, action)
            "PRODUCT_DETAILS" -> start(
                activity,
                Intent(activity, HPProductDetailsActivity::class.java).putExtra("KEY_ACTION_DATA", action.actionData)
            )
            "SEARCH_SUGGESTION" -> start(activity, Intent(activity, HPSearchSuggestionsActivityV2::class.java))
            "SEARCH_QUERY" -> start(
                activity,
                Intent(activity, HPSearchActivityV2::class.java).putExtra("query_data", action.actionData)
            )
            "FILTER_OPTIONS", "SUCCESS_POPUP_WITH_BACKGROUND_LOTTIE" ->
                (activity as? FragmentActivity)?.let { showResultSheet(it.supportFragmentManager, action) } ?: false
            "SIMILAR_PRODUCT_POPUP" -> handleSimilarProductPopupRedirection(activity, action)
            "BOTTOM_POPUP", "BOTTOM_POPUP_T2", "STATUS_POPUP", "BASE_POPUP" ->
                handleNotifyPopupRedirection(activity, action)
            "BANNER" -> handleBannerPopupRedirection(activity, action)
            "APP_UPDATE" -> handleAppUpdatePopupRedirection(activity, action)
            "ORDER_RATE_FULL_SCREEN" -> handleOrderRatingRedirection(activity, action)
            "NPS_POPUP" -> handleNpsRedirection(activity, action)
            "CONFIRMATION_POPUP", "VERIFY_OTP_POPUP", "PRINT_HARD_INVOICE_CONSENT_POPUP",
            "PRINT_HARD_INVOICE_SUCCESS_POPUP", "PAYMENT_FAILED_POPUP" -> handleListenerPopupRedirection(activity, action)
            "LOGOUT" -> handleLogoutRedirection(activity, action)
            "PROFILE" -> handleProfileRedirection(activity, action)
            "CATALOGUE" -> handleCatalogRedirection(activity, action)
            "CATEGORY" -> handleCategoryRedirectionBackward(activity, action)
            "UNIVERSAL_POPUP" -> handleUniversalPopupRedirection(activity, action)
            "UNIVERSAL_BOTTOM_SHEET" -> handleUniversalBSRedirection(activity, action)
            "INFORMATION_POPUP" -> handleInformationPopupRedirection(activity, action)
            "GST_CONSENT_POPUP" -> handleGSTConsentPopup(activity, action)
            "TOAST" -> handleToast(activity, action)
            "VERIFY_LOCATION" -> handleVerifyLocationRedirection(activity, action)
            else -> false
        }
        if (handled) {
            action.redirectionParams?.let { it.onRedirection?.invoke(it.data, action.action) }
        }
    }

    /**
     * Logs out: the session is cleared and the login screen opened whatever the server answers,
     * as on an expired session. Unless actionData's "showConfirmationPopup" is false, the user is
     * asked first.
     */
    private fun handleLogoutRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val data = try {
            gson.fromJson<JsonObject>(action.actionData, RedirectionControllerHandleLogoutRedirectionToObject1.type)
        } catch (e: Exception) {
            null
        }
        val showConfirmationPopup = data?.get("showConfirmationPopup")?.let {
            gson.fromJson<Boolean>(it, RedirectionControllerHandleLogoutRedirectionGetValue1.type)
        } ?: true
        val logout = {
            HPLogoutTask(activity).logout { task, _ ->
                task.clearSession()
                task.redirectToLogin()
            }
        }
        val host = activity as? AppCompatActivity
        if (!showConfirmationPopup || host == null) {
            logout()
            return true
        }
        DialogHelper.showLogoutDialog(host, { logout() }, null)
        return true
    }

    /**
     * Opens the profile with actionData's "ProfileRedirectionId" and "ProfileRedirectionType" as
     * its extras of those names (the screen within the profile to go on to, and its id).
     */
    private fun handleProfileRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val data = try {
            gson.fromJson(action.actionData, JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
        val intent = Intent(activity, HPProfileActivity::class.java)
        data?.get("ProfileRedirectionId")?.takeIf { !it.isJsonNull }?.let {
            intent.putExtra("ProfileRedirectionId", gson.fromJson<Int>(it, RedirectionControllerHandleProfileRedirectionFetch1.type))
        }
        data?.get("ProfileRedirectionType")?.let {
            intent.putExtra("ProfileRedirectionType", gson.fromJson<String>(it, RedirectionControllerHandleProfileRedirectionFetch2.type))
        }
        return start(activity, intent)
    }

    /**
     * Opens the map that verifies an outlet's location, with actionData's "Latitude" and
     * "Longitude" (the pin to start from), "EntityType" and "EntityId" (a place picked in the
     * search), "OutletId" (the outlet whose location is edited), "IsOutletNameOptional",
     * "GetPersonalDetails", "ActionSource" and "SourcePage" as its extras of those names; a value
     * that actionData lacks is left out.
     */
    private fun handleVerifyLocationRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val data = try {
            gson.fromJson<JsonObject>(action.actionData, RedirectionControllerHandleVerifyLocationRedirectionToObject1.type)
        } catch (e: Exception) {
            null
        }
        fun field(key: String) = data?.get(key)?.takeIf { !it.isJsonNull }
        val intent = Intent(activity, HpMapLocationActivity::class.java)
        field("Latitude")?.let {
            intent.putExtra("Latitude", gson.fromJson<Double>(it, RedirectionControllerHandleVerifyLocationRedirectionGetValue1.type))
        }
        field("Longitude")?.let {
            intent.putExtra("Longitude", gson.fromJson<Double>(it, RedirectionControllerHandleVerifyLocationRedirectionGetValue2.type))
        }
        field("EntityType")?.let {
            intent.putExtra("EntityType", gson.fromJson<String>(it, RedirectionControllerHandleVerifyLocationRedirectionGetValue3.type))
        }
        field("EntityId")?.let {
            intent.putExtra("EntityId", gson.fromJson<String>(it, RedirectionControllerHandleVerifyLocationRedirectionGetValue4.type))
        }
        field("OutletId")?.let {
            intent.putExtra("OutletId", gson.fromJson<Int>(it, RedirectionControllerHandleVerifyLocationRedirectionGetValue5.type))
        }
        field("IsOutletNameOptional")?.let {
            intent.putExtra("IsOutletNameOptional", gson.fromJson<Boolean>(it, RedirectionControllerHandleVerifyLocationRedirectionGetValue6.type))
        }
        field("GetPersonalDetails")?.let {
            intent.putExtra("GetPersonalDetails", gson.fromJson<Boolean>(it, RedirectionControllerHandleVerifyLocationRedirectionGetValue7.type))
        }
        field("ActionSource")?.let {
            intent.putExtra("ActionSource", gson.fromJson<String>(it, RedirectionControllerHandleVerifyLocationRedirectionGetValue8.type))
        }
        field("SourcePage")?.let {
            intent.putExtra("SourcePage", gson.fromJson<String>(it, RedirectionControllerHandleVerifyLocationRedirectionGetValue9.type))
        }
        return start(activity, intent)
    }

    /**
     * Opens the outlet's setup steps with actionData's "on_back_close_app" (back closes the app)
     * and "source" (the page asking, sent on as the steps' sourcePage) as its extras of those names.
     * Asked from the setup screen itself (a step's save answers this action), it brings that screen
     * back, which reloads its steps on resume, instead of stacking a second one.
     */
    private fun handleOnboardingRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val data = try {
            gson.fromJson<JsonObject>(action.actionData, RedirectionControllerHandleOnboardingRedirectionToObject1.type)
        } catch (e: Exception) {
            null
        }
        val intent = Intent(activity, HpRestaurantSetupActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        data?.get("on_back_close_app")?.takeIf { !it.isJsonNull }?.let {
            intent.putExtra("on_back_close_app", gson.fromJson<Boolean>(it, RedirectionControllerHandleOnboardingRedirectionGetValue1.type))
        }
        data?.get("source")?.takeIf { !it.isJsonNull }?.let {
            intent.putExtra("source", gson.fromJson<String>(it, RedirectionControllerHandleOnboardingRedirectionGetValue2.type))
        }
        return start(activity, intent)
    }

    /**
     * Tells the server, in the background, that the push notification of this id was opened from
     * outside the app; a failure is ignored. The notification list marks its own reads.
     */
    fun notificationMarkAsRead(notificationId: String?) {
        notificationId ?: return
        CoroutineScope(Dispatchers.IO).launch {
            RedirectionControllerNotificationMarkAsRead.notificationMarkAsRead(notificationId)
        }
    }

    /** Opens the dialler with actionData's "PhoneNumber"; nothing happens without a number. */
    private fun handleCallRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val number = readString(action.actionData, "PhoneNumber", CallRedirectionStringType())
        if (number.isNullOrBlank()) return false
        return start(activity, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /** Opens a mail app addressed to actionData's "Email"; nothing happens without an address. */
    private fun handleEmailRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val email = readString(action.actionData, "Email", RedirectionControllerHandleEmailRedirectionFetch1)
        if (email.isNullOrBlank()) return false
        return start(activity, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    /**
     * Opens actionData's "Url" outside the app, in the phone's browser (in-app pages go through
     * "WEB_VIEW"); nothing happens without a URL.
     */
    private fun handleExternalWebRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val url = readString(action.actionData, "Url", CallRedirectionStringType())
        if (url.isNullOrBlank()) return false
        return start(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens actionData's "WebViewURL" in the app's web view, under its "Header"; nothing happens
     * without a URL.
     */
    private fun handleWebViewRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val url = readString(action.actionData, "WebViewURL", CallRedirectionStringType())
        if (url.isNullOrBlank()) return false
        return start(
            activity, Intent(activity, WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", readString(action.actionData, "Header", CallRedirectionStringType()))
        )
    }

    /**
     * Shows the success pop-up with the SuccessPopupData and DismissListener that dataPassing
     * carries, in that order; without the data nothing is shown.
     */
    private fun handleSuccessPopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? FragmentActivity ?: return false
        val data = action.dataPassing.firstOrNull { it is HPSuccessPopup.SuccessPopupData }
                as? HPSuccessPopup.SuccessPopupData ?: return false
        val listener = action.dataPassing.firstOrNull { it is HPSuccessPopup.DismissListener }
                as? HPSuccessPopup.DismissListener
        HPSuccessPopup.newInstance(data, listener).show(host.supportFragmentManager, HPSuccessPopup.tag)
        return true
    }

    /**
     * Shows the date picker for actionData's DatePickerPopupData; the picked date comes back as
     * the activity's fragment result under the picker's request key.
     */
    private fun handleDatePickerRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? FragmentActivity ?: return false
        val data = try {
            gson.fromJson<com.elsavo.app.v2.beans.DatePickerPopupData>(
                action.actionData, RedirectionControllerHandleDatePickerRedirectionToObject1.type
            )
        } catch (e: Exception) {
            null
        }
        HPDatePickerPopup.newInstance(data).show(host.supportFragmentManager, HPDatePickerPopup.canonicalName)
        return true
    }

    /**
     * Shows the universal list pop-up for actionData, the UniversalListPopupData JSON, which the
     * sheet reads itself; data that does not parse shows nothing. The pop-up's CTA action comes
     * back as the activity's fragment result.
     */
    private fun handleUniversalListPopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? FragmentActivity ?: return false
        try {
            gson.fromJson<UniversalListPopupData>(
                action.actionData, RedirectionControllerHandleUniversalListPopupRedirectionToParse1.type
            )
        } catch (e: Exception) {
            null
        } ?: return false
        UniversalListPopupBottomSheet.newInstance(action.actionData)
            .show(host.supportFragmentManager, UniversalListPopupBottomSheet.TAG)
        return true
    }

    /**
     * Shows the generic input sheet for actionData, the UniversalListPopupData JSON of its widgets
     * and CTAs, which the sheet reads itself; data that does not parse shows nothing. Its answer
     * comes back as [manager]'s fragment result.
     */
    private fun handleUniversalInputWidgetListRedirection(manager: FragmentManager, action: RedirectionAction2): Boolean {
        parse<UniversalListPopupData>(
            action.actionData, RedirectionControllerHandleUniversalInputWidgetListRedirectionToParse1.type
        ) ?: return false
        HPGenericInputBottomSheet.newInstance(action.actionData).show(manager, HPGenericInputBottomSheet.tag)
        return true
    }

    /**
     * Opens the support chat with actionData's fields as its payload; data that is not a JSON
     * object opens it with none.
     */
    private fun handleChatRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val data = try {
            gson.fromJson<JsonObject>(action.actionData, RedirectionControllerHandleChatRedirectionToObject1.type)
        } catch (e: Exception) {
            null
        }
        val payload = HashMap<String, String>()
        data?.entrySet()?.forEach { (key, value) ->
            payload[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
        ChatSdkHelper.openChatActivity(activity, Bundle().apply { putSerializable("chat_hashmap", payload) })
        return true
    }

    /**
     * Shows the category menu with what dataPassing carries, in this order: the category widgets,
     * the selected category's name, the menu's PopupListener and the AppModeInfo that styles it.
     */
    private fun handleCategoryMenuPopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? FragmentActivity ?: return false
        val widgets = (action.dataPassing.getOrNull(0) as? List<*>)?.filterIsInstance<HPWidgetConfig>() ?: return false
        HPCategoriesMenuPopup.newInstance(
            widgets,
            action.dataPassing.getOrNull(1) as? String,
            action.dataPassing.getOrNull(2) as? HPCategoriesMenuPopup.PopupListener,
            action.dataPassing.getOrNull(3) as? AppModeInfo
        ).show(host.supportFragmentManager, HPCategoriesMenuPopup.TAG)
        return true
    }

    /**
     * Opens the product request screen with what dataPassing carries, in this order: the source
     * screen's name and the ProductRequestData that fills its form.
     */
    private fun handleProductRequestRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val intent = Intent(activity, HPProductRequestActivity::class.java).apply {
            putExtra("SCREEN_SOURCE", action.dataPassing.getOrNull(0) as? String)
            putExtra("INTENT_PRODUCT_REQUEST_DATA", action.dataPassing.getOrNull(1) as? Parcelable)
        }
        return start(activity, intent)
    }

    /**
     * Shows the similar-products sheet for the HPSimilarProductData and DismissCallback that
     * dataPassing carries (after the source screen's name); without the data nothing is shown.
     */
    private fun handleSimilarProductPopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? FragmentActivity ?: return false
        val data = action.dataPassing.firstOrNull { it is HPSimilarProductsFragment.HPSimilarProductData }
                as? HPSimilarProductsFragment.HPSimilarProductData ?: return false
        val callback = action.dataPassing.firstOrNull { it is HPSimilarProductsFragment.DismissCallback }
                as? HPSimilarProductsFragment.DismissCallback
        HPSimilarProductsFragment.newInstance(data, callback)
            .show(host.supportFragmentManager, HPSimilarProductsFragment.TAG)
        return true
    }

    /**
     * Opens the screen of a home or listing pop-up with actionData, the pop-up's JSON, as its
     * "notify_data" extra: the promo banner (BOTTOM_POPUP), its second template (BOTTOM_POPUP_T2),
     * the status pop-up (STATUS_POPUP) or the base pop-up (BASE_POPUP).
     */
    private fun handleNotifyPopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val screen = when (action.action) {
            "BOTTOM_POPUP" -> HPNotifyActivity::class.java
            "BOTTOM_POPUP_T2" -> HPNotifyT2Activity::class.java
            "STATUS_POPUP" -> HPStatusPopupActivity::class.java
            "BASE_POPUP" -> HPBasePopupActivity::class.java
            else -> return false
        }
        return start(activity, Intent(activity, screen).putExtra(HPStatusPopupActivity.NOTIFY_DATA, action.actionData))
    }

    /**
     * Shows the banner pop-up for actionData, the Banner JSON, with its image once loaded; the
     * banner's action is carried out through the action router. A banner without an image shows
     * nothing.
     */
    private fun handleBannerPopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? AppCompatActivity ?: return false
        val banner = try {
            gson.fromJson(action.actionData, Banner::class.java)
        } catch (e: Exception) {
            null
        }
        val imageUrl = banner?.imageURL ?: return false
        ImageUtils.loadImage(host.applicationContext, imageUrl) { image ->
            DialogHelper.showDataDialog(host, banner, image, actionCallback = { type, data, tracking ->
                ActionNavigator.handleActivityAction(
                    host, ActionNavigator.ActionRequest(type, data, trackingParams = tracking)
                )
            })
        }
        return true
    }

    /**
     * Shows the update pop-up for actionData, the PopupAppUpdateData JSON; its Update opens the
     * app's store page, as ForceUpdateDialog does.
     */
    private fun handleAppUpdatePopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? AppCompatActivity ?: return false
        val data = try {
            gson.fromJson(action.actionData, PopupAppUpdateData::class.java)
        } catch (e: Exception) {
            null
        } ?: return false
        DialogHelper.showUpdateDialog(host, data, okListener = {
            start(host, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${host.packageName}")))
        })
        return true
    }

    /**
     * Opens the order's rating screen with what dataPassing carries, in this order: the order's
     * RatingIntentData and the source screen's name; without the data nothing is opened.
     */
    private fun handleOrderRatingRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val data = action.dataPassing.getOrNull(0) as? HPRatingActivityV2.RatingIntentData ?: return false
        val intent = Intent(activity, HPRatingActivityV2::class.java).apply {
            putExtra("intent_rating_data", data)
            putExtra("source", action.dataPassing.getOrNull(1) as? String)
        }
        return start(activity, intent)
    }

    /**
     * Opens the order payment popup with what dataPassing carries, in this order: the source
     * screen's name, the PaymentInfo of the orders to pay and the PaymentInstrument chosen before.
     */
    private fun handleOrderPaymentRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val intent = Intent(activity, ZaltaVanActivity::class.java).apply {
            putExtra("source", action.dataPassing.getOrNull(0) as? String)
            putExtra("DATA", gson.toJson(action.dataPassing.getOrNull(1) as? OrderPaymentViewModel.PaymentInfo))
            putExtra("PAYMENT_INSTRUMENT", action.dataPassing.getOrNull(2) as? PaymentInstrument)
        }
        return start(activity, intent)
    }

    /**
     * Opens credit onboarding's plan list: actionData is the Bundle that the onboarding view model
     * serialises, whose "intent_onboarding_plan_data" and "intent_t_and_c_data" hold the plans'
     * and the terms' GenericPageDetails as JSON, and "show_plans_flow" which step comes first.
     * Data that does not parse opens nothing.
     */
    private fun handleCreditPlansRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val bundle = try {
            GsonProvider.gson.fromJson<Bundle>(action.actionData, RedirectionControllerHandleCreditPlansRedirectionToObject1.type)
        } catch (e: Exception) {
            null
        } ?: return false
        fun pageDetails(key: String, type: com.google.gson.reflect.TypeToken<GenericPageDetails>) = try {
            gson.fromJson<GenericPageDetails>(bundle.getString(key), type.type)
        } catch (e: Exception) {
            null
        }
        val intent = Intent(activity, HPCreditOnboardScreensContainerActivity::class.java).apply {
            putExtra("show_plans_flow", bundle.getBoolean("show_plans_flow"))
            putExtra(
                "intent_onboarding_plan_data",
                pageDetails("intent_onboarding_plan_data", RedirectionControllerHandleCreditPlansRedirectionToObject2)
            )
            putExtra(
                "intent_t_and_c_data",
                pageDetails("intent_t_and_c_data", RedirectionControllerHandleCreditPlansRedirectionToObject3)
            )
        }
        return start(activity, intent)
    }

    /**
     * Opens the payment status of actionData's "PaymentGuid", with its "SourcePage" as the
     * transaction's source, as the checkout does after a payment; nothing opens without a guid.
     */
    private fun handleUpdatePaymentStatusRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val guid = readString(action.actionData, "PaymentGuid", RedirectionControllerHandleUpdatePaymentStatusRedirectionFetch1)
        if (guid.isNullOrBlank()) return false
        val intent = Intent(activity, ZaltaVanStatusActivityV2::class.java)
            .putExtra("payment_guid", guid)
            .putExtra(
                "transaction_source",
                readString(action.actionData, "SourcePage", RedirectionControllerHandleUpdatePaymentStatusRedirectionFetch2)
            )
        return start(activity, intent)
    }

    /**
     * Opens the credit bill payment, for a result (56) to the fragment that asks or else the
     * activity, with actionData's CreditPaymentDetailsResponse as its "credit_payment_data"; the
     * screen fetches the details itself where the data does not parse. A paid bill answers with
     * "refresh_credit_page", on which the credit screen reloads.
     */
    private fun handleCreditPayRedirection(activity: Activity, action: RedirectionAction2, fragment: Fragment? = null): Boolean {
        val details = try {
            gson.fromJson<CreditPaymentDetailsResponse>(action.actionData, RedirectionControllerHandleCreditPayToObject1.type)
        } catch (e: Exception) {
            null
        }
        val intent = Intent(activity, HPCreditPaymentActivity::class.java)
            .putExtra("credit_payment_data", details?.let { gson.toJson(it) })
        return try {
            fragment?.startActivityForResult(intent, 56) ?: activity.startActivityForResult(intent, 56)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /**
     * Saves the file at actionData's "Url" in the app's files under its "FileName" (else the
     * URL's last part) and tells the user whether it was saved; data without a URL opens nothing.
     */
    private fun handleDownloadActionRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val data = try {
            gson.fromJson<JsonObject>(action.actionData, RedirectionControllerHandleDownloadActionToObject1.type)
        } catch (e: Exception) {
            null
        } ?: return false
        fun value(key: String, type: com.google.gson.reflect.TypeToken<String>) = try {
            data.get(key)?.let { gson.fromJson<String>(it, type.type) }
        } catch (e: Exception) {
            null
        }
        val url = value("Url", RedirectionControllerHandleDownloadActionGetValue1)
        if (url.isNullOrBlank()) return false
        val fileName = value("FileName", RedirectionControllerHandleDownloadActionGetValue2)?.takeIf { it.isNotBlank() }
            ?: Uri.parse(url).lastPathSegment ?: "download"
        val folder = (activity.getExternalFilesDir(null) ?: activity.filesDir).path
        val mimeType = URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream"
        CoroutineScope(Dispatchers.IO).launch {
            val saved = try {
                AppUtils.downloadFile(url, fileName, folder, mimeType)
                true
            } catch (e: Exception) {
                false
            }
            withContext(Dispatchers.Main) {
                val message = if (saved) R.string.file_downloaded else R.string.something_went_wrong
                KeyboardUtils.showToast(activity, HPToastPOJO(activity.getString(message)))
            }
        }
        return true
    }

    /** Shows the due amount message sheet for actionData's HPDueAmountPopupInfo. */
    private fun handleDisplayMessagePopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return false
        val info = try {
            gson.fromJson<HPDueAmountPopup.HPDueAmountPopupInfo>(
                action.actionData, RedirectionControllerHandleDisplayMessagePopupToObject1.type
            )
        } catch (e: Exception) {
            null
        } ?: return false
        HPDueAmountPopup.newInstance(info).show(manager, HPDueAmountPopup.getTag())
        return true
    }

    /**
     * Opens the NPS survey with the HPNPSData that dataPassing carries after the payment id, as
     * its "DATA" extra; without the data nothing is opened.
     */
    private fun handleNpsRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val data = action.dataPassing.getOrNull(1) as? HPNPSInteractor.HPNPSData ?: return false
        return start(activity, Intent(activity, HPNPSActivity::class.java).putExtra("DATA", data))
    }

    /**
     * Shows the pop-up that the type names with the data and listener that dataPassing carries, in
     * that order: the confirmation (HPConfirmationData, ConfirmationListener), the OTP check
     * (HPVerifyOTPData, OtpListener) or the paper invoice consent (HPPrintHardInvoiceConsentData,
     * ConsentListener) and success (HPPrintHardInvoiceSuccessData, SuccessListener) dialogs, or the
     * failed-payment pop-up (PaymentFailedData, PaymentFailedListener). Each dialog deals with
     * missing data itself.
     */
    private fun handleListenerPopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return false
        val data = action.dataPassing.getOrNull(0)
        val listener = action.dataPassing.getOrNull(1)
        when (action.action) {
            "CONFIRMATION_POPUP" -> HPConfirmationDialog.newInstance(
                data as? HPConfirmationDialog.HPConfirmationData,
                listener as? HPConfirmationDialog.ConfirmationListener
            ).show(manager, HPConfirmationDialog.getTag())
            "VERIFY_OTP_POPUP" -> HPVerifyOTPPopup.newInstance(
                data as? HPVerifyOTPPopup.HPVerifyOTPData,
                listener as? HPVerifyOTPPopup.OtpListener
            ).show(manager, HPVerifyOTPPopup.className)
            "PRINT_HARD_INVOICE_CONSENT_POPUP" -> HardInvoiceConsentDialog.newInstance(
                data as? HardInvoiceConsentDialog.HPPrintHardInvoiceConsentData,
                listener as? HardInvoiceConsentDialog.ConsentListener
            ).show(manager, HardInvoiceConsentDialog.getTag())
            "PRINT_HARD_INVOICE_SUCCESS_POPUP" -> HardInvoiceSuccessDialog.newInstance(
                data as? HardInvoiceSuccessDialog.HPPrintHardInvoiceSuccessData,
                listener as? HardInvoiceSuccessDialog.SuccessListener
            ).show(manager, HardInvoiceSuccessDialog.getTag())
            "PAYMENT_FAILED_POPUP" -> ZaltaVanFailedDialog.newInstance(
                data as? ZaltaVanFailedDialog.PaymentFailedData,
                listener as? ZaltaVanFailedDialog.PaymentFailedListener
            ).show(manager, ZaltaVanFailedDialog.TAG)
            else -> return false
        }
        return true
    }

    /**
     * Shows the sheet for actionData's JSON that answers through a fragment result on the manager
     * given: the filter options (the FilterOptionsBottomSheetData) or the success pop-up with a
     * background animation (the PopupStatusActionData).
     */
    private fun showResultSheet(manager: FragmentManager, action: RedirectionAction2): Boolean {
        when (action.action) {
            "FILTER_OPTIONS" -> HPFilterOptionsBottomSheet.newInstance(action.actionData)
                .show(manager, HPFilterOptionsBottomSheet.TAG)
            "SUCCESS_POPUP_WITH_BACKGROUND_LOTTIE" -> HPSuccessPopupWithBackgroundLottie.newInstance(action.actionData)
                .show(manager, HPSuccessPopupWithBackgroundLottie.getLogTag())
            // The credit screen's transaction, whose CTA answers the credit screen.
            "CREDIT_TRANSACTION_DETAILS_BOTTOM_SHEET" -> HPCreditTransactionDetailsBottomSheet.newInstance(action.actionData)
                .show(manager, HPCreditTransactionDetailsBottomSheet.TAG)
            // The generic input sheet, whose answer (a CTA's action or a refresh) the store and the
            // generic widget list read from their child fragments.
            "UNIVERSAL_INPUT_WIDGET_LIST" -> return handleUniversalInputWidgetListRedirection(manager, action)
            else -> return false
        }
        return true
    }

    /**
     * Opens the listing (CATALOGUE) at actionData's category: its "CategoryId" and "SubCategoryId"
     * are selected once the listing's categories, fetched from its "Endpoint", have loaded, its
     * "Source" is the listing's search source, and "ShowBackIcon" false hides the back icon.
     */
    private fun handleCatalogRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val showBackIcon = readValue(action.actionData, "ShowBackIcon", CatalogRedirectionBooleanType())
        return start(
            activity,
            listingIntent(
                activity,
                readValue(action.actionData, "CategoryId", RedirectionControllerHandleCatalogRedirectionFetch2),
                readValue(action.actionData, "SubCategoryId", RedirectionControllerHandleCatalogRedirectionFetch3),
                readString(action.actionData, "Endpoint", RedirectionControllerHandleCatalogRedirectionFetch4),
                readString(action.actionData, "Source", RedirectionControllerHandleCatalogRedirectionFetch5)
            ).putExtra("show_back_icon", showBackIcon != false)
        )
    }

    /**
     * The older form of a category action (CATEGORY), with the same fields but no back icon
     * setting: opens the listing at the category, going back to a listing already open below
     * instead of stacking another.
     */
    private fun handleCategoryRedirectionBackward(activity: Activity, action: RedirectionAction2): Boolean = start(
        activity,
        listingIntent(
            activity,
            readValue(action.actionData, "CategoryId", RedirectionControllerHandleCategoryRedirectionBackwardFetch1),
            readValue(action.actionData, "SubCategoryId", RedirectionControllerHandleCategoryRedirectionBackwardFetch2),
            readString(action.actionData, "Endpoint", RedirectionControllerHandleCategoryRedirectionBackwardFetch3),
            readString(action.actionData, "Source", RedirectionControllerHandleCategoryRedirectionBackwardFetch4)
        ).putExtra("show_back_icon", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    )

    private fun listingIntent(
        activity: Activity,
        categoryId: Int?,
        subCategoryId: Int?,
        endpoint: String?,
        source: String?
    ): Intent = Intent(activity, HPListingActivityV2::class.java)
        .putExtra("intent_api_endpoint", endpoint)
        .putExtra("intent_data_source", source)
        .putExtra("intent_data_selected_category", categoryId?.let { CategoryV2(id = it) })
        .putExtra("intent_data_selected_sub_category", subCategoryId?.let { SubCategoryV2(id = it) })

    /**
     * Shows the universal pop-up for actionData, the GSTConsentPopupData JSON; its CTAs' actions
     * come back as the activity's fragment result. Data that does not parse shows nothing.
     */
    private fun handleUniversalPopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? FragmentActivity ?: return false
        val data = parse<GSTConsentPopupData>(action.actionData, RedirectionControllerHandleUniversalPopupRedirectionToObject1.type)
            ?: return false
        UniversalPopUp.newInstance(data).show(host.supportFragmentManager, UniversalPopUp.getTag())
        return true
    }

    /** The universal bottom sheet, as the universal pop-up, for the same data. */
    private fun handleUniversalBSRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? FragmentActivity ?: return false
        val data = parse<GSTConsentPopupData>(action.actionData, RedirectionControllerHandleUniversalBSRedirectionToObject1.type)
            ?: return false
        UniversalBottomSheet.newInstance(data).show(host.supportFragmentManager, UniversalBottomSheet.getTag())
        return true
    }

    /**
     * Shows actionData, a CreditPaymentStatusPopup, as a success pop-up: its image, text,
     * sub-text and dismiss button's text; data that does not parse shows nothing.
     */
    private fun handleInformationPopupRedirection(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? FragmentActivity ?: return false
        val data = parse<CreditPaymentStatusPopup>(
            action.actionData, RedirectionControllerHandleInformationPopupRedirectionToObject1.type
        ) ?: return false
        HPSuccessPopup.newInstance(
            HPSuccessPopup.SuccessPopupData(
                imageStr = data.imageStr,
                descriptionText = data.descriptionText,
                descriptionSubText = data.descriptionSubText,
                dismissCta = data.dismissCta
            ),
            null
        ).show(host.supportFragmentManager, HPSuccessPopup.tag)
        return true
    }

    /**
     * Shows the GST consent pop-up for actionData, the GSTConsentPopupData JSON: its heading,
     * sub-heading, image and the CTAs' texts; confirming records the CTA's click tracking.
     */
    private fun handleGSTConsentPopup(activity: Activity, action: RedirectionAction2): Boolean {
        val host = activity as? FragmentActivity ?: return false
        val data = parse<GSTConsentPopupData>(action.actionData, RedirectionControllerHandleGSTConsentPopupToParse1.type)
            ?: return false
        GSTConsentPopUp.newInstance(
            GSTConsentPopUp.GSTConsentConsentData(
                headerText = data.heading,
                subHeaderText = data.subHeading,
                headerImageUrl = data.headerImage,
                positiveCTAText = data.cta?.text,
                negativeCTAText = data.secondaryCta?.text
            ),
            GstConsentListener(data)
        ).show(host.supportFragmentManager, GSTConsentPopUp.getTag())
        return true
    }

    /** Shows actionData, an HPToastPOJO, as a toast; a toast without text shows nothing. */
    private fun handleToast(activity: Activity, action: RedirectionAction2): Boolean {
        val toast = parse<HPToastPOJO>(action.actionData, RedirectionControllerHandleToastToObject1.type)
        if (toast?.text.isNullOrBlank()) return false
        KeyboardUtils.showToast(activity, toast)
        return true
    }

    private fun <T> parse(actionData: String?, type: java.lang.reflect.Type): T? = try {
        gson.fromJson<T>(actionData, type)
    } catch (e: Exception) {
        null
    }

    /** Reads one field of the action's JSON data as the type given; a missing field gives null. */
    private fun <T> readValue(actionData: String?, key: String, type: com.google.gson.reflect.TypeToken<T>): T? = try {
        gson.fromJson(actionData, JsonObject::class.java)?.get(key)?.let { gson.fromJson<T>(it, type.type) }
    } catch (e: Exception) {
        null
    }

    /** Reads one field of the action's JSON data; data that is not a JSON object gives null. */
    private fun readString(
        actionData: String?,
        key: String,
        type: com.google.gson.reflect.TypeToken<String>
    ): String? = try {
        gson.fromJson(actionData, JsonObject::class.java)?.get(key)?.let {
            gson.fromJson<String>(it, type.type)
        }
    } catch (e: Exception) {
        null
    }

    private fun start(activity: Activity, intent: Intent): Boolean = try {
        activity.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    private fun startForResult(activity: Activity, intent: Intent, requestCode: Int): Boolean = try {
        activity.startActivityForResult(intent, requestCode)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
