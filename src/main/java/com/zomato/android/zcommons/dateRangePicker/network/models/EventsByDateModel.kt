/*
 * Gson model that reads only the JSON "name" field into userName, which stays empty when the field
 * is absent.
 */
package com.zomato.android.zcommons.dateRangePicker.network.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventsByDateModel {
    @SerializedName("name")
    @Expose
    private var userName: String = ""
}
