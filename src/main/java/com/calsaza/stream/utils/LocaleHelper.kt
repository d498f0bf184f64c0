/*
 * Stores a language code in settings, then builds a context whose configuration uses that
 * language. The Locale comes from the stored code, for example "fr" gives Locale("fr"). The JVM
 * default locale is changed as well.
 */
package com.calsaza.stream.utils

import android.content.Context
import android.content.res.Configuration
import enums.PrefKey
import java.util.Locale

/** The app's language (settings' KEY_CURRENT_LANGUAGE_CODE) applied to a context. */
object LocaleHelper {
    @JvmStatic
    fun set(context: Context, languageCode: String?): Context? {
        // A null code stores the default language instead.
        AppSettings.set(PrefKey.KEY_CURRENT_LANGUAGE_CODE, languageCode ?: AppConstants.DEFAULT_LANGUAGE_CODE)
        return applyLocale(context)
    }

    @JvmStatic
    fun applyLocale(context: Context?): Context? {
        // Returns the context unchanged when it is null or the application instance is not set
        // yet.
        if (context == null || MyApplication.instance == null) return context
        val locale = Locale(AppSettings.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, AppConstants.DEFAULT_LANGUAGE_CODE))
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // Returns a new context; the passed context's own configuration is left as it was.
        return context.createConfigurationContext(config)
    }
}
