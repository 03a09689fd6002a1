/*
 * Gates debug logging behind isEnabled, which is fixed at false, so every method here returns
 * without output.
 */
package app.networking

import android.util.Log

object AppLogger {
    val isEnabled = false

    fun log(tag: String, msg: String) {
        if (this.isEnabled) {
            Log.d(tag, msg)
        }
    }

    /**
     * Logs in 4000-character pieces by recursing on the remainder, so 9,000 characters give pieces
     * of 4,000, 4,000 and 1,000.
     */
    fun logLongContent(tag: String, content: String) {
        if (!this.isEnabled) {
            return
        }
        try {
            if (content.length > 4000) {
                Log.d(tag, content.substring(0, 4000))
                logLongContent(tag, content.substring(4000))
                return
            }
            Log.d(tag, content)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    fun logException(t: Throwable) {
        if (this.isEnabled) {
            t.printStackTrace()
        }
    }
}
