/*
 * Shows a list of accounts from a SwitchAccountViewModel and lets the user confirm a switch.
 * onViewCreated builds the list and click handlers first, then attaches observers, and only then
 * asks the view model to fetch, so every emission finds the adapter and binding ready. The view
 * model drives the screen through LiveData: loader and error events, the account list, the confirm
 * button's enabled state, switch results that open the home screen, redirection parameters, and a
 * finish signal that returns RESULT_OK. Both the back button and a completed switch finish the
 * host activity.
 */
package com.elsavo.app.v2.switchaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentSwitchAccountBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.home.HPHomeActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPSwitchAccountFragment : BaseHPFragment() {

    lateinit var binding: FragmentSwitchAccountBinding
    private lateinit var viewModel: SwitchAccountViewModel
    private var adapter: HPWidgetAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The inflater comes from the base class's getThemeLayoutInflater rather than the one
        // passed in, and the binding is kept for use by every later setup step.
        binding = (FragmentSwitchAccountBinding.inflate(getThemeLayoutInflater(inflater), container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup, including the view model lookup and fetch, if the base class reports
        // the fragment as not alive.
        if (!isFragmentAlive()) return
        setupRecyclerView()
        setupClickListeners()
        // Scoped to the activity, so the view model and its data outlive this view and are shared
        // with anything else in the same activity asking for SwitchAccountViewModel; activity!!
        // throws if the fragment is detached.
        viewModel = ViewModelProvider(activity!!).get(SwitchAccountViewModel::class.java)
        observeViewModel()
        // Fetching last means every observer above is already attached when results arrive.
        viewModel.fetchAccounts()
    }


    private fun setupClickListeners() {
        binding.apply {
            ivBack.setOnClickListener { onBackClicked(it) }
            btnConfirm.setOnClickListener { onConfirmClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    private fun onConfirmClicked(view: View) {
        viewModel.switchAccount()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        viewModel.getLoaderEvent().observe(viewLifecycleOwner) { isLoading ->
            toggleLoading(isLoading)
        }

        viewModel.getErrorEvent().observe(viewLifecycleOwner) { error ->
            showError(error)
        }


        viewModel.getAccountList().observe(viewLifecycleOwner) { list ->
            submitAccountList(list)
        }

        viewModel.getSwitchAccountEvent().observe(viewLifecycleOwner) { data ->
            onSwitchData(data)
        }

        viewModel.getRedirectionEvent().observe(viewLifecycleOwner) { params ->
            handleRedirection(params)
        }

        // ── Confirm button enable/disable ───────
        viewModel.getConfirmEnabledEvent().observe(viewLifecycleOwner) { enabled ->
            setConfirmEnabled(enabled)
        }

        // The emitted value is ignored; any emission reports success to the caller with RESULT_OK
        // and closes the activity.
        viewModel.getFinishEvent().observe(viewLifecycleOwner) {
            activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        binding.apply {
            btnConfirm.isEnabled = enabled
        }
    }

    private fun toggleLoading(show: Boolean) {
        val dialog = getLoaderDialog()
        // getLoaderDialog may return null, in which case nothing is shown or dismissed.
        if (show) dialog?.show() else dialog?.dismiss()
    }

    private fun showError(e: HPError) {
        // Passes an empty Bundle alongside the error to the base class's handler.
        showApiError(Bundle(), e)
    }

    private fun submitAccountList(list: List<Any>?) {
        // A null list is ignored, so the adapter keeps whatever it showed before.
        list?.let {
            adapter?.submitList(it)
        }
    }

    private fun onSwitchData(data: FireBaseData) {
        openHomeActivity(data)
    }


    private fun handleRedirection(params: RedirectionController.RedirectionParams) {
        // Redirects only while the fragment is alive; otherwise the event is dropped.
        if (!isFragmentAlive()) return

        RedirectionController.redirect(this, params)
    }

    private fun setupRecyclerView() {
        binding.apply {
            adapter = HPWidgetAdapter()
            rvAccounts.layoutManager = LinearLayoutManager(activity)
            rvAccounts.adapter = adapter
        }
    }

    private fun openHomeActivity(data: FireBaseData) {
        val intent = Intent(activity, HPHomeActivity::class.java)
        intent.putExtra("data", data)
        startActivity(intent)
        // Finishing after starting the home screen keeps the user from returning here with back.
        activity?.finish()
    }

    /**
     * Any refresh request, whatever its type or payload, re-fetches the account list.
     */
    override fun <DATA : Parcelable> refreshData(type: String, parcelable: DATA?) {
       viewModel.fetchAccounts()
    }

}
