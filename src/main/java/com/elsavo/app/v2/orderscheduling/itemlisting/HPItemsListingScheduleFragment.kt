/*
 * Shows a scrollable list of items for order scheduling, or an empty state with an optional
 * call-to-action button when there is nothing to list. The fragment passes its arguments to an
 * activity-scoped ItemsListingViewModel and asks it for items. It then only reacts to that view
 * model's events: it submits lists to the adapter, shows toasts and errors, toggles the loading
 * dialog, redirects, and forwards CTA actions and toolbar data to the hosting activity. A screen
 * refresh message triggers the same fetch again.
 */
package com.elsavo.app.v2.orderscheduling.itemlisting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ItemsListingScheduleBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ListingEmptyState
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingViewModel
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPItemsListingScheduleFragment : BaseHPFragment() {
    private lateinit var binding: ItemsListingScheduleBinding
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares this instance, and it outlives this fragment's view.
     */
    private lateinit var viewModel: ItemsListingViewModel
    private lateinit var sharedViewModel: HPOrderSchedulingViewModel
    private val adapter: HPWidgetAdapter by lazy { HPWidgetAdapter() }
    private var layoutManager: LinearLayoutManager? = null

    /**
     * A null state hides the whole empty-state block. Otherwise the image, title, subtitle and
     * button are each shown only when their own data is present. For example, a state with a
     * heading but no sub-heading and no CTA shows the title and hides the subtitle and button.
     */
    private fun showEmptyState(state: ListingEmptyState?) {
        if (state != null) {
            binding.emptyStateLayout.visibility = true.toVisibility()
            Glide.with(this).load(state.getImage()).into(binding.emptyStateImage)
            // The image is still loaded, but it stays hidden when its source is null or
            // blank.
            binding.emptyStateImage.visibility = (!state.getImage().isNullOrBlank()).toVisibility()
            binding.emptyStateTitle.setData(state.getHeading(), isVisible = !state.getHeading().isNullOrBlank())
            binding.emptyStateSubtitle.setData(state.getSubHeading(), isVisible = !state.getSubHeading().isNullOrBlank())

            val cta = state.getCta()
            binding.emptyStateCta.apply {
                visibility = (cta != null).toVisibility()
                text = cta?.text
                // Color.parseColor throws IllegalArgumentException for a non-blank string it
                // cannot parse, such as "blue-ish". Only blank or null colors are skipped here.
                if (cta?.textColor != null && !cta.textColor.isNullOrBlank()) setTextColor(Color.parseColor(cta.textColor))
                if (cta?.bgColor != null && !cta.bgColor.isNullOrBlank()) setBackgroundColor(Color.parseColor(cta.bgColor))
                // The action is read when the button is clicked. A CTA without an action therefore
                // does nothing, and the view model decides what the action leads to.
                setOnClickListener {
                    cta?.action?.let { viewModel.onCtaActionClicked(it) }
                }
            }
        } else {
            binding.emptyStateLayout.visibility = false.toVisibility()
        }

    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which onViewCreated later hands to
         * viewModel.initArguments.
         */
        fun newInstance(bundle: Bundle?): HPItemsListingScheduleFragment {
            return HPItemsListingScheduleFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Fragment calls this after onViewCreated, so the lateinit viewModel is already assigned when
     * the saved postback params are restored here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            viewModel.setPostbackParams(it.getString("PostbackParams"))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemsListingScheduleBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ItemsListingViewModel::class.java)
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(HPOrderSchedulingViewModel::class.java)

        // Arguments are set before fetchItems is called, so the first fetch can use them.
        viewModel.initArguments(arguments)
        viewModel.fetchItems()

        setupRecyclerView()
        setupPlaceholder()
        observeViewModel()
    }


    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            layoutManager = this@HPItemsListingScheduleFragment.layoutManager
            adapter = this@HPItemsListingScheduleFragment.adapter
        }
    }

    private fun setupPlaceholder() {
    }

    /**
     * Every screen refresh refetches, whatever its message.
     */
    override fun onMessageUpdated(message: String?) {
        viewModel.fetchItems()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties every observer to the view's lifetime. Events
        // stop arriving once the view is destroyed, before binding would point at a dead layout.
        viewModel.toastEvent.observe(viewLifecycleOwner, ::showToast)
        viewModel.apiErrorEvent.observe(viewLifecycleOwner, ::showErrorWithArgs)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::showError)
        // The dialog is looked up on every event, and nothing happens when loadingDialog is null.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            val dialog = loadingDialog
            if (isLoading) dialog?.show() else dialog?.dismiss()
        }
        viewModel.redirectionEvent.observe(viewLifecycleOwner) {
            RedirectionController.redirect(this, it)
        }
        viewModel.itemsEvent.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
        // CTA actions and toolbar updates reach the activity only when it is an
        // HPOrderSchedulingActivity. Under any other host they are silently dropped.
        viewModel.ctaActionEvent.observe(viewLifecycleOwner) { action ->
            (requireActivity() as? HPOrderSchedulingActivity)?.handleCtaAction(action)
        }
        viewModel.toolbarDataEvent.observe(viewLifecycleOwner) { data ->
            (requireActivity() as? HPOrderSchedulingActivity)?.updateToolbar(data)
        }
        viewModel.emptyStateEvent.observe(viewLifecycleOwner) { state ->
            showEmptyState(state)
        }
    }

    /**
     * API errors go to handleRetryableError with a fresh, empty Bundle, so no extra arguments
     * accompany the retry handling.
     */
    private fun showErrorWithArgs(error: HPError?) {
        handleRetryableError(Bundle(), error)
    }
}
