/*
 * Checks RetryDiffCallback on text header rows: identity comes from the TextHeader id (7 against
 * 8), while a new title under the same id counts as the same item with different contents.
 */
package payments.zomato.paymentkit.retry.recyclerview

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

class RetryDiffCallbackTest {

    private val callback = RetryDiffCallback()

    @Test
    fun aRowIsTheSameItemByIdAndChangedWhenItsContentsDiffer() {
        val before = RetryItem.TextHeaderItem(TextHeader(7L, title = "Pay with"))
        val retitled = RetryItem.TextHeaderItem(TextHeader(7L, title = "Retry with"))
        val other = RetryItem.TextHeaderItem(TextHeader(8L, title = "Pay with"))

        assertTrue(callback.areItemsTheSame(before, retitled))
        assertFalse(callback.areContentsTheSame(before, retitled))
        // A separate but equal row compares as the same contents, so contents are compared by
        // value, not by reference.
        assertTrue(callback.areContentsTheSame(before, RetryItem.TextHeaderItem(TextHeader(7L, title = "Pay with"))))
        assertFalse(callback.areItemsTheSame(before, other))
    }
}
