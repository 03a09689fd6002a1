/*
 * Parses ZTransaction with a plain Gson and checks displayAmountColor. A hex string in
 * display_amount_color becomes the colour that Color.parseColor gives for it, and a missing field
 * gives the fixed value -2147483647 that the test expects.
 */
package payments.zomato.paymentkit.wallets

import android.graphics.Color
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZTransactionTest {

    @Test
    fun aTransactionsAmountColourIsTheServersColourOrTheNoColourMarker() {
        val gson = Gson()
        val coloured = gson.fromJson("""{"display_amount":"₹120","display_amount_color":"#FF2E7D32"}""", ZTransaction::class.java)
        val plain = gson.fromJson("""{"display_amount":"₹80"}""", ZTransaction::class.java)

        assertEquals(Color.parseColor("#FF2E7D32"), coloured.displayAmountColor)
        assertEquals(-2147483647, plain.displayAmountColor)
    }
}
