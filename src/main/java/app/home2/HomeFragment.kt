/*
 * Shows the home page as a swipe-to-refresh list of widget configs from HomeViewModel, and shares
 * that model and HPTabsVM with the host activity. Once the view exists, it attaches the adapter,
 * looks up both models, subscribes to their LiveData and asks for a reload. Sections go to the
 * adapter, while other events open dialogs, popups, a default-payment fetch or navigation actions.
 * Both models are lateinit, so getViewModels must not run before onViewCreated.
 */
package app.home2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.action.ActionNavigator
import app.action.PopupHandler
import app.base.BaseHPFragment
import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.core.AppUtils
import app.databinding.RefreshListBinding3
import app.home.HomeViewModel
import app.elsavo.utilities.DialogHelper
import app.model2.ProductV2
import app.navigation.tabs.HPTabsVM
import app.widgets.ConfigAdapter
import com.elsavo.app.v2.base.BaseHPRepository
import payments.zomato.paymentkit.models.PaymentInstrument

class HomeFragment : BaseHPFragment() {
    companion object {
        fun newInstance(bundle: Bundle?): HomeFragment =
            HomeFragment().apply { arguments = bundle }
    }

    private lateinit var homeViewModel: HomeViewModel
    private lateinit var tabsViewModel: HPTabsVM
    private var adapter: ConfigAdapter? = null

    lateinit var binding: RefreshListBinding3

    /**
     * This is created once per fragment and kept across view recreation, and onDestroyView
     * detaches it so the next RecyclerView can take it.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            activity
        )
    }

    /**
     * The keyboard is hidden only when the user starts dragging the list, not on every scroll
     * frame.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                activity?.let { AppUtils.hideKeyboard(it) }
            }
        }
    }

    override fun getViewModels(): List<BaseViewModel<out BaseHPRepository, out ItemListBuilder>> =
        listOf(homeViewModel, tabsViewModel)

    override fun onClearChanged() {
        homeViewModel.onPageResumed()
    }

    override fun onProductChanged(product: ProductV2) {
        homeViewModel.updateProduct(product)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshListBinding3.inflate(
            cloneInflater(inflater),
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        // The adapter must exist before observeViewModels runs, since section updates are
        // submitted to it.
        adapter = ConfigAdapter()
        binding.recyclerView.run {
            layoutManager = this@HomeFragment.layoutManager
            addOnScrollListener(scrollListener)
            setAdapter(this@HomeFragment.adapter)
        }
        // Both lookups use the activity as owner, so other fragments of the same activity get the
        // same instances.
        tabsViewModel = ViewModelProvider(requireActivity()).get(HPTabsVM::class.java)

        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

        observeViewModels()
        initDialogHelper("home")
        // The reload is called last, so the first emitted sections find the adapter and observers
        // already in place.
        homeViewModel.reload()
    }

    /**
     * Loads the home page again (the tabs screen asks for it when the app restarts its data).
     */
    fun refresh() {
        homeViewModel.reload()
    }

    override fun onDestroyView() {
        // A LayoutManager can be attached to only one RecyclerView, so it is released here for the
        // view that onCreateView builds next time.
        binding.recyclerView.layoutManager = null
        super.onDestroyView()

    }

    private fun observeViewModels() {
        homeViewModel.getHomeSectionsLiveData().observe(viewLifecycleOwner, Observer { sections ->
            sections?.let {
                it.isEmpty()
            }
            // Every emission, including a null one, goes to the adapter.
            adapter?.submitList(sections)
        })

        homeViewModel.getLoadingLiveData().observe(viewLifecycleOwner, Observer { value ->
            showDialog()

        })
        homeViewModel.resultState.observe(viewLifecycleOwner,{
            (activity as? AppCompatActivity)?.run {
                // The popup gets an empty title and a count of 0 when the interactor's values are
                // null.
                PopupHandler.showPopup(it,this,null,"home",homeViewModel.interactor.title2.orEmpty(),homeViewModel.interactor.count ?: 0)
            }
        })

        // Each reload asks the dialog helper for the default payment method, which an aero bar's
        // order payment carries; the answer comes back through onDefaultPaymentSelected.
        homeViewModel.trackingData.observe(viewLifecycleOwner) {
            getDialogHelper()?.fetchDefaultPaymentMethod()
        }

        homeViewModel.navigation.observe(viewLifecycleOwner) { ActionNavigator.handleFragmentAction(this, it) }

        observeViewModel(homeViewModel)
    }

    override fun onDefaultPaymentSelected(payload: PaymentInstrument?) {
        // A null instrument is ignored, so the view model hears only of an actual selection.
        payload?.let { homeViewModel.onAddressSelected(it) }
    }

    private fun setupRefresh() {
        binding.refreshView.run {
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    tabsViewModel.resume()
                    // The spinner stops at once, before the refresh is even started, so it never
                    // waits for loading to end.
                    setRefreshing(false)
                    homeViewModel.onRefreshTapped()
                }
            })
        }
    }

    /**
     * This does nothing when the host is not an AppCompatActivity, and the click listener opens
     * the system notification settings for that activity.
     */
    private fun showDialog() {
        val activity = activity as? AppCompatActivity
        activity?.let {
            DialogHelper.showPermissionDialog(it,
                null,
                object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        AppUtils.openNotificationSettings(it)
                    }
                }
            )
        }

    }

}
