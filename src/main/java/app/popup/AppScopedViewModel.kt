/*
 * Binds a BaseHPRepository to a coroutine scope chosen by the caller, adding nothing else.
 */
package app.popup

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class AppScopedViewModel(scope: CoroutineScope) : BaseHPRepository(scope = scope){

}
