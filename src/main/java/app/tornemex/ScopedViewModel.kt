/*
 * Exposes ProductConfigBuilder under this package, passing the coroutine scope straight through.
 */
package app.tornemex

import app.listing.viewmodel.ProductConfigBuilder
import kotlinx.coroutines.CoroutineScope

class ScopedViewModel(scope: CoroutineScope) : ProductConfigBuilder(scope)
