/*
 * Builds its rows in code as focusable TextViews inside a vertical LinearLayout, one row per
 * Triple. Each row reads and writes its own key through AppSettings and redraws its own label
 * after a click; the rows share no state.
 */
package com.calsaza.stream.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calsaza.stream.R
import com.calsaza.stream.utils.AppSettings
import com.calsaza.stream.utils_base.BaseFragment

/**
 * A general-settings tab: a row per setting (title, key, values with the default first) showing
 * "title: value"; a click saves the setting's next value where its users read it.
 */
open class SettingRowsFragment(private val rows: List<Triple<Int, String, List<Any>>>) : BaseFragment() {
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        rows.forEach { (title, key, values) ->
            layout.addView(TextView(inflater.context).apply {
                isFocusable = true
                setPadding(24, 16, 24, 16)
                // Read fresh on every call, so the label and the next value both follow the latest
                // saved value; an unset key falls back to the first value.
                fun current() = AppSettings.getString(key, values[0].toString())
                fun show() {
                    text = getString(title) + ": " + when (current()) {
                        "true" -> getString(R.string.yes); "false" -> getString(R.string.no); else -> current()
                    }
                }
                show()
                setOnClickListener {
                    // Moves to the next value. With [true, false] and "false" saved, index 1 plus
                    // 1 is 2, and 2 mod 2 gives 0, so true. A saved value that is not in the list
                    // gives index -1, which picks the first value.
                    AppSettings.set(key, values[(values.indexOfFirst { it.toString() == current() } + 1) % values.size])
                    show()
                }
            })
        }
        list = layout
        return layout
    }

    fun focusOnFirst() {
        list?.getChildAt(0)?.requestFocus()
    }
}
