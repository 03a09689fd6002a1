/*
 * Checks that under AppHostRunner the default FirebaseApp already exists, started from the
 * manifest's provider with the local project settings. Crashlytics and instance-ID instances are
 * also checked to be available.
 */
package com.evdara.app

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppHostRunner::class)
@Config(application = android.app.Application::class)
class FirebaseStartTest {

    @Test
    fun firebaseStartsFromTheManifestProviderAndLocalSettings() {
        // getInstance() throws when the default app has not been started, so this line alone fails
        // the test in that case.
        val app = FirebaseApp.getInstance()
        assertEquals("evdara-local", app.options.projectId)
        assertEquals("100000000000", app.options.gcmSenderId)
        assertNotNull(FirebaseInstanceId.getInstance())
        assertNotNull(FirebaseCrashlytics.getInstance())
    }
}
