package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A date range of the statement of account; the view model marks the picked one and edits a custom range's dates. */
@Parcelize
data class SoaOption(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("StartDate") var startDate: String? = null,
    @SerializedName("EndDate") var endDate: String? = null,
    @SerializedName("DisplayStartDate") val displayStartDate: String? = null,
    @SerializedName("DisplayEndDate") val displayEndDate: String? = null,
    @SerializedName("IsCustom") val isCustom: Boolean? = null,
    @SerializedName("Selected") var selected: Boolean? = null
) : Parcelable
