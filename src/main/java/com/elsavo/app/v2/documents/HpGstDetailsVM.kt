/*
 * A view model for a screen that lists GST numbers and lets the user pick and verify one.
 * fetchGstDetails loads the entries, wraps each in a widget held in the shared widgets list, and
 * publishes that list, the screen details and the enabled state of the main button. Item clicks
 * come back through onItemClick to change the selection or to verify one entry in place, and
 * submitGstVerification verifies the selected entry and, if it is valid, follows primaryCta. Fetch
 * has to run first, because until then the list is empty and primaryCta is null. Loading, error
 * and toast signals go through the base class events.
 */
package com.elsavo.app.v2.documents

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.OnboardingGstItemBinding
import com.elsavo.app.LayoutIds
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.DocumentDetailsPOJO
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.beans.DocumentVerifyPOJO
import com.elsavo.app.v2.beans.GSTInfoData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.hprestsetup.OnboardingGstItemViewHolder
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class HpGstDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app), OnItemClickListener {

    /**
     * The same list instance is posted to widgetItems, so GSTInfoData objects changed in place
     * show up at the next post. Every entry's data is cast to GSTInfoData.
     */
    private val widgets = ArrayList<WidgetType<*, *>>()
    /**
     * Set only by fetchGstDetails; a successful submit follows this CTA's action.
     */
    var primaryCta: CTA? = null
    var secondaryCta: CTA? = null
    private val application: Application
    /**
     * Drives the main button. Fetch sets it from isCTAEnabled, selecting an entry sets it from
     * isInputRequired == false, and verification sets it from the result.
     */
    val verified: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val details: SingleLiveEvent<DocumentDetailsResponse?> = SingleLiveEvent()
    val widgetItems: SingleLiveEvent<List<WidgetType<*, *>>> = SingleLiveEvent()


    init {
        application = app
        // The repository and interactor get viewModelScope, so their work ends when the view model
        // is cleared.
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /**
     * A pos of -1 means a submit, which reports by toast or redirect. Any other value is the index
     * of the widget whose inline error is updated.
     */
    private fun verifyGstDetails(gstNumber: String, pos: Int) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            clearErrors()
            val url = NetworkConstants.Endpoints.verifyDocumentWithoutOcr
            val params = hashMapOf<String, Any>("documentType" to "GST", "documentNumber" to gstNumber)
            // The body is serialised back to JSON and parsed into the POJO, and a parse failure
            // gives null data with no error. A non-2xx reply takes its HPError from the error
            // body, or an empty one, but errorMessage is always replaced by the text mapped from
            // the status code. Any thrown exception is mapped into an error.
            val response: HPResponse<DocumentVerifyPOJO> = try {
                val apiResponse = ApiServiceProvider.getService().put(url, params, Any(), HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                    val data: DocumentVerifyPOJO? = try {
                        HPNetworkUtil.getGson().fromJson<DocumentVerifyPOJO>(json, object : TypeToken<DocumentVerifyPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                } else {
                    val errorJson = apiResponse.errorBody()?.string()
                    val error = errorJson?.let { HPNetworkUtil.getGson().fromJson(it, HPError::class.java) } ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }
            loadingEvent.postValue(false)
            val verification = response.data?.response
            // This covers network failure and parse failure. In the parse case response.error is
            // null, so errorEvent receives null.
            if (verification == null){
                verified.postValue(false)
                errorEvent.postValue(response.error)
                return@launch
            }
            val status = verification.verificationStatus
            val isVerified = status?.isValid == true

            // On an invalid submit only a toast is shown, and the widgets are left as they were.
            if (pos == -1 && !isVerified) {
                toastEvent.postValue(HPToastPOJO(text = status?.text))
                return@launch
            }
            if (pos == -1 && isVerified) {
                primaryCta?.action?.let { handleRedirection(it) }
                return@launch
            }

            // An empty string, not null, is given on success so that any earlier error on that row
            // is replaced. For example, with pos 2 and an invalid status, widget 2 gets the status
            // text and CTA and the other rows stay unchanged.
            val error = if (isVerified) "" else status?.text
            val errorCTA = if (isVerified) null else status?.CTA

            // Only the widget at pos changes. If pos is out of range nothing changes, but the list
            // and result are still posted.
            widgets.forEachIndexed { index, widgetType ->
                val item = widgetType.data as GSTInfoData
                if (index == pos) {
                    item.errorStr = error
                    item.errorCta = errorCTA
                }
            }

            widgetItems.postValue(widgets)
            verified.postValue(isVerified)
        }
    }

    /**
     * The number comes from the selected entry: the typed inputStr when input is required,
     * otherwise the listed text. If several entries are selected the last one wins. If none is
     * selected an empty string is sent.
     */
    fun submitGstVerification() {
        var gstNumber = ""
        widgets.forEach { widgetType ->
            val item = widgetType.data as GSTInfoData
            if (item.isSelected == true && item.isInputRequired != true)
                gstNumber = item.text ?: ""
            else if (item.isSelected == true && item.isInputRequired == true)
                gstNumber = item.inputStr ?: ""
        }
        verifyGstDetails(gstNumber, -1)
    }

    fun fetchGstDetails() {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            // The list is cleared before the request, so a refetch replaces the entries. On
            // failure it stays empty and is not posted.
            widgets.clear()
            clearErrors()
            val url = NetworkConstants.Endpoints.documentVerificationDetails
            val params = hashMapOf<String, Any>("viewType" to "GST")
            val response: HPResponse<DocumentDetailsPOJO> = try {
                val apiResponse = ApiServiceProvider.getService().get(url, params, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                    val data: DocumentDetailsPOJO? = try {
                        HPNetworkUtil.getGson().fromJson<DocumentDetailsPOJO>(json, object : TypeToken<DocumentDetailsPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                } else {
                    val errorJson = apiResponse.errorBody()?.string()
                    val error = errorJson?.let { HPNetworkUtil.getGson().fromJson(it, HPError::class.java) } ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }
            loadingEvent.postValue(false)
            val gstDetails = response.data?.response
            if (gstDetails == null) {
                errorEvent.postValue(response.error)
                return@launch
            }
            // These must be stored before any submit or performSecondaryAction, which read them.
            primaryCta = gstDetails.primaryCTA
            secondaryCta = gstDetails.secondaryCTA
            details.postValue(gstDetails)
            verified.postValue(gstDetails.isCTAEnabled == true)
            // With three entries, all get singleElement false and only index 2 gets isLastItem
            // true. With one entry, that entry gets both flags true. isLastItem is only ever set
            // to true here.
            gstDetails.documentDetails?.data?.gstNumberArray?.let { list ->
                val size = list.size
                list.forEachIndexed { index, model ->
                    model.singleElement = size == 1
                    if (index == size - 1) {
                        model.isLastItem = true
                    }
                    widgets.add(OnboardingGSTItemWidgetType(model))
                }
            }
            widgetItems.postValue(widgets)
        }
    }


    /**
     * A null action is ignored.
     */
    fun handleAction(action: CTAAction?) {
        if (action != null) {
            handleRedirection(action)
        }
    }

    fun performSecondaryAction() {
        secondaryCta?.action?.let { handleRedirection(it) }
    }

    /**
     * The source string tells which row control was used. Any unknown source does nothing.
     */
    override fun onItemClick(source: String, position: Int, item: Any) {
        when (source) {
            "action_verify_gst_onboarding" -> {
                // Here item is the GST number typed in the row, and position is that row's index.
                verifyGstDetails(item as String, position)
            }
            "action_gst_location_onboarding" -> (item as GSTInfoData).errorCta?.action?.let { handleRedirection(it) }
            "action_gst_selected_onboarding" -> {
                // Every row loses its selection, error, typed input and error CTA before the
                // clicked row is marked, so at most one row stays selected afterwards.
                item as GSTInfoData
                widgets.forEach { widgetType ->
                    val widgetData = widgetType.data as GSTInfoData
                    widgetData.isSelected = false
                    widgetData.errorStr = null
                    widgetData.inputStr = null
                    widgetData.errorCta = null
                }
                item.isSelected = true
                // setValue is used instead of postValue, so this path must run on the main thread.
                widgetItems.value = widgets
                // A row that needs typed input keeps the button disabled until its number is
                // verified.
                verified.value = item.isInputRequired == false
            }
        }
    }

    /**
     * Wraps one GSTInfoData so WidgetAdapter can pick the GST row layout, its binding class and
     * its view holder.
     */
    @Parcelize
    data class OnboardingGSTItemWidgetType(
        val model: GSTInfoData
    ) : WidgetType<GSTInfoData, OnboardingGstItemBinding>, Parcelable {

        override val viewType: Int
            get() = LayoutIds.onboardingGstItem

        override val bindingClass: Class<OnboardingGstItemBinding>
            get() = OnboardingGstItemBinding::class.java

        override val data: GSTInfoData
            get() = model

        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
            get() = ::OnboardingGstItemViewHolder
    }
}
