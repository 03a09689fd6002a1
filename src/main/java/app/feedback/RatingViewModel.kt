/*
 * Drives an order feedback screen by turning rating intent data and cached rating metadata into an
 * ordered list of widget configs held in selectedItems. Widget events come in through
 * handleHorizontalAction and go to handlers that let the interactor edit that list in place, then
 * recompute the submit button state and usually republish the list through reviewItems. Submitting
 * builds a request from the same list and reports the outcome through a popup event or
 * errorMessage. readScreenSource has to run before loadRatingItems, because loading does nothing
 * until rating and ratingResponse are set.
 */
package app.feedback

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.action.ActionNavigator.ActionRequest
import app.base.BaseViewModel
import com.elsavo.app.hpuikit.molecule.HPSubmitReviewView
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.elsavo.app.v2.rating.HPRatingRepository
import app.ixnenex.HPIxneNexConfig as IxneNexConfig
import kotlinx.coroutines.launch
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import orderrating.OrderRatingWidgetConfig
import widget.orderreason.OrderReasonWidgetConfig
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig

class RatingViewModel(app: Application) :
    BaseViewModel<HPRatingRepository, OrderFeedbackFormBuilder>(app) {

    /**
     * Copies the parcelled fields onto the interactor, storing orderId as rating and orderRating
     * as selectedReasonId, then reads rating metadata from RatingMetaCache; with no cached
     * metadata or threshold, lowRatingThreshold becomes 0.
     */
    override fun readScreenSource(data: Bundle?) {
        super.readScreenSource(data)
        data?.getParcelable<HPRatingActivityV2.RatingIntentData>("intent_rating_data")
            ?.let {
                interactor.setPlaceholder(it.OrderNumber)
                interactor.rating = it.orderId
                interactor.selectedReasonId = it.orderRating
                interactor.imageList = it.images
                interactor.imageString = it.imageString
                interactor.orderedTime = it.orderedTime
                interactor.deliveryTime = it.deliveryTime
            }
        interactor.source = data?.getString("source")

        interactor.ratingResponse = RatingMetaCache.getRatingMeta()?.rating
        interactor.lowRatingThreshold =
            interactor.ratingResponse?.compulsoryReasonThreshold ?: 0
    }

    /**
     * The one working list that every handler mutates; observers get the result of copyList rather
     * than this list itself.
     */
    private val selectedItems = arrayListOf<BaseConfig>()
    val reviewItems = MutableLiveData<List<BaseConfig>>()
    /**
     * Carries Idle, Disabled or Loading status for the submit view.
     */
    val submitReviewState =
        SingleLiveEvent<HPSubmitReviewView.SubmitStatus>()
    /**
     * Fired with null when the success popup is dismissed.
     */
    val dialogEvent = SingleLiveEvent<Any>()

    /**
     * Both collaborators receive viewModelScope, so their coroutine work ends when this view model
     * is cleared.
     */
    init {
        repository = HPRatingRepository(viewModelScope)
        interactor = OrderFeedbackFormBuilder(viewModelScope)
    }

    /**
     * The status is Idle when the interactor reports the current list as complete, and Disabled
     * otherwise.
     */
    private fun checkSubmitButtonEnability() {
        viewModelScope.launch(scopeContext) {
            val status =
                if (interactor.isFeedbackComplete(selectedItems))
                    HPSubmitReviewView.SubmitStatus.IdleStatus
                else
                    HPSubmitReviewView.SubmitStatus.DisabledStatus
            submitReviewState.setValue(status)
        }
    }

    /**
     * Unrecognised actions are ignored, and each payload is cast to the type its action expects,
     * so a payload of the wrong type throws ClassCastException.
     */
    override fun <T> handleHorizontalAction(action: String, data: T) {
        when (action) {
            "order_rating_click" ->
                handleOrderRating(data as OrderRatingWidgetConfig)

            "action_filter_order_click" ->
                handleOrderReasonClick(data as OrderReasonWidgetConfig)

            "comment_entered" ->
                handleCommentEnteredAction(data as IxneNexConfig)
        }
    }

    /**
     * A comment edit refreshes only the submit state and does not republish reviewItems.
     */
    private fun handleCommentEnteredAction(data: IxneNexConfig) {
        viewModelScope.launch(scopeContext) {
            interactor.applyCommentConfig(data, selectedItems)
            checkSubmitButtonEnability()
        }
    }

    /**
     * Once the reason is applied, the list is republished, the submit state is rechecked and
     * navigation is reset with null.
     */
    private fun handleOrderReasonClick(data: OrderReasonWidgetConfig) {
        viewModelScope.launch(scopeContext) {
            interactor.applyOrderReason(data, selectedItems)
            reviewItems.setValue(selectedItems.copyList())
            checkSubmitButtonEnability()
            navigation.setValue(null)
        }
    }

    /**
     * Loading flags are set before the coroutine starts, so progress shows right away.
     */
    fun onSubmitClick() {
        loading.setValue(true)
        navigation.setValue(null)
        submitReviewState.setValue(HPSubmitReviewView.SubmitStatus.LoadingStatus)
        viewModelScope.launch(scopeContext) {
            interactor.rating?.let {
                val request = interactor.buildFeedbackRequest(it, selectedItems, interactor.source)
                val result = repository.submitReview(request)
                loading.setValue(false)
                submitReviewState.setValue(HPSubmitReviewView.SubmitStatus.IdleStatus)

                // The result is a pair: a non-null first element means success; otherwise the
                // message comes from the second element's error.
                if (result.first != null) {
                    popupEvent.setValue(
                        ActionRequest(
                            "SUCCESS_POPUP", params = arrayOf(
                                HPSuccessPopup.SuccessPopupData(descriptionText = "Feedback submitted successfully!"),
                                object : HPSuccessPopup.DismissListener {
                                    override fun onDismiss() {
                                        dialogEvent.setValue(null)
                                    }
                                }
                            )
                        )
                    )
                } else {
                    errorMessage.setValue(result.second?.error?.message!!)
                }

            }
        }
    }

    /**
     * Keeps the reason group at index 1 in step with the current selection and makes sure a
     * comment config exists after it.
     */
    private fun handleRatingClicks() {
        viewModelScope.launch(scopeContext) {
            val ratingInput = interactor.ratingResponse!!
            // With no selected rating, the list is left unchanged and nothing is republished.
            val selectedReason = interactor.selectedReasonId ?: return@launch
            val lowRatingThreshold = interactor.lowRatingThreshold

            // Position 1 holds the reason group, and the comment box follows it
            val reasonConfig = interactor.createReasonGroup(
                index = 1,
                rating = selectedReason,
                ratingResponse = ratingInput,
                scrollto = selectedReason <= lowRatingThreshold,
                baseViewModel = this@RatingViewModel
            )

            reasonConfig?.let {
                // An existing reason group is replaced in place so the list keeps its length;
                // otherwise the group is inserted at 1.
                if (interactor.hasReasonGroup(selectedItems)) {
                    interactor.replaceConfig(
                        1,
                        it,
                        selectedItems
                    )
                } else {
                    interactor.insertConfig(
                        1,
                        it,
                        selectedItems
                    )
                }
            }
            // A null group means the new rating needs no reasons, so a group left over from an
            // earlier rating is removed.
            if (reasonConfig == null && interactor.hasReasonGroup(selectedItems)) {
                selectedItems.removeAt(1)
            }

            if (!interactor.hasCommentConfig(selectedItems)) {
                val config = interactor.createCommentConfig(
                    2,
                    this@RatingViewModel
                )
                // Capping the index at the list size keeps the insert in range: with one item the
                // comment goes in at 1, and with three or more it goes in at 2.
                interactor.insertConfig(minOf(2, selectedItems.size), config, selectedItems)
            }

            reviewItems.setValue(selectedItems.copyList())
            checkSubmitButtonEnability()
        }
    }

    private fun handleOrderRating(data: OrderRatingWidgetConfig) {
        // The selection is stored first because handleRatingClicks reads it from the interactor.
        interactor.selectedReasonId = data.selectedRating

        if (interactor.ratingResponse != null)
            interactor.applyRatingConfig(data, selectedItems)

        handleRatingClicks()
    }

    /**
     * Rebuilds the whole list from interactor state, passing orderedTime as the headline and
     * imageString as the subtitle, and does nothing unless both rating and ratingMeta are present.
     */
    fun loadRatingItems() {
        val rating = interactor.rating
        val selectedReasonId = interactor.selectedReasonId
        val ratingMeta = interactor.ratingResponse
        val headline = interactor.orderedTime
        val deliveryTime = interactor.deliveryTime
        val subtitle = interactor.imageString
        val imagesTag = interactor.imageList

        if (rating != null && ratingMeta != null) {
            val input = interactor.buildConfigList(
                rating,
                selectedReasonId,
                ratingMeta,
                headline,
                deliveryTime,
                imagesTag,
                subtitle,
                this
            )
            // The list is cleared and refilled rather than reassigned, because the handlers and
            // the submit request all work on this same selectedItems list.
            selectedItems.clear()
            selectedItems.addAll(input)
            reviewItems.setValue(selectedItems.copyList())
            checkSubmitButtonEnability()
        }
    }
}
