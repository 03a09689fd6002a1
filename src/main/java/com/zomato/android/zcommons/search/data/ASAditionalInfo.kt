/*
 * Bundles the auto-suggest version, query and footer data as a serialisable value; only query and
 * version have getters.
 */
package com.zomato.android.zcommons.search.data

import java.io.Serializable

data class ASAditionalInfo(
    private val version: AutoSuggestVersion? = null,
    private val query: String? = null,
    private val footerData: AutoSuggestFooterData? = null
) : Serializable {
    fun getQuery(): String? {
        return query
    }
    fun getVersion(): AutoSuggestVersion? {
        return version
    }

}
