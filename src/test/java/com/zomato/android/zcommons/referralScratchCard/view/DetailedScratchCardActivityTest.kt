/*
 * Runs the detailed scratch card page under Robolectric against a MockWebServer that serves a PNG
 * cover, the claim answer and the details page. A page passed in the InitModel is shown at once,
 * while an id makes the activity fetch /scratchcard/details/<id>. await pumps the main looper
 * until a condition holds. The cover is loaded over HTTP before the scratch view appears, and
 * firing the reveal listener then sends the claim. Views are read through the reflected binding.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.databinding.ActivityDetailedScratchCardBinding
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The detailed scratch card page: a card given in its intent or fetched by its id, shown under a
 * scratchable picture of its cover; scratching it runs its API action and shows the answer's page.
 */
@RunWith(AppHostRunner::class)
class DetailedScratchCardActivityTest {

    private val server = MockWebServer()
    /**
     * Records claim and details requests only; cover loads are not counted.
     */
    private val requests = mutableListOf<RecordedRequest>()
    private val ranActions = mutableListOf<String?>()
    /**
     * Affects only the details path; the cover and the claim are always served.
     */
    private var failing = false

    @Before
    fun setUp() {
        val cover = coverPng()
        server.dispatcher = object : Dispatcher() {
            // The details route is the exact path /scratchcard/details/7, so any other id gets a
            // 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/cover.png" -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(cover))
                "/scratchcard/claim" -> MockResponse().setBody(CLAIMED).also { requests.add(request) }
                "/scratchcard/details/7" -> (if (failing) MockResponse().setResponseCode(500) else MockResponse().setBody(PAGE)).also { requests.add(request) }
                else -> MockResponse().setResponseCode(404)
            }
        }
        TestServer.start(server)
        // ranActions collects the click actions run under TAG; the first test expects
        // "refresh_pages" there after the claim.
        recordClickActions(TAG, ranActions)
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    private fun open(model: DetailedScratchCardActivity.InitModel): DetailedScratchCardActivity {
        val intent = DetailedScratchCardActivity.createIntent(RuntimeEnvironment.getApplication(), model, TAG)
        return Robolectric.buildActivity(DetailedScratchCardActivity::class.java, intent).setup().get()
    }

