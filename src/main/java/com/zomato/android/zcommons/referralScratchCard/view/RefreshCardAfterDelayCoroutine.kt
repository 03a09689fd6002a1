/*
 * Waits 250 ms, then posts a refreshPage event tagged "refresh_event_card_scratched" on the
 * EventBus; data must be an ApiCallActionData, or the cast throws ClassCastException.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.utils.EventKeys
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.delay

suspend fun refreshCardAfterDelay(data: Any) {
    delay(250)
    val event = Event(EventKeys.refreshPage, RefreshPageData("refresh_event_card_scratched", data as ApiCallActionData))
    EventBus.getInstance().post(event)
}
