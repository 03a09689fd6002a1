package app.nps

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The NPS survey's models. NpsData is what the survey pop-up hands the NPS screen (as its "DATA"):
 * the heading, image and question of the survey and, as JSON text, the tracking params of its two
 * pages' display, dismissal, rating and submission.
 */
class NpsModels {

    @Parcelize
    data class NpsData(
        val title: String? = null,
        val description: String? = null,
        val question: String? = null,
        val page1DisplayTrackingParams: String? = null,
        val page1DismissTrackingParams: String? = null,
        val page1RatingTrackingParams: String? = null,
        val page2DisplayTrackingParams: String? = null,
        val page2RatingTrackingParams: String? = null,
        val page2DismissTrackingParams: String? = null,
        val page2SubmitTrackingParams: String? = null
    ) : Parcelable
}
