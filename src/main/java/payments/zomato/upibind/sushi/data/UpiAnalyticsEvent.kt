package payments.zomato.upibind.sushi.data

import com.zomato.commons.events.Keyed

/** The event key under which the UPI flows tell the UPI home to refresh (a RefreshUpiHomeData, or none). */
object UpiAnalyticsEvent : Keyed
