/*
 * Abstract serializable source of a token, fetched on demand; fetching may throw IOException.
 */
package payments.zomato.commons

import java.io.IOException
import java.io.Serializable

abstract class TokenFetcher : Serializable {
    @Throws(IOException::class)
    abstract fun fetchToken(): String?
}
