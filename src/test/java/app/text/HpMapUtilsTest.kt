/*
 * Checks two text helpers: bundleOf, which builds action data from pairs, and
 * formatMinutesSeconds, which formats a count of seconds as a countdown.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class HpMapUtilsTest {

    @Test
    fun actionDataKeepsPrimitivesAndStoresOtherValuesAsJsonText() {
        val data = bundleOf("count" to 2, "name" to "Pune", "ids" to listOf(1, 2), "missing" to null)

        assertEquals(2, data.get("count").asInt)
        assertEquals("Pune", data.get("name").asString)
        // A list is not a primitive, so it is stored as its JSON text, [1,2].
        assertEquals("[1,2]", data.get("ids").asString)
        // A null value leaves no key at all.
        assertFalse(data.has("missing"))
    }

    @Test
    fun countdownsFormatAsTwoDigitMinutesAndSeconds() {
        // 125 seconds is 2 minutes and 5 seconds, each padded to two digits.
        assertEquals("02:05", 125.formatMinutesSeconds())
        assertEquals("10:00", 600.formatMinutesSeconds())
        // A null count gives null, not a formatted zero.
        assertNull((null as Int?).formatMinutesSeconds())
    }
}
