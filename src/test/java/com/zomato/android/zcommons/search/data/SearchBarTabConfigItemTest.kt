/*
 * Parses SearchBarTabConfigItem through the shared Gson. The right container config is read from
 * the key named by "identifier" only for dining and delivery tabs, matched whatever the letter
 * case, as "Dining" shows. Any other identifier gives null data.
 */
package com.zomato.android.zcommons.search.data

import com.zomato.android.zcommons.utils.GsonProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchBarTabConfigItemTest {

    private val gson = GsonProvider.gson

    @Test
    fun deliveryAndDiningTabsReadTheirRightContainerConfigWhateverTheCase() {
        val dining = gson.fromJson(
            """{"identifier":"Dining","Dining":{"should_use_dynamic_data":true}}""",
            SearchBarTabConfigItem::class.java
        )
        assertEquals(SearchBarTabConfigItem("Dining", SearchBarRightContainerConfig(true)), dining)

        val delivery = gson.fromJson(
            """{"identifier":"delivery","delivery":{}}""",
            SearchBarTabConfigItem::class.java
        )
        assertEquals(SearchBarTabConfigItem("delivery", SearchBarRightContainerConfig()), delivery)
    }

    @Test
    fun otherTabsAndAMissingIdentifierCarryNoData() {
        val other = gson.fromJson(
            """{"identifier":"nightlife","nightlife":{"should_use_dynamic_data":true}}""",
            SearchBarTabConfigItem::class.java
        )
        assertEquals(SearchBarTabConfigItem("nightlife", null), other)

        // With no identifier the "dining" key is never looked at, so both fields are null.
        val missing = gson.fromJson("""{"dining":{}}""", SearchBarTabConfigItem::class.java)
        assertEquals(SearchBarTabConfigItem(null, null), missing)
    }
}
