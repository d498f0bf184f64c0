package com.calsaza.stream.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PlaybackSettingBinding
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils_base.BaseFragment
import enums.PrefKey

/** The playback tab: whether playback resumes where it stopped (ask at start, yes or no). */
class GeneralSetting_PlaybackSettingFragment : BaseFragment() {
    private var binding: PlaybackSettingBinding? = null

    companion object {
        @JvmStatic fun init() = GeneralSetting_PlaybackSettingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = PlaybackSettingBinding.inflate(inflater, container, false)
        binding = b
        val options = mapOf("ask" to (b.layoutAskAtVideoStartup to b.radioAskAtVideoStartup),
            "yes" to (b.layoutYes to b.radioYes), "no" to (b.layoutNo to b.radioNo))
        fun select(value: String) = options.forEach { (key, views) ->
            views.first.isSelected = key == value
            views.second.visibility = if (key == value) View.VISIBLE else View.INVISIBLE
        }
        select(AppSettings.getString(PrefKey.KEY_RESUME_PLAYBACK, "ask"))
        options.forEach { (key, views) ->
            views.first.setOnClickListener { AppSettings.set(PrefKey.KEY_RESUME_PLAYBACK, key); select(key) }
        }
        return b.root
    }

    fun focusOnFirst() {
        binding?.layoutAskAtVideoStartup?.requestFocus()
    }
}
