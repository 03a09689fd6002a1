package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/**
 * A reply that carries one widget section to put in place of the one with its SectionId (a rating
 * or comment step of a widget sheet), whether the sheet's primary button may now be pressed, and a
 * toast, under "response" as the tree's other replies give it.
 */
data class ResponseWidgetSectionPOJO(
    @SerializedName("response") val response: ResponseWidgetSectionData? = null
)

