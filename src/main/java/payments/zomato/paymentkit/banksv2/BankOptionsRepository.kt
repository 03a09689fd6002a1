/*
 * Fetches the bank list through the global payments service and exposes the request's state as
 * LiveData of Resource. fetchBanks first posts loading, then the async callback posts success with
 * the envelope or an error.
 */
package payments.zomato.paymentkit.banksv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.RequestBody as ApiRequest
import payments.zomato.paymentkit.banksv2.response.GetBanks
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.network.APICallback
import app.resource.Resource
import app.resource.ResponseEnvelope
import retrofit2.Call
import retrofit2.Response

class BankOptionsRepository {

    private val _bankList = MutableLiveData<Resource<ResponseEnvelope<GetBanks>>>()
    /**
     * Read-only view for observers; only this class writes _bankList.
     */
    val bankList: LiveData<Resource<ResponseEnvelope<GetBanks>>> = _bankList

    fun fetchBanks(request: ApiRequest) {
        // Set with value rather than postValue, so fetchBanks must be called on the main thread.
        _bankList.value = Resource.loading()
        PaymentsGlobalStore.globalService.fetchBanks(request).enqueue(
            object : APICallback<ResponseEnvelope<GetBanks>>() {
                override fun onFailureImpl(call: Call<ResponseEnvelope<GetBanks>>, error: Throwable?) {
                    // The error carries no details; the throwable is dropped.
                    _bankList.value = Resource.error()
                }

                override fun onResponseImpl(
                    call: Call<ResponseEnvelope<GetBanks>>,
                    response: Response<ResponseEnvelope<GetBanks>>
                ) {
                    if (response.isSuccessful && response.body() != null)
                        _bankList.value = response.body()?.let { Resource.success(it) }
                    else // a successful response without a body is treated as a failure
                        onFailureImpl(call, null)
                }
            })
    }
}
