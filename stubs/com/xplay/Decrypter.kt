// Stand-in for the app's string decrypter. The maker's hidden strings are not decoded here: it
// returns what it is given.
package com.xplay

object Decrypter {
    @JvmStatic
    fun decrypt(value: String): String = value
}
