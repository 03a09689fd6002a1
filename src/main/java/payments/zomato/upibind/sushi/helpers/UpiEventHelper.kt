package payments.zomato.upibind.sushi.helpers

import com.zomato.commons.events.Event
import com.zomato.commons.events.EventManager
import payments.zomato.upibind.sushi.data.UpiAnalyticsEvent

/** Posts the UPI flows' events to the UPI home on the app's event bus. */
object UpiEventHelper {
    fun post(data: Any?) {
        EventManager.getInstance().post(Event(UpiAnalyticsEvent, data))
    }
}
