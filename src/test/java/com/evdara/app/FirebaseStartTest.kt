package com.evdara.app

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseStartTest {

    @Test
    fun firebaseStartsFromTheManifestProviderAndLocalSettings() {
        // Robolectric leaves the manifest's providers to the test; a device starts them before
        // Application.onCreate.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.evdara.app.firebaseinitprovider")

        val app = FirebaseApp.getInstance()
        assertEquals("evdara-local", app.options.projectId)
        assertEquals("100000000000", app.options.gcmSenderId)
        assertNotNull(FirebaseInstanceId.getInstance())
        assertNotNull(FirebaseCrashlytics.getInstance())
    }
}
