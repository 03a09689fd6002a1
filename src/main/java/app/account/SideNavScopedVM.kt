package app.account

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Repository of the side menu. The drawer data itself comes from DrawerDataTask's cache.
 */
class SideNavScopedVM(scope: CoroutineScope) : BaseHPRepository(scope)
