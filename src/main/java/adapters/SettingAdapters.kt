/*
 * The settings lists share one text-row adapter, and each subclass supplies only the items, how an
 * item becomes a label, and what a click does. The selected index lives in the adapter and sets
 * each row's selected state, which the bg_choice background can draw. A click changes that state
 * on the visible rows directly, while selectItem rebinds every row and then runs the same click
 * handler. The general-settings tabs use a separate fragment pager that keeps fragments in the
 * order they were added.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calsaza.stream.R
import com.calsaza.stream.models.SpinnerModel
import com.calsaza.stream.utils.AppConstants

/** A focusable text row per item; a click runs onClick with the row's position and item. */
open class TextRowAdapter<T>(
    val items: List<T>, private val label: (T) -> String, private val onClick: (Int, T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the selected row; -1 selects none.
     */
    var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { isFocusable = true; setPadding(24, 16, 24, 16); setBackgroundResource(R.drawable.bg_choice) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = label(items[position])
        holder.itemView.isSelected = position == selected
        holder.itemView.setOnClickListener { v ->
            // The clicked row shows as selected, without a rebind that would move the grid's selection.
            selected = position
            (v.parent as? ViewGroup)?.let { p -> for (i in 0 until p.childCount) p.getChildAt(i).isSelected = p.getChildAt(i) === v }
            onClick(position, items[position])
        }
    }

    override fun getItemCount() = items.size

    /** Marks the row selected and runs its click, as the screens' first selection needs. */
    fun selectItem(position: Int) {
        selected = position
        notifyDataSetChanged()
        // A position outside the list still becomes the selected index, but no click runs.
        items.getOrNull(position)?.let { onClick(position, it) }
    }
}

/** The settings list: the items in the given order; a click selects the row and opens its section. */
class SettingAdapter(
    context: Context, isMobile: Boolean, order: ArrayList<Int>, onFocusOut: () -> Unit, onSelect: (Int) -> Unit
) : TextRowAdapter<Int>(order, { context.getString(AppConstants.SETTING_TITLES[it]) }, { _, item -> onSelect(item) })

/**
 * Popup options shown as rows whose label is the string itself; a click passes the position and
 * the string straight through.
 */
class SettingPopupAdapter(list: ArrayList<String>, onItemSelectedCallback: (Int, String) -> Unit) :
    TextRowAdapter<String>(list, { it }, onItemSelectedCallback)

/**
 * Each zone's label joins its GMT name and its time with a space.
 */
class TimeZoneAdapter(list: ArrayList<SpinnerModel>, onSelect: (SpinnerModel) -> Unit) :
    TextRowAdapter<SpinnerModel>(list, { it.gmtName + " " + it.gmttime }, { _, zone -> onSelect(zone) })

/** The languages, the current one selected. */
class LanguageAdapter(
    isMobile: Boolean, context: Context, code: String, list: List<AppConstants.Language>, onLanguageClick: (AppConstants.Language) -> Unit
) : TextRowAdapter<AppConstants.Language>(list, { it.languageName }, { _, language -> onLanguageClick(language) }) {
    // When no language matches code, indexOfFirst gives -1 and no row starts selected.
    init { selected = list.indexOfFirst { it.languageCode == code } }

    fun getSelectedPosition() = selected
}

/** The general-settings tabs: fragments with their titles, looked up by position. */
class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Titles and fragments stay paired by index, so add them in display order.
     */
    fun add(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * The position comes as text: "2" gives the third fragment, an index past the end gives null,
     * and non-numeric text throws NumberFormatException.
     */
    fun getItem(position: String): Fragment? = fragments.getOrNull(position.toInt())
    fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
    /**
     * Returns the stored instance every time rather than creating a new one.
     */
    override fun createFragment(position: Int) = fragments[position]
    override fun getItemCount() = fragments.size
}
