/*
 * Holds the Application for code that has no Context of its own; reading it before it is set
 * throws.
 */
package app.networking

import android.app.Application

object AppContextHolder {
    lateinit var application: Application
}
