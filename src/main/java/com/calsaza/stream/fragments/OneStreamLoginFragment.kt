package com.calsaza.stream.fragments

import com.calsaza.stream.utils_base.BaseFragment

/** The OneStream login form. The screen is written in its own issue. */
class OneStreamLoginFragment : BaseFragment() {
    companion object {
        @JvmStatic fun newInstance() = OneStreamLoginFragment()
    }
}
