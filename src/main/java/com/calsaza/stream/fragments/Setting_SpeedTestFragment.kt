/*
 * The screen is one focusable TextView, and a measurement runs when it is created and on each
 * click. On the IO dispatcher it downloads the whole bg.php response from the decrypted panel
 * address, timing it with nanoTime. The result is shown within lifecycleScope.
 */
package com.calsaza.stream.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calsaza.stream.R
import com.calsaza.stream.utils_base.BaseFragment
import com.xplay.Decrypter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.hostdns
import java.net.URL

/** The speed test: times a download from the panel and shows the speed; a click measures again. */
class Setting_SpeedTestFragment : BaseFragment() {
    companion object {
        @JvmStatic fun init() = Setting_SpeedTestFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            isFocusable = true
            setPadding(24, 16, 24, 16)
            setOnClickListener { measure(this) }
            measure(this)
        }

    private fun measure(view: TextView) {
        view.text = getString(R.string.speed_test_running)
        lifecycleScope.launch {
            view.text = try {
                val (bytes, nanos) = withContext(Dispatchers.IO) {
                    val start = System.nanoTime()
                    val size = URL(Decrypter.decrypt(hostdns.panelurl()) + "bg.php").openStream().use { it.readBytes().size }
                    // The elapsed time is raised to at least 1 ns, so the rate below never divides
                    // by zero.
                    size to (System.nanoTime() - start).coerceAtLeast(1)
                }
                // Bytes × 8000 / ns gives megabits per second: 1,000,000 bytes in 1e9 ns gives
                // 8.0.
                getString(R.string.speed_test_result, bytes * 8_000.0 / nanos, bytes)
            } catch (e: Exception) {
                // Any exception, from the network or from the address, replaces the running text
                // with the generic error.
                getString(R.string.something_went_wrong_toast)
            }
        }
    }
}
