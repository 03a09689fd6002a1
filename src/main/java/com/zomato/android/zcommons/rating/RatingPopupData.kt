/*
 * Extends AlertData with a rating snippet, a list of breakdown rows and a bottom button taken from
 * JSON. Their setters are private, so Kotlin callers only read them while Gson fills them by
 * reflection.
 */
package com.zomato.android.zcommons.rating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

import java.io.Serializable

class RatingPopupData : AlertData(), Serializable {

    @Expose
    @SerializedName("rating_snippet")
    var ratingSnippet: RatingSnippetItemData? = null
        private set

    @Expose
    @SerializedName("items")
    var items: List<RatingDetailItemData>? = null
        private set

    @Expose
    @SerializedName("bottom_button")
    var bottomButton: ButtonData? = null
        private set

    /**
     * These two flags carry no Gson annotations and start false until code assigns them.
     */
    var showCloseButton = false
    var showHeader = false
}
