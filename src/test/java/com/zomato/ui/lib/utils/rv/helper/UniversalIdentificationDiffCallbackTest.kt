/*
 * Tests UniversalIdentificationDiffCallback, which compares rows through their IdentificationData.
 * The key decides whether two rows are the same item, and the id decides whether their contents
 * match. setItems must run before the index-based areItemsTheSame and areContentsTheSame calls.
 * isSameItem and isSameContent compare two rows directly.
 */
package com.zomato.ui.lib.utils.rv.helper

import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UniversalIdentificationDiffCallbackTest {

    /**
     * Row carries nothing but its IdentificationData, so every comparison in these tests rests on
     * it.
     */
    private data class Row(override val identificationData: IdentificationData?) : RecyclerItemData, BackgroundStyled

    private val callback = UniversalIdentificationDiffCallback<RecyclerItemData>()

    @Test
    fun rowsWithTheSameKeyAreOneItemAndTheirIdsDecideWhetherItChanged() {
        callback.setItems(
            listOf(Row(IdentificationData(id = "v1", key = "cart")), Row(IdentificationData(id = "v1", key = "offers"))),
            listOf(Row(IdentificationData(id = "v2", key = "cart")), Row(IdentificationData(id = "v1", key = "other")))
        )
        // Row 0 keeps key cart but its id moves from v1 to v2, so it is the same item with changed
        // contents. Row 1 keeps id v1 but changes key, so it is a different item even though its
        // contents compare equal.
        assertTrue(callback.areItemsTheSame(0, 0))
        assertFalse(callback.areContentsTheSame(0, 0))
        assertFalse(callback.areItemsTheSame(1, 1))
        assertTrue(callback.areContentsTheSame(1, 1))
    }

    @Test
    fun rowsWithoutIdentificationNeverMatch() {
        // Rows with null identification are never the same item, and a row is not even the same
        // content as itself. Anonymous RecyclerItemData objects without identification also never
        // match.
        val bare = Row(null)
        assertFalse(callback.isSameItem(bare, Row(null)))
        assertFalse(callback.isSameContent(bare, bare))
        assertFalse(callback.isSameItem(object : RecyclerItemData {}, object : RecyclerItemData {}))
    }
}
