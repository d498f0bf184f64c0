/*
 * Shows playlists as cards whose look depends on the item type. A CustomModel titled "Add
 * Playlist" gets a fixed add icon and background color. A ConnectionInfoModel gets its formatted
 * name, its own profile color and a badge chosen by login type. Each bind first sizes the badge
 * for the compact or regular layout, then fills the content, then installs click and focus
 * listeners. Both listeners look the item up in playList by the holder's current adapter position
 * and pass it to the matching callback, and focus also scales the card.
 */
package adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.calsaza.stream.R
import app.binding.PlaylistItemBinding
import app.extensions.StringUtils
import app.extensions.setEndMargin
import app.extensions.setSize
import app.extensions.setTopMargin
import app.extensions.toPx
import com.calsaza.stream.models.CustomModel
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import animation.ViewScaler

/**
 * compact selects between the two fixed badge sizes and margin sets in applyCompactLayout.
 * playList is held by reference and read again whenever a click or focus event fires.
 */
class PlaylistAdapter(
    private val activity: Activity,
    private val compact: Boolean,
    private val playList: ArrayList<BaseModel>,
    private val onPlaylistFocusListener: (BaseModel) -> Unit,
    private val onPlaylistClickListener: (BaseModel) -> Unit,
) :
    RecyclerView.Adapter<PlaylistAdapter.PlaylistHolder>() {
    inner class PlaylistHolder(val binding: PlaylistItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * position is not read; the item to show arrives as dataModel.
         */
        fun bind(position: Int, dataModel: BaseModel) {
            applyCompactLayout()
            // Only a CustomModel whose title equals "Add Playlist" gets its icon, text and tints
            // set here, while the type badge is hidden for every CustomModel.
            if (dataModel is CustomModel) {
                if (dataModel.title.equals("Add Playlist")) {
                    binding.imgPlayListIcon.setImageResource(R.drawable.ic_playlist_add_playlist)
                    binding.tvPlaylistName.text = activity.resources.getString(R.string.add_playlist)
                    binding.cardBackground.backgroundTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(activity.resources, R.color.background2, null)
                    )
                    binding.imgPlayListIcon.backgroundTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(activity.resources, R.color.background2, null)
                    )
                }
                binding.imgPlayListTypeBg.visibility = View.GONE
            } else if (dataModel is ConnectionInfoModel) {
                binding.imgPlayListIcon.setImageResource(R.drawable.ic_playlist_profile)

                binding.tvPlaylistName.text = StringUtils.formatPlaylistName(dataModel.playlistName)
                // A null profileColor falls back to a fixed hex string. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                binding.cardBackground.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(dataModel.profileColor ?: "#323441")
                )
                binding.imgPlayListIcon.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(dataModel.profileColor ?: "#323441")
                )

                // ONESTREAM and XSTREAM each show the badge with their own icon. Any other login
                // type hides it, so a recycled holder does not keep an earlier badge.
                when (dataModel.loginType) {
                    PSLoginType.ONESTREAM -> {
                        binding.imgPlayListTypeBg.visibility = View.VISIBLE
                        binding.imgPlayListType.setImageResource(R.drawable.ic_playlist_1stream)
                    }

                    PSLoginType.XSTREAM -> {
                        binding.imgPlayListTypeBg.visibility = View.VISIBLE
                        binding.imgPlayListType.setImageResource(R.drawable.ic_playlist_xstream)
                    }

                    else -> {
                        binding.imgPlayListTypeBg.visibility = View.GONE
                    }
                }
            }

            // Looks up playList at absoluteAdapterPosition when clicked rather than using the
            // bound dataModel, so the item sent is whatever now sits at the holder's position.
            binding.itemContainer.setOnClickListener {
                onPlaylistClickListener(playList[absoluteAdapterPosition])
            }

            // The item is reported only when focus is gained. On both gain and loss, the name's
            // selected state follows focus and the card is scaled to 1.4 or back to 1.0.
            binding.itemContainer.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    onPlaylistFocusListener(playList[absoluteAdapterPosition])
                }
                binding.tvPlaylistName.isSelected = hasFocus
                ViewScaler.scale(binding.itemContainer, if (hasFocus) 1.4f else 1.0f)
            }
        }

        /**
         * Runs at the start of every bind, so each holder takes the layout matching the adapter's
         * compact flag. In compact mode the container drops its top and bottom margins and gets
         * start and end margins of 20.toPx().
         */
        fun applyCompactLayout() {
            if (compact) {
                (binding.itemContainer.layoutParams as MarginLayoutParams).apply {
                    topMargin = 0
                    bottomMargin = 0
                    setMarginStart(20.toPx())
                    setMarginEnd(20.toPx())
                }
                binding.imgPlayListTypeBg.setSize(80)
                binding.imgPlayListTypeBg.setTopMargin(35)
                binding.imgPlayListTypeBg.setEndMargin(5)
                // View.setPadding takes pixels, so the 8 here and the 5 in the regular branch are
                // raw pixel values, unlike the margins passed through toPx.
                binding.imgPlayListType.setPadding(8, 8, 8, 8)
            } else {
                binding.imgPlayListTypeBg.setSize(50)
                binding.imgPlayListTypeBg.setTopMargin(20)
                binding.imgPlayListTypeBg.setEndMargin(10)
                binding.imgPlayListType.setPadding(5, 5, 5, 5)
            }
        }
    }

    override fun getItemCount(): Int {
        return playList.size
    }

    override fun onBindViewHolder(holder: PlaylistHolder, position: Int) {
        holder.bind(position, playList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistHolder {
        // Inflated against the parent without attaching, since RecyclerView attaches item views
        // itself.
        val binding = PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaylistHolder(binding)
    }
}
