/*
 * Sets up a transparent host screen for a promo payment-method flow. It reads a required flow type
 * and optional page data from the launching intent and builds the view model from them through a
 * factory. Two one-shot events from the view model each open a dialog fragment: one for none
 * eligible, one for multiple eligible. Observers are attached before `handlePage` is called.
 */
package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.EventObserver
import payments.zomato.paymentkit.promoforward.viewmodels.PromoPaymentMethodViewModel

class PromoPaymentMethodActivity : BaseTransparentActivity() {

    private lateinit var viewModel: PromoPaymentMethodViewModel

    private fun setUpObservers() {
        viewModel.openNoneEligibleFlow.observe(
            this, EventObserver {
                NoneEligibleFragment.newInstance(it).show(supportFragmentManager, "none_eligible_fragment")
            }
        )
        viewModel.openMultipleEligibleFlow.observe(
            this, EventObserver {
                MultipleEligibleFragment.newInstance(it)
                    .show(supportFragmentManager, "multiple_eligible_fragment")
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing `flow_type` extra throws here and ends `onCreate`, so callers must always
        // supply it.
        val flowType =
            intent.extras?.getString("flow_type") ?: throw TypeCastException("null cannot be" +
                " cast to non-null type kotlin.String")
        val pageData = intent.extras?.get("page_data")
        val factory = BaseViewModelFactory { PromoPaymentMethodViewModel(flowType, pageData) }
        viewModel = ViewModelProvider(this, factory).get(PromoPaymentMethodViewModel::class.java)

        setUpObservers()
        // `handlePage` runs only on first creation. After recreation the retained view model is
        // reused and the page is not handled again.
        if (savedInstanceState == null) {
            viewModel.handlePage()
        }
    }
}
