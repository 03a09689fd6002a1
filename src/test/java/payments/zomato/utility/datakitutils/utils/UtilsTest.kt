/*
 * Checks Utils.launchViewIntent against PackageIntentData parsed by a plain Gson. With a uri and a
 * package it returns true and starts an activity for result aimed at that package, with the
 * payload as the "data" extra and request code 7990. With a package but no uri it returns false.
 * With a uri and a payload but no package it still launches, but carries no "data" extra.
 */
package payments.zomato.utility.datakitutils.utils

import android.app.Activity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.zomato.utility.datakitutils.response.PackageIntentData

/**
 * The Config swaps in android.app.Application, so the app's own Application class is not created
 * for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UtilsTest {

    private fun data(json: String) = Gson().fromJson(json, PackageIntentData::class.java)

    @Test
    fun launchViewIntentOpensTheChosenUpiAppWithItsPayload() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val launched = Utils.launchViewIntent(
            activity,
            data("""{"uri":"upi://pay?pa=shop@bank","package_name":"com.bank.upi","payload":"p1","is_upi_sdk":true}""")
        )
        assertTrue(launched)
        // Pops the launch Robolectric recorded, which carries the intent and the request code.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.bank.upi", started.intent.`package`)
        assertEquals("p1", started.intent.getStringExtra("data"))
        assertEquals(7990, started.requestCode)
    }

    @Test
    fun launchViewIntentWithoutUriOrPackageLaunchesNoPayload() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(Utils.launchViewIntent(activity, data("""{"package_name":"com.bank.upi"}""")))
        assertTrue(Utils.launchViewIntent(activity, data("""{"uri":"upi://pay","payload":"p1"}""")))
        // Reads the next recorded launch; the payload was given but is expected not to be attached
        // here.
        assertNull(shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("data"))
    }
}
