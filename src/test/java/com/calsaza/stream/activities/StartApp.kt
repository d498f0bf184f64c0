/*
 * Runs the app as a scripted session for manual use rather than as a check. Steps come from a
 * file, one per line, or from a semicolon-separated property; without either, an assumption skips
 * the class. Native graphics and a landscape television configuration let each step produce a real
 * screenshot.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.utils.MyApplication
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.PanelServer
import java.io.File

/**
 * The README's start command: the stand-in panel, then the app from its launcher, driven by the
 * steps of -Dsteps ("click:btnIAgree;text:edtId=value;key:DPAD_DOWN;wait:2000") or of -DstepsFile.
 * Prints after each step the activity, its visible texts, a toast shown since the last step and a
 * screenshot's path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w960dp-h540dp-land-television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        /**
         * A steps file takes precedence over the steps property, and its lines are not split on
         * semicolons.
         */
        private val steps = System.getProperty("stepsFile")?.let { File(it).readLines() } ?: System.getProperty("steps")?.split(";")
        private var server: PanelServer? = null

        /**
         * The panel is up before the app (MyApplication loads its config) starts, on -Dpanel.port
         * (default 8080, where the panel, config and TMDB addresses point by default).
         */
        @JvmStatic @BeforeClass
        fun startServer() {
            // In an ordinary test run no steps are given, so the assumption skips the class before
            // the server starts.
            assumeTrue(steps != null)
            server = PanelServer.start(Integer.getInteger("panel.port", 8080))
        }

        @JvmStatic @AfterClass
        fun stopServer() { server?.stop() }
    }

    @Test
    fun run() {
        val app = AppStart()
        app.settle()
        (listOf("start") + steps!!.map { it.trim() }.filter { it.isNotEmpty() }).forEachIndexed { i, step ->
            if (i > 0) app.step(step)
            // Screenshot files are numbered by position in the list, so step-0 is the launch
            // screen.
            val shot = app.screenshot(File("target/screens/step-$i.png"))
            val toast = app.newToast()?.let { " | toast: $it" } ?: ""
            println("[$i] $step -> ${app.current.javaClass.simpleName} | ${app.texts().joinToString(" | ")}$toast | ${shot.path}")
        }
    }
}
