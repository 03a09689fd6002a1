/*
 * Gson-mapped pair naming a page and the API call action tied to it, with both fields nullable.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

import java.io.Serializable

/**
 * page and data arrive from JSON keys of the same names; either can be null, so readers must check
 * before use.
 */
data class RefreshPageData(

        @Expose
        @SerializedName("page")
        val page: String? = null,

        @Expose
        @SerializedName("data")
        val data: ApiCallActionData? = null) : Serializable
