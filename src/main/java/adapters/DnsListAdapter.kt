/*
 * Lists panel DNS entries as plain focusable text rows built in code without a layout, and reports
 * the chosen entry to the caller's click listener.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsaza.stream.purplesdk.sdkmodels.DnsModel

/** The DNS drop-down of the code login: one row per panel address, a click picks it. */
class DnsListAdapter(private val list: List<DnsModel>, private val itemClickListener: (DnsModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { isFocusable = true; setPadding(24, 16, 24, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = list[position].mDnsTitle
        // The click hands over the model at the position this row was bound for.
        holder.itemView.setOnClickListener { itemClickListener(list[position]) }
    }

    override fun getItemCount() = list.size
}
