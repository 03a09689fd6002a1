/*
 * Runs the parchi image activity and the parchi loader activity under Robolectric against a mock
 * server. The server answers the page, upload, submit and checkout endpoints and returns 404 for
 * anything else. The first test goes page, upload, image added, then submit, reading both the
 * widget adapter and the request log. The second checks only that a gallery event launches a
 * picker intent. The third starts the loader with action data and waits for the checkout poll and
 * for the screen to finish. All waiting goes through await, which ticks the main looper between
 * reads.
 */
package com.elsavo.app.v2.parchi

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The parchi screens: the image page with its uploads sent on, and the loader polling the
 * parchi's processing until its action closes it.
 */
@RunWith(AppHostRunner::class)
class HPParchiImageActivityTest {

    private val server = MockWebServer()
    /**
     * Each entry pairs the request path, query included, with its body, so tests can inspect the
     * two separately.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += path to request.body.readUtf8()
                return when {
                    path.contains("consumer/smart_list_image_upload_show_page") -> MockResponse().setBody(PAGE)
                    path.contains("consumer/upload_image") ->
                        MockResponse().setBody("{\"response\":{\"image_url\":\"https://img.test/p1.jpg\"}}")
                    path.contains("consumer/smart_list_submit") -> MockResponse().setBody("{\"response\":{}}")
                    // The DISMISS action in this reply is what the third test expects to finish
                    // the loader.
                    path.contains("consumer/checkout") -> MockResponse().setBody(
                        "{\"response\":{\"ProcessUuid\":\"p-1\",\"Text\":{\"text\":\"Reading your parchi\"}," +
                            "\"Action\":{\"ActionType\":\"DISMISS\"}}}"
                    )
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun anUploadedImageIsAddedAndCompleteSendsItsUrl() {
        val screen = Robolectric.buildActivity(HPParchiImageActivity::class.java).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as HPWidgetAdapter

        // Waiting for the add-images widget ensures the page reply has been applied before the
        // title and button texts are read.
        await { list.currentList.filterIsInstance<HpAddImagesWidgetConfig>().firstOrNull() }
        assertEquals("Add your parchi", text(R.id.titleText))
        assertEquals("Continue", text(R.id.completeButton))

        // A 64-byte temp file filled with 1s gives the upload a non-empty file to send.
        val photo = File.createTempFile("parchi", ".jpg").apply { writeBytes(ByteArray(64) { 1 }) }
        // Calls the activity's own view model directly, skipping the camera and gallery pickers.
        // The string given here must appear in the upload body.
        ViewModelProvider(screen)[HPParchiImageVM::class.java].uploadDocument(photo, "gallery")
        val upload = await { requests.firstOrNull { it.first.contains("upload_image") } }
        // The upload body has to name SMART_CART as well as the source passed in.
        assertTrue(upload.second.contains("SMART_CART"))
        assertTrue(upload.second.contains("gallery"))
        // Two images means the upload tile from PAGE plus the uploaded image. The heading still
        // counts only the uploaded one, as "1 image added".
        val added = await {
            list.currentList.filterIsInstance<HpAddImagesWidgetConfig>().firstOrNull()
                ?.takeIf { it.addImageData?.images?.size == 2 }
        }
        assertEquals("1 image added", added.addImageData?.heading?.text)
        // The complete button becomes enabled only after an image has been added.
        assertTrue(screen.findViewById<View>(R.id.completeButton).isEnabled)

        // Complete posts the uploaded image's URL (not the upload tile) to the action's endpoint.
        screen.findViewById<View>(R.id.completeButton).performClick()
        val submit = await { requests.firstOrNull { it.first.contains("smart_list_submit") } }
        // Both sides are parsed so that key order and whitespace don't matter. JSON object
        // equality still needs an exact match, so the body may hold ImageUrls alone: the action's
        // Source is not sent.
        assertEquals(
            JsonParser.parseString("{\"ImageUrls\":[\"https://img.test/p1.jpg\"]}"),
            JsonParser.parseString(submit.second)
        )
    }

    @Test
    fun theGalleryChoiceOpensTheGalleryPicker() {
        val screen = Robolectric.buildActivity(HPParchiImageActivity::class.java).setup().get()
        // The posted value is null. The activity is expected to react to the emission itself by
        // launching the picker.
        ViewModelProvider(screen)[HPParchiImageVM::class.java].galleryClickEvent.value = null
        // Robolectric records the intent started for result. A GET_CONTENT action is the gallery
        // picker.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(screen).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun theLoaderPollsTheParchiAndItsActionClosesIt() {
        val intent = Intent().putExtra(
            "KEY_ACTION_DATA",
            "{\"ProcessUuid\":\"p-1\",\"Text\":{\"text\":\"Reading your parchi\"}}"
        )
        val screen = Robolectric.buildActivity(HPParchiLoaderActivity::class.java, intent).setup().get()

        // takeIf turns an empty title into null, so await keeps polling until the Text from the
        // action data is set.
        assertEquals(
            "Reading your parchi",
            await { screen.findViewById<TextView>(R.id.titleText).text.toString().takeIf { it.isNotEmpty() } }
        )
        // The loader's checkout request must carry the ProcessUuid from its action data as a query
        // parameter.
        await { requests.firstOrNull { it.first.contains("consumer/checkout") && it.first.contains("ProcessUuid=p-1") } }
        // takeIf turns false into null, so this waits until the DISMISS action from the checkout
        // reply has finished the activity.
        await { screen.isFinishing.takeIf { it } }
    }

    /**
     * The same 300-round polling as the other tests. Its failure message lists only request paths,
     * not bodies.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the screen never showed it; requests: ${requests.map { it.first }}")
    }

    private companion object {
        /**
         * One add-images section holding a single upload tile (Id 1) with room for 5 images. The
         * primary CTA posts to consumer/smart_list_submit.
         */
        const val PAGE = "{\"response\":{\"Heading\":{\"text\":\"Add your parchi\"}," +
            "\"PrimaryCTA\":{\"Text\":\"Continue\",\"Action\":{\"ActionType\":\"ENDPOINT\"," +
            "\"ActionData\":{\"Endpoint\":\"consumer/smart_list_submit\",\"Method\":\"POST\",\"Source\":\"parchi\"}}}," +
            "\"Sections\":[{\"SectionType\":\"HP_WIDGET_ADD_IMAGES\",\"SectionData\":{\"Heading\":{\"text\":\"No image added\"}," +
            "\"MaxImageCount\":5,\"Images\":[{\"Id\":1,\"Action\":{\"ActionType\":\"UPLOAD_FROM_CAMERA_GALLERY\"}}]}}]}}"
    }
}
