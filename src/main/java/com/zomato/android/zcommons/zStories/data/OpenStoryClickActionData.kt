/*
 * Click action that carries the data for opening a story, built on ApiCallActionData; every field
 * is optional, so any key missing from the JSON leaves that field null.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Each property is private with no getter, so code outside this class can only read the values
 * through reflection, as Gson does.
 */
class OpenStoryClickActionData(
    @SerializedName("version")
    @Expose private val version: String? = null,
    @SerializedName("display_count")
    @Expose private val displayCount: Int? = null,
    @SerializedName("position")
    @Expose private val position: Int? = null,
    @SerializedName("orientation")
    @Expose private val orientation: String? = null,
    @SerializedName("data")
    @Expose private val data: ZStoriesResponse? = null
) : ApiCallActionData()
