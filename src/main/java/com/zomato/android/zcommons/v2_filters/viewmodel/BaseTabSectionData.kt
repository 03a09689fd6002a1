/*
 * Serializable holder of optional position and size details for one tab section.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import java.io.Serializable

data class BaseTabSectionData(
    val tabId: String? = null,
    val position: Int? = null,
    val maxItems: Int? = null,
    val sectionCount: Int? = null,
) : Serializable
