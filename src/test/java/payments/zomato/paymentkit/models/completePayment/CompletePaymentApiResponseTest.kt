package payments.zomato.paymentkit.models.completePayment

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class CompletePaymentApiResponseTest {

    private fun statusOf(json: String) =
        Gson().fromJson(json, CompletePaymentApiResponse.Container::class.java).response!!.status

    @Test
    fun theServersStatusMapsToTheCodeThePaymentScreenActsOn() {
        assertEquals(0, statusOf("""{"response":{"status":"success","track_id":"t1"}}"""))
        assertEquals(2, statusOf("""{"response":{"status":"pending","track_id":"t1"}}"""))
        assertEquals(1, statusOf("""{"response":{"status":"failed","track_id":"t1"}}"""))
        // A status the kit doesn't know, or none, counts as failed rather than leaving the screen
        // waiting.
        assertEquals(1, statusOf("""{"response":{"status":"declined"}}"""))
        assertEquals(1, statusOf("""{"response":{}}"""))
    }
}
