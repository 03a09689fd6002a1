package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A rating as the feedback screen shows it: its id, value and title, its place in the row, its
 * two images, whether it is picked, and the questions it asks next.
 */
class FeedbackRatingViewData(
    val ratingId: Int? = null,
    val ratingValue: String? = null,
    val title: String? = null,
    val position: Int? = null,
    val selectedImage: ImageData? = null,
    val unselectedImage: ImageData? = null,
    var isSelected: Boolean = false,
    val questions: List<FeedbackOptionData>? = null
) : Serializable

/** A question of a rating as its option view shows it: its options and the answer given so far. */
class FeedbackOptionData(
    val questionId: Int,
    val title: String? = null,
    val options: List<Pair<Int, String?>> = emptyList(),
    val multiSelect: Boolean = false,
    val placeholder: String? = null,
    val selectedIds: List<Int> = emptyList(),
    val text: String? = null
) : Serializable
