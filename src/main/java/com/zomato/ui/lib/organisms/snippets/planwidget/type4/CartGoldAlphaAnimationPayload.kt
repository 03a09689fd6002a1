/*
 * Serializable payload carrying an optional animation duration, null when unset.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import java.io.Serializable

data class CartGoldAlphaAnimationPayload(private val animationDuration: Long? = null) : Serializable
