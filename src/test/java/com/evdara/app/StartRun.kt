package com.evdara.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.networking.BaseUrlHolder
import app.ui.indicator.TourOverlay
import com.elsavo.app.login.LoginActivity
import com.evdara.stubserver.PAYMENT_KIT_PATH
import com.evdara.stubserver.StubServer
import java.io.File
import kotlin.random.Random
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the manifest's launcher Activity as a phone's launcher does,
 * lets the app's own start run (its timers and the screens it starts, as the system would start
 * them) and writes what the screen then shows under target/: the view tree as text
 * (start-screen.txt) and a picture (start-screen.png). The app's base-URL setting points the app and
 * its payment kit at the server stand-in (stubs/com/evdara/stubserver), started here on the start port. With
 * -Dstart.signIn=true the login screen is filled with the data set's user and its button tapped,
 * so that the run ends on home. Not a test: surefire runs it only when named (-Dtest=StartRun).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A phone has a device id (the requests' DeviceId header); Robolectric's device has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "%016x".format(Random.nextLong()))
        val port = System.getProperty("start.port", "8080").toInt()
        val server = StubServer(port).start()
        // The app's server and, on it, the payment kit's server (PaymentKitRoutes).
        val networkInfo = "{\"networkURL\":\"http://localhost:$port/\",\"paymentsURL\":\"http://localhost:$port/$PAYMENT_KIT_PATH\"}"
        app.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
            .edit().putString("network_info", networkInfo).commit()
        BaseUrlHolder.setBaseUrl(networkInfo)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher Activity")
        var activity: Activity = startActivity(launcher)
        var signIn = System.getProperty("start.signIn").toBoolean()
        var end = System.currentTimeMillis() + START_MILLIS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                activity = startActivity(next)
            } else if (signIn && activity is LoginActivity) {
                // Signs in as a user would, through the login screen, with the data set's user.
                val user = server.store.dataSet.users.first()
                activity.findViewById<EditText>(R.id.loginEmailET).setText(user.phone)
                activity.findViewById<EditText>(R.id.loginPasswordET).setText(user.password)
                activity.findViewById<View>(R.id.loginBtn).performClick()
                signIn = false
                end = System.currentTimeMillis() + START_MILLIS
            } else {
                Thread.sleep(100)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        if (System.getProperty("start.signIn").toBoolean()) passTheTour(activity)
        write(activity)
        server.stop()
    }

    private fun startActivity(intent: Intent): Activity {
        val component = intent.component ?: intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager)
            ?: error("no Activity of the manifest answers $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
    }

    /** The first-run tour covers home; a person taps through it, one mark after another. */
    private fun passTheTour(activity: Activity) {
        val root = activity.window.decorView as ViewGroup
        repeat(20) {
            val mark = (0 until root.childCount).map { root.getChildAt(it) }.lastOrNull { it is TourOverlay } ?: return
            mark.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun write(activity: Activity) {
        val root = activity.window.decorView
        val out = File("target").apply { mkdirs() }
        val tree = StringBuilder(activity.javaClass.name).append('\n')
        describe(root, 0, tree)
        File(out, "start-screen.txt").writeText(tree.toString())
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Views that add their parts while drawing (the tour's marks) lay them out for a second frame.
        root.draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
        root.draw(Canvas(bitmap))
        File(out, "start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.name}; target/start-screen.txt and target/start-screen.png")
    }

    private fun describe(view: View, depth: Int, into: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        into.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            runCatching { view.resources.getResourceEntryName(view.id) }.onSuccess { into.append(" #").append(it) }
        }
        if (view is TextView && view.text.isNotEmpty()) into.append(" \"").append(view.text).append('"')
        into.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, into)
    }

    private companion object {
        /** The splash screen waits five seconds for a deep link before it goes on. */
        const val START_MILLIS = 8000L
    }
}
