/*
 * Drives the credit management screen by posting shimmer placeholders first and then replacing
 * them with the credit widget or reporting an error. Payment options come from the launching
 * intent if readPaymentOptionsExtra ran first, and otherwise from the repository. They are kept on
 * the items provider, so later loads skip the fetch.
 */
package app.credit

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.copyList
import app.model2.PaymentOptionsResponse
import app.widgets.BaseConfig
import com.elsavo.app.v2.creditmanagement.HPCreditManagementRepository
import kotlinx.coroutines.launch

class CreditManagementVM(appi: Application) :
    BaseViewModel<HPCreditManagementRepository,CreditItemsProvider>(appi) {

    init {
        // Both are assigned in init, so they exist before any load runs and share viewModelScope.
        repository = HPCreditManagementRepository(viewModelScope)
        interactor=CreditItemsProvider(viewModelScope)
    }
    private val items = arrayListOf<BaseConfig>()

    val itemsLiveData = MutableLiveData<List<BaseConfig>>()



    fun loadCredits() {
        viewModelScope.launch(launchContext) {
            val loadedItems:List<BaseConfig> = interactor.createDefaultItems()
            items.clear()
            items.addAll(loadedItems)
            itemsLiveData.postValue(items.copyList())
            // This stays null when payment options were already present, so a missing credit then
            // posts a null error.
            var requestError:RequestError?=null
            // Payment options may already have been supplied through the intent
            if(interactor.paymentOptions==null){
                val result = repository.getZaltaVanOptions(userId)
                interactor.paymentOptions=result.first?.response
                requestError=result.second
            }
            val credit = interactor.paymentOptions?.credit
            if(credit!=null) {
                val cItems=interactor.createItems(credit,this@CreditManagementVM)
                items.clear()
                items.addAll(cItems)
                itemsLiveData.postValue(items.copyList())
            }else{
                error.postValue(requestError)
            }

        }
    }
    fun readPaymentOptionsExtra(intent:Intent?){
        val paymentOptions=intent?.getParcelableExtra<PaymentOptionsResponse>("intent_hp_payment_options")
        if(paymentOptions!=null){
            // A missing or null extra keeps whatever options an earlier load stored.
            interactor.paymentOptions=paymentOptions
        }
    }
}
