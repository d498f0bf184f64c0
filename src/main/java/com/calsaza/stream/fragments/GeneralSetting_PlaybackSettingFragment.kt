/*
 * Three choices, each shown as a layout plus a radio indicator. The saved KEY_RESUME_PLAYBACK
 * value, ask by default, decides which one is selected. Clicking a layout saves its key and
 * redraws the selection.
 */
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
    /**
     * Kept so focusOnFirst can reach the first choice; it is null until onCreateView runs.
     */
    private var binding: PlaybackSettingBinding? = null

    companion object {
        @JvmStatic fun init() = GeneralSetting_PlaybackSettingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PlaybackSettingBinding.inflate(inflater, container, false)
        this.binding = binding
        val options = mapOf("ask" to (binding.layoutAskAtVideoStartup to binding.radioAskAtVideoStartup),
            "yes" to (binding.layoutYes to binding.radioYes), "no" to (binding.layoutNo to binding.radioNo))
        // Selects exactly one layout and shows only its radio. The others become INVISIBLE rather
        // than GONE, so the rows keep their size. A saved value that matches no key selects
        // nothing.
        fun select(value: String) = options.forEach { (key, views) ->
            views.first.isSelected = key == value
            views.second.visibility = if (key == value) View.VISIBLE else View.INVISIBLE
        }
        select(AppSettings.getString(PrefKey.KEY_RESUME_PLAYBACK, "ask"))
        options.forEach { (key, views) ->
            views.first.setOnClickListener { AppSettings.set(PrefKey.KEY_RESUME_PLAYBACK, key); select(key) }
        }
        return binding.root
    }

    fun focusOnFirst() {
        binding?.layoutAskAtVideoStartup?.requestFocus()
    }
}
