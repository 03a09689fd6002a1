/*
 * Checks that endpoint URLs, both the top-level ones and those under LoginEndpoint, are built on
 * the networkURL parsed from the setting given to BaseUrlHolder.
 */
package app.networking

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiEndpointsTest {

    @After
    fun restoreDefault() {
        // The base URL is global state, so the default is set back after each test.
        BaseUrlHolder.setBaseUrl("{\"networkURL\":\"https://api.wholesale.example/\"}")
    }

    @Test
    fun endpointsFollowTheStoredNetworkInfo() {
        BaseUrlHolder.setBaseUrl("{\"networkURL\":\"http://localhost:8080/\"}")
        assertEquals("http://localhost:8080/v1/config", ApiEndpoints.configUrl())
        assertEquals("http://localhost:8080/v1/tracking/action", ApiEndpoints.LoginEndpoint.actionTrackingUrl())

        // Unparsable settings leave the URL that was set before.
        BaseUrlHolder.setBaseUrl("not json")
        assertEquals("http://localhost:8080/v1/auth/logout", ApiEndpoints.logoutUrl)
    }
}
