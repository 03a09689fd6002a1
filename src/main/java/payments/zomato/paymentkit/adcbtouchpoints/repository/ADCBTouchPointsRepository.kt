/*
 * Fetches touchpoint data through PaymentsService and publishes each request's progress as a
 * Resource on a single LiveData. getTouchPointsData posts loading first. The enqueued callback
 * then replaces it with success carrying the data, or with error. Observers see only the read-only
 * touchPointDataLD.
 */
package payments.zomato.paymentkit.adcbtouchpoints.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import app.resource.ResponseEnvelope
import okhttp3.RequestBody
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import retrofit2.Call
import retrofit2.Response

class ADCBTouchPointsRepository(private val service : PaymentsService) {

    private val _touchPointsDataLD = MutableLiveData<Resource<TouchPointData>>()

    val touchPointDataLD : LiveData<Resource<TouchPointData>> get() = _touchPointsDataLD

    fun getTouchPointsData(requestBody: RequestBody) {
        // LiveData.setValue must run on the main thread, so this method has to be called from it.
        _touchPointsDataLD.setValue(Resource.loading())
        service.getTouchPointsData(requestBody).enqueue(object: APICallback<ResponseEnvelope<TouchPointResponse>>() {
            override fun onResponseImpl(call: Call<ResponseEnvelope<TouchPointResponse>>, response: Response<ResponseEnvelope<TouchPointResponse>>) {
                val tpResponse = response.body()?.response
                // Every condition must hold for success. A 200 reply whose status is "failed", or
                // whose touchpoint_data is null, goes to onFailureImpl with a null throwable and
                // yields the same error Resource as a network failure.
                if (response.isSuccessful && tpResponse != null && tpResponse.status == "success" && tpResponse.touchPointData != null) {
                    _touchPointsDataLD.setValue(Resource.success(tpResponse.touchPointData))
                } else {
                    onFailureImpl(call, null)
                }
            }
            override fun onFailureImpl(call: Call<ResponseEnvelope<TouchPointResponse>>, t: Throwable?) {
                _touchPointsDataLD.setValue(Resource.error())
            }
        })
    }
}
