package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.onboarding.network.UpiBindingApiService
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl

class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and a UpiSharedViewModelImpl is always built, so this factory fits only
     * that class. Each creation makes a new API service for the "upi_gateway" base.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val javaClass: Class<UpiBindingApiService> = UpiBindingApiService::class.java
        val baseService: String = "upi_gateway"
        return UpiSharedViewModelImpl(RetrofitHelper.createService(javaClass, baseService)) as T
    }
}
