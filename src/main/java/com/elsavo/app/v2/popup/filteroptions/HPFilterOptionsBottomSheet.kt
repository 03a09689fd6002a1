/*
 * Shows a bottom sheet where the user searches, edits and applies filter options, with the
 * HPFilterOptionsVM view model holding the filter state. The fragment wires the list, the search
 * field, the scroll listener and the buttons, then calls restoreScreenSource and loadFilters. From
 * then on the view model's LiveData drives the list, the empty state, the capsule header and the
 * Apply button. When an applied capsule is emitted, it goes to the parent fragment manager as a
 * fragment result and the sheet closes.
 */
package com.elsavo.app.v2.popup.filteroptions

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsavo.app.ColorRes
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.FilterOptionsBinding
import com.elsavo.app.hpuikit.utilities.addDebouncedTextListener
import app.text.hideKeyboard
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.InvalidStateData
import com.zomato.ui.atomiclib.utils.dp
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPFilterOptionsBottomSheet : BaseHPBottomSheetFragment() {

    /**
     * Public and lateinit, so it may only be read after onCreateView has inflated the layout.
     */
    lateinit var binding: FilterOptionsBinding

    private lateinit var viewModel: HPFilterOptionsVM

    /**
     * Held here so onFilterListChanged can submit lists to the same adapter that onViewCreated
     * attached to the RecyclerView.
     */
    private var adapter: HPWidgetAdapter? = null

    /**
     * Last value from invalidStateLiveData; updateHeaderContent reads it when the filter list
     * comes back empty.
     */
    private var invalidStateData: InvalidStateData? = null

    /**
     * Set inside the posted runnable, so until that runnable runs, a second non-empty list can
     * queue another post.
     */
    private var minHeightSet = false

    // Pins the list's current height as its minimum so the sheet does not shrink while filtering
    private fun postMinHeight() {
        binding.apply {
            recyclerView.post {
                recyclerView.minimumHeight = recyclerView.height
                minHeightSet = true
            }
        }
    }


    /**
     * Each part of the empty-state header is shown only when its text or image path is non-blank,
     * so a null invalidStateData hides all three.
     */
    private fun updateHeaderContent() {
        binding.run {
            Glide.with(requireContext()).load(invalidStateData?.imagePath).into(imageView)
            imageView.visibility = invalidStateData?.imagePath.isNullOrBlank().not().toVisibility()
            titleView.setData(
                text = invalidStateData?.heading, isVisible = invalidStateData?.heading.isNullOrBlank().not()
            )
            subtitleView.setData(
                text = invalidStateData?.subHeading, isVisible = invalidStateData?.subHeading.isNullOrBlank().not()
            )
        }
    }


    companion object {
        val TAG = HPFilterOptionsBottomSheet::class.java.canonicalName

        /**
         * The hint text goes into the arguments bundle, which onViewCreated passes whole to
         * viewModel.restoreScreenSource.
         */
        fun newInstance(
            searchHintText: String?
        ): HPFilterOptionsBottomSheet {
            val f = HPFilterOptionsBottomSheet()
            val result = Bundle()
            result.putString("filter_option_data_key", searchHintText)
            f.arguments = result
            return f
        }

    }

    override fun getTheme(): Int {
        return ThemeIds.bottomSheetTheme
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Opening in the expanded state keeps a tall filter list from starting half hidden.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FilterOptionsBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Leaves the view model and adapter unset, so none of the observers or listeners are
        // attached.
        if (isRequiredDataAvailable().not()) {
            return
        }

        viewModel = ViewModelProvider(this)[HPFilterOptionsVM::class.java]

        adapter = HPWidgetAdapter()

        // The adapter is attached before observeViewModel, so the first list the view model emits
        // has a target.
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HPFilterOptionsBottomSheet.adapter
        }

        setupSearch()
        setupScrollListener()
        observeViewModel()
        setupButtons()

        // Runs after observers are registered, so everything loadFilters publishes reaches the UI.
        viewModel.restoreScreenSource(arguments)
        viewModel.loadFilters()


    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSearch() {
        binding.run {
            backIcon.setOnClickListener {
                dismiss()
            }
            // Cleared before the listener is attached, so the reset does not reach filterBySearch.
            searchEt.setText("")
            // Only text that stays unchanged for 500 ms is trimmed and passed on, so quick typing
            // produces one search. Text set from code, such as by the clear icon or
            // searchLiveData, goes through this same path.
            searchEt.addDebouncedTextListener(500L, lifecycleScope) { searchString ->
                viewModel.filterBySearch(searchString.trim())
                clearSearchIcon.visibility = searchString.isNotBlank().toVisibility()
            }

            // Returning false leaves the touch unconsumed, so the list still scrolls while the
            // keyboard closes.
            recyclerView.setOnTouchListener { v, event ->
                v.hideKeyboard()
                false
            }
        }
    }

    // Raises the header and switches its colour once the list is scrolled away from the top
    private fun setupScrollListener() {
        binding.run {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This is the offset of the whole list, not of this scroll step, so the header
                    // state follows position. For example, with 8 dp at 3 px per dp giving 24 px,
                    // an offset of 30 px raises the header and 24 px or less flattens it.
                    val scrollY = recyclerView.computeVerticalScrollOffset()
                    val remTop = dpToPx(8f)
                    if (scrollY > remTop) {
                        // Drop the alpha channel to get an #RRGGBB colour
                        val hex = Integer.toHexString(
                            ContextCompat.getColor(
                                requireContext(), ColorRes.headerScrolled
                            )
                        ).substring(2)
                        val hexColor = "#$hex"
                        headerCl.setRoundedBackground(
                            backgroundColor = hexColor, topLeft = 20f.dp, topRight = 20f.dp
                        )
                        headerCl.elevation = 4f.dp
                    } else {
                        val hex = Integer.toHexString(
                            ContextCompat.getColor(
                                requireContext(), ColorRes.headerDefault
                            )
                        ).substring(2)
                        val hexColor = "#$hex"
                        headerCl.setRoundedBackground(
                            backgroundColor = hexColor, topLeft = 20f.dp, topRight = 20f.dp
                        )
                        headerCl.elevation = 0f.dp
                    }

                }
            })
        }

    }


    private fun setupButtons() {
        binding.run {
            // Apply only calls the view model; the result delivery and dismissal happen in the
            // appliedCapsuleLiveData observer.
            applyCta.setDebouncedClickListener {
                viewModel.applyFilters()
            }
            clearAllCta.setDebouncedClickListener {
                viewModel.resetFilters()
            }
            // Setting empty text goes through the debounced listener, which searches with an empty
            // string and hides this icon.
            clearSearchIcon.setOnClickListener {
                searchEt.setText("")
            }
            closeIcon.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.widgetsLiveData.observe(viewLifecycleOwner) {
            onFilterListChanged(it)
        }

        viewModel.filterCapsuleLiveData.observe(viewLifecycleOwner) {
            bindCapsule(it)
        }

        // The button's enabled flag and background colour both follow the same hasChanges value.
        viewModel.hasChangesLiveData.observe(viewLifecycleOwner) { hasChanges ->
            binding.applyCta.apply {
                isEnabled = hasChanges
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (hasChanges) ColorRes.applyCtaEnabled
                        else ColorRes.applyCtaDisabled
                    )
                )
                setTextColor(ContextCompat.getColor(context, ColorRes.applyCtaText))
            }
        }

        viewModel.appliedCapsuleLiveData.observe(viewLifecycleOwner) { capsule ->
            val resultBundle = Bundle().apply {
                putParcelable("filter_options_fragment_data_key", capsule)
            }
            parentFragmentManager.setFragmentResult(
                "filter_options_fragment_request_key", resultBundle
            )
            dismiss()
        }

        viewModel.searchLiveData.observe(viewLifecycleOwner) {
            // Writing here triggers the debounced text listener, so a restored search string also
            // filters the list.
            binding.searchEt.setText(it)
        }

        viewModel.invalidStateLiveData.observe(viewLifecycleOwner) {
            this.invalidStateData = it
        }

        // Clear-all visibility is the inverse of the flag; a null value counts as not true and
        // shows the button.
        viewModel.filterEnabledLiveData.observe(viewLifecycleOwner) {
            if (it == true) binding.clearAllCta.visibility = false.toVisibility()
            else binding.clearAllCta.visibility = true.toVisibility()
        }
    }

    private fun onFilterListChanged(list: List<HPWidgetConfig>) {
        binding.run {
            if (list.isNotEmpty()) {
                recyclerView.visibility = View.VISIBLE
                emptyStateView.visibility = View.GONE
                adapter?.submitList(list)
                // Only the first non-empty list pins a minimum height, so later, shorter search
                // results keep the sheet from shrinking.
                if (!minHeightSet) postMinHeight()
            } else {
                recyclerView.visibility = View.GONE
                emptyStateView.visibility = View.VISIBLE
                // The list is hidden here, so no scroll event will come to reset the header. It is
                // set to the default colour with no elevation, the same as the scroll listener's
                // unscrolled state.
                updateHeaderContent()
                val hex =
                    Integer.toHexString(ContextCompat.getColor(requireContext(), ColorRes.headerDefault)).substring(
                        2
                    )
                val hexColor = "#$hex"

                headerCl.setRoundedBackground(
                            backgroundColor = hexColor, topLeft = 20f.dp, topRight = 20f.dp
                        )
                headerCl.apply {
                    elevation = 0f.dp
                }
            }
        }

    }


    private fun bindCapsule(capsule: FilterCapsule?) {
        binding.run {
            // A null capsule passes null to toVisibility and leaves the heading text null.
            searchContainer.visibility = capsule?.searchable.toVisibility()
            // Falls back to an empty hint when the capsule or its placeholder is null.
            searchEt.hint = capsule?.searchBarPlaceHolder?.toString() ?: ""
            dropDownHeadingView.text = capsule?.dropDownHeading
        }
    }
}
