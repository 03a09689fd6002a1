/*
 * Serializable payload carrying an optional flag for showing a shimmer.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import java.io.Serializable

data class CartGoldPayload(private val shouldShowShimmer: Boolean? = null) : Serializable
