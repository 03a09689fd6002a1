/*
 * Checks two parts of the payment status builder against responses parsed by Gson from inline
 * JSON. buildStatusItems must put a header first, then one order-number item per order, with sort
 * orders following the positions. isConfirmed is tested against three combinations of transaction
 * status and whether placed orders are being paid for.
 */
package app.payment.items

import app.base.BaseViewModel
import app.model2.PaymentStatusResponse
import app.model2.PaymentStatusResponseV2
import app.payorder.OrderNumberWidgetConfig
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import placedorder.HPPlacedOrderHeaderItemWidgetConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentItemsBuilderTest {

    private val builder = PaymentItemsBuilder(MainScope())
    /**
     * Passed to buildStatusItems as the owner argument that the builder takes.
     */
    private val owner = BaseViewModel<Any, Any>(RuntimeEnvironment.getApplication())

    @Test
    fun ordersWithoutDetailsFollowTheHeaderByTheirNumbers() {
        val response = Gson().fromJson(
            """{"Text":"Paid","ShowDetailedOrdersList":false,"Orders":[{"OrderNo":"A1"},{"OrderNo":"B2"}]}""",
            PaymentStatusResponseV2::class.java
        )

        // With ShowDetailedOrdersList false, the orders are expected only as number items, not as
        // detailed rows.
        val items = builder.buildStatusItems(response, owner)

        assertEquals("Paid", (items[0] as HPPlacedOrderHeaderItemWidgetConfig).titleStr)
        assertEquals(listOf("A1", "B2"), items.drop(1).map { (it as OrderNumberWidgetConfig).orderNo })
        // Sort order follows position: header 0, A1 1, B2 2.
        assertEquals(listOf(0, 1, 2), items.map { it.sortOrder })
    }

    @Test
    fun aPendingPaymentIsConfirmedOnlyWhenNotPayingForPlacedOrders() {
        fun status(json: String) = Gson().fromJson(json, PaymentStatusResponse::class.java)

        // Pending and not paying for placed orders is the only combination here that counts as
        // confirmed.
        assertTrue(builder.isConfirmed(status("""{"TransactionStatus":"pending","ResponseV2":{"PayingForPlacedOrders":false}}""")))
        assertFalse(builder.isConfirmed(status("""{"TransactionStatus":"pending","ResponseV2":{"PayingForPlacedOrders":true}}""")))
        // A success status with the same flag is not confirmed, so the flag alone does not decide
        // the result.
        assertFalse(builder.isConfirmed(status("""{"TransactionStatus":"success","ResponseV2":{"PayingForPlacedOrders":false}}""")))
    }
}
