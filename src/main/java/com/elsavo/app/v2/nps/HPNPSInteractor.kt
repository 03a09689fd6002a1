/*
 * Holds the data behind a two-page rating survey: an interactor with nested holders for static
 * content, parcelable survey data with tracking strings for each page, reason and rating option
 * lists, and the user's current choices. Only stateData is created up front; npsData starts out
 * null.
 */
package com.elsavo.app.v2.nps

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

class HPNPSInteractor : BaseHPInteractor() {

    companion object {}

    var npsData: HPNPSData? = null

    /**
     * Declared as val, so one StateData lives as long as the interactor and its fields are changed
     * in place instead of being replaced.
     */
    val stateData = StateData()

    data class StaticData(
        val heading: String? = null,
        val imageURL: String? = null,
        val description: String? = null,
        val commentHeader: String? = null,
        val commentHint: String? = null
    )

    @Parcelize
    data class HPNPSData(
        val heading: String? = null,
        val imageURL: String? = null,
        val description: String? = null,
        var selectedRating: Int? = null,
        val npsPage1DisplayTrackingParams: String? = null,
        val npsPage1DismissTrackingParams: String? = null,
        val npsPage1RatingTrackingParams: String? = null,

        val npsPage2DisplayTrackingParams: String? = null,
        val npsPage2RatingTrackingParams: String? = null,
        val npsPage2DismissTrackingParams: String? = null,
        val npsPage2SubmitTrackingParams: String? = null

    ) : Parcelable

    data class ReasonData(
        val reasonHeader: String?,
        val reasonConfigList: List<HPWidgetConfig>?
    )

    data class RatingData(
        val leftText: String?,
        val rightText: String?,
        val ratingDataList: List<RatingDataItem>
    )

    data class RatingDataItem(
        val rating: Int,
        val textColor: String,
        val ratingColor: String,
        val url: String?
    )

    /**
     * Every field defaults to null, which stands for no rating, reasons or text having been chosen
     * yet.
     */
    data class StateData(
        var selectedRating: Int? = null,
        var selectedReasonIds: MutableList<Int>? = null,
        var feedbackText: String? = null
    )

}
