/*
 * Builds the shared onboarding view model, giving it an API service that RetrofitHelper creates
 * for the "upi_gateway" key. Whatever class is requested, it returns a UpiSharedViewModelImpl cast
 * to that type.
 */
package payments.zomato.upibind.flows.onboarding.fragments.account_list.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.onboarding.network.UpiBindingApiService
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl

class AccountListViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService = RetrofitHelper.createService(UpiBindingApiService::class.java, "upi_gateway")
        return UpiSharedViewModelImpl(apiService) as T
    }
}
