/*
 * Wraps the payment service's network calls for payment methods, wallets, VPAs, cards, bank
 * preference overrides, country flag data and single-click de-enrollment, and exposes each outcome
 * as an observable resource state. Most operations first publish a loading state, then enqueue a
 * request on PaymentsGlobalStore.globalService, and in the callback publish either success with
 * the response body or an error. Non-successful or empty responses are usually sent to the same
 * failure handler as transport errors, so observers see a single error state for both.
 * fetchFlagData publishes only on success, and singleClickDeEnroll publishes nothing. The methods
 * that set loading synchronously use setValue, so they must be called on the main thread.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.resource.ResponseEnvelope
import app.resource.Resource

import okhttp3.FormBody

import kotlin.Unit as DeEnrollResponse

import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper

import retrofit2.Call
import retrofit2.Response

/**
 * Each operation owns one LiveData pair: the private MutableLiveData is written here and the public LiveData
 * is read-only for observers. Overlapping calls of the same kind share that stream, so whichever
 * response arrives last sets the final value.
 */
class PaymentOptionsRepository {

    /**
     * Has no value until fetchPaymentMethods first runs, so a new observer receives nothing before
     * the first loading state.
     */
    private val _responsePaymentOptionsLD: MutableLiveData<Resource<ResponseEnvelope<GetPaymentMethodsV3>>> = MutableLiveData()
    val responsePaymentOptionsLD: LiveData<Resource<ResponseEnvelope<GetPaymentMethodsV3>>> = _responsePaymentOptionsLD

    /**
     * A success here always carries a body whose wallet wrapper has non-null wallet containers,
     * because fetchAllWallets checks for them.
     */
    private val _responseAllWalletsLD: MutableLiveData<Resource<ZWalletWrapper.Container>> = MutableLiveData()
    val responseAllWalletsLD: LiveData<Resource<ZWalletWrapper.Container>> = _responseAllWalletsLD

    private val _responseRemoveVPALD: MutableLiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>> = MutableLiveData()
    val responseRemoveVPALD: LiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>> = _responseRemoveVPALD

    private val _responseRemoveWalletLD: MutableLiveData<Resource<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>> = MutableLiveData()
    val responseRemoveWalletLD: LiveData<Resource<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>> = _responseRemoveWalletLD

    private val _responsePaymentPrefOverrideLD: MutableLiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>> = MutableLiveData()
    val responsePaymentPrefOverrideLD: LiveData<Resource<GSONGenericResponseObject.GsonGenericResponseContainer>> = _responsePaymentPrefOverrideLD

    private val _responseRemoveCardLD: MutableLiveData<Resource<ResponseEnvelope<CardResponse>>> = MutableLiveData()
    val responseRemoveCardLD: LiveData<Resource<ResponseEnvelope<CardResponse>>> = _responseRemoveCardLD

    /**
     * Never holds loading or error; it stays unset, or keeps an earlier success, until a response
     * passes every check in fetchFlagData.
     */
    private val _responseFlagDataLD: MutableLiveData<Resource<CountryData.Container>> = MutableLiveData()
    val responseFlagDataLD: LiveData<Resource<CountryData.Container>> = _responseFlagDataLD

    private val _responseAddVPALD: MutableLiveData<Resource<AddVPAResponse.Container>> = MutableLiveData()
    val responseAddVPALD: LiveData<Resource<AddVPAResponse.Container>> = _responseAddVPALD

    /**
     * Loading is published before the request is enqueued, so observers move to loading even if
     * the call then fails straight away.
     */
    fun addVPA(
        request: FormBody
    ) {
        _responseAddVPALD.setValue(Resource.loading())
        PaymentsGlobalStore.globalService.addVPA(request).enqueue(object : APICallback<AddVPAResponse.Container>() {
            override fun onResponseImpl(
                call: Call<AddVPAResponse.Container>,
                response: Response<AddVPAResponse.Container>
            ) {
                // Success needs both a 2xx status and a non-null parsed body; for example, a 2xx
                // reply whose body parses to null ends in error.
                if (response.isSuccessful && response.body() != null) {
                    // The let is reached only after the null check above, so in practice this
                    // always sets a success holding the body.
                    _responseAddVPALD.setValue(response.body()?.let {
                        Resource.success(
                            it
                        )
                    })
                } else {
                    // The error is set directly here rather than through onFailureImpl, and
                    // observers see the same error state either way.
                    _responseAddVPALD.setValue(Resource.error())
                }
            }

            // Covers transport failures and exceptions raised while the request was being made;
            // the throwable is not passed on to observers.
            override fun onFailureImpl(call: Call<AddVPAResponse.Container>, e: Throwable?) {
                _responseAddVPALD.setValue(Resource.error())
            }
        })
    }

