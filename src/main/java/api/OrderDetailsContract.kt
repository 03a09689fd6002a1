package api

/**
 * The business's credentials and server choice that ApiConfig adds to every payments request as
 * headers; a blank value adds no header.
 */
class OrderDetailsContract(
    val authorization: String?,
    val clientBaseUrl: String?,
    val clientBasicAuth: String?,
    val forceServer: String?,
)
