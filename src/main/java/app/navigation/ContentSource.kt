/*
 * Serializable source whose readContent returns content as a string and may throw IOException.
 */
package app.navigation

import java.io.IOException
import java.io.Serializable

abstract class ContentSource : Serializable {
    @Throws(IOException::class)
    abstract fun readContent(): String
}
