/*
 * Checks how a filter item reads the value for its key identifier from a key that holds a JSON
 * object: the matching field, else the first value, and null for a null or non-JSON key.
 */
package com.zomato.android.zcommons.filters.data

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterItemKeyIdentifierTest {

    /**
     * Every item here names the same identifier, so only the key changes between cases.
     */
    private fun item(key: String?) = FilterObject.FilterItem(key = key, keyIdentifier = "cuisine")

    @Test
    fun givesThePostKeyValueNamedByItsIdentifier() {
        assertEquals("12", item("""{"sort":"rating","cuisine":"12"}""").getKeyIdentifierValue())
        // No key of that name: the first value of the post key stands in.
        assertEquals("rating", item("""{"sort":"rating"}""").getKeyIdentifierValue())
        assertNull(item("not json").getKeyIdentifierValue())
        assertNull(item(null).getKeyIdentifierValue())
    }
}
