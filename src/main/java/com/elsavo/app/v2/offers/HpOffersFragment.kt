/*
 * Shows the offers as widgets in a RecyclerView, driven by HpOffersVM. newInstance stores the data
 * string in the fragment's arguments. onViewCreated gets the view model, wires the adapter and the
 * observers, passes the arguments to restoreScreenSource and then calls resume, so observers are
 * attached before any loading is asked for. A fragment-result listener, registered in onCreate on
 * the activity's fragment manager, turns a CTAAction sent by another fragment into
 * viewModel.openAction. Each LiveData is routed to a single render or handler method.
 */
package com.elsavo.app.v2.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentHpOffersBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpOffersFragment: BaseHPFragment() {

    /**
     * Lives only as long as the view: it is created in onViewCreated and cleared in onDestroyView,
     * so the fragment does not keep the adapter after its view is gone.
     */
    private var adapter: HPWidgetAdapter? = null
    private lateinit var binding: FragmentHpOffersBinding
    private lateinit var viewModel: HpOffersVM

    companion object {

        private val TAG = HpOffersFragment::class.java.canonicalName

        fun newInstance(data: String?): HpOffersFragment {
            val fragment = HpOffersFragment()
            val bundle = Bundle()
            bundle.putString("hp_offers_fragment_data_key", data)
            fragment.arguments = bundle
            return fragment
        }

    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    private fun registerResultListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_request_key",
            this,
            ::onResultReceived
        )
    }

    /**
     * A result bundle with no CTAAction under the data key is ignored.
     */
    private fun onResultReceived(requestKey: String, bundle: Bundle) {
        val action = bundle.getParcelable<CTAAction>("fragment_result_data_key")
        action?.let { viewModel.openAction(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it is added once per fragment instance. Passing this as the
        // lifecycle owner removes the listener when the fragment is destroyed.
        registerResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHpOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When isActivityAlive reports false, setup stops here: no view model, adapter, observers
        // or loading.
        if(!isActivityAlive()) return
        applyTopInsets(binding.toolbarLlc)
        viewModel = ViewModelProvider(this)
            .get(HpOffersVM::class.java)
        adapter = HPWidgetAdapter()
        binding.offersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.offersRecyclerView.adapter = adapter
        observeViewModel()
        setupClickListeners()
        // The arguments hold the data string set by newInstance, and the view model reads them
        // before resume is called.
        viewModel.restoreScreenSource(arguments)
        viewModel.resume()
    }

    private fun observeViewModel() {
        viewModel.apply {
            offersLiveData.observe(viewLifecycleOwner, ::renderOffers)
            redirectionEvent.observe(viewLifecycleOwner, ::handleRedirection)
            toastEvent.observe(viewLifecycleOwner, ::showToast)
            errorEvent.observe(viewLifecycleOwner, ::showError)
            apiErrorEvent.observe(viewLifecycleOwner, ::handleFailure)
            notificationEvent.observe(viewLifecycleOwner, ::handleNotification)
            loadingEvent.observe(viewLifecycleOwner, ::setLoading)
        }
    }

    private fun renderOffers(widgetItems: List<HPWidgetConfig>) {
        // An empty list only hides the RecyclerView. The adapter keeps its earlier items, which
        // show again once a non-empty list arrives.
        if(widgetItems.isEmpty()) {
            binding.offersRecyclerView.visibility = View.GONE
        } else {
            binding.offersRecyclerView.visibility = View.VISIBLE
            adapter?.submitList(widgetItems)
        }
    }

    private fun handleRedirection(redirectionParam: RedirectionController.RedirectionAction2) {
        RedirectionController.redirectActionFromFragment(this, redirectionParam)
    }

    private fun handleFailure(error: HPError?) {
        // Hands the error to the base class's retry handling along with an empty Bundle.
        handleRetryableError(Bundle(), error)
    }

    private fun handleNotification(notification: PopupController.PopupNotification) {
        (activity as? AppCompatActivity)?.let {
            PopupController.showPopup(notification, it)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // If loadingDialog is null, both branches do nothing.
        if(isLoading) loadingDialog?.show() else loadingDialog?.dismiss()
    }

}
