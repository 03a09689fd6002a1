package app.tornemex

import app.listing.viewmodel.ProductConfigBuilder
import kotlinx.coroutines.CoroutineScope as f0_2

/**
 * Adds nothing; the scope is passed straight to ProductConfigBuilder.
 */
class ScopedViewModel(scope: f0_2) : ProductConfigBuilder(scope)
