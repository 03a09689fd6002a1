package app.listing.viewmodel

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Controller that extends [BaseHPRepository] without adding any members.
 *
 * @param scope Coroutine scope forwarded to [BaseHPRepository].
 */
open class ProductController(scope: CoroutineScope) : BaseHPRepository(scope)
