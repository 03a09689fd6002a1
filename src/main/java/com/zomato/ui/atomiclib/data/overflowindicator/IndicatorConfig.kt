package com.zomato.ui.atomiclib.data.overflowindicator

import java.io.Serializable

/**
 * Configuration options for a pager indicator.
 *
 * @property type The indicator type.
 * @property autoScrollTime The default auto-scroll time.
 * @property autoScrollDurationList Per-item auto-scroll durations.
 */
data class IndicatorConfig(
    val type: Int = 0,
    val autoScrollTime: Long? = null,
    val autoScrollDurationList: List<Long>? = null,
) : Serializable
