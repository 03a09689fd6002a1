package app.checkout

import app.model2.CheckoutItems
import app.model2.ZaltaVanOptions
import app.model2.PaymentOptionsResponse
import category.CategoryModel
import w6.a_2

class HPCheckoutVM  {
    class RetryCallbackAdapter(private val viewModel: HPCheckoutVM):
        ZaltaVanFailedDialog.PaymentFailedListener{
        override fun onRetry() {
            // Retrying runs the place-order flow again.
            viewModel.runInitiatePlaceOrder()
        }
        /**
         * Choosing another method takes no action here.
         */
        override fun onChooseAnother() {}
    }
    /**
     * These empty subclasses only supply a type argument to a_2.
     */
    class ConfigTypeToken : a_2<CategoryModel>()
    class PrimaryConfigTypeToken : a_2<CategoryModel>()
    class SecondaryConfigTypeToken : a_2<CategoryModel>()
    class PaymentOptionsTypeToken : a_2<PaymentOptionsResponse>()
    class CheckoutItemsTypeToken : a_2<CheckoutItems>()
    class ResponseTypeToken : a_2<ZaltaVanOptions>()
}
