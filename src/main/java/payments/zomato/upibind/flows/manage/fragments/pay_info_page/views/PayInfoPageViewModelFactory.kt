/*
 * Builds the view model for the pay-info page. Each create call makes a fresh PayInfoApiService
 * through RetrofitHelper under the "upi_gateway" key. It wraps that service in PayInfoRepository
 * and passes the config id and the fragment's init model.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoPageViewModel
import payments.zomato.upibind.flows.manage.network.PayInfoApiService
import payments.zomato.upibind.flows.manage.network.PayInfoRepository

class PayInfoPageViewModelFactory(val configId: String?, val fragment: PayInfoPageFragment) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val networkService = RetrofitHelper.createService(PayInfoApiService::class.java, "upi_gateway")
        val repository = PayInfoRepository(networkService)
        // The cast is unchecked: whatever modelClass is asked for, a PayInfoPageViewModel is
        // returned.
        @Suppress("UNCHECKED_CAST")
        return PayInfoPageViewModel(configId, repository, PayInfoPageFragment.getInitModel(fragment)) as T
    }
}
