/*
 * Switches the listing header between a flat look and a raised look as the content scrolls, and
 * reports the state to the view model and the app bar widget. Each event recomputes the state from
 * the scroll offset of scrollContent rather than from dy or the recyclerView argument. The result
 * therefore depends only on where the content sits, not on how it got there.
 */
package com.elsavo.app.v2.listing

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elsavo.app.ColorRes
import com.elsavo.app.databinding.HPListingBinding
import com.elsavo.app.v2.utilities.HeaderUtils

class ScrollVisibilityListener(
    private val binding: HPListingBinding,
    private val fragment: HPListingFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        super.onScrolled(recyclerView, dx, dy)

        // Raise the header once the content has scrolled past 8dp
        if (binding.scrollContent.computeVerticalScrollOffset() > HeaderUtils.dpToPx(8.0f)) {

            binding.headerContainer.background =
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    ColorRes.scrolledHeaderBackground
                )

            binding.headerContainer.elevation =
                HeaderUtils.dpToPxFloat(
                    4.0f
                )

            // This runs on every scroll event past the threshold, not only when the state flips,
            // so the view model and app bar get repeated calls.
            fragment.viewModel.setListScrolled(true)

            fragment.binding.appBarWidget.onListScrolled()

        } else {

            // An offset at or below the threshold counts as the top; for example, if dpToPx(8f)
            // gives 24, an offset of 24 stays flat and 25 raises the header.
            binding.headerContainer.background =
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    ColorRes.headerBackground
                )

            binding.headerContainer.elevation =
                HeaderUtils.dpToPxFloat(0.0f)

            fragment.viewModel.setListScrolled(false)

            fragment.binding.appBarWidget.onListAtTop()
        }
    }
}
