/*
 * Holds one date entry that Gson parses from JSON: a title, a date button and an id. Each field
 * stays null when its key is absent.
 */
package com.zomato.ui.lib.data.dates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DateInfoData(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("date_button")
    val dateButton: ButtonData?= null,
    @Expose
    @SerializedName("id")
    val id: String?= null,
) : Serializable
