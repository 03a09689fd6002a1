package payments.zomato.paymentkit.common

import com.zomato.commons.events.Event
import com.zomato.lifecycle.LiveEvent

interface PaymentsClientCommunicationInterface {

    /**
     * Live event used for communication with the client; none by default.
     */
    fun getObserver(): LiveEvent<Event>? {
        // Implementers that don't override this send no events, so callers must handle null.
        return null
    }

}
