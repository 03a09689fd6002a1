/*
 * Builds ADCBTouchPointsViewModel with a SavedStateHandle taken from the owner's saved-state
 * registry, and passes on the payment request, card and repository it was given. Null is passed as
 * default arguments, so the handle starts empty unless state was saved.
 */
package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import payments.zomato.paymentkit.adcbtouchpoints.repository.ADCBTouchPointsRepository
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

internal class ADCBTouchPointsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val paymentRequest: PaymentRequest,
    private val card: ZCard,
    private val repo: ADCBTouchPointsRepository
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Returns this one ViewModel type whatever modelClass asks for, hence the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return ADCBTouchPointsViewModel(
            handle,
            paymentRequest,
            card,
            repo
        ) as T
    }
}
