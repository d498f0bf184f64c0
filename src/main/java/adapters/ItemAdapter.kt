/*
 * Keeps the rows and a single selected index for subclasses, and redraws only the rows whose
 * selection changes.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel

/** A list of models with one selected row (the live TV screen's channel and search lists). */
abstract class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val itemList = ArrayList<BaseModel>()
    /**
     * -1 means no row is selected.
     */
    var selectedPosition = -1

    override fun getItemCount() = itemList.size

    /**
     * Rebinds the old row to clear its highlight and the new one to show it; selecting the row
     * that is already selected just rebinds it twice.
     */
    fun selectItem(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    fun clearSelection() {
        val old = selectedPosition
        selectedPosition = -1
        if (old >= 0) notifyItemChanged(old)
    }
}
