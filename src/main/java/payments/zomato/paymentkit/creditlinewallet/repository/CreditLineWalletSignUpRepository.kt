/*
 * Runs the two network calls behind credit-line wallet sign-up and reports each outcome through
 * its own LiveData stream. Each public method first sets its stream to loading, then enqueues a
 * Retrofit call. Its callback turns the reply into a success or error Resource. The only shared
 * state is the two mutable backing fields, which only this class writes; callers observe the
 * read-only views. setValue must run on the main thread, so both methods must be called from it.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.resource.ResponseEnvelope
import app.resource.Resource

import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer

import retrofit2.Call
import retrofit2.Response

import okhttp3.RequestBody as ApiRequest

class CreditLineWalletSignUpRepository(val service: PaymentsService) {
    /**
     * Private writable stream for sign-up data; signUpDataLD below is the read-only view handed
     * out.
     */
    private val _signUpDataLD: MutableLiveData<Resource<CreditLineSignUpData>> = MutableLiveData()
    val signUpDataLD: LiveData<Resource<CreditLineSignUpData>> = _signUpDataLD

    private val _addWalletLD: MutableLiveData<Resource<GSONGenericAddWalletResponse>> = MutableLiveData()
    val addWalletLD: LiveData<Resource<GSONGenericAddWalletResponse>> = _addWalletLD

    fun addWallet(request: ApiRequest) {
        // Loading is set before the request is enqueued, so observers can show progress until the
        // callback replaces it.
        _addWalletLD.setValue(Resource.loading())

        service.addWallet(request).enqueue(object :
            APICallback<GsonGenericAddWalletResponseContainer>() {
            override fun onFailureImpl(
                call: Call<GsonGenericAddWalletResponseContainer>,
                t: Throwable?
            ) {
                _addWalletLD.setValue(Resource.error())
            }

            override fun onResponseImpl(
                call: Call<GsonGenericAddWalletResponseContainer>,
                response: Response<GsonGenericAddWalletResponseContainer>
            ) {
                val addWalletResponse = response.body()?.getAddWalletResponse()
                // A reply counts only if the HTTP status is successful and the body holds an
                // add-wallet response. Anything else goes through onFailureImpl with a null
                // throwable, giving an error with no message.
                if (response.isSuccessful && addWalletResponse != null) {
                    // A "success" status alone is not enough: a reply with status "success" but no
                    // wallet still becomes an error.
                    if (addWalletResponse.status == "success" && addWalletResponse.getzWallet() != null) {
                        _addWalletLD.setValue(Resource.success(addWalletResponse))
                    } else {
                        // Server-side rejections keep the server's message, so the screen can show
                        // it.
                        _addWalletLD.setValue(
                            Resource.error(
                                addWalletResponse.getMessage()
                            )
                        )
                    }
                } else {
                    onFailureImpl(call, null)
                }
            }
        })
    }

    fun fetchSignUpData(request: ApiRequest) {
        _signUpDataLD.setValue(Resource.loading())
        service.getCreditLineSignUpData(request)
            .enqueue(object : APICallback<ResponseEnvelope<CreditLineSignUpData>>() {
                override fun onResponseImpl(
                    call: Call<ResponseEnvelope<CreditLineSignUpData>>,
                    response: Response<ResponseEnvelope<CreditLineSignUpData>>
                ) {
                    val body = response.body()
                    // The safe call makes the comparison false when the envelope's response is
                    // null, so that case falls to failure.
                    if (response.isSuccessful && body != null && body.response
                            ?.getStatus() == "success"
                    ) {
                        // The non-null assertion cannot fail here, because the check above only
                        // passes when response is non-null.
                        _signUpDataLD.setValue(Resource.success(body.response!!))
                    } else {
                        // An HTTP error, an empty body or a status other than "success" all end as
                        // the same message-less error as a network failure.
                        onFailureImpl(call, null)
                    }
                }

                override fun onFailureImpl(
                    call: Call<ResponseEnvelope<CreditLineSignUpData>>,
                    t: Throwable?
                ) {
                    _signUpDataLD.setValue(Resource.error())
                }
            })
    }

}
