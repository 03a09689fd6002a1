/*
 * Carries extra filter parameters: a date-picker action that Gson reads from the "date_selector"
 * key into a private field with no getter.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import java.io.Serializable

data class AdditionalFilterParams (
    @SerializedName("date_selector")
    @Expose
    private val dateSelectorData: OpenDatePickerClickActionData? = null
        ) :Serializable
