/*
 * Tests the statement download screen against a mock server. On start the screen shows an alert
 * whose positive button requests a PDF statement for the stored outlet. By default the server
 * answers with a FileUrl on its own address. The screen fetches it, saves it under Elsavo in the
 * app's Downloads folder, posts a notification and finishes. pdfAnswer replaces that answer to
 * test a server error, and a null outlet id tests the screen closing at once with a toast.
 */
package com.elsavo.app.v2.dwnldstmt

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.elsavo.utilities.AppPreferences
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The account statement download: the type asked in a dialog, the file fetched and announced. */
@RunWith(AppHostRunner::class)
class HPDownloadStatementActivityTest {

    private val server = MockWebServer()
    /**
     * Whole requests are kept so that a download that never ends can report every path asked.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()

    @Volatile
    private var pdfAnswer: MockResponse? = null

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path!!
                return when {
                    // The FileUrl points at this server, so the screen's second request returns
                    // here and gets the file body.
                    path.contains("statement/download/pdf") -> pdfAnswer
                        ?: MockResponse().setBody("{\"response\":{\"FileUrl\":\"${server.url("/files/statement.pdf")}\"}}")
                    path.contains("files/statement.pdf") -> MockResponse().setBody("%PDF statement")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
        // Every test starts with outlet 5; the third test clears it.
        AppPreferences.userOutletId = 5L
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun aPdfStatementIsFetchedFromTheUrlTheServerNamesAndAnnounced() {
        val activity = download()
        val file = File(statementFolder(), "Elsavo-statement.pdf")
        assertEquals("%PDF statement", file.readText())
        assertTrue(activity.isFinishing)
        // Exactly one notification, the one announcing the saved file.
        val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
    }

    @Test
    fun withoutAFileUrlTheServersMessageIsShownAndNothingIsSaved() {
        // A 400 with an error message and no FileUrl.
        pdfAnswer = MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"No statement yet\"}}")
        download()
        val toast = ShadowToast.getLatestToast().view!!
        assertTrue(texts(toast).toString(), "No statement yet" in texts(toast))
        // No file is written when the answer has no FileUrl.
        assertTrue(!File(statementFolder(), "Elsavo-statement.pdf").exists())
    }

    @Test
    fun withoutAnOutletTheScreenSaysSoAndCloses() {
        // Cleared before the screen is built, so the screen has no outlet from its first lifecycle
        // step.
        AppPreferences.userOutletId = null
        val activity = Robolectric.buildActivity(HPDownloadStatementActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        val toast = ShadowToast.getLatestToast().view!!
        assertTrue(texts(toast).toString(), activity.getString(res.R.string.something_went_wrong) in texts(toast))
    }

    /**
     * Confirms the latest dialog, then idles the main looper up to 1000 times with 10 ms sleeps,
     * about ten seconds, until the activity finishes. Both the success path and the error path
     * must end in finishing for this to return.
     */
    private fun download(): HPDownloadStatementActivity {
        val activity = Robolectric.buildActivity(HPDownloadStatementActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return activity
            Thread.sleep(10)
        }
        throw AssertionError("the download never ended; requests: ${requests.map { it.path }}")
    }

    /**
     * Collects the text of every TextView under the view, depth first, because the toast's view is
     * a layout whose text view has no known id here.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Elsavo inside the app's external Downloads folder, where the statement is expected.
     */
    private fun statementFolder() = File(
        RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Elsavo"
    )
}
