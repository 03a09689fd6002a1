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
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.NetworkConstants

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPCreditVM(private val app: Application) : BaseHPVM<HPCreditRepository, CreditWidgetMapper>(app) {

    val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val selectedTransaction = SingleLiveEvent<Any?>()
    val headerState = SingleLiveEvent<CreditWidgetMapper.BackButtonState>()


    private var widgets: MutableList<HPWidgetConfig> = mutableListOf()
    private var hasMore: Boolean? = null
    private var transactionsJob: Job? = null

    init {
        setRepository(HPCreditRepository(viewModelScope))
        setMapper(CreditWidgetMapper(viewModelScope))
    }

    /**
     * Payloads are cast with as?, so a value of the wrong type reaches the handler as null and is
     * ignored there.
     */
    override fun <T> handleAction(action: String, value: T) {
        when (action) {
            "action_credit_transaction_click" -> handleCreditTransactionClick(value as? Int)
            "action_credit_period_cta_click" -> handlePeriodCtaClick(value as? Pair<String, String>)
            "action_credit_period_cta_click_tracking" -> trackPeriodCtaClick(value as? JsonElement?)
            "action_no_transactions_cta_click" -> handleCtaAction(value as? CTAAction?)
            "action_credit_tpt_cta_click" -> handleTptCtaClick(value as? CTAAction?)
            "action_credit_header_payment_dues_cta_click" -> handlePayDuesCtaClick(value as? CTAAction?)
        }
    }

    override fun applyBundleState(args: Bundle?) {
        super.applyBundleState(args)
        // A null bundle gives a null flag, while a bundle without the key gives false.
        mapper.backButtonState =
            CreditWidgetMapper.BackButtonState(args?.getBoolean("show_back_button"))
    }

    fun refreshUi() {
        headerState.value = mapper.buildHeaderState()
        selectedTransaction.value = null
        updateUIAndLoadTransactions()
    }

    private fun updateUIAndLoadTransactions() {
        hasMore = true
        // Cancelling the previous load means a response for an old date range can never overwrite
        // the list for the new one.
        transactionsJob?.cancel()

        transactionsJob = viewModelScope.launch(coroutineContext) {
            loadingLiveData.value = true

            // Acts as a debounce: a refresh that is cancelled during this wait never reaches the
            // network, so rapid period changes cost one fetch.
            delay(500)

            val response = repository.fetchTransactions(
                page = 1,
                startDate = mapper.startDate,
                endDate = mapper.endDate
            )
            response.data?.data?.let {
                hasMore = it.hasMore
                this@HPCreditVM.widgets = mapper.mapWidgets(it, this@HPCreditVM)
                // A copy is emitted so that later appends to widgets do not change a list
                // observers already hold.
                widgetsLiveData.value = widgets.copyList()
            } ?: run {
                errorLiveData.value = response.error
            }

            loadingLiveData.value = false
        }
    }

    fun loadMoreTransactions(page: Int) {
        // hasMore is null until the first refresh and false after the last page, so paging only
        // runs between those points.
        if (hasMore != true) return

        // Storing the page job here lets a later refresh cancel it, so its items are not appended
        // to the rebuilt list.
        transactionsJob = viewModelScope.launch(coroutineContext) {
            val response = repository.fetchTransactions(
                page = page,
                startDate = mapper.startDate,
                endDate = mapper.endDate
            )
            response.data?.data?.let {
                hasMore = it.hasMore
                widgets.addAll(mapper.mapMoreWidgets(it, this@HPCreditVM))
                widgetsLiveData.value = widgets.copyList()
            } ?: run {
                errorLiveData.value = response.error
            }
        }
    }

    private fun handleCreditTransactionClick(transactionId: Int?) {
        transactionId ?: return

        viewModelScope.launch(coroutineContext) {
            val details = repository.fetchTransactionDetails(transactionId)
            details?.let {
                redirectionLiveData.value = RedirectionController.RedirectionParams(
                    "CREDIT_TRANSACTION_DETAILS_BOTTOM_SHEET",
                    it.toJsonString()
                )
            }
        }
    }

    private fun handlePeriodCtaClick(datePair: Pair<String, String>?) {
        // A null pair clears both dates, the same as clearPeriodFilter.
        mapper.startDate = datePair?.first
        mapper.endDate = datePair?.second
        refreshUi()
    }

    private fun trackPeriodCtaClick(trackingData: JsonElement?) {
        trackingData?.let {
            AnalyticsTracker.track(it)
        }
    }

    fun clearPeriodFilter() {
        mapper.startDate = null
        mapper.endDate = null
        refreshUi()
    }

    private fun handlePayDuesCtaClick(action: CTAAction?) {
        viewModelScope.launch(coroutineContext) {
            val response = repository.doGetV2<CreditPaymentDetailsPOJO>(NetworkConstants.creditPaymentDetailsUrl)
            val body = response.data?.data

            // The redirect does not depend on the payment details fetch; body is null when that
            // fetch returned no data.
            action?.actionType?.let {
                redirectionLiveData.value = RedirectionController.RedirectionParams(
                    screenName = it,
                    screenData = body.toJsonString()
                )
            }
        }
    }

    private fun handleTptCtaClick(action: CTAAction?) {
        action?.actionType?.let {
            dispatchAction(action)
        }
    }

    private fun handleCtaAction(action: CTAAction?) {
        postRedirection(action?.actionType, action?.actionData, action?.trackingParams)
    }

    private fun postRedirection(screen: String?, data: JsonElement?, trackingParams: JsonElement?) {
        screen ?: return

        redirectionLiveData.value = RedirectionController.RedirectionParams(
            screen,
            data.toJsonString(),
            trackingParams = trackingParams.toJsonString()
        )
    }
}
