package com.evdara.app

import android.content.Context
import android.os.Looper
import app.elsavo.utilities.ElsaVoManager
import app.networking.BaseUrlHolder
import com.elsavo.app.login.LoginActivity
import com.elsavo.app.login.SplashActivity
import com.google.firebase.FirebaseApp
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start as a phone runs it (waits with the start's knot in src/pending: it compiles once
 * ElsaVoApp does). The app's base URL points at a closed port of this machine, so the walkthrough
 * cannot be fetched and the splash screen leads a new user to login.
 */
@RunWith(AppHostRunner::class)
class StartTest {

    @Test
    fun theLauncherLeadsANewUserToLogin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ElsaVoApp)
        assertNotNull(FirebaseApp.getInstance())
        assertTrue(ElsaVoManager.sourceApp is ElsaVoManager.AppSource.DefaultSource)
        assertEquals(app, AtomicLibInit.getContext())

        val networkInfo = "{\"networkURL\":\"http://localhost:9/\"}"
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
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }
}
