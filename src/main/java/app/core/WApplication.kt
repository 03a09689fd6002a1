package app.core

import android.app.Application

/**
 * Holds the running Application for code that has no Context of its own, and starts the app
 * context (stored base URL, notifiers, receivers) once at app start.
 */
object WApplication {
    lateinit var instance: Application
        private set

    fun initialize(application: Application) {
        instance = application
        AppContext.initialize(application)
    }
}
