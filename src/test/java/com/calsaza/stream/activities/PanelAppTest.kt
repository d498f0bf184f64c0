/*
 * Gives each subclass one PanelServer for the whole class, with panel.url pointing at it. Both are
 * set in BeforeClass, before any test's application is created. Koin is stopped after every test
 * so the next application can start its own context.
 */
package com.calsaza.stream.activities

import com.calsaza.stream.utils.MyApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.PanelServer

/** Base of the tests that run the app (MyApplication, Koin, the SDK) against a stand-in panel started once a class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
abstract class PanelAppTest {
    companion object {
        lateinit var server: PanelServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = PanelServer.start(0)
            System.setProperty("panel.url", server.baseUrl() + "/")
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() = stopKoin()
}
