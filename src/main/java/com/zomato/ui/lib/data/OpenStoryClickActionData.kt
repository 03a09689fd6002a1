/*
 * Extends ApiCallActionData with four Gson-mapped fields: version, display_count, position and
 * orientation. All four are private vals that default to null, so code outside this class cannot
 * read them directly.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class OpenStoryClickActionData(@SerializedName("version") @Expose private val version: String? = null,
                               @SerializedName("display_count") @Expose private val displayCount: Int? = null,
                               @SerializedName("position") @Expose private val position: Int? = null,
                               @SerializedName("orientation") @Expose private val orientation: String? = null) : ApiCallActionData()
