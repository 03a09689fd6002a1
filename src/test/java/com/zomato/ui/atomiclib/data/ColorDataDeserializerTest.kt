/*
 * Parses ColorData with Gson through ColorDataDeserializer and checks that an explicit null tint
 * leaves tint null while type and transparency are still read.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ColorDataDeserializerTest {

    @Test
    fun aNullTintStillGivesTheColour() {
        // A plain JVM test with no Robolectric runner, since only Gson and the deserializer are
        // involved.
        val gson = GsonBuilder().registerTypeAdapter(ColorData::class.java, ColorDataDeserializer()).create()
        val color = gson.fromJson("""{"type":"red","tint":null,"transparency":0.5}""", ColorData::class.java)
        assertEquals("red", color.type)
        assertNull(color.tint)
        assertEquals(0.5, color.transparency!!, 0.0)
    }
}
