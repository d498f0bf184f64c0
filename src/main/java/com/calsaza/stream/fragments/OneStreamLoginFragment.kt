/*
 * Login form built on CredentialLoginFragment, constructed with the argument 1.
 */
package com.calsaza.stream.fragments

/** The OneStream login form. */
class OneStreamLoginFragment : CredentialLoginFragment(1) {
    companion object {
        /**
         * Each call returns a new fragment.
         */
        @JvmStatic fun newInstance() = OneStreamLoginFragment()
    }
}
