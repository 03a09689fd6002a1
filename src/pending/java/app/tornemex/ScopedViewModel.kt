package app.tornemex

import app.listing.viewmodel.ProductConfigBuilder
import of.f0_2

/**
 * Adds nothing; the scope is passed straight to ProductConfigBuilder.
 */
class ScopedViewModel(scope: f0_2) : ProductConfigBuilder(scope)
