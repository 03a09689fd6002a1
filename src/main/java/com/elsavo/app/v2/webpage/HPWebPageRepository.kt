package com.elsavo.app.v2.webpage

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.utilities.HPError
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the content of a web page screen: the page's JSON from its endpoint, or the request's
 * error.
 */
class HPWebPageRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun getWebPageData(url: String): Pair<JsonElement?, HPError?> {
        val (body, error) = doGet(url)
        return Pair(body?.let { JsonParser.parseString(it) }, error)
    }
}
