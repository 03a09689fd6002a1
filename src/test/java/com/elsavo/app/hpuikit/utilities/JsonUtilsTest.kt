/*
 * Plain JUnit checks of JsonUtils, without Robolectric. toJson writes a Gson element as text that
 * GsonProvider.gson reads back into EndPointData. toJsonObject leaves out null values, and putAll
 * merges into an hpMapOf map, with incoming entries replacing matching keys. copyString returns
 * equal text, and both it and toJson map null to null.
 */
package com.elsavo.app.hpuikit.utilities

import com.elsavo.app.v2.beans.EndPointData
import com.google.gson.JsonParser
import com.zomato.android.zcommons.utils.GsonProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class JsonUtilsTest {

    @Test
    fun actionDataTravelsAsJsonTextAndReadsBack() {
        // The Endpoint and Body keys are read back into endPoint.endpoint and endPoint.body.
        val actionData = JsonParser.parseString("{\"Endpoint\":\"v1/cart\",\"Body\":{\"Qty\":2}}")
        val endPoint = GsonProvider.gson.fromJson(JsonUtils.toJson(actionData), EndPointData::class.java)
        assertEquals("v1/cart", endPoint.endpoint)
        assertEquals(2, endPoint.body?.asJsonObject?.get("Qty")?.asInt)
        assertNull(JsonUtils.toJson(null))
    }

    @Test
    fun productDetailsParamsLeaveOutMissingValues() {
        val json = JsonUtils.toJson(JsonUtils.toJsonObject("ProductId" to 42, "Source" to null))
        val read = JsonParser.parseString(json).asJsonObject
        assertEquals(42, read.get("ProductId").asInt)
        // Source was null, so the key is absent rather than holding a JSON null.
        assertFalse(read.has("Source"))
    }

    @Test
    fun callerEntriesWinWhenMergedIntoRedirectionParams() {
        val params = JsonUtils.hpMapOf("actionType" to "PRODUCT_DETAILS", "Source" to "home")
        // putAll changes params in place: Source goes from "home" to "search", and ProductId is
        // added.
        JsonUtils.putAll(params, JsonUtils.hpMapOf("Source" to "search", "ProductId" to 7))
        assertEquals(mapOf("actionType" to "PRODUCT_DETAILS", "Source" to "search", "ProductId" to 7), params.map)
    }

    @Test
    fun copiedTextEqualsTheOriginal() {
        // Quotes and the en dash must survive the copy unchanged.
        assertEquals("Tomorrow, 9 – 11 \"AM\"", JsonUtils.copyString("Tomorrow, 9 – 11 \"AM\""))
        assertNull(JsonUtils.copyString(null))
    }
}
