/*
 * Repository bound to the view model's coroutine scope, adding nothing to its base.
 */
package app.refund.viewmodel

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class RefundDetailsConfigViewModel(scope: CoroutineScope) : BaseHPRepository(scope) {

}
