/*
 * Checks how CustomAlertV2ActionData is read with Gson. The "type" field names the key that holds
 * the alert body, and ExceptionLoggerProvider.provider supplies the class that body is parsed
 * into. The provider is shared static state, so the test saves it when the instance is made and
 * restores it after each test.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Type

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomAlertV2DeserializerTest {

    /**
     * Captured at construction, before any test swaps the provider, so tearDown can put back the
     * provider that was there before.
     */
    private val original = ExceptionLoggerProvider.provider

    @After
    fun tearDown() {
        ExceptionLoggerProvider.provider = original
    }

    @Test
    fun theAlertIsReadFromTheKeyItsTypeNamesIntoTheClassTheAppGivesForIt() {
        ExceptionLoggerProvider.provider = object : ExceptionLoggerProvider.Provider {
            // Only "note" maps to a class; any other type gets null.
            override fun getDataType(alertType: String): Type? = if (alertType == "note") TextData::class.java else null
        }
        val alert = Gson().fromJson("""{"type":"note","note":{"text":"Order placed"}}""", CustomAlertV2ActionData::class.java)
        assertEquals("note", alert.alertType)
        assertEquals("Order placed", (alert.alertData as TextData).text)

        // For an unmapped type the type name is kept but no body is read, so alertData is null.
        val unknown = Gson().fromJson("""{"type":"banner","banner":{"text":"x"}}""", CustomAlertV2ActionData::class.java)
        assertEquals("banner", unknown.alertType)
        assertNull(unknown.alertData)
        // JSON with no "type" must give null for the whole object, not an object with empty
        // fields.
        assertNull(Gson().fromJson("""{"note":{}}""", CustomAlertV2ActionData::class.java))
    }
}
