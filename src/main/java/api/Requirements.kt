/*
 * Contract the request interceptor reads on each call: headers, form fields, token storage and a
 * token source.
 */
package api

import app.navigation.ContentSource
import java.util.HashMap

interface Requirements {

    fun updateToken(token: String)
    fun getHeaders(): HashMap<String, String>
    fun getBodyParams(): HashMap<String, String>
    val tokenFetcher: ContentSource
}
