/*
 * Gson-mapped request naming, by its "id" key, a snippet to dismiss, with tracking fields
 * inherited from BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class DismissSnippetData(


    @SerializedName("id")
    @Expose
    val id: String? = null

): BaseTrackingData(), Serializable
