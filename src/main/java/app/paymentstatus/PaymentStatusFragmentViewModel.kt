/*
 * Gives this view model its repository and interactor, both built on its own coroutine scope, and
 * answers payment status lookups by passing them to the interactor.
 */
package app.paymentstatus

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView
import app.base.BaseViewModel

class PaymentStatusFragmentViewModel(app: Application) : BaseViewModel<PaymentStatusScopeViewModel, PaymentStatusViewModel>(app) {
    init {
        repository = PaymentStatusScopeViewModel(viewModelScope)
        interactor = PaymentStatusViewModel(viewModelScope)
    }

    /**
     * Returns null whenever the interactor finds no payment status to show.
     */
    fun getPaymentStatus(deliveryStatus: String, orderStatus: String): ZaltaVanStatusView.PaymentStatus? {
        return interactor.resolvePaymentStatus(deliveryStatus, orderStatus)
    }
}
