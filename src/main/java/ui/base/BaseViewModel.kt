/*
 * Base ViewModel giving subclasses a class-name tag and shared AppSettings.
 */
package ui.base

import androidx.lifecycle.ViewModel

import com.calsaza.stream.utils.AppSettings

open class BaseViewModel : ViewModel() {
    val tag: String = javaClass.simpleName
    var appSettings: AppSettings = AppSettings.getInstance()
}
