/*
 * Parses AutoSuggestData.TypeData through the shared Gson, reading the card from the key named by
 * "type". A known type such as "autosuggest_action_button_card" or "header" yields its card class,
 * and an unknown type yields none.
 */
package com.zomato.android.zcommons.search.data

import com.zomato.android.zcommons.utils.GsonProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class AutoSuggestTypeDataTest {

    private val gson = GsonProvider.gson

    private fun parse(json: String) = gson.fromJson(json, AutoSuggestData.TypeData::class.java)

    @Test
    fun readsTheCardStoredUnderTheKeyNamedByItsType() {
        val parsed = parse(
            """{"type":"autosuggest_action_button_card",
               "autosuggest_action_button_card":{"should_wrap":true}}"""
        )
        assertEquals(
            AutoSuggestData.TypeData(
                "autosuggest_action_button_card",
                AutoSuggestActionButtonCard(shouldWrap = true)
            ),
            parsed
        )
    }

    @Test
    fun unknownTypeOrMissingPayloadKeepsTheTypeWithNoData() {
        assertEquals(AutoSuggestData.TypeData("other_card"), parse("""{"type":"other_card","other_card":{}}"""))
        // With "type" but no matching key the data stays null. An empty object under "header"
        // still gives a default HeaderCard, so an absent payload and an empty one differ.
        assertEquals(AutoSuggestData.TypeData("header"), parse("""{"type":"header"}"""))
        assertEquals(
            AutoSuggestData.TypeData("header", AutoSuggestData.HeaderCard()),
            parse("""{"type":"header","header":{}}""")
        )
    }
}
