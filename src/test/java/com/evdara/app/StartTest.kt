package com.evdara.app

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.ElsaVoManager
import app.elsavo.utilities.SignedInUserStore
import app.home2.HomeFragment
import app.navigation.tabs.TabsFragment
import app.networking.BaseUrlHolder
import com.elsavo.app.login.LoginActivity
import com.elsavo.app.login.SplashActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.time.Duration
import com.elsavo.network.NetworkConstants
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start as a phone runs it, against a server of this machine that knows no walkthrough (so the
 * splash screen leads a new user to login); a stored login goes on from login to the home tabs.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // A stored login's user and five tabs, as many as a user with a credit line has: home
                // and four (empty) web pages; nothing else is known.
                request.path!!.contains("signInUser") -> MockResponse().setBody("{\"response\":{\"user\":{}}}")
                request.path!!.contains("home/tabs") -> MockResponse().setBody("{\"response\":{\"Tabs\":[" +
                    listOf("Home", "Orders", "Wallet", "Credit", "Account").joinToString(",") {
                        "{\"Title\":\"$it\",\"Action\":{\"ActionType\":\"${if (it == "Home") "HOME" else "WEB_VIEW"}\"}}" } + "]}}")
                else -> MockResponse().setResponseCode(404).setBody("{}")
            }
        }
    }

    @After
    fun stop() {
        // The stored login's user leaves the store, as in TestServer.stop, for the tests after this.
        SignedInUserStore.clearSignedInUser()
        server.shutdown()
    }

    @Test
    fun theLauncherLeadsANewUserToLogin() {
        assertTrue(app is ElsaVoApp)
        assertNotNull(FirebaseApp.getInstance())
        assertTrue(ElsaVoManager.sourceApp is ElsaVoManager.AppSource.DefaultSource)
        assertEquals(app, AtomicLibInit.getContext())
        AppPreferences.isUserNew = true
        AppPreferences.isUserLogin = false

        assertEquals(LoginActivity::class.java.name, startFromLauncher()?.component?.className)
    }

    @Test
    fun aStoredLoginGoesOnFromLoginToTheHomeTabs() {
        AppPreferences.isUserNew = false
        AppPreferences.isUserLogin = true

        val login = startFromLauncher()!!
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        Robolectric.buildActivity(LoginActivity::class.java, login).create()
        val home = shadowOf(app).nextStartedActivity!!
        assertEquals(ElsavoActivity::class.java.name, home.component?.className)
        val tabs = Robolectric.buildActivity(ElsavoActivity::class.java, home).setup().get()
            .supportFragmentManager.fragments.single() as TabsFragment
        val end = System.currentTimeMillis() + 8000
        while (tabs.childFragmentManager.fragments.none { it is HomeFragment && it.isResumed } && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(tabs.childFragmentManager.fragments.any { it is HomeFragment && it.isResumed && it.view?.isShown == true })
        // Each label keeps to one line on a phone, the chosen tab's bolder one too.
        val bar = tabs.requireView().findViewById<TabLayout>(R.id.tab)
        bar.getTabAt(4)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(List(5) { 1 }, (0 until 5).map { bar.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabHtv).lineCount })
    }

    /** Starts the manifest's launcher and returns the screen that it starts next. */
    private fun startFromLauncher(): Intent? {
        // A phone has a device id (the requests' DeviceId header); Robolectric's device has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "%016x".format(Random.nextLong()))
        BaseUrlHolder.setBaseUrl("{\"networkURL\":\"http://localhost:${ServerSocket(0).use { it.localPort }}/\"}")
        // The endpoints keep the first base URL read in this JVM, maybe another test's: the app and
        // the server both go there.
        val base = URI(NetworkConstants.Endpoints.BASE_URL)
        server.start(InetAddress.getByName(base.host), base.port)
        val networkInfo = "{\"networkURL\":\"$base\"}"
        app.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
            .edit().putString("network_info", networkInfo).commit()
        BaseUrlHolder.setBaseUrl(networkInfo)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component?.className)

        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        val end = System.currentTimeMillis() + 8000
        var next = shadowOf(app).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
        }
        return next
    }
}
