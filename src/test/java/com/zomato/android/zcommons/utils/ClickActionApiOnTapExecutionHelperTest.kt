/*
 * Runs ClickActionApiOnTapExecutionHelper.performRequest against a MockWebServer handed to
 * TestServer. A click handler registered under AppKit.TAG only records action types. The
 * dispatcher answers "/story/like" with whatever answer holds at that moment and records each
 * body, so a test swaps answer before it taps. tap() fires the request and then polls, running
 * main looper tasks between short sleeps, until the callback has written an outcome. Each test
 * then checks the posted body, the actions that ran and the single outcome.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A tap's API call: the action's params posted through the kit's network client, then the
 * success actions on a good answer, or the failure actions on a "failed" status or an HTTP error.
 */
@RunWith(AppHostRunner::class)
class ClickActionApiOnTapExecutionHelperTest {

    private val server = MockWebServer()
    private val bodies = mutableListOf<String>()
    /**
     * The dispatcher reads this at request time, so setting it before tap changes what the server
     * returns.
     */
    private var answer = MockResponse().setBody("{\"status\":\"success\"}")
    private val ranActions = mutableListOf<String?>()
    /**
     * The callback writes "success" or "failure: " plus the throwable's message; tap stops waiting
     * once this holds anything.
     */
    private val outcomes = mutableListOf<String?>()

    private val callback = object : NetworkCallback<Any> {
        override fun onSuccess(response: Any) { outcomes += "success" }
        override fun onFailure(t: Throwable?) { outcomes += "failure: ${t?.message}" }
    }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Any other path gets 404 and leaves no body, so bodies.single() fails if the
                // request goes elsewhere.
                if (request.path != "/story/like") return MockResponse().setResponseCode(404)
                bodies.add(request.body.readUtf8())
                return answer
            }
        }
        TestServer.start(server)
        // Returns true for every action and only notes its type, so ranActions shows which actions
        // the helper asked to run, in order.
        val kitHandler = object : BaseCommonsClickActionHandler() {
            override val commonsKitTag = TAG
            override fun handleClickAction(
                data: ActionItemData, activity: Activity?, sourceData: ActionSourceData?,
                callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?, context: Context?,
                flowType: ClickFlow, clickHandlerData: SnippetClickHandlerData?, marker: SerializableMarker?,
                view: View?, actionMarker: ActionMarker?
            ): Boolean {
                ranActions += data.actionType
                return true
            }
        }
        // All three roles use TAG, the same tag performRequest is called with.
        CommonsHandlerRegistry.register(TAG, CommonsHandlerRegistry.Handlers(clickActionHandler = kitHandler, parserTag = TAG, networkTag = TAG))
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    /**
     * Polls at most 300 rounds with 20 ms sleeps, about 6 s in all. Each round first idles the
     * main looper by extra so callbacks posted there run, then returns as soon as an outcome
     * exists.
     */
    private fun tap(data: ApiCallActionData, extra: Duration = Duration.ZERO) {
        ClickActionApiOnTapExecutionHelper.performRequest(TAG, data, callback)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(extra)
            if (outcomes.isNotEmpty()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aTapPostsTheActionsParamsAndRunsItsSuccessAction() {
        tap(ApiCallActionData(url = "story/like", postParams = "{\"story_id\":\"42\"}",
            successAction = ActionItemData("SHOW_TOAST"), failureAction = ActionItemData("SHOW_ERROR")))

        // The body is JSON whose postback_params string equals the action's postParams unchanged.
        assertEquals("{\"story_id\":\"42\"}", JSONObject(bodies.single()).getString("postback_params"))
        assertEquals(listOf<String?>("SHOW_TOAST"), ranActions)
        assertEquals(listOf<String?>("success"), outcomes)
    }

    @Test
    fun aTapRunsTheSuccessActionTheServerAnswers() {
        // The action sets no successAction, so the SHOW_TOAST that runs comes from the server's
        // success_action.
        answer = MockResponse().setBody("{\"status\":\"success\",\"success_action\":{\"type\":\"SHOW_TOAST\"}}")
        tap(ApiCallActionData(url = "story/like", postParams = "{}"))

        assertEquals(listOf<String?>("SHOW_TOAST"), ranActions)
        assertEquals(listOf<String?>("success"), outcomes)
    }

    @Test
    fun aFailedStatusRunsTheServersFailureActionsAndTellsItsMessage() {
        answer = MockResponse().setBody(
            "{\"status\":\"failed\",\"message\":\"Story expired\",\"failure_action_list\":[{\"type\":\"DISMISS\"}]}"
        )
        // The action's own SHOW_TOAST does not run; only the server's failure_action_list runs,
        // and its message becomes the failure text.
        tap(ApiCallActionData(url = "story/like", postParams = "{}", successAction = ActionItemData("SHOW_TOAST")))

        assertEquals(listOf<String?>("DISMISS"), ranActions)
        assertEquals(listOf<String?>("failure: Story expired"), outcomes)
    }

    @Test
    fun anHttpErrorRunsTheActionsFailureAction() {
        answer = MockResponse().setResponseCode(500)
        // Three seconds of looper time per round lets delayed main-thread work on the error path
        // fall due.
        tap(ApiCallActionData(url = "story/like", postParams = "{}",
            successAction = ActionItemData("SHOW_TOAST"), failureAction = ActionItemData("SHOW_ERROR")), Duration.ofSeconds(3))

        assertEquals(listOf<String?>("SHOW_ERROR"), ranActions)
        assertEquals(1, outcomes.size)
        // Only the prefix is checked, because this answer fixes no message text.
        assertEquals(true, outcomes.single()?.startsWith("failure"))
    }

    private companion object {
        const val TAG = AppKit.TAG
    }
}
