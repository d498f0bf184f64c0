/*
 * A fixed switch for a login feature; it always returns false here.
 */
package config

object AppFeatures {
    /** True shows the change-code button whatever the panel's code-mode flags say; off in this build. */
    @JvmStatic fun isCodeLoginAlwaysOn() = false
}
