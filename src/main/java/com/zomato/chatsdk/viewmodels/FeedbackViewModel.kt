/*
 * Loads and submits the feedback form. The screen calls loadFeedbackScreen, then loadFeedback,
 * and, once the form arrives, setRatingInitialState, which keeps the form's rating question. From
 * then on the picked rating lives in that question's selectedPosition, and each option's answers
 * live in its selectedIds and text, all on the response objects themselves. submitFeedbackRating
 * sends only the answers of the rating picked at that moment.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.baseClasses.BaseChatSDKViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatEventRequest
import com.zomato.chatsdk.chatcorekit.network.response.CsatFormResponse
import com.zomato.chatsdk.chatcorekit.network.response.CsatSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackAnswer
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackData
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackOptionQuestion
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackQuestion
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackUpdate
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import kotlinx.coroutines.launch

/**
 * The feedback screen's state: the chat's access token first (loadingState), then the form, the
 * rating picked with its questions' answers, and the submission.
 */
class FeedbackViewModel(private val repository: ChatRepository) : BaseChatSDKViewModel() {

    /**
     * Set once the token check ends; nothing else in this class writes it.
     */
    val loadingState: LiveData<Boolean> = MutableLiveData()
    val feedbackResult: LiveData<ApiResponse<CsatFormResponse>> = MutableLiveData()
    val submitResult: LiveData<ApiResponse<CsatSubmitResponse>> = MutableLiveData()
    /**
     * Emits the question whose selection just changed, together with the updated object.
     */
    val ratingUpdates: LiveData<FeedbackUpdate> = MutableLiveData()
    val buttonEnabledState: LiveData<Boolean> = MutableLiveData()

    private var question: FeedbackQuestion? = null

    /** Asks the host for the chat's access token: true lets the form load, false shows the retry screen. */
    fun loadFeedbackScreen() {
        viewModelScope.launch {
            val ready = ChatHelpers.checkAccessTokenOnIo().first
            (loadingState as MutableLiveData).value = ready
        }
    }

    fun loadFeedback(conversationId: String?, feedbackId: String?) {
        val result = feedbackResult as MutableLiveData
        // A null or empty conversation id posts an error without calling the repository.
        if (conversationId.isNullOrEmpty()) {
            result.value = ApiResponse.error("No conversation")
            return
        }
        result.value = ApiResponse.loading()
        viewModelScope.launch { result.value = repository.getFeedbackForm(conversationId) }
    }

    /** Keeps the form's rating question and picks the rating given (by id, else by value), if any. */
    fun setRatingInitialState(data: FeedbackData?, rating: Pair<Int?, String?>) {
        question = data?.question
        // When both parts are null nothing is picked, and the button state is still posted below.
        if (rating.first != null || rating.second != null) updateRatingSelection(rating)
        (buttonEnabledState as MutableLiveData).value = isSubmitEnabled()
    }

    fun getFeedbackQuestion(): FeedbackQuestion? = question

    fun getQuestions(): List<FeedbackRating>? = question?.ratings

    /**
     * A position beyond the ratings list gives null, the same as no pick.
     */
    private fun selectedRating(): FeedbackRating? = question?.let { q -> q.selectedPosition?.let { q.ratings?.getOrNull(it) } }

    fun getRatingValue(): String? = selectedRating()?.value

    fun updateRatingSelection(rating: Pair<Int?, String?>) {
        val q = question ?: return
        // The id wins when given: (3, "good") picks the rating with id 3 whatever its value, while
        // (null, "good") picks the first whose value is "good". No match, or no ratings, gives -1.
        val index = q.ratings?.indexOfFirst { (rating.first != null && it.id == rating.first) || (rating.first == null && it.value == rating.second) } ?: -1
        // A -1 becomes null and clears an earlier pick, so the submit button turns off.
        q.selectedPosition = index.takeIf { it >= 0 }
        (buttonEnabledState as MutableLiveData).value = isSubmitEnabled()
    }

    /** A single-select question keeps only the option picked; a multi-select one toggles it. */
    fun updateOptionSelection(questionId: Int, answerId: Int) {
        val item = findQuestion(questionId) ?: return
        if (item.multiSelect == true) {
            // remove returns false when the id is absent, and the id is then added: with [2],
            // tapping 2 gives [], and tapping 5 after that gives [5].
            if (!item.selectedIds.remove(answerId)) item.selectedIds.add(answerId)
        } else {
            item.selectedIds = mutableListOf(answerId)
        }
        (ratingUpdates as MutableLiveData).value = FeedbackUpdate(questionId, item)
    }

    fun updateOptionText(questionId: Int, inputText: String) {
        // The text is stored untrimmed; submitFeedbackRating trims it.
        findQuestion(questionId)?.text = inputText
    }

    /** A rating must be picked before the feedback can be sent. */
    fun isSubmitEnabled(): Boolean = selectedRating() != null

    fun submitFeedbackRating(conversationId: String?, feedbackId: String?) {
        // With no rating picked, nothing is sent and no state is posted.
        val rating = selectedRating() ?: return
        val result = submitResult as MutableLiveData
        val answers = rating.questions.orEmpty().mapNotNull { item ->
            val text = item.text?.trim()?.takeIf { it.isNotEmpty() }
            // A question with no picks and blank text is left out; "  " trims to empty and counts
            // as no text.
            if (item.selectedIds.isEmpty() && text == null) null else FeedbackAnswer(item.id, item.selectedIds.toList(), text)
        }
        result.value = ApiResponse.loading()
        viewModelScope.launch {
            result.value = repository.submitFeedback(ChatEventRequest(conversationId, feedbackId, rating.id, rating.value, answers))
        }
    }

    /**
     * Only the picked rating's questions are searched, so ids from another rating are ignored;
     * answers given under one rating stay on its objects when another rating is picked.
     */
    private fun findQuestion(questionId: Int): FeedbackOptionQuestion? = selectedRating()?.questions?.firstOrNull { it.id == questionId }

    class Factory(private val repository: ChatRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedbackViewModel(repository) as T
    }
}
