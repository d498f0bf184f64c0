package ui.base

import androidx.lifecycle.i1_2

import com.calsaza.stream.utils.AppSettings

/**
 * Gives view models the shared settings instance and a class-name tag.
 */
open class BaseViewModel : i1_2() {
    val tag: String = javaClass.simpleName
    var appSettings: AppSettings = AppSettings.getInstance()
}
