/*
 * Runs the upload details screen against a mock server through a whole document upload. The screen
 * loads its documents, the upload CTA launches a content picker, and the picked file is posted as
 * multipart. The OCR check is then polled, and Finish completes the onboarding and opens a web
 * view. The dispatcher logs each request as one string of method, path and body, so later steps
 * can wait for a request by its prefix and check its content. The shadow content resolver supplies
 * the picked file and its copy, registered before the picker's result is delivered.
 */
package com.elsavo.app.v2.documents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import com.zomato.android.zcommons.webview.ui.WebViewActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class HpUploadDetailsActivityTest {

    private val server = MockWebServer()
    /**
     * Each entry is "METHOD path body". The body is consumed when it is read, so this log is the
     * only place the test sees it.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                requests += "${request.method} $path ${request.body.readUtf8()}"
                return when {
                    // The details request is matched with its viewType query; the other requests
                    // are matched only by path prefix.
                    path.startsWith("/consumer/documentVerificationViewDetails?viewType=UPLOAD") -> MockResponse().setBody(DETAILS)
                    path.startsWith("/consumer/uploadDocumentAndStartTextExtraction") -> MockResponse().setBody(UPLOADED)
                    path.startsWith("/consumer/verifyAndUpdateDocumentOCR") -> MockResponse().setBody(CHECKED)
                    path.startsWith("/consumer/completeOnboarding") -> MockResponse().setBody(COMPLETED)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun aPickedDocumentIsPostedCheckedAndTheOnboardingCompleted() {
        val screen = Robolectric.buildActivity(HpUploadDetailsActivity::class.java).setup().get()
        // DETAILS holds one document, so a single item means the details have arrived.
        val list = await { screen.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.adapter?.itemCount == 1 } }
        assertEquals("Upload your documents", screen.findViewById<TextView>(R.id.title).text.toString())
        val submit = screen.findViewById<Button>(R.id.primaryCta)
        // DETAILS sets IsPrimaryCTAEnabled to false; the button waits for the check's IsCTAEnabled
        // true.
        assertFalse(submit.isEnabled)
        layOut(list)
        assertEquals("FSSAI licence", list.getChildAt(0).findViewById<TextView>(R.id.documentHeading).text.toString())

        // The CTA's action is UPLOAD_FROM_GALLERY, which starts a GET_CONTENT picker for a result.
        list.getChildAt(0).findViewById<View>(R.id.uploadCta).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The phone's files as its content resolver hands them (Robolectric's own file streams
        // cannot close under Java 17): the picked scan and the screen's copy of it.
        val picked = Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, "licence.jpg"))
        // The output stream is registered for this file; the same name, licence.jpg, is the
        // filename in the upload.
        val copy = File(screen.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "licence.jpg")
        // Reading picked through the resolver yields the text "licence scan", which the upload
        // body must then contain.
        shadowOf(screen.contentResolver).registerInputStream(picked, "licence scan".byteInputStream())
        shadowOf(screen.contentResolver).registerOutputStream(Uri.fromFile(copy), FileOutputStream(copy))
        // Both streams are registered before the result is delivered, because the screen may read
        // the pick as soon as it gets the result.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))

        // The multipart body carries a documentType field with FSSAI and a file part with the
        // file's name and bytes.
        val upload = await { requests.firstOrNull { it.startsWith("POST /consumer/uploadDocumentAndStartTextExtraction") } }
        assertTrue(upload, upload.contains("name=\"documentType\"") && upload.contains("FSSAI"))
        assertTrue(upload, upload.contains("filename=\"licence.jpg\"") && upload.contains("licence scan"))
        // The poll is a PUT whose JSON names the document type and job-1, the JobId that UPLOADED
        // returned.
        val poll = await { requests.firstOrNull { it.startsWith("PUT /consumer/verifyAndUpdateDocumentOCR") } }
        assertTrue(poll, poll.contains("\"DocumentType\":\"FSSAI\"") && poll.contains("\"JobId\":\"job-1\""))
        // CHECKED sets IsCTAEnabled to true and PollEnabled to false, so the button turns on and
        // polling stops.
        await { submit.takeIf { it.isEnabled } }
        layOut(list)
        // The row's CTA text comes from the check's CTAText, and the button's text from its CTA.
        assertEquals("Uploaded", list.getChildAt(0).findViewById<TextView>(R.id.ctaText).text.toString())
        assertEquals("Finish", submit.text.toString())

        submit.performClick()
        // The picker's intent went first.
        val started = await { shadowOf(screen).nextStartedActivity?.takeIf { it.component != null } }
        assertTrue(requests.any { it.startsWith("POST /consumer/completeOnboarding") })
        // COMPLETED answers with a WEB_VIEW action, so the activity started is the web view.
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
    }

    private companion object {
        /**
         * One FSSAI document with an upload CTA, and the primary button disabled.
         */
        const val DETAILS = "{\"response\":{\"Title\":\"Upload your documents\",\"PrimaryCTA\":{\"Text\":\"Submit\"}," +
            "\"IsPrimaryCTAEnabled\":false,\"DocumentDetails\":{\"PollingDuration\":50,\"Data\":{\"DocumentArray\":[" +
            "{\"DocumentType\":\"FSSAI\",\"DocumentHeading\":\"FSSAI licence\",\"UploadCTA\":{\"Text\":\"Upload\"," +
            "\"Action\":{\"ActionType\":\"UPLOAD_FROM_GALLERY\"}}}]}}}}"
        /**
         * The upload's answer; its JobId must come back in the poll.
         */
        const val UPLOADED = "{\"response\":{\"JobId\":\"job-1\"}}"
        /**
         * One verified document, a Finish CTA, polling off and the button enabled.
         */
        const val CHECKED = "{\"response\":{\"DocInfo\":[{\"DocumentType\":\"FSSAI\",\"Status\":\"VERIFIED\"," +
            "\"CTAText\":\"Uploaded\"}],\"CTA\":{\"Text\":\"Finish\"},\"PollEnabled\":false,\"IsCTAEnabled\":true}}"
        /**
         * The onboarding's answer, which opens a web view.
         */
        const val COMPLETED = "{\"response\":{\"Action\":{\"ActionType\":\"WEB_VIEW\",\"ActionData\":{\"WebViewURL\":\"https://example.org/done\"}}}}"
    }
}
