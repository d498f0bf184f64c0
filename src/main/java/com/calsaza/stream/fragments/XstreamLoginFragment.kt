package com.calsaza.stream.fragments

import com.calsaza.stream.utils_base.BaseFragment

/** The Xtream login form. The screen is written in its own issue. */
class XstreamLoginFragment : BaseFragment() {
    companion object {
        @JvmStatic fun newInstance() = XstreamLoginFragment()
    }
}
