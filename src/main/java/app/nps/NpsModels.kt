package app.nps

import android.os.Parcelable
import app.widgets.BaseConfig
import kotlinx.parcelize.Parcelize

/**
 * The NPS survey's models. NpsData holds the heading, image and question of the survey and, as JSON
 * text, the tracking params of its two pages' display, dismissal, rating and submission;
 * HPNPSInteractor.HPNPSData holds the same and the picked rating, and is what the survey pop-up
 * hands the NPS screen (as its "DATA"). ReasonsList is the reasons' heading and the reason
 * widgets that the survey's second page lists for the picked rating.
 */
class NpsModels {

    data class ReasonsList(val title: String?, val items: List<BaseConfig>?)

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
