/*
 * Checks under Robolectric how the rating view model turns a low order rating into a required
 * reason. The screen's data goes in through a Bundle, resumeRating builds the widget list, and
 * each simulated tap is sent to handleWidgetAction as a copy of the widget config with the new
 * choice. After each step, settle drains the view model's work before the LiveData values are
 * read.
 */
package com.elsavo.app.v2.rating

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.elsavo.app.hpuikit.models.CommentData
import com.elsavo.app.hpuikit.models.OrderDetail
import com.elsavo.app.hpuikit.molecule.HPSubmitReviewView
import com.elsavo.app.v2.beans.Rating
import com.elsavo.app.v2.beans.RatingMeta
import com.elsavo.app.v2.beans.RatingReasonsMeta
import com.elsavo.app.v2.widgets.hpcomment.HPIxneNexConfig
import com.elsavo.app.v2.widgets.hporderrating.HPOrderRatingWidgetConfig
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidgetConfig
import com.elsavo.app.v2.widgets.hporderreasons.HPOrderReasonsWidgetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HPRatingVMTest {

    private fun settle() {
        // The view model's coroutines may hop threads; wait until the main looper has their results.
        repeat(20) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aLowRatingAsksForAReasonBeforeItCanBeSent() {
        // compulsoryReasonThreshold is 2, and the rating of 1 chosen below is the case where
        // sending waits for a reason, as the asserts show.
        val rating = Rating(
            deliveryRatingMeta = null,
            deliveryRatingReasonsMeta = null,
            orderRatingMeta = listOf(
                RatingMeta(1, "Bad", "What went wrong?", "Pick what applies"),
                RatingMeta(5, "Great", "What went well?", null)
            ),
            orderRatingReasonsMeta = listOf(
                RatingReasonsMeta(1, "ORDER", "Late delivery", 11),
                RatingReasonsMeta(5, "ORDER", "On time", 12)
            ),
            sampleRatingReasonsMeta = null,
            compulsoryReasonThreshold = 2,
            npsMeta = null
        )
        val viewModel = HPRatingVM(RuntimeEnvironment.getApplication())
        // The rating data enters under the same key that the screen's extras use.
        viewModel.restoreScreenSource(Bundle().apply {
            putParcelable(
                "intent_rating_data",
                RatingIntentDataV2(rating, OrderDetail(title = "Order 7"), CommentData("Tell us more", "Your feedback"), orderId = 7)
            )
        })
        viewModel.resumeRating()
        settle()

        // Before any choice, the list holds only the rating card.
        val ratingCard = viewModel.widgetConfigsLiveData.value!!.single() as HPOrderRatingWidgetConfig
        // A tap is simulated by sending a copy of the card with a rating of 1 selected.
        viewModel.handleWidgetAction("order_rating_click", ratingCard.copy(selectedRating = 1))
        settle()

        val widgets = viewModel.widgetConfigsLiveData.value!!
        // After the tap, the reasons widget sits at index 1 and the comment widget at index 2,
        // after the rating card.
        val reasons = widgets[1] as HPOrderReasonsWidgetConfig
        assertTrue(widgets[2] is HPIxneNexConfig)
        assertEquals("What went wrong?", reasons.headerText)
        // Only reasons whose first value is 1 are shown, so "On time", which has 5, is left out;
        // the header comes from the RatingMeta for 1.
        assertEquals(listOf("Late delivery"), reasons.orderReasonConfigs!!.map { (it as HPOrderReasonWidgetConfig).orderReason?.reason })
        assertEquals(HPSubmitReviewView.SubmitStatus.DisabledStatus, viewModel.submitReviewEvent.value)

        val lateDelivery = reasons.orderReasonConfigs!![0] as HPOrderReasonWidgetConfig
        viewModel.handleWidgetAction("action_filter_order_click", lateDelivery.copy(isSelected = true))
        settle()

        // Picking the one reason lifts the block, and the submit state moves from disabled to
        // idle.
        assertEquals(HPSubmitReviewView.SubmitStatus.IdleStatus, viewModel.submitReviewEvent.value)
    }
}
