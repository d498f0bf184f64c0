/*
 * Stores the id of the current connection in a private SharedPreferences file. The file opens on
 * first access with the Context Koin provides, so Koin must already be started. The setter writes
 * with apply, which saves asynchronously.
 */
package helpers

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The SDK's own preferences, opened on first use with the Context from Koin (androidContext).
 */
class SdkPreferences : KoinComponent {
    /**
     * Opened on first use, not at construction; the fixed file name is what lets the id survive
     * across runs.
     */
    private val prefs by lazy { get<Context>().getSharedPreferences("purple_sdk_prefs", Context.MODE_PRIVATE) }

    /** uid of the connection to restore at start; 0 for none. */
    var currentConnectionId: Long
        get() = prefs.getLong("current_connection_id", 0L)
        set(value) = prefs.edit().putLong("current_connection_id", value).apply()
}
