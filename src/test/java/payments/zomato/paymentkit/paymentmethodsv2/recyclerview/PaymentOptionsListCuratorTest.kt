package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentOptionsListCuratorTest {

    @Test
    fun replaceInPlaceReplacesOnlyTheFirstMatchAndLeavesAListWithoutItAlone() {
        val items = mutableListOf("card", "wallet", "card")
        items.replaceInPlace("card", "upi")
        assertEquals(listOf("upi", "wallet", "card"), items)

        items.replaceInPlace("bank", "upi")
        assertEquals(listOf("upi", "wallet", "card"), items)
    }
}
