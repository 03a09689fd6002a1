package com.zomato.kits.zcommonscore.vernac

import android.content.Context
import android.content.res.Configuration
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.Locale

/**
 * Wraps a screen's base context in the language ("vernacular") the user selected.
 */
object VernacContextHelper {
    const val SELECTED_LANGUAGE = "selected_language"

    /**
     * With no selected language, or the one the context already has, the context is returned as
     * it is.
     */
    @JvmStatic
    fun wrapContext(context: Context, commonsTag: String?): Context {
        val language = BasePreferencesManager.getString(SELECTED_LANGUAGE, null)
        if (language.isNullOrBlank()) return context
        val configuration = Configuration(context.resources.configuration)
        if (configuration.locales[0]?.language == language) return context
        configuration.setLocale(Locale(language))
        return context.createConfigurationContext(configuration)
    }
}
