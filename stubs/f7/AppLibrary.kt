// Stand-in for an outside library that the app only initialises: it does nothing.
package f7

import android.app.Application

object AppLibrary {
    @JvmStatic
    fun init(application: Application) {}
}
