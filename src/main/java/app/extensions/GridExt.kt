package app.extensions

import android.os.Build
import android.widget.EditText
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsaza.stream.utils.AppSettings
import d2.l1_2

// Checks the visibility of an inset type on this view's window; always false below API 23.
fun EditText.hasSystemInsets(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        l1_2.K(rootWindowInsets).C(
                l1_2.m_2.d()
        )
    } else {
        false
    }
}

fun HorizontalGridView.setupHorizontalGrid(rowCount: Int = 1) {
    if (AppSettings.getInstance().isMobileLayout()) {
        // On mobile layout, the leanback manager is replaced and rowCount is ignored.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    } else {
        numRows = rowCount
    }
}

fun VerticalGridView.setupVerticalGrid(numOfColumn: Int = 1) {
    if (AppSettings.getInstance().isMobileLayout()) {
        // The column count is the same on both layouts; only the layout manager differs.
        layoutManager = GridLayoutManager(context, numOfColumn, RecyclerView.VERTICAL, false)
    } else {
        numColumns = numOfColumn
    }
}
