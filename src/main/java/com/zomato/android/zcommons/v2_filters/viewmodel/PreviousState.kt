/*
 * Serializable holder for an optional apply button text, null by default.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import java.io.Serializable

data class PreviousState(
    val applyButtonText: String? = null,
) : Serializable