    private fun await(done: () -> Boolean) {
        // At most 250 rounds of at least 20 ms each, about 5 s; on timeout it returns quietly and
        // the assertions report the failure.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { view.visibility == View.VISIBLE && it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // The page's views are read through its binding: the card's own layout reuses some of their ids.
    private fun binding(activity: DetailedScratchCardActivity): ActivityDetailedScratchCardBinding =
        ReflectionHelpers.getField(activity, "binding")

    private fun shown(view: TextView): String? = view.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun cardIsShownUnderItsCoverAndScratchingItRunsItsApiActionAndShowsTheAnswer() {
        // The overlay image points at the mock server's /cover.png, so showing the cover needs a
        // real load through the dispatcher.
        val card = V2ImageTextSnippetDataType40(
            topContainer = V2ImageTextSnippetDataType40.TopContainerData(titleData = TextData("Cashback")),
            overlayContainer = V2ImageTextSnippetDataType40.OverlayContainerData(
                imageData = ImageData(url = server.url("/cover.png").toString()),
                bottomContainer = V2ImageTextSnippetDataType40.BottomContainerData(titleData = TextData("Scratch me")),
            ),
        )
        val page = DetailedScratchCardData(
            successActionData = ActionItemData("api_call_on_tap", ApiCallActionData(url = "scratchcard/claim")),
            topContainerData = DetailedScratchCardData.TopContainerData(titleData = TextData("You won a card")),
            bottomContainerData = DetailedScratchCardData.BottomContainerData(titleData = TextData("Valid till Sunday")),
            snippetData = ScratchSnippetData("v2_image_text_snippet_type_40", card),
        )
        // The page is passed in directly, so nothing is fetched, and the single request counted
        // later is the claim.
        val activity = open(DetailedScratchCardActivity.InitModel(null, null, page))

        assertEquals("You won a card", shown(binding(activity).topTitle))
        assertEquals("Valid till Sunday", shown(binding(activity).bottomTitle))
        assertTrue(texts(binding(activity).snippetContainer).contains("Cashback"))
        assertEquals("Scratch me", shown(binding(activity).overlayTitle))

        // The cover's picture is loaded, captured and laid on the card as the scratch layer.
        val scratchView = binding(activity).scratchView
        // The scratch view turns visible only once the cover has loaded and been captured, which
        // takes several looper rounds.
        await { scratchView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, scratchView.visibility)

        ReflectionHelpers.getField<ZScratchViewV2.RevealListener>(scratchView, "revealListener").onRevealComplete(scratchView)
        // The claim answer's bottom_container title replaces the page's bottom title.
        await { shown(binding(activity).bottomTitle) == "Rs 50 added to your wallet" }

        assertEquals(1, requests.size)
        assertEquals("Rs 50 added to your wallet", shown(binding(activity).bottomTitle))
        // After the claim, the page's own "refresh_pages" action is the one action recorded.
        assertEquals(listOf<String?>("refresh_pages"), ranActions)
    }

    @Test
    fun cardTurnedSidewaysIsStillUnderItsCover() {
        val card = V2ImageTextSnippetDataType40(
            overlayContainer = V2ImageTextSnippetDataType40.OverlayContainerData(imageData = ImageData(url = server.url("/cover.png").toString())),
        )
        val page = DetailedScratchCardData(snippetData = ScratchSnippetData("v2_image_text_snippet_type_40", card))
        val intent = DetailedScratchCardActivity.createIntent(RuntimeEnvironment.getApplication(), DetailedScratchCardActivity.InitModel(null, null, page), TAG)
        val controller = Robolectric.buildActivity(DetailedScratchCardActivity::class.java, intent).setup()

        // recreate destroys the activity and builds it again as on a configuration change; the
        // cover must still be visible afterwards.
        controller.recreate()

        assertEquals(View.VISIBLE, binding(controller.get()).overlayContainer.visibility)
    }

    @Test
    fun failedFetchShowsTheErrorWhoseRetryFetchesTheCardByItsId() {
        failing = true
        // Id 7 selects the details path, and "rewards" is sent as the source query parameter.
        val activity = open(DetailedScratchCardActivity.InitModel(7, "rewards"))
        val overlay = binding(activity).nitroOverlay
        // Waits for the failed fetch and for the overlay to have drawn some text.
        await { requests.size == 1 && overlay.visibility == View.VISIBLE && texts(overlay).isNotEmpty() }

        assertEquals("rewards", requests.single().requestUrl?.queryParameter("source"))
        assertTrue(texts(overlay).contains(activity.getString(R.string.error_message)))
        // The card is hidden but still takes its space while the error is shown.
        assertEquals(View.INVISIBLE, binding(activity).cardView.visibility)

        failing = false
        overlay.findViewById<View>(R.id.refreshButton).performClick()
        await { shown(binding(activity).topTitle) == "Your reward" }

        // The retry fetches the same id again, so there are two details requests.
        assertEquals(2, requests.size)
        assertEquals("Your reward", shown(binding(activity).topTitle))
        assertEquals(View.GONE, overlay.visibility)
        assertTrue(texts(binding(activity).snippetContainer).contains("Free delivery"))
    }

    companion object {
        private const val TAG = AppKit.TAG
        private const val CLAIMED = """{"status": "success", "response": {"bottom_container": {"title": {"text": "Rs 50 added to your wallet"}}}}"""
        /**
         * A top container and a type 40 snippet, enough to check that the retry fills the page.
         */
        private const val PAGE = """{"status": "success", "response": {
            "top_container": {"title": {"text": "Your reward"}},
            "snippet_data": {"snippet_type": "v2_image_text_snippet_type_40",
                "v2_image_text_snippet_type_40": {"top_container": {"title": {"text": "Free delivery"}}}}
        }}"""
    }
}
