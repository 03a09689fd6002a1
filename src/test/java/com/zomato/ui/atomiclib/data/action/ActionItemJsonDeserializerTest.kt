/*
 * Registers ActionItemJsonDeserializer, built with a string argument, as Gson's adapter for
 * ActionItemData. It checks that an explicit JSON null for postback_params leaves postbackParams
 * null while the type key still fills actionType.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ActionItemJsonDeserializerTest {

    @Test
    fun aNullPostbackStillGivesTheAction() {
        val gson = GsonBuilder().registerTypeAdapter(ActionItemData::class.java, ActionItemJsonDeserializer("test")).create()
        val action = gson.fromJson("""{"type":"open_url","postback_params":null}""", ActionItemData::class.java)
        assertEquals("open_url", action.actionType)
        assertNull(action.postbackParams)
    }
}
