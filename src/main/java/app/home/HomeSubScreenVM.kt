package app.home

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Adds nothing of its own and only forwards the scope to BaseHPRepository.
 */
class HomeSubScreenVM(scope: CoroutineScope) : BaseHPRepository(scope) {}
