/*
 * Parses APIData through the shared Gson, taking the payload from the key named by "type".
 * "autosuggestion_api" reads its object. An unknown type or a missing key leaves data null, and a
 * top-level array is refused with JsonParseException.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.JsonParseException
import com.zomato.android.zcommons.utils.GsonProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class APIDataDeserialiserTest {

    private val gson = GsonProvider.gson

    @Test
    fun readsThePayloadStoredUnderTheKeyNamedByItsType() {
        val parsed = gson.fromJson(
            """{"type":"autosuggestion_api","autosuggestion_api":{}}""",
            APIData::class.java
        )
        // The parsed object is turned back into a JSON tree, so the test checks only that a "data"
        // member exists, not its class.
        val tree = gson.toJsonTree(parsed).asJsonObject
        assertEquals("autosuggestion_api", tree.get("type").asString)
        assertTrue(tree.has("data"))
    }

    @Test
    fun unknownTypeOrMissingKeyGivesNoData() {
        val unknown = gson.fromJson("""{"type":"other_api","other_api":{}}""", APIData::class.java)
        assertEquals(APIData("other_api", null), unknown)

        val missing = gson.fromJson("""{"type":"blank_state_api"}""", APIData::class.java)
        // No "data" member in the tree means no payload was read.
        assertFalse(gson.toJsonTree(missing).asJsonObject.has("data"))
    }

    @Test(expected = JsonParseException::class)
    fun payloadThatIsNoObjectIsRefused() {
        gson.fromJson("""[1, 2]""", APIData::class.java)
    }
}
