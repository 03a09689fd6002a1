/*
 * Adds nothing to BaseHPRepository; it only passes the given coroutine scope on.
 */
package app.paymentstatus

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class PaymentStatusScopeViewModel(scope: CoroutineScope) : BaseHPRepository(scope)