    /**
     * The wallet request goes out with the caller's form body, and its result is published only on
     * responseAllWalletsLD.
     */
    fun fetchAllWallets(
        request: FormBody
    ) {
        _responseAllWalletsLD.setValue(Resource.loading<ZWalletWrapper.Container>())
        PaymentsGlobalStore.globalService.getAllWallets(request).enqueue(object : APICallback<ZWalletWrapper.Container>() {
            override fun onResponseImpl(call: Call<ZWalletWrapper.Container>, response: Response<ZWalletWrapper.Container>) {
                // Three outcomes: a null body goes to the run branch; a body with a failed status
                // or null wallet containers goes to the else branch; only a successful body with
                // containers becomes success. For example, a 200 reply whose wrapper has no
                // containers becomes an error, not an empty list.
                response.body()?.let { body ->
                    if (response.isSuccessful && body.getWalletWrapper()?.getWalletContainers() != null)
                        _responseAllWalletsLD.setValue(Resource.success(body))
                    else
                        onFailureImpl(call, null)
                } ?: kotlin.run {
                    // onFailureImpl is called with a null throwable, which its nullable parameter
                    // allows, so both bad-response paths end in the same error state.
                    onFailureImpl(call, null)
                }
            }

            // The call parameter is nullable here, which lets the response path pass its own call
            // straight through.
            override fun onFailureImpl(call: Call<ZWalletWrapper.Container>?, e: Throwable?) {
                _responseAllWalletsLD.setValue(Resource.error<ZWalletWrapper.Container>())
            }
        })
    }

    /**
     * Sends an empty form body and publishes no loading state, so observers cannot tell when this
     * request is in flight.
     */
    fun fetchFlagData() {
        PaymentsGlobalStore.globalService
            .getCountryDetails(FormBody.Builder().build())
            .enqueue(object : APICallback<CountryData.Container>() {
                override fun onResponseImpl(call: Call<CountryData.Container>, response: Response<CountryData.Container>) {
                    response.body()?.let {
                        // Also requires responseContainer to be non-null. Any response that fails
                        // a check, like a 404 or a body with no container, sets nothing, and the
                        // previous value stays in place.
                        if (response.isSuccessful && it.responseContainer != null) {
                            // The body is read again here; it is already known to be non-null, so
                            // this always publishes success.
                            response.body()?.let { container -> _responseFlagDataLD.setValue(Resource.success(container)) }
                        }
                    }
                }

                // Failures are ignored; the flag data simply stays unset.
                override fun onFailureImpl(call: Call<CountryData.Container>, t: Throwable) {
                }
            })
    }

    /**
     * The header map is sent with the form body on the same request, so per-call headers are set
     * by the caller rather than by this class.
     */
    fun fetchPaymentMethods(
        request: FormBody,
        headerMap: Map<String, String>
    ) {
        _responsePaymentOptionsLD.setValue(Resource.loading())
        PaymentsGlobalStore.globalService.getPaymentMethodsV3(request, headerMap).enqueue(object : APICallback<ResponseEnvelope<GetPaymentMethodsV3>>() {
            override fun onResponseImpl(
                call: Call<ResponseEnvelope<GetPaymentMethodsV3>>,
                response: Response<ResponseEnvelope<GetPaymentMethodsV3>>
            ) {
                // Same success rule as addVPA: both a 2xx status and a non-null body are needed.
                if (response.isSuccessful && response.body() != null) {
                    _responsePaymentOptionsLD.setValue(response.body()?.let {
                        Resource.success(
                            it
                        )
                    })
                } else {
                    // Bad responses reuse the failure handler, so the error state for this stream
                    // is written in one place.
                    onFailureImpl(call, null)
                }
            }

            override fun onFailureImpl(call: Call<ResponseEnvelope<GetPaymentMethodsV3>>?, e: Throwable?) {
                _responsePaymentOptionsLD.setValue(Resource.error())
            }
        })
    }

