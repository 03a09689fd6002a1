/*
 * Shows a horizontal category strip above a two-column product grid, both fed by an
 * activity-scoped RenneNorViewModel. onViewCreated wires the lists first, then fetches the view
 * models, registers observers and finally reads the arguments and resumes loading. Scrolling near
 * the end of the grid asks the view model to refresh, and new subcategory data resets that paging
 * listener. Pull-to-refresh goes to the shared tabs view model instead. Cart data replaces the
 * grid contents, and a selected category index scrolls the strip to center that category.
 */
package app.pelroto

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.base.BaseViewModel
import app.databinding.FragmentHpRenneNorBinding
import app.model2.ProductV2
import app.navigation.tabs.HPTabsVM
import app.paging.EndlessScrollListener
import app.text.visibilityOf
import app.widgets.ConfigAdapter

class RenneNorFragment : BaseHPFragment() {

    private lateinit var binding: FragmentHpRenneNorBinding
    private lateinit var tabsViewModel: HPTabsVM
    private lateinit var viewModel: RenneNorViewModel
    private val categoriesAdapter = ConfigAdapter()
    private val categoriesLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }
    private val smoothScroller: RecyclerView.SmoothScroller by lazy {
        object : LinearSmoothScroller(requireContext()) {
            // Scrolls so that the target item ends up centered in the list.
            override fun calculateDtToFit(start: Int, end: Int, fromStart: Int, toEnd: Int, snapPref: Int): Int {
                // Midpoints of the list and the target: with fromStart 0, toEnd 1000, start 100
                // and end 300, center is 500, childStart is 200 and the item moves 300 px.
                val center = (fromStart + (toEnd - fromStart) / 2)
                val childStart = (start + (end - start) / 2)
                return (center - childStart)
            }
        }
    }
    private val productsAdapter = ConfigAdapter()
    private val productsLayoutManager: LinearLayoutManager by lazy {
        // GridLayoutManager extends LinearLayoutManager, so it also satisfies
        // EndlessScrollListener. With 2 spans, the view model's item type is used directly as the
        // width: 2 fills a row and 1 takes half.
        GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // viewModel is lateinit and is read only when layout asks for span sizes, so it
                // must be assigned before the first layout pass.
                override fun getSpanSize(position: Int) = viewModel.getItemViewType(position)
            }
        }
    }

    private val pagingScrollListener: EndlessScrollListener by lazy {
        object : EndlessScrollListener(productsLayoutManager) {
            /**
             * The page number is ignored; the view model decides what to load next.
             */
            override fun onLoadMore(page: Int) {
                viewModel.refresh()
            }
        }
    }

    companion object {
        fun newInstance(args: Bundle?) = RenneNorFragment().apply {
            arguments = args
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHpRenneNorBinding.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        // Scoped to the activity, so these instances are shared with other fragments of that
        // activity and survive recreation of this view.
        tabsViewModel = ViewModelProvider(requireActivity())[HPTabsVM::class.java]
        viewModel = ViewModelProvider(requireActivity())[RenneNorViewModel::class.java]
        observeViewModel()

        // Arguments are read before resume so the first load uses this screen's source.
        viewModel.readScreenSource(arguments)
        viewModel.resume()
    }

    private fun setupRecyclerViews() {
        binding.categoriesRv.apply {
            layoutManager = this@RenneNorFragment.categoriesLayoutManager
            adapter = this@RenneNorFragment.categoriesAdapter
        }
        binding.refreshView.apply {
            setOnRefreshListener {
                // Refreshing resumes the tabs view model, not this one, and clears the spinner at
                // once rather than waiting for data.
                tabsViewModel.resume()
                isRefreshing = false
            }
        }
        binding.secondList.apply {
            layoutManager = this@RenneNorFragment.productsLayoutManager
            addOnScrollListener(this@RenneNorFragment.pagingScrollListener)
            adapter = this@RenneNorFragment.productsAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) transparentDialog?.show() else transparentDialog?.dismiss()
        }
        viewModel.error.observe(viewLifecycleOwner) { handleError(Bundle(), it) }
        viewModel.categoriesData.observe(viewLifecycleOwner) {
            binding.categoriesRv.visibility = visibilityOf(it.isNullOrEmpty().not())
            categoriesAdapter.submitList(it)
        }
        viewModel.selectedCategoryIndex.observe(viewLifecycleOwner) { scrollPosition ->
            binding.categoriesRv.postDelayed({
                // The 500 ms delay can outlast the view, so the post is dropped once the fragment
                // is no longer ready.
                if (isFragmentReady().not()) return@postDelayed
                smoothScroller.targetPosition = scrollPosition
                (binding.categoriesRv.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
            }, 500)
        }

        // A new subcategory restarts endless paging from the beginning.
        viewModel.subCategoryData.observe(viewLifecycleOwner) { pagingScrollListener.reset() }
        viewModel.cartItemsData.observe(viewLifecycleOwner) { productsAdapter.submitList(it) }
        viewModel.popupEvent.observe(viewLifecycleOwner) {
            if (isActivityActive())
                ActionNavigator.handleFragmentAction(this@RenneNorFragment, it)
        }
        // Also registers the observers that the base class defines for this view model.
        observeViewModel(viewModel)
    }

    override fun onMessageChanged(message: String?) {
        viewModel.resumeIfReady(message)
    }

    override fun onProductChanged(product: ProductV2) {
        viewModel.updateProduct(product)
    }

    override fun <DATA : Parcelable> onRetry(type: String, data: DATA?) {
        viewModel.resume()
    }

    override fun getViewModels(): List<BaseViewModel<*, *>> =
        listOf(viewModel, tabsViewModel)

    override fun onDestroyView() {
        // The lazy layout managers outlive the view, and a layout manager can be attached to only
        // one RecyclerView, so they are detached here for reuse by a recreated view.
        binding.categoriesRv.layoutManager = null
        binding.secondList.layoutManager = null
        super.onDestroyView()
    }
}
