/*
 * Loads the HP Plus landing page from the network, turns its sections into widget configs and
 * exposes them, with the page gradient, as LiveData for HPPlusLandingActivity. resume runs one
 * fetch in viewModelScope and converts every outcome (success, HTTP error or thrown exception)
 * into an HPResponse before deciding what to post. Widget clicks come back through
 * handleWidgetAction and may end in a redirection. A successful SMART_LIST_STATUS_UPDATE call
 * reruns the whole fetch.
 */
package com.elsavo.app.v2.hpplus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ParchiLandingPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import com.zomato.ui.atomiclib.data.GradientColorData
import kotlinx.coroutines.launch

class HPPlusLandingVM(
    private val app: Application
) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    private val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>?>()
    private val gradientLiveData = MutableLiveData<GradientColorData?>()

    override fun endPointSuccess(successObj: JsonObject, api: String) {
        // Any other api name is ignored.
        when (api) {
            "SMART_LIST_STATUS_UPDATE" -> {
                resume()
            }
        }
    }

    private fun handleCtaAction(actionData: CTAAction?) {
        // Null data, data that is not a CTAAction, and an action without an actionType are all
        // dropped without a redirection.
        if (actionData?.actionType != null) {
            handleRedirection(actionData)
        }
    }

    override fun <T> handleWidgetAction(action: String, data: T) {
        when {
            action == "BODY_CLICK" -> {
                handleCtaAction(data as? CTAAction)
            }

            // Handled the same way as a body click; any other action string does nothing.
            action == "ACTION_TEXT_CLICK" -> {
                handleCtaAction(data as? CTAAction)
            }
        }
    }

    fun getWidgetsLiveData(): MutableLiveData<List<HPWidgetConfig>?> {
        return widgetsLiveData
    }

    fun getGradientLiveData(): MutableLiveData<GradientColorData?> {
        return gradientLiveData
    }

    fun resume() {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            // Loading is raised and errors from a previous attempt are cleared before the request
            // is sent.
            clearErrors()

            val url = NetworkConstants.Endpoints.hpPlusLandingPage
            val queryParams = HashMap<String, Any>()
            val errorMapper = NetworkErrorMapper
            val response: HPResponse<ParchiLandingPOJO> = try {
                val service = ApiServiceProvider.getApiService()
                val headers = HashMap<String, String>()
                val result = service.get(url, queryParams, headers)
                if (result.isSuccessful) {
                    // The body is serialised back to JSON and parsed again with the type token, so
                    // the result is typed as ParchiLandingPOJO.
                    val json = HPNetworkUtil.getGson().toJson(result.body())
                    // A parse failure is rethrown, so it becomes a mapped error in the outer catch.
                    val pojo: ParchiLandingPOJO? = try {
                        HPNetworkUtil.getGson().fromJson(json, ParchiLandingPOJOTypeToken().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }
                    HPResponse(pojo, null, HeaderUtils.headersToMap(result.headers()))
                } else {
                    // string() reads the error body; when there is no body, or it parses to null,
                    // a default HPError is used instead.
                    val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
                    val error = (if (errorJson != null) {
                        HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                    } else {
                        null
                    }) ?: HPError()
                    // The server's own message is overwritten. For a 404, the message comes from
                    // getErrorMessage(404), url is the landing endpoint and statusCode is 404.
                    error.errorMessage = errorMapper.getErrorMessage(result.code())
                    error.url = url
                    error.statusCode = result.code()
                    HPResponse(null, error, HeaderUtils.headersToMap(result.headers()))
                }
            } catch (e: Exception) {
                // Network failures and the rethrown parse failure both end here, and no headers
                // are kept.
                HPResponse(null, errorMapper.toHPError(url, e), null)
            }

            // Posted before the outcome is checked, so the progress view is dismissed on success
            // and failure alike.
            loadingEvent.postValue(false)

            val data = response.data?.response
            if (data == null) {
                // This covers HTTP errors and exceptions; a successful call whose payload has no
                // response posts a null error.
                errorEvent.postValue(response.error)
                return@launch
            }

            val widgets = interactor.curate(
                list = data.sections,
                config = null,
                sourceTag = ResponseParser.SourceType.HPPlusLanding.value,
                hpvm = this@HPPlusLandingVM,
                integer = null
            )

            widgetsLiveData.postValue(HeaderUtils.copyList(widgets))
            gradientLiveData.postValue(data.bgGradient)
        }
    }

}
