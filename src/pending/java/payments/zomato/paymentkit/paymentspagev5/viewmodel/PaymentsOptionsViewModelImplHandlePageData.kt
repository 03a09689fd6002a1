package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.AnalyticsProvider2
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.tracking.trackNCV

internal suspend fun PaymentsOptionsViewModelImpl.handlePageData(responseWrapper: PaymentOptionsPageResponseWrapper?){
        // A null wrapper or response is tracked and shown as an error; nothing is stored or
        // posted.
        if (responseWrapper?.response == null) {
            trackNCV(
                "PaymentOptionsFragment",
                "Response is null"
            )
            displayErrorState()
            return
        }
        val response = responseWrapper.response
        currentPageData = response
        dataLoadedState()

        // Only empty snippets are kept from each snippet response
        val list = PaymentsCurator.convertSnippetListTo(
            snippetsList = response.items,
            mapper = { snippet ->
                val nestedList = ArrayList<EmptySnippetData>()
                val data = snippet.snippetData
                if (data is EmptySnippetData) {
                    // Each snippet yields zero or one item, so the list can be shorter than
                    // response.items.
                    nestedList.add(data)
                }
                nestedList
            }
        )
        headerLD.p(response.navigationHeaderData)
        rvItemsLD.p(list)
        setClickActionOnBackpress(response.clickActionOnBackpress)
        stickyHeaderLD.p(response.stickyHeader)
        updateLastExpandedSnippet()

        // When getAnalyticsProvider returns null, no page-load event is sent.
        val analyticsProvider: AnalyticsProvider2? = AtomicLibInit.getAnalyticsProvider()
        analyticsProvider?.trackPageLoad(response, "impression")
        // Wallets are fetched only after the page data has loaded; an error or a null response
        // skips this.
        fetchAllWallets()
}
