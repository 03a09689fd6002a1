/*
 * Drives a credit screen by sending widget actions to handlers, loading a first page of credit
 * data and transactions for a date range, and appending later pages. refreshData resets the
 * header, selection and pagination, then replaces any running load with a new first-page load;
 * loadPage queues each further page behind the job before it. Both loaders share widgets and
 * hasMore, and they read the start and end dates kept on the mapper. Results, errors and
 * redirections reach the UI only through the event fields, which coroutines post to.
 */
package com.elsavo.app.v2.credit

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.google.gson.JsonElement
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CTAAction
import com.elsavo.app.v2.beans.CreditPaymentDetailsPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPCreditVM(private val app: Application) : BaseHPVM<HPCreditRepository, CreditWidgetMapper>(app) {

    val listEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    val selectedTransaction = SingleLiveEvent<Any?>()
    val toolbarEvent = SingleLiveEvent<CreditWidgetMapper.BackButtonState>()
    val resetPaginationEvent = SingleLiveEvent<Boolean>()


    private var widgets: MutableList<HPWidgetConfig> = mutableListOf()
    /**
     * Null until a first load starts, so loadPage does nothing before then; afterwards it follows
     * the response's hasNextPage.
     */
    private var hasMore: Boolean? = null
    private var transactionsJob: Job? = null

    init {
        setRepository(HPCreditRepository(viewModelScope))
        setInteractor(CreditWidgetMapper(viewModelScope))
    }

    /**
     * Unknown action strings are ignored. The as? casts turn a wrong-typed value into null: most
     * handlers then do nothing, but a null pair clears the date filter and reloads.
     */
    override fun <T> handleWidgetAction(action: String, value: T) {
        when (action) {
            "action_credit_transaction_click" -> handleCreditTransactionClick(value as? Int)
            "action_credit_period_cta_click" -> handlePeriodCtaClick(value as? Pair<String, String>)
            "action_credit_period_cta_click_tracking" -> trackPeriodCtaClick(value as? JsonElement?)
            "action_no_transactions_cta_click" -> handleCtaAction(value as? CTAAction?)
            "action_credit_tpt_cta_click" -> handleTptCtaClick(value as? CTAAction?)
            "action_credit_header_payment_dues_cta_click" -> handlePayDuesCtaClick(value as? CTAAction?)
        }
    }

    private val mapper get() = interactor

    override fun restoreScreenSource(args: Bundle?) {
        super.restoreScreenSource(args)
        // When args is null the state is built from a null flag rather than false.
        mapper.backButtonState =
            CreditWidgetMapper.BackButtonState(args?.getBoolean("show_back_button"))
    }

    fun loadData() = refreshData()

    fun refreshData() {
        toolbarEvent.value = mapper.buildHeaderState()
        selectedTransaction.value = null
        resetPaginationEvent.value = true
        updateUIAndLoadTransactions()
    }

    private fun updateUIAndLoadTransactions() {
        // Set before the job starts, so loadPage calls made during the first load pass the check
        // and join behind it.
        hasMore = true
        // Cancelling first stops an older first-page load for a previous date range from
        // overwriting widgets later; cancelling during the delay drops it before any request is
        // made.
        transactionsJob?.cancel()

        transactionsJob = viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)

            delay(500)

            val response = repository.fetchCreditDataAndTransactions(
                pageNo = 1,
                startDate = mapper.startDate,
                endDate = mapper.endDate
            )
            response.data?.response?.let {
                hasMore = it.hasNextPage
                // Replaces the list outright, dropping any pages appended earlier.
                this@HPCreditVM.widgets = mapper.mapWidgets(it, this@HPCreditVM)
                // toList posts a copy, so a later addAll from loadPage does not change a list the
                // UI already holds.
                listEvent.postValue(widgets.toList())
            } ?: run {
                apiErrorEvent.postValue(response.error)
            }

            // Reached after either branch, so loading is switched off after both success and
            // error.
            loadingEvent.postValue(false)
        }
    }

    fun loadPage(page: Int) {
        if (hasMore != true) return

        val previous = transactionsJob
        // Joining the previous job keeps pages in call order: if loadPage(2) and loadPage(3) are
        // called quickly, page 3 waits for page 2 and is appended after it. When this job
        // completes or is cancelled, it cancels the previous one, so cancelling the newest job
        // cancels the whole chain.
        transactionsJob = viewModelScope.launch(coroutineContext) {
            previous?.join()
            val response = repository.fetchCreditDataAndTransactions(
                pageNo = page,
                startDate = mapper.startDate,
                endDate = mapper.endDate
            )
            response.data?.response?.let {
                hasMore = it.hasNextPage
                widgets.addAll(mapper.mapMoreWidgets(it, this@HPCreditVM))
                listEvent.postValue(widgets.toList())
            } ?: run {
                apiErrorEvent.postValue(response.error)
            }
        }.apply { invokeOnCompletion { previous?.cancel() } }
    }

    private fun handleCreditTransactionClick(transactionId: Int?) {
        // A null id, including one from a failed cast, ends here without a request.
        transactionId ?: return

        viewModelScope.launch(coroutineContext) {
            val details = repository.getTransactionDetails(transactionId)
            // No redirection is posted when the details come back null.
            details?.let {
                redirectionEvent.postValue(RedirectionController.RedirectionParams(
                    "CREDIT_TRANSACTION_DETAILS_BOTTOM_SHEET",
                    it.toJsonString()
                ))
            }
        }
    }

    private fun handlePeriodCtaClick(datePair: Pair<String, String>?) {
        mapper.startDate = datePair?.first
        mapper.endDate = datePair?.second
        refreshData()
    }

    private fun trackPeriodCtaClick(trackingData: JsonElement?) {
        trackingData?.let {
            AnalyticsTracker.track(it)
        }
    }

    /**
     * Does the same as a period click with a null pair.
     */
    fun clearPeriodFilter() {
        mapper.startDate = null
        mapper.endDate = null
        refreshData()
    }

    private fun handlePayDuesCtaClick(action: CTAAction?) {
        viewModelScope.launch(coroutineContext) {
            val response = repository.doGet(NetworkConstants.Endpoints.creditPaymentsDetails)
            // body is null when the response has no first value, and the redirection below is
            // still posted with it.
            val body = response.first?.let { HPNetworkUtil.gson.fromJson(it, CreditPaymentDetailsPOJO::class.java) }?.response

            action?.actionType?.let {
                redirectionEvent.postValue(RedirectionController.RedirectionParams(
                    actionType = it,
                    actionData = body.toJsonString()
                ))
            }
        }
    }

    private fun handleTptCtaClick(action: CTAAction?) {
        action?.actionType?.let {
            handleRedirection(action)
        }
    }

    private fun handleCtaAction(action: CTAAction?) {
        // Any field of a null action is null, so postRedirection returns early.
        postRedirection(action?.actionType, action?.actionData, action?.trackingParams)
    }

    private fun postRedirection(screen: String?, data: JsonElement?, trackingParams: JsonElement?) {
        screen ?: return

        // Set directly, unlike the handlers that post from coroutines.
        redirectionEvent.value = RedirectionController.RedirectionParams(
            screen,
            data.toJsonString(),
            trackingData = trackingParams.toJsonString()
        )
    }
}
