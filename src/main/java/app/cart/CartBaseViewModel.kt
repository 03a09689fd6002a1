package app.cart

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Adds nothing to BaseHPRepository; it only supplies the coroutine scope.
 */
class CartBaseViewModel(scope: CoroutineScope) : BaseHPRepository(scope)