    /**
     * The form is posted to the service's updateBankStatus endpoint, and the outcome is published
     * on responsePaymentPrefOverrideLD.
     */
    fun makePaymentPrefOverride(
        request: FormBody
    ) {
        _responsePaymentPrefOverrideLD.setValue(Resource.loading())
        PaymentsGlobalStore.globalService.updateBankStatus(request).enqueue(object : APICallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {
            override fun onResponseImpl(
                call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>,
                response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>
            ) {
                // A 2xx status with a null body falls through to the else branch and is reported
                // as an error.
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.let {
                        _responsePaymentPrefOverrideLD.setValue(Resource.success(it))
                    }
                } else {
                    onFailureImpl(call, null)
                }
            }

            override fun onFailureImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, e: Throwable?) {
                _responsePaymentPrefOverrideLD.setValue(Resource.error())
            }
        })
    }

    /**
     * The form is posted to the service's deleteCard endpoint. The removed card's response
     * envelope is published, not a refreshed list of payment methods.
     */
    fun removeCard(
        request: FormBody
    ) {
        _responseRemoveCardLD.setValue(Resource.loading())
        PaymentsGlobalStore.globalService.deleteCard(request).enqueue(object : APICallback<ResponseEnvelope<CardResponse>>() {
            override fun onResponseImpl(
                call: Call<ResponseEnvelope<CardResponse>>,
                response: Response<ResponseEnvelope<CardResponse>>
            ) {
                // Only a successful status with a body counts as success; anything else goes to
                // onFailureImpl with a null throwable.
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.let { _responseRemoveCardLD.setValue(Resource.success(it)) }
                } else {
                    onFailureImpl(call, null)
                }
            }

            override fun onFailureImpl(call: Call<ResponseEnvelope<CardResponse>>?, e: Throwable?) {
                _responseRemoveCardLD.setValue(Resource.error())
            }
        })
    }

    /**
     * Loading is set synchronously before the request, so this must be called on the main thread,
     * like the other setValue callers.
     */
    fun removeVPA(
        request: FormBody
    ) {
        _responseRemoveVPALD.setValue(Resource.loading<GSONGenericResponseObject.GsonGenericResponseContainer>())
        PaymentsGlobalStore.globalService.removeVPA(request)
            .enqueue(object : APICallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {
                override fun onResponseImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>) {
                    // A rejected or empty response is turned into the same error state as a
                    // network failure through onFailureImpl.
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.let { _responseRemoveVPALD.setValue(Resource.success(it)) }
                    } else {
                        onFailureImpl(call, null)
                    }
                }

                override fun onFailureImpl(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, e: Throwable?) {
                    _responseRemoveVPALD.setValue(Resource.error())
                }
            })
    }

    /**
     * The form is posted to the service's removeWallet endpoint, and the state machine is the same
     * as removeVPA: loading, then success or error.
     */
    fun removeWallet(
        request: FormBody
    ) {
        _responseRemoveWalletLD.setValue(Resource.loading<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>())
        PaymentsGlobalStore.globalService.removeWallet(request)
            .enqueue(object : APICallback<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>() {
                override fun onResponseImpl(
                    call: Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>,
                    response: Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>
                ) {
                    // Success holds the parsed remove-wallet container; a 2xx status with a null
                    // body still ends in error.
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.let { _responseRemoveWalletLD.setValue(Resource.success(it)) }
                    } else {
                        onFailureImpl(call, null)
                    }
                }

                override fun onFailureImpl(call: Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>, e: Throwable?) {
                    _responseRemoveWalletLD.setValue(Resource.error())
                }
            })
    }

    /**
     * Publishes no loading, success or error state and writes to no LiveData, so callers get no
     * signal when the request finishes or fails.
     */
    fun singleClickDeEnroll(
        request: FormBody
    ) {
        // Fire-and-forget: the result is not observed.
        PaymentsGlobalStore.globalService.singleClickDeEnroll(request)
            .enqueue(object : APICallback<DeEnrollResponse>() {
                // DeEnrollResponse is an import alias for Unit, so the response body carries no
                // data, and both callbacks deliberately do nothing.
                override fun onResponseImpl(
                    call: Call<DeEnrollResponse>?,
                    response: Response<DeEnrollResponse>?
                ) {}

                override fun onFailureImpl(call: Call<DeEnrollResponse>?, e: Throwable?) {}
            })
    }
}
