/*
 * Drives a web-page screen: it reads API and page data from the launch bundle into WebPageStore,
 * then resumePage may fetch fresh page data from the endpoint. The result is published as a
 * toolbar navigation event plus pageData, or as an empty-state event when there is none. Setup in
 * init must happen before readScreenSource or resumePage touch interactor or repository.
 */
package app.webpage

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.elsavo.utilities.SingleLiveEvent
import app.networking.BaseUrlHolder
import app.webpage.WebPageStore.ToolbarInfo
import app.webpage.WebPageStore.WebPageData
import com.elsavo.app.v2.webpage.HPWebPageRepository
import kotlinx.coroutines.launch

class WebPageViewModel(application: Application) : BaseViewModel<HPWebPageRepository, WebPageStore>(application) {

    val pageData = MutableLiveData<WebPageData>()
    val pageDataUpdate = MutableLiveData<WebPageData?>()
    private val noDataState = SingleLiveEvent<Any?>()
    val navigationEvent = SingleLiveEvent<ToolbarInfo>()

    override fun readScreenSource(bundle: Bundle?) {
        super.readScreenSource(bundle)
        // A bundle without "api_data" keeps the apiData that is already stored.
        interactor.apiData = bundle?.getParcelable("api_data") ?: interactor.apiData
        bundle?.getParcelable<WebPageData>("web_page_data")?.let { interactor.webPageData = it }
        // getBoolean gives false when the key is missing, and the safe call gives null when there
        // is no bundle.
        interactor.ctaEnabled = bundle?.getBoolean("SHOW_BACK_BUTTON")
    }
    fun getEmptyState() = noDataState

    init {
        repository = HPWebPageRepository(viewModelScope)
        interactor = WebPageStore(viewModelScope)
    }

    fun signUp() {
        resumePage()
        sourceText.value = "ZPL_SIGN_UP"
    }

    fun postWebPageData(data: WebPageData) {
        pageDataUpdate.value = data
    }

    fun resumePage() {
        viewModelScope.launch(scopeContext) {
            interactor.apiData?.endPoint?.let { endpoint ->
                if (!endpoint.isBlank()) {
                    loading.value = true
                    val baseUrl = BaseUrlHolder.baseUrl
                    // A leading slash is dropped so it does not double up after the base URL, e.g.
                    // "/offers" becomes "offers".
                    val path = if (endpoint[0] == '/') endpoint.substring(1) else endpoint
                    val url = baseUrl + path
                    val webPageResponse = repository.getWebPageData(url)
                    // The stored page data changes only when the response has a first value;
                    // otherwise earlier data is used below.
                    webPageResponse.first?.let {
                        interactor.webPageData = interactor.parseResponse(it)
                    }
                    loading.value = false
                }
            }
            val webPageData = interactor.webPageData
            if (webPageData != null) {
                // MODAL hides the title. PUSH shows headerText with its flag set to true, and any
                // other type uses ctaEnabled for the last flag.
                when (webPageData.navigationType) {
                    "MODAL" -> navigationEvent.value = ToolbarInfo(null, false, true)
                    "PUSH" -> navigationEvent.value = ToolbarInfo(webPageData.headerText, true, false)
                    else ->{
                        navigationEvent.value = ToolbarInfo(webPageData.headerText, false, interactor.ctaEnabled)
                    }
                }
                pageData.value = webPageData
            } else {
                // Fires the empty-state event with a null value when no page data is available.
                getEmptyState().value = null
            }
        }
    }
}
