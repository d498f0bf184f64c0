/*
 * Helpers that set up leanback grid views according to AppSettings.isMobileLayout, plus a check on
 * the on-screen keyboard. On a mobile layout, a standard RecyclerView layout manager replaces the
 * grid's own; otherwise the leanback row or column count is set instead.
 */
package app.extensions

import android.os.Build
import android.widget.EditText
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsaza.stream.utils.AppSettings
import androidx.core.view.WindowInsetsCompat

// Checks the visibility of an inset type on this view's window; always false below API 23.
fun EditText.hasSystemInsets(): Boolean {
    // rootWindowInsets exists from API 23, hence the guard; the type checked is the IME, so the
    // result is true while the soft keyboard shows.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(
                WindowInsetsCompat.Type.ime()
        )
    } else {
        false
    }
}

fun HorizontalGridView.setupHorizontalGrid(rowCount: Int = 1) {
    if (AppSettings.getInstance().isMobileLayout()) {
        // On mobile, rowCount is ignored and the grid becomes a single horizontal list.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    } else {
        setNumRows(rowCount)
    }
}

fun VerticalGridView.setupVerticalGrid(numOfColumn: Int = 1) {
    if (AppSettings.getInstance().isMobileLayout()) {
        // numOfColumn is the span count on mobile and the column count otherwise.
        layoutManager = GridLayoutManager(context, numOfColumn, RecyclerView.VERTICAL, false)
    } else {
        setNumColumns(numOfColumn)
    }
}
