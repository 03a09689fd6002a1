/*
 * Passes its coroutine scope to BaseHPRepository and adds no members.
 */
package app.search

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class ShopSuggestionBuilder(scope: CoroutineScope):BaseHPRepository(scope)
