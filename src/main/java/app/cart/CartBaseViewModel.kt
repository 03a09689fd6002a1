package app.cart

import app.home.HomeSubScreenVM
import kotlinx.coroutines.CoroutineScope

/**
 * Adds nothing to HomeSubScreenVM's requests (the cart updates in the old screens' form and the
 * outlet's announcement); it only supplies the coroutine scope.
 */
class CartBaseViewModel(scope: CoroutineScope) : HomeSubScreenVM(scope)
