package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.init.AtomicLibInit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper

/**
 * Runs on Dispatchers.IO, so LiveData is updated with postValue. Returns the page data on success
 * and Unit otherwise.
 */
suspend fun PaymentsOptionsViewModelImpl.handlePaymentsBottomSheetResponseData(
    paymentOptionsBottomSheetResponse: PaymentOptionsPageResponseWrapper?,
): Any =
    withContext(Dispatchers.IO) {
        paymentOptionsBottomSheetResponse?.response?.let { pageData ->
            currentPageData = pageData
            dataLoadedState()

            // Curated data call
            val updatedData = getCuratedDataFromResults(pageData.items)

            headerLD.postValue(pageData.navigationHeaderData)
            rvItemsLD.postValue(updatedData)
            bottomContainerLD.postValue(pageData.bottomContainerData)

            // Checking submit enabled/disabled state
            checkBottomButtonEnabledState(updatedData)

            // Sending Analytics
            AtomicLibInit.getAnalyticsProvider()?.trackEvent(pageData, "impression")
            return@withContext pageData
        }
        // Reached only when the wrapper or its response is null.
        displayErrorState()
        return@withContext Unit
    }
