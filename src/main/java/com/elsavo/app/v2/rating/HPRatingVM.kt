/*
 * Runs a rating screen as a list of widget configs that the user fills in and then submits as a
 * review. restoreScreenSource copies parcel data into the interactor, and resumeRating builds
 * widgetConfigs from those fields, or fetches them from the rating endpoint when any of them is
 * null. Widget actions come through handleWidgetAction and change widgetConfigs via the
 * interactor. The handlers then post the list to widgetConfigsLiveData and recompute the submit
 * button state. onSubmitClick builds a request from the same list and interactor fields, then
 * posts either a success popup redirection or an error.
 */
package com.elsavo.app.v2.rating

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPSubmitReviewView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcomment.HPIxneNexConfig
import com.elsavo.app.v2.widgets.hporderrating.HPOrderRatingWidgetConfig
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPRatingVM(app: Application) : BaseHPVM<HPRatingRepository, RatingInteractor>(app) {

    /**
     * The single working list that every handler edits in place; observers get the result of
     * HeaderUtils.copyList instead of this instance.
     */
    private val widgetConfigs = mutableListOf<HPWidgetConfig>()

    private val application = app

    val widgetConfigsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    /**
     * Carries IdleStatus or DisabledStatus from checkSubmitButtonEnability, and LoadingStatus
     * while a submit is running.
     */
    val submitReviewEvent = SingleLiveEvent<HPSubmitReviewView.SubmitStatus>()
    /**
     * Posted with null by the success popup's dismiss listener.
     */
    val dismissPopupEvent = SingleLiveEvent<Boolean>()

    init {
        repository = HPRatingRepository(viewModelScope)
        interactor = RatingInteractor(viewModelScope)
    }

    /**
     * Runs in its own coroutine, so callers don't wait for the new button state to be posted.
     */
    private fun checkSubmitButtonEnability() {
        viewModelScope.launch(coroutineContext) {
            val state = if (interactor.isSubmitEnabled(widgetConfigs)) {
                HPSubmitReviewView.SubmitStatus.IdleStatus
            } else {
                HPSubmitReviewView.SubmitStatus.DisabledStatus
            }
            submitReviewEvent.postValue(state)
        }
    }

    // ── handleWidgetAction ────────────────────────────────────────────────────

    override fun <T> handleWidgetAction(action: String, data: T) {
        // Each action string assumes its matching config type; a mismatched payload throws
        // ClassCastException, and unknown actions are ignored.
        when (action) {
            "order_rating_click" -> handleOrderRatingClick(data as HPOrderRatingWidgetConfig)
            "action_filter_order_click" -> handleOrderReasonClick(data as HPOrderReasonWidgetConfig)
            "comment_entered" -> handleCommentEntered(data as HPIxneNexConfig)
        }
    }

    // ── CARD 2 — Comment ──────────────────────────────────────────────────────

    private fun handleCommentEntered(config: HPIxneNexConfig) {
        // Only the submit state is refreshed here; widgetConfigsLiveData is not reposted after a
        // comment change.
        viewModelScope.launch(coroutineContext) {
            interactor.updateComment(config, widgetConfigs)
            checkSubmitButtonEnability()
        }
    }

    private fun handleOrderRatingClick(config: HPOrderRatingWidgetConfig) {
        // Stored first because handleRatingClicks reads interactor.orderRating and does nothing
        // while it is null.
        interactor.orderRating = config.selectedRating
        // The rating widget is updated only when rating data exists.
        interactor.rating?.let { interactor.updateOrderRating(config, widgetConfigs) }
        handleRatingClicks()
    }

    // ── CARD 1 — Order Reason chip tap ────────────────────────────────────────

    private fun handleOrderReasonClick(clickedConfig: HPOrderReasonWidgetConfig) {
        // The reason tap is applied to the list before the copy is posted and the submit state is
        // rechecked.
        viewModelScope.launch(coroutineContext) {
            interactor.updateOrderReason(clickedConfig, widgetConfigs)
            widgetConfigsLiveData.postValue(HeaderUtils.copyList(widgetConfigs))
            checkSubmitButtonEnability()
            // Posts null to dismissEvent once the reason change is applied.
            dismissEvent.postValue(null)
        }
    }

    // ── CARD 1 & 2 — After rating tap ────────────────────────────────────────

    private fun handleRatingClicks() {
        viewModelScope.launch(coroutineContext) {
            // Both the rating data and a selected rating are required; if either is null, the list
            // stays unchanged.
            val rating = interactor.rating ?: return@launch
            val selectedRating = interactor.orderRating ?: return@launch
            val reasonConfig = interactor.createOrderReasonsWidget(
                position = 1,
                orderRating = selectedRating,
                rating = rating,
                showError = selectedRating <= interactor.compulsoryReasonThreshold,
                actionHandler = this@HPRatingVM
            )
            // A null reason config leaves any existing position-1 widget as it is; otherwise it
            // replaces the existing one or is inserted at position 1.
            reasonConfig?.let { reason ->
                if (interactor.hasOrderReasons(widgetConfigs)) {
                    interactor.replaceWidget(1, reason, widgetConfigs)
                } else {
                    interactor.addWidget(1, reason, widgetConfigs)
                }
            }
            // The comment widget is created only when absent, so repeated rating taps never add a
            // second one at position 2.
            if (!interactor.hasIxneNex(widgetConfigs)) {
                val newCommentConfig = interactor.createIxneNex(
                    interactor.commentData, 2, this@HPRatingVM
                )
                interactor.addWidget(2, newCommentConfig, widgetConfigs)
            }
            widgetConfigsLiveData.postValue(HeaderUtils.copyList(widgetConfigs))
            checkSubmitButtonEnability()
        }
    }

    // ── restoreScreenSource ───────────────────────────────────────────────────

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        // Without a bundle or the parcel nothing is set here, and resumeRating then depends on
        // whatever the interactor already holds.
        bundle?.getParcelable<RatingIntentDataV2>("intent_rating_data")?.let { parcel ->
            interactor.orderDetail = parcel.orderDetail
            interactor.commentData = parcel.commentData
            interactor.rating = parcel.ratingData
            // The threshold is 0 when rating data is null or has no threshold.
            interactor.compulsoryReasonThreshold = interactor.rating?.compulsoryReasonThreshold ?: 0
            interactor.orderRating = parcel.orderRating
            interactor.orderId = parcel.orderId
            interactor.entityType = parcel.entityType
            interactor.productId = parcel.productId
        }
    }

    // ── onSubmitClick ─────────────────────────────────────────────────────────

    fun onSubmitClick() {
        // These are set synchronously with setValue, so the loading state appears before the
        // coroutine starts; this call must happen on the main thread.
        loadingEvent.value = true
        dismissEvent.value = null
        submitReviewEvent.value = HPSubmitReviewView.SubmitStatus.LoadingStatus
        viewModelScope.launch(coroutineContext) {
            // With no order id, the loading flag and button are reset and no request is sent.
            val orderId = interactor.orderId ?: run {
                loadingEvent.postValue(false)
                submitReviewEvent.postValue(HPSubmitReviewView.SubmitStatus.IdleStatus)
                return@launch
            }
            val request = interactor.buildSubmitRequest(
                orderId = orderId,
                widgetConfigs = widgetConfigs,
                commentText = interactor.commentText
            )
            val result = repository.submitReview(request)
            loadingEvent.postValue(false)
            submitReviewEvent.postValue(HPSubmitReviewView.SubmitStatus.IdleStatus)
            // The repository result is a pair: a non-null first value means success, and the
            // second value is the error to post otherwise.
            if (result.first != null) {
                redirectionEvent.postValue(RedirectionController.RedirectionAction(
                    actionType = "SUCCESS_POPUP",
                    otherConfigs = arrayOf(
                        HPSuccessPopup.SuccessPopupData(
                            descriptionText = "Feedback submitted successfully!"
                        ),
                        object : HPSuccessPopup.DismissListener {
                            override fun onDismiss() {
                                // Uses setValue, so this relies on the popup calling onDismiss on
                                // the main thread.
                                dismissPopupEvent.value = null
                            }
                        }
                    )
                ))
            } else {
                errorEvent.postValue(result.second)
            }
        }
    }

    fun resumeRating() {
        val detail = interactor.orderDetail
        val commentData = interactor.commentData
        val rating = interactor.rating
        val orderRating = interactor.orderRating
        val orderId = interactor.orderId

        // The local path needs detail, comment data and rating; orderRating and orderId may still
        // be null.
        if (detail != null && commentData != null && rating != null) {
            val widgets = interactor.buildWidgets(
                orderDetail = detail,
                commentData = commentData,
                orderRating = orderRating,
                rating = rating,
                actionHandler = this
            )
            // Clearing and refilling keeps the same list instance that the handlers and
            // onSubmitClick use.
            widgetConfigs.clear()
            widgetConfigs.addAll(widgets)
            // Posted synchronously because this branch runs on the caller's thread, which must be
            // the main thread.
            widgetConfigsLiveData.value = HeaderUtils.copyList(widgetConfigs)
            checkSubmitButtonEnability()
        } else {
            // Rating details were not passed in, so they are fetched from the server
            viewModelScope.launch(coroutineContext) {
                loadingEvent.postValue(true)
                val url = NetworkConstants.Endpoints.rating
                val queryMap = HashMap<String, Any>()
                // A missing order id or rating is sent as an empty string, not omitted.
                queryMap["orderId"] = orderId ?: ""
                queryMap["entityRating"] = orderRating ?: ""
                val result: HPResponse<RatingResponsePOJO> = try {
                    val httpResponse = ApiServiceProvider.getApiService()
                        .get(url, queryMap, HashMap<String, String>())
                    if (httpResponse.isSuccessful) {
                        val gson = HPNetworkUtil.gson
                        // The body is serialised back to JSON and parsed as RatingResponsePOJO; a
                        // parse failure leaves data null with no error attached.
                        val json = gson.toJson(httpResponse.body())
                        val data: RatingResponsePOJO? = try {
                            gson.fromJson<RatingResponsePOJO>(
                                json,
                                object : TypeToken<RatingResponsePOJO>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(data, null, HeaderUtils.toHeaderMap(httpResponse.headers()))
                    } else {
                        val errorString = httpResponse.errorBody()?.string()
                        // The error body is parsed into HPError when present, otherwise an empty
                        // HPError is used; either way the message is replaced by the one mapped
                        // from the status code.
                        val error = (if (errorString != null) {
                            HPNetworkUtil.gson.fromJson(errorString, HPError::class.java)
                        } else {
                            null
                        }) ?: HPError()
                        error.errorMessage = NetworkErrorMapper.getErrorMessage(httpResponse.code())
                        error.url = url
                        error.statusCode = httpResponse.code()
                        HPResponse(null, error, HeaderUtils.toHeaderMap(httpResponse.headers()))
                    }
                } catch (e: Exception) {
                    // Any thrown exception becomes a mapped error with no headers.
                    HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
                }
                if (result.isSuccess()) {
                    val response = result.data?.response
                    // Every interactor field is overwritten from the response, including with
                    // nulls, so later taps and submit use the fetched values.
                    interactor.orderDetail = response?.orderDetail
                    interactor.commentData = response?.commentData
                    interactor.rating = response?.ratingData
                    interactor.orderRating = response?.orderRating
                    interactor.orderId = response?.orderId
                    interactor.entityType = response?.entityType
                    interactor.productId = response?.productId
                    // Unlike the local path, this call receives possibly null arguments from the
                    // response.
                    val widgets = interactor.buildWidgets(
                        orderDetail = response?.orderDetail,
                        commentData = response?.commentData,
                        orderRating = response?.orderRating,
                        rating = response?.ratingData,
                        actionHandler = this@HPRatingVM
                    )
                    widgetConfigs.clear()
                    widgetConfigs.addAll(widgets)
                    widgetConfigsLiveData.postValue(HeaderUtils.copyList(widgetConfigs))
                    checkSubmitButtonEnability()
                    // The loading flag is cleared only after the new list and submit state have
                    // been posted.
                    loadingEvent.postValue(false)
                } else {
                    loadingEvent.postValue(false)
                    // On failure widgetConfigs keeps its previous contents and only the error is
                    // posted.
                    errorEvent.postValue(result.error)
                }
            }
        }
    }

}
