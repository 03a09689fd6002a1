/*
 * Checks that refreshCardAfterDelay posts one RefreshPageEvent whose data pairs the fixed name
 * "refresh_event_card_scratched" with the same ApiCallActionData. It also checks that
 * refreshCardAfterDelayV2, given data that is not an ApiCallActionData, throws ClassCastException
 * and posts nothing. An observer registered before each test and removed after it collects every
 * posted event into received.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.utils.RefreshPageEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RefreshCardAfterDelayTest {

    private val received = mutableListOf<Event>()
    private val observer = Observer<Event> { received.add(it) }

    @Before
    fun listen() = EventBus.getInstance().register(RefreshPageEvent, observer)

    @After
    fun stopListening() = EventBus.getInstance().unregister(RefreshPageEvent, observer)

    @Test
    fun scratchedCardAsksItsPageToRefreshWithTheCardsApiCall() {
        val apiCall = ApiCallActionData(url = "rewards/card/7")

        // runBlocking returns only once the suspending call has finished, so the event count can
        // be checked right after it.
        runBlocking { refreshCardAfterDelay(apiCall) }

        assertEquals(1, received.size)
        assertEquals(RefreshPageData("refresh_event_card_scratched", apiCall), received[0].data)
    }

    @Test
    fun dataThatIsNoApiCallThrowsAndPostsNothing() {
        // runCatching wraps runBlocking so that the exception from inside the coroutine can be
        // inspected here.
        val failure = runCatching { runBlocking { refreshCardAfterDelayV2("not an api call") } }

        assertTrue(failure.exceptionOrNull() is ClassCastException)
        assertTrue(received.isEmpty())
    }
}
