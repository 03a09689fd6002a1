package app.cart.error2

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Adds nothing to BaseHPRepository beyond passing the scope.
 */
class CartErrorScreenModel(
    scope: CoroutineScope
): BaseHPRepository(scope) {

}
