/*
 * Shows a swipe-refreshable, endlessly scrolling product list with header texts and an empty-state
 * view, driven by LiveData from TorneMexViewModel. Both view models come from the activity's
 * ViewModelProvider, so they are shared across the activity, and the home view model receives
 * clear requests and request errors. onViewCreated sets up the views, then fetches the view
 * models, registers observers and loads. Later callbacks assume that this setup has run.
 */
package app.tornemex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R
import app.base.BaseHPFragment
import app.core.AppUtils
import app.databinding.FragmentHpTorneMexBinding
import app.home.HomeViewModel as HPHomeVM
import app.model2.ProductV2
import app.paging.EndlessScrollListener
import app.utilities.ViewUtils
import app.elsavo.utilities.RequestError
import app.widgets.BaseConfig
import app.widgets.ConfigAdapter
import com.elsavo.app.v2.carterror.HPCartErrorActivityV2

/** Displays the products that are semi-serviceable. */
class TorneMexFragment : BaseHPFragment() {

  private lateinit var parentViewModel: HPHomeVM
  private lateinit var viewModel: TorneMexViewModel
  lateinit var binding: FragmentHpTorneMexBinding
  private var adapter: ConfigAdapter? = null
  private val layoutManager by lazy { LinearLayoutManager(activity) }
  private val itemDecoration by lazy {
    // Named itemDecoration but used as a scroll listener: page numbers from onLoadMore go to
    // loadMoreProducts, and starting a drag hides the keyboard.
    object : EndlessScrollListener(layoutManager) {
      override fun onLoadMore(page: Int) {
        viewModel.loadMoreProducts(page)
      }

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          activity?.let { AppUtils.hideKeyboard(it) }
        }
      }
    }
  }

  override fun onClearChanged() {
    viewModel.loadProducts()
  }

  override fun onProductChanged(product: ProductV2) {
    viewModel.updateProduct(product)
  }

  /** Shows or hides the no products found view. */
  private fun showNoProducts(flag: Boolean) {
    // The title doubles as a clear-all action whose click handler is set in setupNoProductsView.
    // The subtitle is made INVISIBLE so it keeps its layout space.
    val noProductBinding = binding.viewHpNoProductsFound
    noProductBinding.root.visibility = ViewUtils.toVisibility(flag)
    noProductBinding.noProductsTitle.apply {
      visibility = View.VISIBLE
      text = getString(R.string.clear_all)
    }
    noProductBinding.noProductsSubTitle.visibility = View.INVISIBLE
  }

  private fun setupNoProductsView() {
    val noProductBinding = binding.viewHpNoProductsFound
    noProductBinding.root.visibility = View.GONE
    noProductBinding.noProductsTitle.setOnClickListener { parentViewModel.clearPopup() }
  }

  private fun setupRecyclerView() {
    adapter = ConfigAdapter()
    binding.torneMexProductsRv.apply {
      visibility = View.VISIBLE
      // The qualified references are needed because inside apply the bare names resolve to the
      // RecyclerView's own properties.
      layoutManager = this@TorneMexFragment.layoutManager
      adapter = this@TorneMexFragment.adapter
      addOnScrollListener(itemDecoration)
    }
  }

  private fun showTorneMexTexts() {
    binding.torneMexMsgTextHtv.visibility = View.VISIBLE
    binding.torneMexHeaderTextHtv.visibility = View.VISIBLE
  }

  private fun setupRefreshView() {
    binding.refreshView.apply {
      setOnRefreshListener(
          object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
              viewModel.loadProducts()
              // The spinner is cleared right away instead of waiting for the load to finish.
              isRefreshing = false
            }
          })
    }
  }

  /**
   * Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed and
   * registered again with the next view.
   */
  private fun observeViewModel() {
    viewModel.headerInfoLiveData.observe(
        viewLifecycleOwner,
        object : Observer<TorneMexViewModel.TorneMexHeaderInfo?> {
          override fun onChanged(headerInfo: TorneMexViewModel.TorneMexHeaderInfo?) {
            // A null header is ignored. Otherwise each text's visibility follows whether it is
            // blank, so msgText "  " gets toVisibility(false) while "Hola" gets
            // toVisibility(true).
            headerInfo?.let {
              val msgText = it.msgText
              binding.torneMexMsgTextHtv.visibility =
                  ViewUtils.toVisibility(!msgText.isNullOrBlank())
              binding.torneMexMsgTextHtv.text = msgText
              val headerText = it.categoryHeaderText
              binding.torneMexHeaderTextHtv.visibility =
                  ViewUtils.toVisibility(!headerText.isNullOrBlank())
              binding.torneMexHeaderTextHtv.text = headerText
            }
          }
        })
    viewModel.listingItemsLiveData.observe(
        viewLifecycleOwner,
        object : Observer<List<BaseConfig>> {
          override fun onChanged(list: List<BaseConfig>) {
            // A null list hides the RecyclerView without touching the adapter. An empty list is
            // submitted and, like null, shows the empty-state view.
            list?.let { adapter?.submitList(it) }
                ?: run { binding.torneMexProductsRv.visibility = View.GONE }
            showNoProducts(list == null || list.isEmpty())
          }
        })
    viewModel.snackbarMessage.observe(
        viewLifecycleOwner,
        object : Observer<String> {
          override fun onChanged(msg: String) {
            showToast(msg)
          }
        })
    viewModel.errorMessage.observe(
        viewLifecycleOwner,
        object : Observer<String> {
          override fun onChanged(msg: String) {
            showSnackbarMessage(msg)
          }
        })
    // Request errors are not shown here but forwarded to the home view model.
    viewModel.error.observe(
        viewLifecycleOwner,
        object : Observer<RequestError> {
          override fun onChanged(error: RequestError) {
            parentViewModel.postError(error)
          }
        })
    // Hands the view model to the base class overload of observeViewModel.
    observeViewModel(viewModel)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      // A result from the cart error screen triggers a reload only when it returns RESULT_OK;
      // other request codes go to the superclass.
      HPCartErrorActivityV2.getClassHashCode() -> {
        if (resultCode == Activity.RESULT_OK) {
          viewModel.loadProducts()
        }
      }
      else -> {
        super.onActivityResult(requestCode, resultCode, data)
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    binding = FragmentHpTorneMexBinding.inflate(cloneInflater(inflater), container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity = activity
    // Without a live activity, no view or view model is set up.
    if (activity == null || activity.isFinishing) {
      return
    }
    setupRefreshView()
    showTorneMexTexts()
    setupNoProductsView()
    setupRecyclerView()
    parentViewModel = ViewModelProvider(this.activity!!).get(HPHomeVM::class.java)
    viewModel = ViewModelProvider(this.activity!!).get(TorneMexViewModel::class.java)
    observeViewModel()
    // The first load runs after the observers are registered.
    viewModel.loadProducts()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object
}
