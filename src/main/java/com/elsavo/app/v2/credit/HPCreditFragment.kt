/*
 * Shows the credit screen as a list of widgets, driven by a CreditViewModel scoped to the host
 * activity. onCreate registers child-fragment result listeners that turn results into redirections
 * or a data refresh. onViewCreated wires up the RecyclerView, pull-to-refresh and back button,
 * subscribes to the view model's events, then restores the screen source from arguments and asks
 * for data. Scrolling asks the view model for further pages, and a reset event scrolls back to the
 * top and resets the pagination listener.
 */
package com.elsavo.app.v2.credit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.FragmentCreditBinding
import app.paging.EndlessScrollListener as PaginationScrollListener
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionAction
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPCreditFragment : BaseHPFragment() {

    /**
     * Registered in onCreate with the fragment as lifecycle owner. Two of the four keys carry a
     * CTAAction as JSON, one carries a raw NEFT payload string, and one is only a refresh signal.
     */
    private fun registerFragmentListeners() {
        childFragmentManager.setFragmentResultListener(
            "credit_transaction_details_request_key",
            this
        ) { key, bundle ->
            val ctaAction = try {
                // A missing bundle or key yields null. Malformed JSON throws, is printed and also
                // yields null, so in both cases nothing is redirected.
                bundle?.getString("credit_transaction_details_data_key")?.let {
                    GsonProvider.getGson().fromJson<CTAAction>(
                        it,
                        object : TypeToken<CTAAction>() {}.type
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // An action without actionType leaves the let block early and no redirection happens.
            // Otherwise actionData and trackingParams are serialised back to JSON strings for
            // RedirectionAction.
            ctaAction?.let {
                RedirectionController.redirectActionFromFragment(
                    this,
                    RedirectionAction(
                        it.actionType ?: return@let,
                        it.actionData.toJsonString(),
                        trackingParams = it.trackingParams.toJsonString()
                    )
                )
            }
        }
        // A payment result from a child only triggers a reload, and the bundle contents are
        // ignored.
        childFragmentManager.setFragmentResultListener(
            "hp_credit_payment_request_key",
            this
        ) { _, _ ->
            viewModel.refreshData()
        }
        childFragmentManager.setFragmentResultListener(
            "request_key_pay_via_neft",
            this
        ) { _, bundle ->
            val data = bundle?.getString("neft_data_key")
            // The NEFT string is passed through unparsed as the data of a
            // CREDIT_PAY_NEFT_BOTTOM_SHEET redirection, and a missing value is ignored.
            data?.let {
                RedirectionController.redirectActionFromFragment(
                    this,
                    RedirectionAction("CREDIT_PAY_NEFT_BOTTOM_SHEET", it)
                )
            }
        }
        // Uses the same parsing and redirection as the transaction-details listener, under a
        // different request key and data key.
        childFragmentManager.setFragmentResultListener(
            "credit_neft_request_key",
            this
        ) { _, bundle ->
            val ctaAction = try {
                bundle?.getString("credit_neft_fragment_result_data_key")?.let {
                    GsonProvider.getGson().fromJson<CTAAction>(
                        it,
                        object : TypeToken<CTAAction>() {}.type
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            ctaAction?.let {
                RedirectionController.redirectActionFromFragment(
                    this,
                    RedirectionAction(
                        it.actionType ?: return@let,
                        it.actionData.toJsonString(),
                        trackingParams = it.trackingParams.toJsonString()
                    )
                )
            }

        }
    }

    companion object {
        /**
         * The given bundle becomes the arguments unchanged, so keys read later through arguments,
         * such as refresh_home_page, come straight from the intent extras that HPCreditActivity
         * passes in.
         */
        fun newInstance(bundle: Bundle?) = HPCreditFragment().also { fragment ->
            fragment.arguments = bundle
        }
    }

    /**
     * Assigned in onViewCreated. The result listeners and onActivityResult also call it, so they
     * rely on the view having been created first.
     */
    private lateinit var viewModel: CreditViewModel
    private lateinit var binding: FragmentCreditBinding
    private var adapter: HPWidgetAdapter? = null
    /**
     * Both lazies live on the fragment instance, so the same layout manager and pagination
     * listener are reused when the view is recreated. They are first accessed in onViewCreated,
     * where requireContext succeeds.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }

    private val paginationListener by lazy { CreditPaginationListener(layoutManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFragmentListeners()
    }
    private fun setupBackButton() {
        binding.backHiv.setDebouncedClickListener {
            // Missing arguments count as false. When the flag is true, the HOME redirection starts
            // before the host activity finishes, matching HPCreditActivity's back-press handling.
            val refreshHomeOnBack = arguments?.getBoolean("refresh_home_page") ?: false
            if(refreshHomeOnBack) {
                RedirectionController.redirectActionFromActivity(
                    requireActivity() as AppCompatActivity,
                    RedirectionAction("HOME")
                )
            }
            activity?.finish()
        }
    }

    private fun observeViewModel() {
        viewModel.toolbarEvent.observe(viewLifecycleOwner) { toolbarInfo ->
            // The spacer is shown exactly when the back button is hidden
            binding.backHiv.visibility = toolbarInfo.showBack.toVisibility()
            binding.toolbarSpacer.visibility = (toolbarInfo.showBack?.not()).toVisibility()
        }

        viewModel.redirectionEvent.observe(viewLifecycleOwner) { redirectionAction ->
            RedirectionController.redirectActionFromFragment(this, redirectionAction)
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loadingDialog?.show() else loadingDialog?.dismiss()
        }

        viewModel.listEvent.observe(viewLifecycleOwner){
            adapter?.submitList(it)
        }

        // Returns the list to its first item and calls reset on the pagination listener, so paging
        // state is cleared together with the list.
        viewModel.resetPaginationEvent.observe(viewLifecycleOwner){
            binding.recyclerView.scrollToPosition(0)
            paginationListener.reset()
        }
        // Errors go to the base class's retry handling, with an empty Bundle passed alongside the
        // error data.
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { data ->
            handleRetryableError(Bundle(), data)
        }
    }

    private fun setupRefresh() {
        binding.refreshView.apply {
            setOnRefreshListener {
                viewModel.refreshData()
                // The swipe indicator is cleared at once rather than when the reload finishes, and
                // loading state reaches the UI only through loadingEvent.
                isRefreshing = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so no adapter is held between views, and onViewCreated builds a
        // new one each time.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup is skipped when the fragment is detached or the activity is finishing, and
        // viewModel then stays unassigned.
        activity ?: return
        if (activity?.isFinishing == true) return
        setupToolbarPadding(binding.toolbarLl)
        adapter = HPWidgetAdapter()
        binding.recyclerView.apply {
            layoutManager = this@HPCreditFragment.layoutManager
            adapter = this@HPCreditFragment.adapter
            addOnScrollListener(paginationListener)
        }
        setupRefresh()
        // Scoped to the host activity, so the same instance and its data survive this fragment's
        // view being destroyed and recreated.
        viewModel = ViewModelProvider(requireActivity())[CreditViewModel::class.java]
        observeViewModel()
        setupBackButton()
        // The screen source is restored from arguments before the first load is requested.
        viewModel.restoreScreenSource(arguments)
        viewModel.loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 56 is handled here. Any result code other than RESULT_OK is ignored,
        // and results with other request codes go to super.
        if (requestCode == 56) {
            if (resultCode == Activity.RESULT_OK) {
                // The refresh flag takes priority and returns before the NEFT payload is looked
                // at.
                val refreshCreditPage = data?.getBooleanExtra("refresh_credit_page", false) ?: false
                if (refreshCreditPage) {
                    viewModel.refreshData()
                    return
                }
                // A null or empty payload ends handling. Otherwise the JSON string opens the same
                // NEFT bottom sheet action that the request_key_pay_via_neft listener uses.
                val neftDetailsJson = data?.getStringExtra("request_key_pay_view_neft")
                if(neftDetailsJson.isNullOrEmpty()){
                    return
                }

                RedirectionController.redirectActionFromFragment(
                    this, RedirectionAction(
                        "CREDIT_PAY_NEFT_BOTTOM_SHEET",
                        neftDetailsJson
                    )
                )
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    inner class CreditPaginationListener(manager: LinearLayoutManager) :
        PaginationScrollListener(manager) {
        /**
         * Page numbers come from the scroll listener and are passed to the view model unchanged.
         */
        override fun onLoadMore(page: Int) {
            viewModel.loadPage(page)
        }
    }
}
