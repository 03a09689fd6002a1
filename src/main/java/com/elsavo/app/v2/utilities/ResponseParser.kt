package com.elsavo.app.v2.utilities

import app.elsavo.utilities.ElsaVoManager
import com.zomato.android.zcommons.utils.GsonProvider
import okhttp3.Headers

/**
 * The names the screens tag their widgets and events with (the kind of screen part, the screen
 * that built a widget, the page an event comes from), and the reading of an API reply's headers
 * and of JSON handed between screens.
 */
object ResponseParser {

    /** A video's playback state, as MasterExoPlayerHelper reports it (Player.STATE_*). */
    enum class PlaybackState { STATE_IDLE, STATE_BUFFERING, STATE_READY, STATE_ENDED }

    /** What part of a screen a widget fills: one component, a rail, or the whole screen. */
    enum class ScreenType(val value: String) {
        SingleComponent("single_component"),
        Rail("rail"),
        Screen("screen")
    }

    /** The screen whose response a widget was built from. */
    enum class SourceType(val value: String) {
        Shop("shop"),
        Listing("listing"),
        CrystalPage("crystal_page"),
        OrderHistoryDetail("order_history_detail"),
        ScheduleItem("schedule_item"),
        ScheduleSettings("schedule_settings"),
        ScheduledItemPaymentOptions("scheduled_item_payment_options"),
        ReportIssuePage("report_issue_page"),
        ParchiLanding("parchi_landing"),
        ParchiImage("parchi_image"),
        ParchiCart("parchi_cart"),
        HPPlusLanding("hp_plus_landing"),
        BusinessSelectionPage("business_selection_page"),
        RegistrationPage("registration_page")
    }

    /** The page an analytics event is sent from. */
    enum class PageType(val value: String) {
        Cart("cart"),
        CrystalPage("crystal_page")
    }

    /** The kind of place an analytics event is sent from. */
    enum class EventType(val value: String) {
        Screen("screen")
    }

    /** The reply's headers as a map; of a repeated header, the last value is kept. */
    fun toMap(headers: Headers): Map<String, String> = HeaderUtils.headersToMap(headers)

    fun getHeaderMap(headers: Headers): Map<String, String> = toMap(headers)

    /** The JSON string read as T, or null when it is null or not JSON of T. */
    inline fun <reified T> toParse(json: String?): T? =
        json?.let {
            try {
                GsonProvider.getGson().fromJson(it, T::class.java)
            } catch (e: Exception) {
                null
            }
        }

    /** The device's push (FCM) token as ElsaVoManager was given it; "" until it has come. */
    fun getDeviceToken(): String = ElsaVoManager.firebaseToken ?: ""
}
