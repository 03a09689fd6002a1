package app.paymentstatus

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope as f0_2

/**
 * Declares no members; it only binds BaseHPRepository to the given scope.
 */
class PaymentStatusScopeViewModel(scope: f0_2) : BaseHPRepository(scope)
