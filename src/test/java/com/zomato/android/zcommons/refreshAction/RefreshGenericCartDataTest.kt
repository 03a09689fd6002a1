/*
 * Parses RefreshGenericCartData through the shared Gson and compares whole objects. The body is
 * read from the key that request_body_type names, and should_show_loader falls back to true when
 * it is absent or null.
 */
package com.zomato.android.zcommons.refreshAction

import com.zomato.android.zcommons.utils.GsonProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class RefreshGenericCartDataTest {

    private val gson = GsonProvider.gson

    @Test
    fun orderBodyIsReadFromTheKeyNamedByTheBodyType() {
        // "ORDER" sends the parser to the "ORDER" object, which becomes a SelectedTicketItemsData;
        // the last argument is true because the JSON has no loader flag.
        val parsed = gson.fromJson(
            """{"should_piggyback_request":true,"form_key":"k","form_value":"v",
               "request_body_type":"ORDER","ORDER":{"key":"seat","value":"A1","type":"ticket"}}""",
            RefreshGenericCartData::class.java
        )
        assertEquals(
            RefreshGenericCartData(
                true, "k", "v", "ORDER",
                RefreshGenericCartData.SelectedTicketItemsData("seat", "A1", "ticket"), true
            ),
            parsed
        )
    }

    @Test
    fun unknownBodyTypeGivesNoBodyAndTheLoaderFlagKeepsItsValue() {
        val parsed = gson.fromJson(
            """{"request_body_type":"cart","cart":{"key":"x"},"should_show_loader":false}""",
            RefreshGenericCartData::class.java
        )
        // The "cart" object is dropped and the body is null, while the explicit false loader flag
        // is kept.
        assertEquals(RefreshGenericCartData(null, null, null, "cart", null, false), parsed)
    }

    @Test
    fun nullFieldsReadAsAbsent() {
        val parsed = gson.fromJson(
            """{"form_key":null,"form_value":null,"request_body_type":null,"should_show_loader":null}""",
            RefreshGenericCartData::class.java
        )
        // JSON nulls read as null, except the loader flag, which takes its default true.
        assertEquals(RefreshGenericCartData(null, null, null, null, null, true), parsed)
    }
}
