/*
 * Checks the statement-of-account screen against a MockWebServer. The screen loads options with
 * their date ranges and a utility day limit, and lets a range be picked from a list. It enables
 * the download and email buttons according to that limit and posts the chosen range to
 * soaFilePath. The file-path reply points back at this server, so the soft-copy test also sees the
 * PDF fetched before a view intent starts. Every request is logged with its body in requests,
 * which await polls and prints on failure.
 */
package com.elsavo.app.v2.soa

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The statement of account: the server's date ranges, the range checked against the utility's
 * days, and the email copy asked for.
 */
@RunWith(AppHostRunner::class)
class HpSoaDownloadActivityTest {

    private val server = MockWebServer()
    /**
     * Each entry pairs the request path with its body text, read inside the dispatcher.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += path to request.body.readUtf8()
                return when {
                    path.contains("consumer/SOAOptions") -> MockResponse().setBody(OPTIONS)
                    // The FilePath is built with server.url, so the screen's PDF request lands on
                    // this same dispatcher.
                    path.contains("consumer/soaFilePath") ->
                        MockResponse().setBody("{\"Data\":{\"FilePath\":\"${server.url("/files/soa.pdf")}\"}}")
                    path.contains("files/soa.pdf") -> MockResponse().setBody("%PDF")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theRangesAreCheckedAgainstTheDaysAndTheEmailCopyIsAskedFor() {
        val screen = Robolectric.buildActivity(HpSoaDownloadActivity::class.java).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

        // await returns the header title only once it is non-empty, that is, once the options
        // reply has been bound.
        assertEquals("Statement of account", await { text(R.id.headerTitleItv).takeIf { it.isNotEmpty() } })
        // The first range is picked; its 30 days are within the 90, so both copies may be asked for.
        assertEquals("01 Jan 2026", text(R.id.fromDateTv))
        assertEquals("31 Jan 2026", text(R.id.toDateTv))
        val softCopy = screen.findViewById<View>(R.id.softCopyBtn)
        val emailCopy = screen.findViewById<View>(R.id.emailCopyBtn)
        assertTrue(softCopy.isEnabled)
        assertTrue(emailCopy.isEnabled)
        assertEquals("Download", text(R.id.softCopyBtn))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.nudgeLayout).visibility)
        // The note row follows its spacer.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.summaryRv).adapter!!.itemCount)

        // The year is past the 90 days: only the email copy, and the nudge says why.
        val ranges = screen.findViewById<RecyclerView>(R.id.detailRv)
        assertEquals(2, ranges.adapter!!.itemCount)
        // The list is measured and laid out by hand so that view holders exist. Without a layout
        // pass, findViewHolderForAdapterPosition returns null and the !! throws.
        ranges.measure(0, 0)
        ranges.layout(0, 0, 1000, 1000)
        // Position 1 is the Last year option, a 365-day range against the utility limit of 90.
        ranges.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01 Jan 2025", text(R.id.fromDateTv))
        assertFalse(softCopy.isEnabled)
        assertTrue(emailCopy.isEnabled)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.nudgeLayout).visibility)
        assertEquals("Longer statements come by email", text(R.id.nudgeTv))

        emailCopy.performClick()
        // The email request is found in the log by its path. Its body must hold the picked
        // option's StartDate and EndDate, not the display strings, with SendEmail true and
        // Download false.
        val body = JsonParser.parseString(await { requests.firstOrNull { it.first.contains("consumer/soaFilePath") }?.second }).asJsonObject
        assertEquals("2025-01-01", body["StartDate"].asString)
        assertEquals("2025-12-31", body["EndDate"].asString)
        assertTrue(body["SendEmail"].asBoolean)
        assertFalse(body["Download"].asBoolean)
    }

    @Test
    fun theSoftCopyOpensOnceItsFileCanBeFetched() {
        val screen = Robolectric.buildActivity(HpSoaDownloadActivity::class.java).setup().get()
        await { screen.findViewById<TextView>(R.id.fromDateTv).text.toString().takeIf { it.isNotEmpty() } }

        screen.findViewById<View>(R.id.softCopyBtn).performClick()
        // nextStartedActivity is null until the screen starts something, so it is polled. The log
        // is then checked for the PDF fetch.
        val opened = await { shadowOf(screen).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(server.url("/files/soa.pdf").toString(), opened.dataString)
        assertTrue(requests.any { it.first.contains("files/soa.pdf") })
    }

    /**
     * Each of up to 300 rounds advances the main looper's clock by 100 ms, so delayed posts run,
     * then sleeps 10 ms of real time. A null read keeps waiting, and the first non-null value is
     * returned.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        // The message lists the logged paths, so a failure shows which endpoints were hit.
        throw AssertionError("the statement screen never showed it; requests: ${requests.map { it.first }}")
    }

    private companion object {
        const val OPTIONS = "{\"Data\":{\"Header\":{\"Title\":\"Statement of account\",\"Subtitle\":\"Pick a range\"}," +
            "\"Options\":[{\"Title\":\"January\",\"StartDate\":\"2026-01-01\",\"EndDate\":\"2026-01-31\"," +
            "\"DisplayStartDate\":\"01 Jan 2026\",\"DisplayEndDate\":\"31 Jan 2026\"}," +
            "{\"Title\":\"Last year\",\"StartDate\":\"2025-01-01\",\"EndDate\":\"2025-12-31\"," +
            "\"DisplayStartDate\":\"01 Jan 2025\",\"DisplayEndDate\":\"31 Dec 2025\"}]," +
            "\"Utility\":{\"Days\":\"90\"}," +
            "\"Note\":{\"Header\":\"Note\",\"NoteItems\":[{\"SerialNumber\":\"1.\",\"Text\":\"Amounts in rupees\"}]}," +
            "\"Footer\":{\"PrimaryCTA\":{\"Text\":\"Download\"},\"SecondaryCTA\":{\"Text\":\"Email\"}," +
            "\"Nudge\":{\"Title\":\"Longer statements come by email\"}}}}"
    }
}
