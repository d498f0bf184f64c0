/*
 * A constant switch that callers read to choose build behaviour.
 */
package constants

/** This is the full build (not the lite one, which has no shared background and shows the legal text). */
object BuildVariant {
    @JvmStatic fun isLite() = false
}
