/*
 * Drives a statement download screen. resume() loads the date-range options, turns them into date
 * widgets with the first one selected, and pushes the header, utility, notes, footer and current
 * selection to the screen through single-live events. Taps on a date item arrive in onItemClick,
 * and custom dates arrive in applyCustomDate; both re-run checkDateRange, which posts a validation
 * triple. onDownloadEmailClick sends the selected range and, for a download, polls the returned
 * file URL until it answers. dateWidgets, nudge and maxDaysBack are filled by resume() and read by
 * the other calls, so resume() has to complete first.
 */
package com.elsavo.app.v2.soa

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.gson.reflect.TypeToken
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.OwnerOptionItemBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.Note
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.beans.SoaDownloadPOJO
import com.elsavo.app.v2.beans.SoaFooter
import com.elsavo.app.v2.beans.SoaHeader
import com.elsavo.app.v2.beans.SoaOption
import com.elsavo.app.v2.beans.SoaOptionsPOJO
import com.elsavo.app.v2.beans.SoaUtility
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.viewholders.OnboardingStepNoteItemWidgetType
import com.elsavo.app.v2.viewholders.SpaceItemWidgetType
import com.elsavo.app.v2.widgets.hpsoa.SoaDateItemViewHolder
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import okhttp3.OkHttpClient
import okhttp3.Request
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class HpSoaDownloadVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app),
    OnItemClickListener {

    private val application: Application = app
    /**
     * Taken from the footer in resume() and passed unchanged as the third element of every
     * validationEvent.
     */
    private var nudge: Nudge? = null
    val headerEvent = SingleLiveEvent<SoaHeader>()
    val utilityEvent = SingleLiveEvent<SoaUtility>()
    val noteWidgetsEvent = SingleLiveEvent<List<WidgetType<*, *>>>()
    val dateItemsEvent = SingleLiveEvent<List<WidgetType<*, *>>>()
    /**
     * Holds the display start, the display end, and whether the option is the custom one.
     */
    val dateSelectionEvent = SingleLiveEvent<Triple<String, String, Boolean>>()

    /**
     * Set only by checkDateRange: (false, false) when the dates are missing, unparsable or
     * reversed, (true, true) when the range is shorter than maxDaysBack, and (false, true)
     * otherwise.
     */
    val validationEvent = SingleLiveEvent<Triple<Boolean, Boolean, Nudge?>>()
    val footerEvent = SingleLiveEvent<SoaFooter>()
    val filePathEvent = SingleLiveEvent<String>()
    /**
     * Null until resume() succeeds; checkDateRange reads null as 0, which makes every range fail.
     */
    private var maxDaysBack: Int? = null

    /**
     * Each entry wraps a SoaOption, and the casts below rely on that. The same list instance is
     * re-posted to dateItemsEvent after each change.
     */
    private val dateWidgets = ArrayList<WidgetType<*, *>>()

    /**
     * Only the date-select source is handled, and its item must be a SoaOption or the cast throws;
     * any other source is ignored.
     */
    override fun onItemClick(source: String, position: Int, item: Any) {
        when (source) {
            "action_soa_date_select" -> {
                selectDateOption(item as SoaOption)
            }
        }
    }

    /**
     * The repository and interactor share viewModelScope, so their work is cancelled with this
     * view model.
     */
    init {
        setRepository(BaseHPRepository(viewModelScope))
        setInteractor(BaseHPInteractor(viewModelScope))
    }

    /**
     * Clearing every flag before setting the tapped one leaves exactly one option selected, which
     * onDownloadEmailClick depends on to pick the range.
     */
    private fun selectDateOption(option: SoaOption) {
        dateWidgets.forEach { widgetType ->
            (widgetType.data as SoaOption).selected = false
        }
        option.selected = true
        dateItemsEvent.value = dateWidgets
        dateSelectionEvent.value = Triple(
            option.displayStartDate ?: "",
            option.displayEndDate ?: "",
            option.isCustom == true
        )
        checkDateRange(option.startDate, option.endDate)
    }

    /**
     * Example: with maxDaysBack 90, a 60-day range gives (true, true). A 90-day range fails
     * because the comparison is strict, and an end before the start gives (false, false).
     */
    private fun checkDateRange(startDate: String?, endDate: String?) {
        val dateDiff = daysBetween(startDate, endDate, "yyyy-MM-dd")
        when {
            dateDiff == null -> {
                validationEvent.value = Triple(false, false, nudge)
            }

            dateDiff < 0 -> {
                validationEvent.value = Triple(false, false, nudge)
            }

            dateDiff < (maxDaysBack ?: 0) -> {
                validationEvent.value = Triple(true, true, nudge)
            }

            else -> {
                validationEvent.value = Triple(false, true, nudge)
            }
        }
    }

    /**
     * The range comes from the selected option; if none is selected, both dates are sent as empty
     * strings.
     */
    fun onDownloadEmailClick(download: Boolean) {
        var startDate = ""
        var endDate = ""
        dateWidgets.forEach { widgetType ->
            val option = widgetType.data as SoaOption
            if (option.selected == true) {
                startDate = option.startDate ?: ""
                endDate = option.endDate ?: ""
            }
        }

        // The Main dispatcher lets the event values be set directly from this coroutine.
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            loadingEvent.value = true
            val endPoint = Endpoints.soaFilePath
            val data = HashMap<String, Any>()
            data["StartDate"] = startDate
            data["EndDate"] = endDate
            // SendEmail and Download are always opposite, so one call either mails the statement
            // or asks for a file.
            data["SendEmail"] = !download
            data["Download"] = download
            val param = HashMap<String, Any>()
            val errorMapper = NetworkErrorMapper
            // A successful body is re-serialised and parsed into SoaDownloadPOJO. A parse failure
            // yields null data with a null error, so errorEvent then receives null.
            val response: HPResponse<SoaDownloadPOJO> = try {
                val apiResponse = ApiServiceProvider.apiService.post(endPoint, param, data, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val parsed: SoaDownloadPOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<SoaDownloadPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(parsed, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                } else {
                    // An error body is parsed into HPError when present; otherwise a blank HPError
                    // is used. Its message is then replaced by the mapper's text for the status
                    // code.
                    val errorString = apiResponse.errorBody()?.string()
                    val error = errorString?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                    error.errorMessage = errorMapper.getErrorMessage(apiResponse.code())
                    error.url = endPoint
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                // Any thrown exception, including a malformed error body, becomes the mapper's
                // error for this endpoint.
                HPResponse(null, errorMapper.getError(endPoint, e), null)
            }
            val responseData = response.data?.data

            if (responseData == null) {
                loadingEvent.value = false
                errorEvent.value = response.error
            } else if (!download) {
                // The error is null here; sending it would show the screen's error toast.
                loadingEvent.value = false
            } else {
                val filePath = responseData.filePath
                // A download needs a URL to poll; without one the user gets a retry toast and no
                // file event.
                if (filePath.isNullOrBlank()) {
                    loadingEvent.value = false
                    toastEvent.value = HPToastPOJO("Something went wrong, please retry")
                    return@launch
                }

                // The post-decrement runs at most 10 checks, each after a 1.5 s wait, so polling
                // gives up after about 15 s plus request time.
                var attempts = 10
                var validationResult = false

                // Poll until the generated file is available
                while (!validationResult && attempts-- > 0) {
                    delay(1500)
                    validationResult = isFileReady(filePath)
                }

                // When the file never answers, the email option is suggested in its place.
                if (!validationResult) {
                    loadingEvent.value = false
                    toastEvent.value = HPToastPOJO("Something went wrong, please try the mail option")
                    return@launch
                }

                // The path is published before loading is cleared, so the screen already has the
                // file when the spinner goes.
                filePathEvent.value = filePath
                loadingEvent.value = false
            }
        }
    }

    /**
     * Both requests run on the main dispatcher: they set their events' values, which BaseHPVM's IO
     * context refuses (the failure would be swallowed by its handler).
     */
    fun resume() {
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            loadingEvent.value = true
            val endPoint = Endpoints.soaOptions
            val params = HashMap<String, Any>()
            val errorMapper = NetworkErrorMapper
            val response: HPResponse<SoaOptionsPOJO> = try {
                val apiResponse = ApiServiceProvider.apiService.get(endPoint, params, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val parsed: SoaOptionsPOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<SoaOptionsPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(parsed, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                } else {
                    val errorString = apiResponse.errorBody()?.string()
                    val error = errorString?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                    error.errorMessage = errorMapper.getErrorMessage(apiResponse.code())
                    error.url = endPoint
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, errorMapper.getError(endPoint, e), null)
            }
            // A missing payload, whether from a parse failure or an error response, stops here and
            // leaves the earlier widgets and limits untouched.
            val data = response.data?.data
            if (data == null) {
                loadingEvent.value = false
                errorEvent.value = response.error
                return@launch
            }
            headerEvent.value = data.header
            // Clearing first stops a repeated resume() from appending duplicate options.
            dateWidgets.clear()
            data.options?.forEachIndexed { index, option ->
                if (index == 0) {
                    option.selected = true
                }
                dateWidgets.add(SoaDateItemWidgetType(option))
            }
            dateItemsEvent.value = dateWidgets
            nudge = data.footer?.nudge

            // A missing or non-numeric day count becomes 0, so checkDateRange then rejects every
            // range.
            val maxDate = data.utility?.days?.toIntOrNull()

            maxDaysBack = maxDate ?: 0
            utilityEvent.value = data.utility

            val noteWidgets = mutableListOf<WidgetType<*, *>>()
            noteWidgets.add(SpaceItemWidgetType(24))
            // A missing note is replaced by an empty Note, so the note widget is always posted
            // after a 24-unit spacer.
            val note = data.note ?: Note()
            noteWidgets.add(OnboardingStepNoteItemWidgetType(note))

            loadingEvent.value = false
            noteWidgetsEvent.value = noteWidgets

            footerEvent.value = data.footer

            // The first option counts as the current selection. With no options, the screen gets
            // empty strings and validation gets (false, false).
            val selectedOption = dateWidgets.getOrNull(0)?.data as? SoaOption
            dateSelectionEvent.value = Triple(
                selectedOption?.displayStartDate ?: "",
                selectedOption?.displayEndDate ?: "",
                selectedOption?.isCustom == true
            )
            checkDateRange(selectedOption?.startDate, selectedOption?.endDate)
        }
    }

    /**
     * The raw dateString is stored and later parsed as yyyy-MM-dd, so other formats give (false,
     * false). Every custom option is updated and posts its own events, while the selected flags
     * are left unchanged.
     */
    fun applyCustomDate(dateString: String, isStart: Boolean) {
        dateWidgets.forEach { widgetType ->
            val option = widgetType.data as SoaOption
            if(option.isCustom == true) {
                if (isStart) {
                    option.startDate = dateString
                } else {
                    option.endDate = dateString
                }
                dateSelectionEvent.value = Triple(
                    option.displayStartDate ?: "",
                    option.displayEndDate ?: "",
                    option.isCustom == true
                )
                checkDateRange(option.startDate, option.endDate)
            }
        }
    }

    /**
     * Whole days from startDate to endDate read with pattern (in UTC); null when either is missing
     * or does not match the pattern.
     */
    private fun daysBetween(startDate: String?, endDate: String?, pattern: String): Long? {
        if (startDate.isNullOrBlank() || endDate.isNullOrBlank()) return null
        // A non-lenient parse rejects out-of-range fields such as month 13 instead of rolling them
        // over. Using UTC keeps daylight-saving shifts from shortening a day.
        val format = SimpleDateFormat(pattern, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            isLenient = false
        }
        return try {
            val start = format.parse(startDate) ?: return null
            val end = format.parse(endDate) ?: return null
            // toDays truncates, so the same date twice gives 0 and a reversed pair gives a
            // negative count.
            TimeUnit.MILLISECONDS.toDays(end.time - start.time)
        } catch (e: Exception) {
            null
        }
    }

    /** One client for the whole poll, rather than a new one (with its own pools) a try. */
    private val fileCheckClient by lazy { OkHttpClient() }

    /**
     * Whether the statement file that the server is making can be fetched yet: a plain request, as
     * the file is a PDF or a sheet, which the app's JSON service would fail to parse.
     */
    private suspend fun isFileReady(filePath: String): Boolean = withContext(Dispatchers.IO) {
        try {
            // use closes the response body. Only a 2xx status counts as ready, and an invalid URL
            // or an I/O failure returns false so polling continues.
            fileCheckClient.newCall(Request.Builder().url(filePath).build()).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Wraps one option for WidgetAdapter. data returns the model object itself, so the selection
     * and date changes made in the view model reach the bound item.
     */
    @Parcelize
    data class SoaDateItemWidgetType(private val model: SoaOption) : WidgetType<SoaOption, OwnerOptionItemBinding>, Parcelable {
        override val viewType: Int
            get() = LayoutIds.soaDateItem

        override val bindingClass: Class<OwnerOptionItemBinding>
            get() = OwnerOptionItemBinding::class.java

        /**
         * Builds a SoaDateItemViewHolder from the inflated binding and an optional click listener.
         */
        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
            get() = ::SoaDateItemViewHolder

        override val data: SoaOption
            get() = model

    }




}
