/*
 * Creates CardCVVViewModel instances with a saved-state handle plus the recache model, repository
 * and application given here. create ignores the key and the requested class and always returns a
 * new CardCVVViewModel cast to T. No default arguments are passed for saved state.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Application

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel

class CardCVVViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val cardReCacheModel: CardRecacheModel,
    private val repo: CardCVVRepository,
    private val app: Application
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return CardCVVViewModel(handle, cardReCacheModel, repo, app) as T
    }
}
