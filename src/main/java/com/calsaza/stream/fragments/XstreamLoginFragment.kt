/*
 * Fixes loginType at 0, the shared form's Xstream mode.
 */
package com.calsaza.stream.fragments

/** The Xtream login form. */
class XstreamLoginFragment : CredentialLoginFragment(0) {
    companion object {
        @JvmStatic fun newInstance() = XstreamLoginFragment()
    }
}
