/*
 * Checks four helpers: getUserNameAndPassword on a Basic authorization header, isJSON on objects,
 * arrays and plain text, putExtraSafely on an Intent, and roundToTwoDecimals.
 */
package app.util

import android.content.Intent
import android.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilsKtTest {

    @Test
    fun basicCredentialsSplitAtTheFirstColonOnly() {
        // The decoded credentials hold two colons, and only the first separates the user name from
        // the password.
        val header = "Basic " + Base64.encodeToString("outlet:pa:ss".toByteArray(), Base64.NO_WRAP)
        assertArrayEquals(arrayOf("outlet", "pa:ss"), header.getUserNameAndPassword())
    }

    @Test
    fun jsonObjectsAndArraysAreJsonButPlainTextIsNot() {
        assertTrue("{\"a\":1}".isJSON())
        assertTrue("[1,2]".isJSON())
        assertFalse("not json".isJSON())
    }

    @Test
    fun onlyNonBlankStringsArePutAsExtras() {
        val intent = Intent()
        intent.putExtraSafely("name", "value")
        // A blank string and a non-String value are both expected to be left out of the extras.
        intent.putExtraSafely("blank", " ")
        intent.putExtraSafely("number", 3)
        assertEquals("value", intent.getStringExtra("name"))
        assertNull(intent.extras?.get("blank"))
        assertNull(intent.extras?.get("number"))
    }

    @Test
    fun roundsToTwoDecimals() {
        assertEquals(3.14f, roundToTwoDecimals(3.14159f), 0f)
        // -1.499 to two places is -1.50, and the zero delta asks for the exact float.
        assertEquals(-1.5f, roundToTwoDecimals(-1.499f), 0f)
    }
}
