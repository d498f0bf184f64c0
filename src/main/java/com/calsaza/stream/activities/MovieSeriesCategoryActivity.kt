/*
 * Browses movie or series categories in two grids. loadCategories triggers the categories
 * observer, which calls loadCounts. loadCounts copies the categories into rows and starts the
 * count query; the count callback gets two LongRefs and this activity. Selecting a category, by
 * focus or by click, is debounced by 300 ms and then runs LoadCategoryAction with the row's id,
 * index and titleRef. loadCategory records currentId and currentIndex and loads that category's
 * items with the current search text. Changing the search text reloads the current category, and
 * the items observer replaces the items grid.
 */
package com.calsaza.stream.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.widget.doAfterTextChanged
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import adapters.TextRowAdapter
import app.binding.ActivityMovieSeriesCategoryBinding
import app.extensions.setupVerticalGrid
import com.calsaza.stream.models.CustomModel
import com.calsaza.stream.purplesdk.sdkcore.PurpleSDK
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.StreamBaseModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import kotlin.jvm.internal.Ref
import ui.base.BaseActivity

/**
 * Movie or series categories ("All", "Favorites" and "Recently Added" first, with counts) and the
 * items of the selected one, filtered by the search text; an item opens its info screen.
 */
class MovieSeriesCategoryActivity : BaseActivity() {
    var streamType = PSStreamType.VOD
    private val viewModel by lazy(CategoryViewModelFactory(this, null, null, null))
    lateinit var binding: ActivityMovieSeriesCategoryBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A holder shared with LoadCategoryAction: selectCategory writes the label before the delayed
     * action runs, so the action reads the newest label.
     */
    private val titleRef = Ref.ObjectRef<String>()
    private var pendingLoad: Runnable? = null
    /**
     * The first row (All, index 0) is the default until another category loads.
     */
    private var currentId = "All"
    private var currentIndex = 0
    private var rows: ArrayList<BaseModel>? = null

    /** Assigning shows the list (even the same list again, after rows were added to it). */
    var categoryList: ArrayList<BaseModel>?
        get() = rows
        set(value) {
            rows = value
            // A new adapter is built on each assignment.
            binding.vgvCategory.adapter = TextRowAdapter(value.orEmpty(), ::label) { index, _ -> selectCategory(index) }
            // The highlight returns to the category loaded last.
            binding.vgvCategory.selectedPosition = currentIndex
            // Focus moves to the categories unless the user is in the items grid.
            if (!binding.vgvItems.hasFocus()) binding.vgvCategory.requestFocus()
        }

    companion object {
        @JvmStatic
        fun loadCategory(activity: MovieSeriesCategoryActivity, categoryId: String, index: Int, title: String) = activity.run {
            currentId = categoryId
            currentIndex = index
            binding.txtCategoryTitle.text = title
            // The search text is read at load time, so it is applied to whichever category is
            // loaded.
            viewModel.loadItems(streamType, categoryId, binding.edtSearch.text.toString())
        }

        private fun label(model: BaseModel) = when (model) {
            is CustomModel -> "${model.title} (${model.count})"
            is StreamBaseModel -> "${model.category_name} (${model.channel_count_per_group})"
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // VOD is used when the extra is missing or is not a PSStreamType.
        streamType = intent.getSerializableExtra("STREAM_TYPE") as? PSStreamType ?: PSStreamType.VOD
        binding = ActivityMovieSeriesCategoryBinding.inflate(layoutInflater)
        addBaseView(binding.root)
        binding.vgvCategory.setupVerticalGrid()
        binding.vgvItems.setupVerticalGrid()
        // Moving through the categories loads the one the focus rests on.
        binding.vgvCategory.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                selectCategory(position)
            }
        })
        binding.edtSearch.doAfterTextChanged { LoadCategoryAction(this, currentId, currentIndex, titleRef).invoke() }

        viewModel.categories.observe(this) { loadCounts() }
        viewModel.items.observe(this) { items ->
            binding.vgvItems.adapter = TextRowAdapter(items, { (it as StreamBaseModel).name.orEmpty() }) { index, model ->
                SelectMovieAction(index, this, model).invoke()
            }
        }
        viewModel.loadCategories(streamType)
    }

    /** The categories again, then the total and favourite counts add the header rows. */
    private fun loadCounts() {
        // The copy lets header rows be added without changing the LiveData's own list.
        rows = ArrayList(viewModel.categories.value.orEmpty())
        // Both refs are filled by the count callback for the chosen stream type.
        val count = Ref.LongRef()
        val favCount = Ref.LongRef()
        if (streamType == PSStreamType.SERIES) {
            PurpleSDK.db.series().searchAndSortCount { SeriesCountCallback(count, favCount, this).invoke(it) }
        } else {
            PurpleSDK.db.vod().searchAndSortCount { VodCountCallback(count, favCount, this).invoke(it) }
        }
    }

    private fun selectCategory(index: Int) {
        // An index outside the rows is ignored.
        val model = categoryList?.getOrNull(index) ?: return
        titleRef.element = label(model)
        // Any earlier pending load is cancelled, so scrolling past five rows within 300 ms each
        // loads only the row where the focus stops.
        pendingLoad?.let { handler.removeCallbacks(it) }
        // Header rows pass their title as the id, and category rows pass their category_id.
        val action = LoadCategoryAction(this, (model as? CustomModel)?.title ?: (model as StreamBaseModel).category_id.orEmpty(), index, titleRef)
        pendingLoad = Runnable { action() }.also { handler.postDelayed(it, 300) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A favourite changed on the info screen: new counts, and the current category again.
        if (requestCode == 251 && resultCode == Activity.RESULT_OK && data?.getIntExtra("isFavPerform", 0) == 1) loadCounts()
    }

    override fun onDestroy() {
        // Pending debounced loads are dropped so that none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
