package com.calsaza.stream

import androidx.leanback.widget.VerticalGridView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The libraries' resources are linked with the app's: a leanback grid reads its own styleables. */
@RunWith(RobolectricTestRunner::class)
class ResourceLinkTest {
    @Test
    fun leanbackGridReadsItsStyleables() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Stream", context.getString(R.string.app_name))
        val grid = VerticalGridView(context)
        grid.setNumColumns(3)
        assertEquals(0, grid.childCount)
    }
}
