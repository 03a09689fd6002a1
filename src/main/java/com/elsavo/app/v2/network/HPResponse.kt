package com.elsavo.app.v2.network

import com.elsavo.app.v2.utilities.HPError

/**
 * The result of an API call: the parsed data on success, the error otherwise, and the reply's
 * headers when there was a reply.
 */
data class HPResponse<T>(
    val data: T? = null,
    val error: HPError? = null,
    val headers: Map<String, String>? = null
) {
    /** A reply without an error counts as a success, even when its data could not be parsed. */
    fun isSuccess(): Boolean = error == null
}
