/*
 * Shows three category columns (live TV, movies and series) whose items toggle parental control,
 * and fills them one at a time from a view model shared with other screens. onViewCreated
 * registers the observer, sets the stream type to live and requests that content. Each non-null
 * result goes to updateGrid, which puts a new adapter on the column matching the current stream
 * type, and then the next type is requested. The hosting screen uses isLiveTvFocused, focusLiveTv
 * and moveFocus to steer focus across the columns.
 */
package com.calsaza.stream.fragments

import adapters.ParentalCategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calsaza.stream.purplesdk.sdkmodels.BaseModel
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.calsaza.stream.utils_base.BaseFragment
import databinding.ParentalControlCategoryBinding
import app.extensions.setupVerticalGrid
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.viewmodel.ContentListViewModel

class ParentalControl_CategoryFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments there see the
     * same refreshing flag and content lists.
     */
    private val viewModel: ContentListViewModel by sharedViewModel()

    private lateinit var binding: ParentalControlCategoryBinding
    private var movieAdapter: ParentalCategoryAdapter? = null
    private var seriesAdapter: ParentalCategoryAdapter? = null
    private var liveTvAdapter: ParentalCategoryAdapter? = null

    /**
     * Holds the type whose result is expected next; null means all three columns are loaded.
     */
    private var streamType: PSStreamType? = null

    /**
     * Reads the lateinit binding, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val isLiveTvFocused: Boolean get() = binding.vgvPCLiveTv.hasFocus()

    fun focusLiveTv() {
        binding.vgvPCLiveTv.requestFocus()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ParentalControl_CategoryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ParentalControlCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts focus on the live column, the first one filled.
        binding.vgvPCLiveTv.requestFocus()
        observeItems()
        streamType = PSStreamType.LIVE
        // streamType must already be LIVE when the first non-null result reaches the observer, or
        // updateGrid would send it to no column.
        viewModel.loadContent(streamType = streamType!!)
    }

    private fun updateGrid(items: List<BaseModel>) {
        when (streamType) {
            PSStreamType.LIVE -> {
                // A new adapter replaces the old one on every result; a click marks the data refreshed
                // (BACK then tells the other screens) before updating the category's parental control.
                liveTvAdapter = ParentalCategoryAdapter(items, onClick = {
                    viewModel.refreshing.setValue(true)
                    viewModel.updateParentalControl(it)
                })
                binding.vgvPCLiveTv.adapter = liveTvAdapter
                binding.vgvPCLiveTv.setupVerticalGrid(1)
            }
            PSStreamType.VOD -> {
                movieAdapter = ParentalCategoryAdapter(items, onClick = {
                    viewModel.refreshing.setValue(true)
                    viewModel.updateParentalControl(it)
                })
                binding.vgvPCMovie.adapter = movieAdapter
                binding.vgvPCMovie.setupVerticalGrid(1)
            }
            PSStreamType.SERIES -> {
                seriesAdapter = ParentalCategoryAdapter(items, onClick = {
                    viewModel.refreshing.setValue(true)
                    viewModel.updateParentalControl(it)
                })
                binding.vgvPCSeries.adapter = seriesAdapter
                binding.vgvPCSeries.setupVerticalGrid(1)
            }
            else -> {}
        }
    }

    // Moves focus between the live, movie and series columns; returns true when nothing moved.
    fun moveFocus(right: Boolean): Boolean {
        if (right) {
            // The childCount checks keep focus off a column with no items shown. For example,
            // pressing right on the movie column while the series column is empty falls through to
            // return true.
            if (binding.vgvPCLiveTv.hasFocus() && binding.vgvPCMovie.childCount > 0) {
                // Returns whatever requestFocus reports, so a refused focus request also yields
                // false.
                return binding.vgvPCMovie.requestFocus()
            } else if (binding.vgvPCMovie.hasFocus() && binding.vgvPCSeries.childCount > 0) {
                return binding.vgvPCSeries.requestFocus()
            }
        } else {
            if (binding.vgvPCMovie.hasFocus() && binding.vgvPCLiveTv.childCount > 0) {
                return binding.vgvPCLiveTv.requestFocus()
            } else if (binding.vgvPCSeries.hasFocus() && binding.vgvPCMovie.childCount > 0) {
                return binding.vgvPCMovie.requestFocus()
            }
        }
        return true
    }

    // Loads the categories one stream type after another: live, then movies, then series.
    private fun observeItems() {
        viewModel.contentListLive.observe(viewLifecycleOwner) {
            // Null values are skipped, so this clear does not advance the sequence by itself.
            if (it != null) {
                updateGrid(it)
                // Advances LIVE to VOD and VOD to SERIES; after the SERIES result it becomes null
                // and no further load is made.
                streamType = when (streamType) {
                    PSStreamType.LIVE -> PSStreamType.VOD
                    PSStreamType.VOD -> PSStreamType.SERIES
                    else -> null
                }
                viewModel.contentList.setValue(null)
                if (streamType != null) viewModel.loadContent(streamType = streamType!!)
            }
        }
    }
}
