package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.FeedbackOptionQuestion
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackQuestion
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackUpdate
import com.zomato.chatsdk.chatuikit.data.FeedbackOptionData
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Maps the server's feedback form to what the feedback screen's views show. */
object FeedbackMapper {

    /** The picked rating of the question, with its questions; null while none is picked. */
    fun toRatingViewData(question: FeedbackQuestion?): FeedbackRatingViewData? {
        val position = question?.selectedPosition ?: return null
        val rating = question.ratings?.getOrNull(position) ?: return null
        return toRatingViewData(rating, position, true)
    }

    fun toRatingViewDataList(ratings: List<FeedbackRating>): List<FeedbackRatingViewData> =
        ratings.mapIndexed { index, rating -> toRatingViewData(rating, index, false) }

    fun toFeedbackOption(update: FeedbackUpdate): FeedbackOptionData? = update.question?.let { toOptionData(it) }

    /** A button of the form's alert, shown as a large solid button. */
    fun toButtonData(button: ButtonData?): ButtonData = (button ?: ButtonData()).apply {
        type = type ?: "solid"
        size = size ?: "large"
    }

    private fun toRatingViewData(rating: FeedbackRating, position: Int, selected: Boolean) = FeedbackRatingViewData(
        ratingId = rating.id,
        ratingValue = rating.value,
        title = rating.title,
        position = position,
        selectedImage = rating.selectedImage,
        unselectedImage = rating.unselectedImage,
        isSelected = selected,
        questions = rating.questions?.mapNotNull { toOptionData(it) }
    )

    private fun toOptionData(question: FeedbackOptionQuestion): FeedbackOptionData? {
        val id = question.id ?: return null
        return FeedbackOptionData(
            questionId = id,
            title = question.title,
            options = question.options?.mapNotNull { option -> option.id?.let { it to option.title } } ?: emptyList(),
            multiSelect = question.multiSelect == true,
            placeholder = question.placeholder,
            selectedIds = question.selectedIds.toList(),
            text = question.text
        )
    }
}
