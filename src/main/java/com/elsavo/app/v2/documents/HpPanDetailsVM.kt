/*
 * Drives the PAN document screen: fetchPanDetails loads the details, and its primary CTA is saved
 * for later. completeClick then uses that saved CTA. An ENDPOINT action gets the entered PAN
 * fields merged into its request body and is sent through handleEndPoint with the tag "PAN". The
 * answer comes back through endPointSuccess, which posts it to verifyResult and may replace the
 * saved CTA. fetchPanDetails or updateCta must set the CTA before completeClick is called, or the
 * click does nothing.
 */
package com.elsavo.app.v2.documents

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.DocumentDetailsPOJO
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.beans.DocumentVerifyPOJO
import com.elsavo.app.v2.beans.DocumentVerifyResponse
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints
import kotlinx.coroutines.launch

class HpPanDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    private val verifyResult = SingleLiveEvent<DocumentVerifyResponse>()

    private val application: Application
    /**
     * The CTA that completeClick acts on; fetchPanDetails, updateCta and endPointSuccess write it,
     * and while it is null completeClick has no effect.
     */
    private var cta: CTA? = null

    init {
        application = app
        setRepository(BaseHPRepository(viewModelScope))
        setInteractor(BaseHPInteractor(viewModelScope))
    }

    override fun endPointSuccess(
        successObj: JsonObject,
        api: String
    ) {
        // Only the "PAN" tag is handled, which is the tag completeClick passes to handleEndPoint;
        // results under any other tag are ignored here.
        if(api == "PAN"){
            val json = JsonUtils.toJson(successObj)
            val response = json?.let {
                try {
                    GsonProvider.getGson().fromJson<DocumentVerifyPOJO>(
                        json,
                        object : TypeToken<DocumentVerifyPOJO>() {}.type
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // After a parse failure the error event gets the mapped error, and
                    // verifyResult still receives null below.
                    errorEvent.postValue(NetworkErrorMapper.toHPError(api, ex))
                    null
                }
            }
            val detailsResponse = response?.response
            verifyResult.postValue(detailsResponse)
            // The saved CTA is replaced only when the new action type is non-blank, so a verify
            // response without a usable CTA keeps the previous one.
            if (!detailsResponse?.primaryCTA?.action?.actionType.isNullOrBlank()) {
                cta = detailsResponse?.primaryCTA
            }
        }
    }

    fun performAction(action: CTAAction) {
        handleRedirection(action)
    }

    fun getVerifyResult(): SingleLiveEvent<DocumentVerifyResponse> = verifyResult
    /**
     * The three fields become properties of the request body; a null dateOfRegistration is still
     * written, as a JSON null.
     */
    fun completeClick(panNumber: String,entityName:String,dateOfRegistration:String?) {
        cta?.let {
            it.action?.let { action ->
                if (action?.actionType == "ENDPOINT") {
                    val data = JsonUtils.toJson(action.actionData)?.let {
                        try {
                            GsonProvider.getGson().fromJson<EndPointData>(
                                it,
                                object : TypeToken<EndPointData>() {}.type
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            // If the action data fails to parse, data is null, the body assignment
                            // below is skipped and handleEndPoint receives null.
                            null
                        }
                    }
                    val originalObj = data?.body?.let {
                        HeaderUtils.toJsonObject(it)
                    }

                    // Copy the existing request body, then add the entered PAN details
                    val dynamicBody = JsonObject()

                    originalObj?.let {
                        for (key in it.keySet()) {
                            val element = it.get(key)
                            // String primitives are re-added as new values; objects, arrays and
                            // other primitives are added as the same element instances.
                            if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                                dynamicBody.addProperty(key, element.asString)
                            } else {
                                dynamicBody.add(key, element)
                            }
                        }
                    }

                    // These are written after the copy, so they override matching keys from the
                    // original body: {"documentType":"X","a":1} becomes
                    // {"documentType":"PAN","a":1,...}.
                    dynamicBody.addProperty("documentType", "PAN")
                    dynamicBody.addProperty("documentNumber", panNumber)
                    dynamicBody.addProperty("entityName", entityName)
                    dynamicBody.addProperty("dateOfRegistration", dateOfRegistration)

                    // data was freshly parsed from the CTA's JSON, so setting its body leaves the
                    // saved CTA's action data unchanged.
                    data?.body = dynamicBody
                    handleEndPoint(data, "PAN")
                }else{
                    handleRedirection(action)
                }
            }
        }

    }
    fun fetchPanDetails() {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            // Clears any earlier error before the new request starts.
            errorEvent.postValue(null)

            val requestType = Endpoints.documentVerificationDetails
            val queryParams = hashMapOf<String, Any>(
                "viewType" to "PAN"
            )

            // Every path yields an HPResponse: data on a 2xx, a filled HPError on a non-2xx, or an
            // error mapped from any thrown exception.
            val response = try {
                val response = ApiServiceProvider.getApiService().get(
                    requestType,
                    queryParams,
                    hashMapOf()
                )
                if (response.isSuccessful) {
                    val json = HPNetworkUtil.getGson().toJson(response.body())
                    val responseObject = try {
                        HPNetworkUtil.getGson().fromJson<DocumentDetailsPOJO>(
                            json,
                            object : TypeToken<DocumentDetailsPOJO>() {}.type
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        // The rethrow reaches the outer catch, so a body that fails to parse is
                        // reported like a network failure.
                        throw ex
                    }
                    HPResponse(
                        responseObject,
                        null,
                        HeaderUtils.toHeaderMap(response.headers())
                    )
                } else {
                    // The server's error body is used when it parses; otherwise a blank HPError is
                    // made. Either way the HTTP status overwrites the code fields, for example 404
                    // sets errorCodeInt to 404.
                    var hpError = response.errorBody()
                        ?.string()
                        ?.let { HPNetworkUtil.getGson().fromJson(it, HPError::class.java) }

                    if (hpError == null) {
                        hpError = HPError()
                    }

                    hpError.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                    hpError.requestType = requestType
                    hpError.errorCodeInt = response.code()

                    HPResponse(
                        null,
                        hpError,
                        HeaderUtils.toHeaderMap(response.headers())
                    )
                }
            } catch (e: Exception) {
                val hpError = NetworkErrorMapper.toHPError(requestType, e)

                HPResponse(
                    null,
                    hpError,
                    null
                )
            }

            // Loading is switched off on all three paths before the result or the error is posted.
            loadingEvent.postValue(false)

            // A 2xx whose body parses to null gives null data and null error, so the error event
            // receives null.
            val responseObject = (response.data as DocumentDetailsPOJO?)?.response


            responseObject?.let {
                // The CTA is stored before the details are posted; a null primaryCTA clears any
                // earlier CTA here, unlike in endPointSuccess.
                updateCta(responseObject.primaryCTA)
                panDetailsResult.postValue(responseObject)
            } ?: kotlin.run {
                errorEvent.postValue(response.error)
            }
        }
    }

    private val panDetailsResult = SingleLiveEvent<DocumentDetailsResponse>()
    fun getPanDetailsResult(): SingleLiveEvent<DocumentDetailsResponse> {
        return panDetailsResult
    }

    /**
     * Replaces the saved CTA with no checks; passing null makes completeClick do nothing.
     */
    fun updateCta(cta: CTA?) {
        this.cta = cta
    }
}
