package com.zomato.ui.atomiclib.utils.rv.data

object PagingUtils {
    /** The number of the config's indicator type ("3" or "type_3" give 3), or 0 where it has none. */
    @JvmStatic
    fun getPagingType(config: PagingConfig): Int =
        config.indicatorType?.substringAfterLast('_')?.toIntOrNull() ?: 0
}

/** The paging type that the config's indicator type names (PagingUtils.getPagingType). */
val PagingConfig.paginationType: Int
    get() = PagingUtils.getPagingType(this)
