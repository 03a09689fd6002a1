/*
 * Handles the result of the success API call made after a reveal. On success it posts a
 * RefreshPageEvent keyed refresh_event_card_scratched with the action data, then clears the
 * activity's scratch image transition name; a failure does nothing.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.utils.RefreshPageEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ScratchCardApiCallback(
    private val data: ApiCallActionData,
    private val activity: ReferralScratchCardDetailActivity,
) : NetworkCallback<Any> {
    override fun onSuccess(response: Any) {
        val event = Event(
            RefreshPageEvent,
            RefreshPageData(
                "refresh_event_card_scratched",
                data,
            ),
        )
        EventBus.getInstance().post(event)
        activity.scratchImageView.transitionName = null
    }

    override fun onFailure(t: Throwable?) {
    }
}
