/*
 * Adapters for the live TV screen's lists: channels or categories with a highlighted selection, a
 * channel's programme guide, and popup options. All three inflate their row layout into a
 * RowHolder, which keeps the binding so onBindViewHolder can cast back to it. Clicks are wired at
 * bind time but read the holder's adapter position when clicked, so a row that moved since binding
 * still reports the right item.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowChannelCategoryBinding
import app.binding.RowEpgDescBinding
import app.binding.RowPopupBinding
import app.extensions.DateTimeUtils
import app.extensions.StringUtils
import com.calsaza.stream.R
import com.calsaza.stream.models.CustomModel
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel

/** A row and its binding. */
private class RowHolder(val row: Any, view: View) : RecyclerView.ViewHolder(view)

/**
 * Rows of the live TV and catch-up lists: categories (name, count, lock) when [categories], else
 * channels (name, number); the All / Favorites / Recently Added rows are CustomModels. A click hands
 * over the row's position and model, a long click (when set) the model.
 */
class ChannelAdapter(private val categories: Boolean, private val onClick: (Int, BaseModel) -> Unit) : ItemAdapter() {
    /**
     * While this is null, long clicks are not consumed and nothing runs.
     */
    var onLongClick: ((BaseModel) -> Unit)? = null

    /**
     * Replaces every row and drops the selection, since the old index would point at an unrelated
     * model in the new list.
     */
    fun setItems(list: List<BaseModel>) {
        itemList.clear()
        itemList.addAll(list)
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowChannelCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { RowHolder(it, it.root) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = (holder as RowHolder).row as RowChannelCategoryBinding
        val model = itemList[position]
        val channel = model as? LiveChannelModel
        // A CustomModel's own title wins; otherwise category rows show the formatted category name
        // and channel rows the channel name. Any other model type shows no text.
        row.txtChannelCategory.text = (model as? CustomModel)?.title
            ?: if (categories) StringUtils.formatCategoryName(channel?.category_name) else channel?.name
        // The count column follows the same order: the CustomModel count, else the category's
        // channel count or the channel number.
        row.txtChannelCount.text = (model as? CustomModel)?.count
            ?: if (categories) channel?.channel_count_per_group.toString() else channel?.num.toString()
        // The lock shows only on category rows whose parental control flag is true; channel rows
        // never show it.
        row.imgLockIcon.visibility = if (categories && channel?.parental_control == true) View.VISIBLE else View.GONE
        // A resource id of 0 removes the background, so only the selected row stays highlighted.
        row.root.setBackgroundResource(if (position == selectedPosition) R.color.primary else 0)
        // The model is looked up at click time, so after setItems it comes from the new itemList.
        row.root.setOnClickListener { onClick(holder.bindingAdapterPosition, itemList[holder.bindingAdapterPosition]) }
        // Returns true only when a listener is set, which tells the view the long click was
        // consumed.
        row.root.setOnLongClickListener { onLongClick?.invoke(itemList[holder.bindingAdapterPosition]); onLongClick != null }
    }
}

/** A channel's programmes: title, start and end, description; a click hands over the row's position and programme. */
class EpgAdapter(private val onClick: (Int, EPGModelDescription) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list redraws every row; there is no per-row diff.
     */
    var items: List<EPGModelDescription> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowEpgDescBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { RowHolder(it, it.root) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = (holder as RowHolder).row as RowEpgDescBinding
        val epg = items[position]
        row.txtTitleEpg.text = epg.title
        // Missing start or end times count as 0; the start goes through DateTimeUtils.format and
        // the end through formatTime.
        row.txtEpgTime.text = DateTimeUtils.format(epg.start_time ?: 0) + " - " + DateTimeUtils.formatTime(epg.end_time ?: 0)
        row.txtDescriptionEpg.text = epg.description
        row.root.setOnClickListener { onClick(holder.bindingAdapterPosition, items[holder.bindingAdapterPosition]) }
    }
}

/** The options of a popup (row_popup); a click hands over the option's position. */
class PopupAdapter(private val options: List<String>, private val onClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RowPopupBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { RowHolder(it, it.root) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as RowHolder).row as RowPopupBinding).txtPopupRowTitle.text = options[position]
        // Reports only the index, so the caller maps it back to its own options list.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
