/*
 * Opens the order details for order ORD-9 against a mock server that answers every request with
 * the same order, and waits until the header is filled. It then opens the issue report as one back
 * stack entry and shows the exit sheet twice. Stay is expected to leave the back stack as it is,
 * and Leave to pop the report off it. Each step idles the main looper so that transactions and
 * posted work run before the asserts.
 */
package app.orderdetails

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.networking.AppContextHolder
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.evdara.app.R
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import orderdetails.OrderDetailsViewModel2
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The report's exit sheet over the order details: Stay keeps the report, Leave drops it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LeaveConfirmFragmentTest {

    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() {
            // Every path gets ORDER, so whatever details call the screen makes succeeds.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(ORDER)
        }
        TestServer.start(server, null)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun stayKeepsTheIssueReportAndLeaveClosesIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HPOrderDetailsActivityV3::class.java)
            .putExtra("OrderNumber", "ORD-9")
        val controller = Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java, intent)
        // The theme goes on before setup so it applies before onCreate inflates the layout.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // A non-blank header means the order answer has been bound.
        await { activity.findViewById<TextView>(R.id.headerTextHptv)?.text?.takeIf { it.isNotBlank() } }

        // The report-issue CTA opens the issue report over the details.
        ViewModelProvider(activity).get(OrderDetailsViewModel2::class.java).clearDismissSignal()
        idle()
        val fragments = activity.supportFragmentManager
        // The one entry is the issue report.
        assertEquals(1, fragments.backStackEntryCount)

        // Shows a new sheet under its class-name tag and returns its view; it is called twice
        // because Stay closes the first sheet.
        fun sheet(): View {
            LeaveConfirmFragment.create().show(fragments, LeaveConfirmFragment.getClassName())
            idle()
            val shown = fragments.findFragmentByTag(LeaveConfirmFragment.getClassName()) as LeaveConfirmFragment
            return shown.requireView()
        }

        val first = sheet()
        assertEquals("Before you leave...", first.findViewById<TextView>(R.id.headerHtv).text.toString())
        first.findViewById<View>(R.id.stayCl).performClick()
        idle()
        // Still one entry: Stay closed only the sheet.
        assertEquals(1, fragments.backStackEntryCount)

        sheet().findViewById<View>(R.id.leaveCl).performClick()
        idle()
        assertEquals(0, fragments.backStackEntryCount)
    }

    /**
     * idleFor also moves the main looper's clock 100 ms, so delayed posts run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Up to 200 rounds of idling and a 10 ms sleep; returns the first non-null read.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the order details never came")
    }

    private companion object {
        const val ORDER = "{\"response\":{\"OrderId\":1234,\"OrderNo\":\"ORD-9\",\"ReportIssueEnable\":true," +
            "\"ProductDetailsForOrderList\":[{\"ProductId\":5,\"ProductName\":\"Rice\"}]}}"
    }
}
