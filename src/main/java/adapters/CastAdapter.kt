/*
 * Shows a fixed list of cast members in a RecyclerView, one row per actor with the name and a
 * photo that Glide loads from the TMDB image address RequestUrls builds. The list is taken as
 * given and never changed, so the row count is simply its size.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.RequestUrls
import app.binding.RowCastBinding
import com.bumptech.glide.Glide
import com.calsaza.stream.R
import com.calsaza.stream.purplesdk.sdkmodels.tmdb_models.CastItemModel

/** The cast row of the movie / series details: each actor's TMDB photo and name. */
class CastAdapter(private val list: List<CastItemModel>) : RecyclerView.Adapter<CastAdapter.Holder>() {
    /**
     * Holds the row binding, so binding a row reads its views without searching for them.
     */
    class Holder(val binding: RowCastBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RowCastBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply { root.isFocusable = true })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cast = list[position]
        holder.binding.txtProfileName.text = cast.name
        // An actor without a photo keeps the placeholder.
        Glide.with(holder.binding.imgProfile).load(cast.profile_path?.let { RequestUrls.tmdbImageUrl(it) })
            .placeholder(R.drawable.ic_placeholder_backdrop).into(holder.binding.imgProfile)
    }

    override fun getItemCount() = list.size
}
