/*
 * Picks which promo payment flow to open from the flow type string. It hands the page data to the
 * view as a one-shot Event holding a Bundle. The view observes one LiveData per flow and calls
 * handlePage to trigger it.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.common.Event

private const val FLOW_TYPE_NONE_ELIGIBLE = "none_eligible"

private const val FLOW_TYPE_MULTIPLE_ELIGIBLE = "multiple_eligible"

internal class PromoPaymentMethodViewModel(private val flowType: String, private val pageData: Any?) : ViewModel() {

    private val _openNoneEligibleFlow = MutableLiveData<Event<Bundle>>()
    val openNoneEligibleFlow: LiveData<Event<Bundle>> = _openNoneEligibleFlow

    private val _openMultipleEligibleFlow = MutableLiveData<Event<Bundle>>()
    val openMultipleEligibleFlow: LiveData<Event<Bundle>> = _openMultipleEligibleFlow

    fun handlePage() {
        // Both known flows require pageData to be a Bundle, and the cast throws otherwise. An
        // unknown flow type emits nothing.
        when (flowType) {
            FLOW_TYPE_NONE_ELIGIBLE -> {
                val bundle = pageData as Bundle
                _openNoneEligibleFlow.setValue(Event(bundle))
            }

            FLOW_TYPE_MULTIPLE_ELIGIBLE -> {
                val bundle = pageData as Bundle
                _openMultipleEligibleFlow.setValue(Event(bundle))
            }

            else -> {}
        }
    }
}
