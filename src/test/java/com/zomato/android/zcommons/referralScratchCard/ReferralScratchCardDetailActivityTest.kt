/*
 * Runs the scratch card detail screen under Robolectric. open builds the card in code, passes a
 * PNG cover as bytes along with the commons tag, and then ends the activity's transition through
 * its listener so the revealed content is laid in. The test fires the scratch view's reveal
 * listener by reflection and polls until the dispatcher records the claim request sent by the
 * card's success action. It then checks which texts are shown and which are hidden.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.transition.Fade
import android.transition.Transition
import android.view.View
import android.widget.TextView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.zomato.android.zcommons.R
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.OverlayContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.scratchcard.RevealedStateDataContainer
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBottomContainer
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream

/**
 * A scratch card's detail: the card under its cover, its revealed reward laid in once the card has
 * moved into place, and, once scratched, the offer and share row shown and the card's success
 * call made.
 */
@RunWith(AppHostRunner::class)
class ReferralScratchCardDetailActivityTest {

    private val server = MockWebServer()
    /**
     * Filled on the server's dispatcher thread and polled by the test thread.
     */
    private val claims = mutableListOf<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // request.path includes any query string, so a claim that carries query parameters
                // would get a 404 and not be counted.
                if (request.path != "/scratchcard/claim") return MockResponse().setResponseCode(404)
                claims.add(request)
                return MockResponse().setBody("{\"status\":\"success\"}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    private fun open(): ReferralScratchCardDetailActivity {
        // The revealed data is shown under the cover from the start, the bottom container only
        // after scratching, and the success action is what sends the claim.
        val detail = ScratchCardDetailData(
            bottomContainer = ScratchCardBottomContainer(titleData = TextData("Valid on your next order"), button = ButtonData().apply { text = "Share" }),
            successAction = ActionItemData("api_call_on_tap", ApiCallActionData(url = "scratchcard/claim")),
            revealedData = RevealedStateDataContainer(titleData = TextData("Rs 50 cashback"), subtitleData = TextData("Added to your wallet")),
        )
        // cardId "7" yields the transition name "overlay_card_7" that the test checks.
        val card = V2ImageTextSnippetDataType20(
            cardId = "7",
            clickAction = ActionItemData("open_scratch_card", detail),
            overlayContainer = OverlayContainerData(),
            copyContainer = ScratchCardCopyContainer(titleData = TextData("CASH50")),
        )
        // A 20×20 bitmap encoded as PNG; PNG is lossless, so the quality argument of 100 has no
        // effect.
        val cover = ByteArrayOutputStream().also { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReferralScratchCardDetailActivity::class.java)
            .putExtra("key_data", card)
            .putExtra("key_overlay_bitmap", cover.toByteArray())
        BaseAppCompactActivity.putCommonsTag(TAG, intent)
        val activity = Robolectric.buildActivity(ReferralScratchCardDetailActivity::class.java, intent).setup().get()
        // The card's move into place ends: no transition runs under Robolectric.
        ReflectionHelpers.getField<Transition.TransitionListener>(activity, "transitionListener").onTransitionEnd(Fade())
        return activity
    }

    /**
     * Returns null for a view that is not VISIBLE, so assertNull means the view is hidden.
     */
    private fun shown(activity: Activity, id: Int): String? =
        activity.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun cardShowsItsRewardUnderTheCoverAndScratchingItShowsTheOfferAndClaimsIt() {
        val activity = open()

        assertEquals("overlay_card_7", activity.findViewById<View>(R.id.scratch_card_layout).transitionName)
        assertEquals("Rs 50 cashback", shown(activity, R.id.title))
        assertEquals("CASH50", shown(activity, R.id.copy_title))
        // Before scratching, the offer detail in the bottom container stays hidden.
        assertNull(shown(activity, R.id.offer_detail))

        val scratchView = activity.findViewById<ZScratchViewV2>(R.id.zscdv)
        // Ends the reveal through the listener field, the same way a finished scratch would, with
        // no touch input.
        ReflectionHelpers.getField<ZScratchViewV2.RevealListener>(scratchView, "revealListener").onRevealComplete(scratchView)
        // return@repeat ends only the current round, so once the claim is in, the remaining rounds
        // do nothing.
        repeat(200) {
            if (claims.isNotEmpty()) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Gives the claim's answer time to arrive, then runs whatever the activity posted to the
        // main thread.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, scratchView.visibility)
        assertEquals("Valid on your next order", shown(activity, R.id.offer_detail))
        assertEquals(1, claims.size)
        // After the reveal, the scratch container's transition name is cleared.
        assertNull(activity.findViewById<View>(R.id.scratch).transitionName)
    }

    companion object {
        private const val TAG = AppKit.TAG
    }
}
