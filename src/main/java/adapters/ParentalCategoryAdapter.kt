/*
 * Shows a list of live, VOD or series categories with a name, a count and a lock icon, and lets a
 * click toggle that category's parental_control flag in place. A full bind fills all views through
 * bind. A click flips the flag on the model object taken from categoryList and passes that object
 * to onClick. It then asks for a partial rebind with a payload, which the three-argument
 * onBindViewHolder routes to updateLock so that only the icon visibility is redrawn. categoryList
 * is held by reference, so the flag changes land in the objects the caller passed in.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryItemBinding
import app.extensions.StringUtils
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.SeriesModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.VodModel

class ParentalCategoryAdapter(
    private val categoryList: List<BaseModel>,
    val onClick: (BaseModel) -> Unit
) : RecyclerView.Adapter<ParentalCategoryAdapter.ParentalCategoryViewHolder>() {

    /**
     * Inner so the holder can reach categoryList and notifyItemChanged on the enclosing adapter.
     */
    inner class ParentalCategoryViewHolder(val binding: CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The three branches differ only in the smart cast. A model of any other BaseModel type
         * leaves the name, count and lock views as this holder last showed them. position is not
         * read here.
         */
        fun bind(position: Int, baseModel: BaseModel) {
            if (baseModel is LiveChannelModel) {
                binding.categoryName.text = StringUtils.formatCategoryName(baseModel.category_name)
                binding.channelCount.text = baseModel.channel_count_per_group.toString()
                binding.imgPCLock.visibility =
                    if (baseModel.parental_control) View.VISIBLE else View.GONE
            } else if (baseModel is VodModel) {
                binding.categoryName.text = StringUtils.formatCategoryName(baseModel.category_name)
                binding.channelCount.text = baseModel.channel_count_per_group.toString()
                binding.imgPCLock.visibility =
                    if (baseModel.parental_control) View.VISIBLE else View.GONE
            } else if (baseModel is SeriesModel) {
                binding.categoryName.text = StringUtils.formatCategoryName(baseModel.category_name)
                binding.channelCount.text = baseModel.channel_count_per_group.toString()
                binding.imgPCLock.visibility =
                    if (baseModel.parental_control) View.VISIBLE else View.GONE
            }

            // The name's selected state follows the focus of the row container.
            binding.itemContainer.setOnFocusChangeListener { v, hasFocus ->
                binding.categoryName.isSelected = hasFocus
            }

            // The listener is replaced on every full bind, so a recycled holder toggles the model
            // it currently shows. absoluteAdapterPosition is read at click time, so the partial
            // refresh targets the row's present position.
            binding.itemContainer.setOnClickListener {
                if (baseModel is LiveChannelModel) {
                    baseModel.parental_control = !baseModel.parental_control
                } else if (baseModel is VodModel) {
                    baseModel.parental_control = !baseModel.parental_control
                } else if (baseModel is SeriesModel) {
                    baseModel.parental_control = !baseModel.parental_control
                }
                // The flipped item is the one sent.
                onClick(baseModel)
                // Payload 100 refreshes only the lock icon
                notifyItemChanged(absoluteAdapterPosition, 100)
            }
        }

        /**
         * Reads the model again from categoryList by position instead of keeping the bound model.
         * Because the click mutated that same object, the flipped flag is what is seen here.
         */
        fun updateLock(position: Int) {
            val model = categoryList[position]
            if (model is LiveChannelModel) {
                binding.imgPCLock.visibility =
                    if (model.parental_control) View.VISIBLE else View.GONE
            } else if (model is VodModel) {
                binding.imgPCLock.visibility =
                    if (model.parental_control) View.VISIBLE else View.GONE
            } else if (model is SeriesModel) {
                binding.imgPCLock.visibility =
                    if (model.parental_control) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ParentalCategoryViewHolder, position: Int) {
        holder.bind(position, categoryList[position])
    }

    override fun onBindViewHolder(
        holder: ParentalCategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. The default super call then runs the
        // two-argument onBindViewHolder, and through it bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is checked, and a payload other than 100 leaves the holder
        // unchanged.
        if (payloads[0] == 100) {
            holder.updateLock(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParentalCategoryViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so that layout params from the item layout are kept.
        val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParentalCategoryViewHolder(binding)
    }
}
