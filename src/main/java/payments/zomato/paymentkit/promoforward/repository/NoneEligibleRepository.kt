/*
 * Fetches country details with an empty form body through the shared payments service and
 * publishes a successful result as LiveData. The view models read the ISD code and flag from it.
 * Callers attach an observer to responseFlagDataLD and then call fetchFlagData, and they see
 * nothing until a usable response arrives.
 */
package payments.zomato.paymentkit.promoforward.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import app.resource.Resource
import retrofit2.Call
import retrofit2.Response
import okhttp3.FormBody

class NoneEligibleRepository {

    private val _responseFlagDataLD = MutableLiveData<Resource<CountryData.Container>>()
    val responseFlagDataLD: LiveData<Resource<CountryData.Container>> = _responseFlagDataLD

    fun fetchFlagData() {
        val cardLayerService: PaymentsService = PaymentsGlobalStore.globalService
        cardLayerService.getCountryDetails(FormBody.Builder().build()).enqueue(
            object : APICallback<CountryData.Container>() {
                override fun onResponseImpl(
                    call: Call<CountryData.Container>,
                    response: Response<CountryData.Container>
                ) {
                    // Returns without publishing in three cases: the body is missing, the HTTP
                    // status is not successful, or the inner responseContainer is null. Observers
                    // therefore only ever receive a success Resource whose container is set.
                    if (response.body() == null || !response.isSuccessful || response.body()?.responseContainer == null) {
                        return
                    }
                    response.body()?.let {
                        _responseFlagDataLD.setValue(Resource.success(it))
                    }
                }

                override fun onFailureImpl(call: Call<CountryData.Container>, t: Throwable) {
                }
            })
    }
}
