package payments.zomato.upibind.sushi.data

import com.zomato.commons.events.Keyed

/** A UPI home refresh asked for by another screen; its data is a RefreshUpiHomeData. */
object UpiAnalyticsEvent : Keyed

/** The UPI registration was reset. */
object ResetEvent : Keyed

/** A payment was made. */
object PaymentsEvent : Keyed

/** The UPI accounts were synced again. */
object SyncEvent : Keyed

/** The manage page should load again (and run the data's click action). */
object ManageRefreshEvent : Keyed

/** The pay-info page should load again (and run the data's click action). */
object SushiEvents : Keyed
