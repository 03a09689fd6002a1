/*
 * Runs the animated scratch card page under Robolectric, with a type 74 card whose cover and
 * background image both come from the mock server. open builds the page's data, optional action
 * and shared-transition flag into a V2 InitModel and starts DetailedScratchCardActivityV3 with it.
 * reveal waits until the scratch view has a reveal listener, which is set once the cover is laid
 * on, and then fires it. The tests check closing by button or by touch, which actions run after
 * the reveal, and what is hidden on a shared-element entry.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.zomato.android.zcommons.databinding.ActivityScratchCardDetailedV2Binding
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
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
import org.robolectric.util.ReflectionHelpers

/**
 * The animated scratch card page: a type 74 card under the scratch layer of its cover; revealing
 * it runs the success action of the page's API action; the close button or a release beside the
 * card closes it; a card that flies in from its list shows no cover and no background at first.
 */
@RunWith(AppHostRunner::class)
class DetailedScratchCardActivityV3Test {

    private val server = MockWebServer()
    /**
     * Filled through the click actions recorded under TAG and compared with the action types each
     * test expects.
     */
    private val ranActions = mutableListOf<String?>()

    @Before
    fun setUp() {
        val cover = coverPng()
        server.dispatcher = object : Dispatcher() {
            // Only the cover is served; every other path gets a 404, the claim URL included.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl?.encodedPath == "/cover.png") MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(cover))
                else MockResponse().setResponseCode(404)
        }
        TestServer.start(server)
        recordClickActions(TAG, ranActions)
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    /**
     * action may be null for a page with no success action; sharedTransition defaults to false.
     */
    private fun open(action: ActionItemData?, sharedTransition: Boolean = false): DetailedScratchCardActivityV3 {
        val image = ImageData(url = server.url("/cover.png").toString())
        val card = V2ImageTextSnippetDataType74(
            topContainer = V2ImageTextSnippetDataType74.TopContainerData(titleData = TextData("Cashback")),
            overlayContainer = V2ImageTextSnippetDataType74.OverlayContainerData(imageData = image),
        )
        // The cover image is also the page's background, bgImage.
        val page = DetailedScratchCardData(successActionData = action, snippetData = ScratchSnippetData("v2_image_text_snippet_type_74", card), bgImage = image)
        val model = DetailedScratchCardActivityV2.InitModel(page, sharedTransition)
        val intent = DetailedScratchCardActivityV3.createIntent(RuntimeEnvironment.getApplication(), model, TAG)
        return Robolectric.buildActivity(DetailedScratchCardActivityV3::class.java, intent).setup().get()
    }

    // The page's views are read through its binding: the card's own views reuse some of their ids.
    private fun binding(activity: DetailedScratchCardActivityV3): ActivityScratchCardDetailedV2Binding =
        ReflectionHelpers.getField(activity, "binding")

    private fun revealListener(activity: DetailedScratchCardActivityV3): ZScratchViewV2.RevealListener? =
        ReflectionHelpers.getField(binding(activity).scratchView, "revealListener")

    // Waits until the cover is loaded and laid on the card as its scratch layer, then scratches it off.
    private fun reveal(activity: DetailedScratchCardActivityV3) {
        // Up to 250 rounds; a non-null listener means the cover is in place, and if it never
        // appears the test fails with the error below.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the listener call's Unit from reveal right after firing it.
            if (revealListener(activity) != null) return revealListener(activity)!!.onRevealComplete(binding(activity).scratchView)
            Thread.sleep(20)
        }
        throw AssertionError("the cover was never laid on the card")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { view.visibility == View.VISIBLE && it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun cardIsShownUnderItsCoverAndTheCloseButtonClosesThePage() {
        val activity = open(null)

        assertTrue(texts(binding(activity).snippetContainer).contains("Cashback"))
        assertEquals(View.VISIBLE, binding(activity).scratchLayout.visibility)
        assertEquals(View.VISIBLE, binding(activity).cardBgImage.visibility)

        binding(activity).closeButtonTop.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aReleaseBesideTheCardClosesThePage() {
        val activity = open(null)
        // The down and the up share one timestamp; only the action differs between the two events.
        val now = SystemClock.uptimeMillis()
        // The page's bottom left corner: the background, below the card and away from the close button.
        val y = activity.window.decorView.height - 5f
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, y, 0))
        // A press alone does not close the page; the release does.
        assertFalse(activity.isFinishing)

        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, y, 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun revealingTheCardRunsTheSuccessActionOfThePagesApiAction() {
        // An API call whose nested successAction is "open_wallet".
        val claim = ActionItemData("api_call_on_tap", ApiCallActionData(url = "scratchcard/claim", successAction = ActionItemData("open_wallet")))
        val activity = open(claim)

        reveal(activity)

        // Only the nested success action is recorded; the api_call itself does not reach the
        // handler.
        assertEquals(listOf<String?>("open_wallet"), ranActions)
        assertEquals(View.GONE, binding(activity).scratchLayout.visibility)
    }

    @Test
    fun revealingTheCardRunsNothingWhenThePagesActionIsNoApiCall() {
        // An action that is not an API call has no success action to run, yet the scratch layer is
        // still removed.
        val activity = open(ActionItemData("open_wallet", "wallet"))

        reveal(activity)

        assertTrue(ranActions.isEmpty())
        assertEquals(View.GONE, binding(activity).scratchLayout.visibility)
    }

    @Test
    fun aCardFlyingInFromItsListShowsNoCoverAndItsBackgroundOnlyAfterTheTransition() {
        val activity = open(null, sharedTransition = true)
        // Runs the posted work of the entry, so the checks below see its settled state.
        shadowOf(Looper.getMainLooper()).idle()

        // On a shared-element entry the cover and the background stay hidden while the card itself
        // is shown.
        assertEquals(View.GONE, binding(activity).scratchLayout.visibility)
        assertEquals(View.GONE, binding(activity).cardBgImage.visibility)
        assertEquals(View.VISIBLE, binding(activity).snippetContainer.visibility)
        assertTrue(texts(binding(activity).snippetContainer).contains("Cashback"))
    }

    companion object {
        private const val TAG = AppKit.TAG
    }
}
