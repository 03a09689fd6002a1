/*
 * Mutable layout type and section count, set in code.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class SpanLayoutConfigData(
    var layoutType: String? = null,
    var sectionCount: Int? = null
) : Serializable
