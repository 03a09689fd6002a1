package app.cart.error2

import app.home.HomeSubScreenVM
import kotlinx.coroutines.CoroutineScope

/**
 * Adds nothing to HomeSubScreenVM (the repository's requests, and the cart updates read in the old
 * screens' form) beyond passing the scope.
 */
class CartErrorScreenModel(
    scope: CoroutineScope
): HomeSubScreenVM(scope) {

}
