/*
 * Carries a rating toggle state and the id it applies to, both optional and read by Gson from the
 * "state" and "id" keys.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.RatingToggleState
import java.io.Serializable

data class ToggleRatingSnippetActionData(
    @Expose
    @SerializedName("state")
    val state: RatingToggleState? = null,
    @Expose
    @SerializedName("id")
    val id: String? = null
    ) : Serializable
