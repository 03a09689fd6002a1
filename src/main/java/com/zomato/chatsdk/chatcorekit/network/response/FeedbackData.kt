package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A feedback form: its titles, the rating question with its ratings, the submit button, the alert
 * shown once it is sent, and the status shown instead when no rating is asked for.
 */
class FeedbackData(
    @Expose @SerializedName("header_title") val headerTitle: String? = null,
    @Expose @SerializedName("rating_title") val ratingTitle: String? = null,
    @Expose @SerializedName("question") val question: FeedbackQuestion? = null,
    @Expose @SerializedName("submit_button") val submitButton: ButtonData? = null,
    @Expose @SerializedName("submit_alert") val submitAlert: AlertData? = null,
    @Expose @SerializedName("status_alert") val statusAlert: AlertData? = null
) : Serializable

/** The rating question: its title and tag, its ratings, and the position of the one picked. */
class FeedbackQuestion(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("tag") val tag: String? = null,
    @Expose @SerializedName("ratings") val ratings: List<FeedbackRating>? = null,
    @Expose @SerializedName("selected_position") var selectedPosition: Int? = null
) : Serializable

/** A rating: its id and value, its title, its two images and the questions it asks next. */
class FeedbackRating(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("selected_image") val selectedImage: ImageData? = null,
    @Expose @SerializedName("unselected_image") val unselectedImage: ImageData? = null,
    @Expose @SerializedName("questions") val questions: List<FeedbackOptionQuestion>? = null
) : Serializable

/**
 * A question a rating asks: options to pick (several when multi_select), or a text to type when
 * it has none; the user's answer is kept on it.
 */
class FeedbackOptionQuestion(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("options") val options: List<FeedbackOption>? = null,
    @Expose @SerializedName("multi_select") val multiSelect: Boolean? = null,
    @Expose @SerializedName("placeholder") val placeholder: String? = null
) : Serializable {
    var selectedIds: MutableList<Int> = ArrayList()
    var text: String? = null
}

class FeedbackOption(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("title") val title: String? = null
) : Serializable

/** A question whose answer changed, to be shown again. */
class FeedbackUpdate(val questionId: Int, val question: FeedbackOptionQuestion?)
