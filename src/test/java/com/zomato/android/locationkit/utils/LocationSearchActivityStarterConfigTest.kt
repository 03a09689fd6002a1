/*
 * Checks how LocationSearchActivityStarterConfig picks its sessionId. With none or an empty one it
 * takes LocationSessionHandler's current encoded id, a non-empty id is kept, and after
 * generateSessionId a new config gets a different id. A config with an address also keeps its id
 * through Java serialization.
 */
package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationSearchActivityStarterConfigTest {

    @Test
    fun aConfigWithoutASessionTakesTheSharedOneAndAGivenSessionWins() {
        val first = LocationSearchActivityStarterConfig(restaurantId = 7, entryPoint = null)
        assertTrue(first.sessionId.isNotEmpty())
        assertEquals(LocationSessionHandler.getEncodedSessionId(), first.sessionId)
        // An empty sessionId is treated as no id at all.
        assertEquals(first.sessionId, LocationSearchActivityStarterConfig(sessionId = "").sessionId)

        assertEquals("s-42", LocationSearchActivityStarterConfig(sessionId = "s-42").sessionId)

        // A new shared id affects only configs made afterwards; first keeps the id it read at
        // construction.
        LocationSessionHandler.generateSessionId()
        assertNotEquals(first.sessionId, LocationSearchActivityStarterConfig().sessionId)
    }

    @Test
    fun anAddressConfigSurvivesSerializationWithItsSession() {
        val address = UserAddress(12, 28.61, 77.2, 0)
        val config = LocationSearchActivityStarterConfig(address, 3, null, "s-7", true)

        // writeObject throws NotSerializableException if any object reachable from the config, the
        // UserAddress included, is not Serializable.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(config) } }
        val copy = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }

        assertEquals("s-7", (copy as LocationSearchActivityStarterConfig).sessionId)
    }
}
