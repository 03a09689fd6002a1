/*
 * Binds an ItemListBuilder to a coroutine scope chosen by the caller, adding nothing else.
 */
package app.popup

import app.base.ItemListBuilder
import kotlinx.coroutines.CoroutineScope

class ScopedViewModel(scope: CoroutineScope) : ItemListBuilder(scope = scope)
