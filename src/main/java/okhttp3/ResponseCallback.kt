package okhttp3

import java.io.IOException

/**
 * Receives the outcome of a [Call].
 */
interface ResponseCallback {
    /**
     * Called when the call failed with an [IOException].
     */
    fun onFailure(
        call: Call, e: IOException
    )

    /**
     * Called with the [Response] of the call.
     */
    @Throws(IOException::class)
    fun onResponse(call: Call, response: Response)
}
