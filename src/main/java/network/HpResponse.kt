/*
 * Holds a request's outcome (optional data, a RequestError and headers); isDataPresent is fixed at
 * construction.
 */
package network

import app.elsavo.utilities.RequestError

data class HpResponse<T>(
    val data: T? = null,
    val hpError: RequestError? = null,
    val headers: Map<String, String>? = null
) {
    val isDataPresent: Boolean = data != null

    override fun toString(): String =
        "HPResponse(data=$data, hpError=$hpError, headers=$headers)"
}
