/*
 * Drives the notification list and its settings screen against a MockWebServer that serves the
 * list and the notification groups, and accepts mark-read and config updates. Each PUT is logged
 * in sent as its path followed by its body, so tests assert on what the screens sent. The list
 * body comes from the mutable notifications field, which a test overwrites before calling open.
 * open reaches the list the way a user does, through the toolbar bell, and findAll walks view
 * trees to collect widgets by class.
 */
package com.elsavo.app.v2.notification

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import app.databinding.PageListBinding
import app.notification.widget.HpNotificationItemWidget
import app.notificationsetting.NotificationSettingItemWidget
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingActivity
import com.elsavo.app.v2.switchaccount.HPSwitchAccountActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import com.evdara.app.texts
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

// Run under the app itself (ElsaVoApp), as the screens' requests need.
@RunWith(AppHostRunner::class)
class HPNotificationActivityTest {

    private val server = MockWebServer()
    /**
     * Thread-safe, because the server thread appends to it while the test thread reads it inside
     * await.
     */
    private val sent = CopyOnWriteArrayList<String>()
    /**
     * JUnit builds a new instance for each test, so every test starts from LIST unless it
     * reassigns this before open.
     */
    private var notifications = LIST

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // Reading the body consumes it, so it is logged only here; path and body share one
                // string so a single contains check can match either.
                if (request.method == "PUT") sent += "$path ${request.body.readUtf8()}"
                // Branch order matters: markRead and config paths also contain "notifications", so
                // they are matched before the catch-all list branch, and the config PUT is matched
                // before the config GET.
                return when {
                    path.contains("notifications/markRead") -> MockResponse().setBody("{\"response\":{}}")
                    path.contains("notifications/config") && request.method == "PUT" -> MockResponse().setBody("{\"response\":{}}")
                    path.contains("notifications/config") -> MockResponse().setBody(GROUPS)
                    path.contains("notifications") -> MockResponse().setBody(notifications)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theListShowsTheServersNotificationsAndATapMarksItReadAndOpensItsAction() {
        val screen = open()
        // Waits for two item widgets, one for each entry in LIST.
        val item = await { findAll(screen.window.decorView, HpNotificationItemWidget::class.java).takeIf { it.size == 2 } }
        assertTrue(texts(screen.window.decorView).containsAll(listOf("Order shipped", "Your order is on the way", "New offers")))

        // The first row is n1, unread, with a SWITCH_OUTLET action, so the tap should send a
        // mark-read for n1 and then start the switch-account screen.
        item[0].performClick()
        val read = await { sent.firstOrNull { it.contains("notifications/markRead") } }
        // The sent line is the assertion message, so a failure prints what was actually sent.
        assertTrue(read, read.contains("\"NotificationIds\":[\"n1\"]"))
        val next = await { shadowOf(screen).nextStartedActivity }
        assertEquals(HPSwitchAccountActivity::class.java.name, next.component?.className)
    }

    @Test
    fun noNotificationsShowTheEmptyPageWhoseButtonCloses() {
        // Set before open, so the first list request returns an empty array.
        notifications = "{\"response\":{\"UserNotifications\":[]}}"
        val screen = open()
        // The first child of the content view is the data-bound page, and getBinding returns its
        // PageListBinding.
        val page = DataBindingUtil.getBinding<PageListBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        await { page.pageState.root.takeIf { it.visibility == View.VISIBLE } }
        // On the empty page, the label acts as the button; the check is that the activity
        // finishes.
        page.pageState.labelText.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theSettingsIconOpensTheGroupsAndAToggleSendsTheirNewStatus() {
        val screen = open()
        val page = DataBindingUtil.getBinding<PageListBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The footer image is the settings icon; its intent is captured, not started.
        page.footerImage.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(HPNotificationSettingActivity::class.java.name, intent.component?.className)

        // Robolectric does not start activities by itself, so the captured intent is replayed into
        // a new controller, with the theme set before setup inflates views.
        val settings = Robolectric.buildActivity(HPNotificationSettingActivity::class.java, intent)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Finds the switch that is on and whose row shows "Order updates", which GROUPS serves
        // with Status 1.
        val toggle = await {
            findAll(settings.window.decorView, SwitchCompat::class.java)
                .firstOrNull { it.isChecked && texts(it.parent as View).contains("Order updates") }
        }
        // One switch a group: the print-invoice row's switches in the same layout stay out of sight.
        assertEquals(2, findAll(settings.window.decorView, NotificationSettingItemWidget::class.java).flatMap { findAll(it, SwitchCompat::class.java) }.count { it.isShown })
        // Turning it off should send a config PUT with group 4 and Status 0.
        toggle.performClick()
        val update = await { sent.firstOrNull { it.contains("notifications/config") } }
        assertTrue(update, update.contains("{\"NotificationGroupId\":4,\"Status\":0}"))
    }

    @Test
    fun aPushOpenedFromOutsideTheAppIsMarkedReadAsNotInApp() {
        // A push with id n9 whose source is "notification" is routed directly through
        // ActionNavigator, not through the list.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val push = app.model2.FireBaseData("n9", "SWITCH_OUTLET", null, null, null).apply { source = "notification" }
        app.action.ActionNavigator.handleActivityRedirection(host, push)
        assertEquals(HPSwitchAccountActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        val read = await { sent.firstOrNull { it.contains("notifications/markRead") } }
        // Both parts must appear in the single logged mark-read body.
        assertTrue(read, read.contains("\"NotificationIds\":[\"n9\"]") && read.contains("\"inApp\":false"))
    }

    @Test
    fun aNotificationFromAMonthAgoShowsItsDate() {
        // The timestamp is written in UTC with no zone suffix, matching the server's CreatedAt
        // format.
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // One calendar month before now, a date that the list shows in full rather than as a
        // relative time.
        val createdAt = utc.format(Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time)
        notifications = "{\"response\":{\"UserNotifications\":[" +
            notification("n3", true, "Invoice ready", "Your invoice is ready", "CART", createdAt) + "]}}"
        val screen = open()
        await { findAll(screen.window.decorView, HpNotificationItemWidget::class.java).takeIf { it.size == 1 } }
        // The expected text is the same instant in the JVM default zone with the app's display
        // pattern; for example, 2024-04-01T10:00:00 UTC becomes "Mon 01 Apr 2024 10:00 AM" in a
        // UTC default zone.
        val date = SimpleDateFormat("EEE dd MMM yyyy hh:mm aa").format(utc.parse(createdAt)!!)
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.contains(date))
    }

    // Opened as a person opens it: the bell of a screen's toolbar.
    private fun open(): HPNotificationActivity {
        // A themed host is needed so the toolbar view can inflate.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Building the toolbar on the host and clicking its bell container is the step that
        // produces the intent for the list.
        com.elsavo.app.utility.HPToolbarView(host).getNotificationContainer().performClick()
        // The bell's intent builds the real activity, so this fails with a null pointer if the
        // bell starts nothing.
        val controller = Robolectric.buildActivity(HPNotificationActivity::class.java, shadowOf(host).nextStartedActivity!!)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Depth-first, in child order, so item[0] is the first row on screen; a matching view is
     * returned without searching its children.
     */
    private fun <V : View> findAll(view: View, type: Class<V>): List<V> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private companion object {
        /**
         * Payload is a JSON string inside JSON, hence the doubled escaping; title, body and action
         * are inserted unescaped, so they must not contain quotes or backslashes.
         */
        fun notification(id: String, read: Boolean, title: String, body: String, action: String, createdAt: String = "2024-05-01T10:00:00") =
            "{\"Id\":1,\"NotificationId\":\"$id\",\"IsRead\":$read,\"CreatedAt\":\"$createdAt\",\"OutletData\":{}," +
                "\"Payload\":\"{\\\"notification\\\":{\\\"title\\\":\\\"$title\\\",\\\"body\\\":\\\"$body\\\"}," +
                "\\\"data\\\":{\\\"actionType\\\":\\\"$action\\\"}}\"}"

        /**
         * n1 is unread with a SWITCH_OUTLET action, and n2 is read with a CART action.
         */
        val LIST = "{\"response\":{\"UserNotifications\":[" +
            notification("n1", false, "Order shipped", "Your order is on the way", "SWITCH_OUTLET") + "," +
            notification("n2", true, "New offers", "Fresh deals today", "CART") + "]}}"
        /**
         * "Order updates" (id 4) is on, and "Offers" (id 6) is off.
         */
        const val GROUPS = "{\"response\":{\"NotificationGroups\":[{\"GroupName\":\"Order updates\",\"NotificationGroupId\":4,\"Status\":1}," +
            "{\"GroupName\":\"Offers\",\"NotificationGroupId\":6,\"Status\":0}]}}"
    }
}
