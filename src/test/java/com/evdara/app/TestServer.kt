package com.evdara.app

import android.content.Context
import android.provider.Settings
import app.core.WApplication
import app.elsavo.utilities.SignedInUserStore
import app.networking.BaseUrlHolder
import com.elsavo.network.NetworkConstants
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI

/**
 * What a test that makes the app's requests sets up: the phone's device id (the requests'
 * DeviceId header; Robolectric's device has none), the signed-in user that the requests carry,
 * and a MockWebServer where the app's endpoints point.
 */
object TestServer {

    const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletAddress\":{\"cityId\":3}}}"

    fun start(server: MockWebServer, user: String? = USER) {
        val application = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val port = ServerSocket(0).use { it.localPort }
        val preferences = application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("network_info", "{\"networkURL\":\"http://localhost:$port/\"}")
        user?.let { preferences.putString("signedInUserResponse", it) }
        preferences.commit()
        WApplication.initialize(application)
        // The endpoints keep the first base URL read in this JVM, maybe another test's: the app
        // and the server both go there.
        val base = URI(NetworkConstants.Endpoints.BASE_URL)
        BaseUrlHolder.setBaseUrl("{\"networkURL\":\"$base\"}")
        server.start(InetAddress.getByName(base.host), base.port)
    }

    fun stop(server: MockWebServer) {
        SignedInUserStore.clearSignedInUser()
        server.shutdown()
    }
}
