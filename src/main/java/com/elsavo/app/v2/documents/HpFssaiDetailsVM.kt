/*
 * View model that loads FSSAI document details with a GET request and verifies a typed document
 * number with a PUT request. getFssaiDetails stores the three CTAs and the preselected document
 * type from the response, and verifyFssai later reads documentType and detailsCta from that stored
 * state. Both requests handle responses the same way: a success body is turned into a typed POJO,
 * a non-success status becomes an HPError, and a thrown exception is mapped by NetworkErrorMapper.
 * A missing body posts to errorEvent; other results reach observers through single-fire live
 * events.
 */
package com.elsavo.app.v2.documents

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.DocumentDetailsPOJO
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.beans.DocumentVerifyPOJO
import com.elsavo.app.v2.beans.FssaiPopupData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HpFssaiDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /**
     * The CTAs stay null until a details load succeeds, and while they are null the execute
     * methods do nothing.
     */
    private var topCta: CTA? = null
    private var bottomCta: CTA? = null
    private var detailsCta: CTA? = null
    /**
     * verifyFssai sends this value as documentType and uses "FSSAI" when it is null.
     */
    var documentType: String? = null
    private val application = app
    /**
     * The Boolean is false whenever verificationStatus or its isValid is missing; the String is
     * the server's status text.
     */
    val verificationResult = SingleLiveEvent<Pair<Boolean, String?>>()
    val detailsResponse = SingleLiveEvent<DocumentDetailsResponse>()
    val loading = SingleLiveEvent<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)

    }

    /**
     * The three execute methods pass a CTA's action to handleRedirection only when both the CTA
     * and its action are non-null.
     */
    fun executeTopCta() {
        topCta?.action?.let { handleRedirection(it) }
    }

    fun executeDetailsCta() {
        detailsCta?.action?.let { handleRedirection(it) }
    }

    fun executeBottomCta() {
        bottomCta?.action?.let { handleRedirection(it) }
    }

    fun getFssaiDetails() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            clearErrors()
            val url = NetworkConstants.Endpoints.documentVerificationDetails
            val query = hashMapOf<String, Any>("viewType" to "FSSAI")
            val res: HPResponse<DocumentDetailsPOJO> = try {
                val response = ApiServiceProvider.getApiService().get(url, query, HashMap())
                if (response.isSuccessful) {
                    // The body is serialized to JSON and parsed again as DocumentDetailsPOJO. If
                    // that parse fails, data is null with no error, so the null-body branch below
                    // posts a null error.
                    val json = HPNetworkUtil.getGson().toJson(response.body())
                    val data: DocumentDetailsPOJO? = try {
                        HPNetworkUtil.getGson().fromJson(json, object : TypeToken<DocumentDetailsPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toHeaderMap(response.headers()))
                } else {
                    val errorJson = response.errorBody()?.string()
                    // An absent error body, or one that parses to null, falls back to an empty
                    // HPError. The message is then always replaced by the mapping for the status
                    // code, so the server's own text is overwritten.
                    val error = (if (errorJson != null) {
                        HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                    } else {
                        null
                    }) ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(response.code())
                    error.url = url
                    error.statusCode = response.code()
                    HPResponse(null, error, HeaderUtils.toHeaderMap(response.headers()))
                }
            } catch (e: Exception) {
                // Exceptions thrown by the call or by error-body parsing end up here, and the
                // result carries no headers.
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }
            // The loading flag is cleared before the result is checked, so it is reset on both the
            // error path and the success path.
            loadingEvent.postValue(false)
            val body = res.data?.response
            if (body == null) {
                errorEvent.postValue(res.error)
                return@launch
            }
            // Each successful load overwrites all three CTAs, even with nulls.
            topCta = body.primaryCTA
            bottomCta = body.secondaryCTA
            detailsCta = body.documentDetails?.data?.documentCTA
            documentType = body.documentDetails?.data?.preSelectedDocument?.docType
            detailsResponse.postValue(body)
        }
    }

    fun verifyFssai(fssai: String) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            clearErrors()
            val url = NetworkConstants.Endpoints.verifyDocumentWithoutOcr
            val query = hashMapOf<String, Any>(
                "documentType" to (documentType ?: "FSSAI"),
                "documentNumber" to fssai
            )
            // An empty object is sent as the body because the type and number travel only in the
            // query.
            val requestBody = Any()
            val res: HPResponse<DocumentVerifyPOJO> = try {
                val response = ApiServiceProvider.getApiService().put(url, query, requestBody, HashMap())
                if (response.isSuccessful) {
                    val json = HPNetworkUtil.getGson().toJson(response.body())
                    val data: DocumentVerifyPOJO? = try {
                        HPNetworkUtil.getGson().fromJson(json, object : TypeToken<DocumentVerifyPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toHeaderMap(response.headers()))
                } else {
                    val errorJson = response.errorBody()?.string()
                    val error = (if (errorJson != null) {
                        HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                    } else {
                        null
                    }) ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(response.code())
                    error.url = url
                    error.statusCode = response.code()
                    HPResponse(null, error, HeaderUtils.toHeaderMap(response.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }
            loading.postValue(false)
            val body = res.data?.response
            if (body == null) {
                errorEvent.postValue(res.error)
                return@launch
            }
            val isValid = body.verificationStatus?.isValid == true
            verificationResult.postValue(Pair(isValid, body.verificationStatus?.text))

            if (isValid) {
                val selectedDocType = body.documentDetails?.type
                var popupData: FssaiPopupData? = null
                // The details CTA's action data is serialized and parsed as FssaiPopupData. If
                // there is no CTA, no data, or the parse fails, popupData stays null.
                val jsonStr = detailsCta?.action?.actionData.toJsonString()
                if (jsonStr != null) {
                    try {
                        popupData = GsonProvider.getGson().fromJson(jsonStr, object : TypeToken<FssaiPopupData>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Only the verified document keeps its primary CTA enabled
                popupData?.documents?.forEach { doc ->
                    if (doc.docType != selectedDocType) {
                        // For example, with selectedDocType "FSSAI", a "GST" entry is disabled and
                        // the "FSSAI" entry is left as it was. Entries whose docType equals a null
                        // selectedDocType are also left unchanged.
                        doc.primaryCTAEnabled = false
                    }
                }
                // The updated data is written back into the details CTA, so the next
                // executeDetailsCta carries these flags. This line also runs when popupData is
                // null.
                detailsCta?.action?.actionData = HeaderUtils.toJsonObject(popupData)
            }
        }
    }
}
