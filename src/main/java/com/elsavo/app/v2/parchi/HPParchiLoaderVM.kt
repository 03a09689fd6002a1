/*
 * Drives a loader screen that polls a process status until the server returns an action or a
 * failure. restoreScreenSource should run before resume: it parses the page JSON from the bundle
 * and keeps its process UUID, which resume sends on every poll. Each poll's page data is posted
 * through pageDataEvent. A reply without page data ends the loop and turns the error body into
 * widget configs. A page carrying an action shows full progress and then goes to handleCtaAction,
 * which cancels the loop; widget clicks reach that same handler.
 */
package com.elsavo.app.v2.parchi

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ParchiErrorData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class HPParchiLoaderVM(private val app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    private var pageData: PageData? = null
    private var processUuid: String? = null
    /**
     * Holds the polling coroutine; resume cancels any previous one before launching, so at most
     * one loop runs at a time.
     */
    private var loaderJob: Job? = null
    val pageDataEvent: SingleLiveEvent<PageData?> = SingleLiveEvent()
    val progressEvent4: SingleLiveEvent<Int?> = SingleLiveEvent()
    val widgetConfigs: MutableLiveData<List<HPWidgetConfig>> = MutableLiveData()

    init {
        this.repository = BaseHPRepository(this.viewModelScope)
        this.interactor = BaseHPInteractor(this.viewModelScope)
    }

    /**
     * Text and button clicks take the same path. A payload that is not a CTAAction becomes null,
     * which still cancels polling but triggers nothing else; other action strings are ignored.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when {
            action.equals("ACTION_TEXT_CLICK") -> {
                handleCtaAction(data as? CTAAction)
            }

            action.equals("ACTION_BUTTON_CLICK") -> {
                handleCtaAction(data as? CTAAction)
            }
        }
    }


    override fun restoreScreenSource(data: Bundle?) {
        super.restoreScreenSource(data)
        try {
            // A missing key or unparsable JSON leaves pageData null, so resume would poll with an
            // empty ProcessUuid.
            val dataString = data?.getString("KEY_ACTION_DATA")
            pageData = dataString?.let {
                try {
                    GsonProvider.getGson().fromJson<PageData>(it, object : TypeToken<PageData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            processUuid = pageData?.processUuid
        } catch (e: Exception) {
            objectEvent.postValue(null)
        }
    }

    fun cancelLoading() {
        loaderJob?.cancel()
    }

    fun resume() {
        loaderJob?.cancel()
        // Posts the restored page first so the screen renders before the first network reply.
        loaderJob = viewModelScope.launch(context = coroutineContext) {
            this@HPParchiLoaderVM.pageDataEvent.postValue(pageData)
            // Polls the process status until the response no longer carries page data
            while (true) {
                this@HPParchiLoaderVM.clearErrors()
                val url = NetworkConstants.Endpoints.checkout
                val requestQuery = HashMap<String, Any>().apply {
                    this["ProcessUuid"] = processUuid ?: ""
                }
                val responseStr: HPResponse<PageDataPOJO> = try {
                    val apiResponse = ApiServiceProvider.getApiService()
                        .get(url, requestQuery, HashMap<String, String>())
                    if (apiResponse.isSuccessful) {
                        // The body is serialised back to JSON and parsed into PageDataPOJO; a
                        // parse failure gives null data with no error attached.
                        val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                        val parsed: PageDataPOJO? = try {
                            HPNetworkUtil.getGson()
                                .fromJson<PageDataPOJO>(json, object : TypeToken<PageDataPOJO>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(parsed, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                    } else {
                        val errorString = apiResponse.errorBody()?.string()
                        val hpError = errorString?.let {
                            HPNetworkUtil.getGson().fromJson(it, HPError::class.java)
                        } ?: HPError()
                        // The message mapped from the status code replaces any message parsed from
                        // the error body.
                        hpError.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                        hpError.url = url
                        hpError.statusCode = apiResponse.code()
                        HPResponse(null, hpError, HeaderUtils.toHeaderMap(apiResponse.headers()))
                    }
                } catch (e: Exception) {
                    HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
                }
                val response: PageDataPOJO? = responseStr.data
                val result = response?.response
                // Also reached when a successful body failed to parse, in which case a null error
                // is posted and rendered.
                if (result == null) {
                    this@HPParchiLoaderVM.errorEvent.postValue(responseStr.error)
                    this@HPParchiLoaderVM.renderErrorData(responseStr.error)
                    break
                }
                pageData = result
                pageDataEvent.postValue(pageData)
                // Trace: handleCtaAction cancels loaderJob, which is this coroutine; the
                // non-suspending postValue below still runs, then delay(10000L) throws
                // CancellationException and the loop ends.
                if (pageData?.action != null) {
                    progressEvent4.postValue(100)
                    delay(1000L)
                    this@HPParchiLoaderVM.handleCtaAction(pageData?.action)
                    objectEvent.postValue(null)
                }
                delay(10000L)
            }
        }
    }

    private fun handleCtaAction(action: CTAAction?) {
        // Cancels even when action is null, so any routed click stops polling.
        this.loaderJob?.cancel()
        action?.let {
            when (it.actionType) {
                "DISMISS" -> {
                    objectEvent.postValue(null)
                }

                else -> handleRedirection(it)
            }
        }
    }


    private fun renderErrorData(error: HPError?) {
        // Only the error's nested data payload is reparsed as ParchiErrorData; if parsing fails,
        // curate receives null sections.
        val jsonBody = JsonUtils.toJson(error?.error?.data)
        val errorData: ParchiErrorData? = jsonBody?.let {
            try {
                GsonProvider.getGson().fromJson<ParchiErrorData>(it, object : TypeToken<ParchiErrorData>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        val widgetList: List<HPWidgetConfig> = interactor.curate(
            errorData?.sections,
            null,
            ResponseParser.SourceType.ParchiImage.value,
            this,
            integer = null
        )
        widgetConfigs.postValue(widgetList)
    }

    @Parcelize
    @Suppress("ALL")
    data class LoaderData(
        @SerializedName("BgGradient")
        val bgGradient: GradientColorData? = null,

        @SerializedName("EmptyState")
        val emptyState: GradientColorData? = null,

        ) : Parcelable

    /**
     * Field names map to capitalised JSON keys; the same shape is read from the bundle and from
     * each poll reply.
     */
    @Parcelize
    @Suppress("ALL")
    data class PageData(
        @SerializedName("ProcessUuid")
        val processUuid: String? = null,

        @SerializedName("Lottie")
        val lottie: String? = null,

        @SerializedName("Text")
        val text: TextData? = null,

        @SerializedName("Action")
        val action: CTAAction? = null,

        @SerializedName("LoaderData")
        val loaderData: LoaderData? = null,
    ) : Parcelable

    /**
     * Matches the poll body, whose page sits under the lowercase response key.
     */
    @Parcelize
    data class PageDataPOJO(
        @SerializedName("response")
        val response: PageData? = null,
    ) : Parcelable

}
