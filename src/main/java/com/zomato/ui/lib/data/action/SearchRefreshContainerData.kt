/*
 * Plain pair of refresh request data and a phrase string, with no Gson annotations and no
 * Serializable.
 */
package com.zomato.ui.lib.data.action

data class SearchRefreshContainerData(
    val refreshData: SearchRefreshData? = null,
    val refreshPhrases: String? = null
)
