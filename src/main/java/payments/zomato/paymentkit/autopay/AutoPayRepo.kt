/*
 * Repository contract in which each request method reports progress and result through its
 * matching Resource LiveData, so callers observe that LiveData instead of receiving return values.
 */
package payments.zomato.paymentkit.autopay

import androidx.lifecycle.LiveData

import okhttp3.FormBody

import app.resource.ResponseEnvelope as ApiResponse
import app.resource.Resource
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3

interface AutoPayRepo {
    val responsePaymentOptionsLD: LiveData<Resource<ApiResponse<GetPaymentMethodsV3>>>
    val responseCancelAutoPayLD: LiveData<Resource<ApiResponse<CancelAutoPayResponse>>>
    fun fetchAutoPayPaymentMethods(formBody: FormBody, map: Map<String, String>)
    fun cancelAutoPay()

}
