/*
 * Turns the repository's sign-up and add-wallet resources into UI state streams, and starts both
 * requests. Page data is requested on construction with an empty form, and signUp posts a form
 * carrying the credit line type. Results come back through the repository's LiveData and are
 * mapped here, so observers see loading, success or failure.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import okhttp3.FormBody
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletSignUpRepository
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import app.resource.Resource

class CreditLineWalletSingUpViewModel(val repo: CreditLineWalletSignUpRepository, res: Resources) : ViewModel() {
    val signUpDataLD: LiveData<CreditLineSignUpViewData> = Transformations.map(repo.signUpDataLD) {
        when(it.status){
            // Success assumes a non-null payload, and a null one throws on the assertion.
            Resource.Status.SUCCESS -> CreditLineSignUpViewData.Success(it.data!!)
            Resource.Status.ERROR -> CreditLineSignUpViewData.Failure
            Resource.Status.LOADING -> CreditLineSignUpViewData.InProgress
        }
    }

    val addWalletLD: LiveData<CreditLineAddWalletResult> = Transformations.map(repo.addWalletLD) {
        when (it.status) {
            // The same payload is read twice: once cast to the add-wallet response for the wallet,
            // and once cast to the generic response for the message; a null wallet throws on the
            // assertion.
            Resource.Status.SUCCESS -> CreditLineAddWalletResult.Success((it.data as GSONGenericAddWalletResponse?)?.getzWallet()!!, (it.data as GSONGenericResponseObject?)?.message)
            // Falls back to a localized generic error string when the resource has no message.
            Resource.Status.ERROR -> CreditLineAddWalletResult.Failure(it.message ?: res.getString(R.string.payments_error_message))
            Resource.Status.LOADING -> CreditLineAddWalletResult.InProgress
        }
    }

    init {
        fetchPageData()
    }

    fun fetchPageData(){
        val formData = FormBody.Builder().build()
        repo.fetchSignUpData(formData)
    }

    fun signUp(){
        val formData = FormBody.Builder().run {
            PaymentHandler.addToForm(this,"type", "zomato_credit_line")
            build()
        }
        repo.addWallet(formData)
    }

}
