package payments.zomato.upibind.sushi.helpers

import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import payments.zomato.upibind.flows.manage.data.RefreshUpiHomeData
import payments.zomato.upibind.sushi.data.SushiEvents
import payments.zomato.upibind.sushi.data.UpiAnalyticsEvent

/** Tells the UPI screens that are open to refresh, each with the data's click action. */
object UpiEventPublisher {
    fun publish(data: RefreshUpiHomeData) {
        EventBus.getInstance().publish(Event(UpiAnalyticsEvent, data))
        EventBus.getInstance().publish(Event(SushiEvents, data))
    }
}
