/*
 * The fragment gets the activity-scoped view model in onViewCreated, attaches its LiveData
 * observers, and then binds the RecyclerView and starts the load. That order matters because
 * viewModel is lateinit, and the observers must be in place before handleArguments and resume run.
 * HPCrystalActivity asks the same ViewModelProvider scope for HPCrystalVM, so the section updates
 * from its onActivityResult reach this list through getWidgetsLiveData.
 */
package com.elsavo.app.v2.crystal

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.HpCrystalFragBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * Screen state lives in the HPCrystalVM shared with the host activity. The fragment lists the
 * view model's widgets and shows its loading, errors, toasts and redirections.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class HPCrystalFragment
    : BaseHPFragment(), View.OnClickListener {
    // Created once per fragment and kept across view recreation; each observed widget list
    // replaces its contents through submitList.
    private val groupAdapter = HPWidgetAdapter()
    override fun onClick(
        v: View?
    ) {

    }

    private lateinit var viewModel: HPCrystalVM
    private lateinit var binding: HpCrystalFragBinding
    private var carouselIndex = -1


    companion object {
        fun newInstance(
            extras: Bundle?
        ) = HPCrystalFragment()
            .apply {
                // These extras are the arguments that onBindView later hands to handleArguments.
                arguments = extras
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = onInitContentView(inflater, savedInstanceState)

    private fun onInitContentView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is made on each onCreateView, so binding always refers to the current
        // view.
        binding = HpCrystalFragBinding.inflate(inflater)
        return binding.root
    }


    private fun onInitViewModel()
            : BaseHPVM<*, *> {
        // Scoped to requireActivity(), so this is the same instance that HPCrystalActivity uses;
        // it throws if the fragment is not attached.
        viewModel = ViewModelProvider(requireActivity())
            .get(HPCrystalVM::class.java)
        return viewModel
    }


    /** The widget list, then the page's load with the order the screen was opened for. */
    private fun onBindView(
        root: View
    ) {
        binding.crystalRv.layoutManager = LinearLayoutManager(root.context)
        binding.crystalRv.adapter = groupAdapter
        viewModel.handleArguments(arguments)
        viewModel.resume()
    }

    private fun onBindNavigation() {
        viewModel.run {
            // Observers are tied to viewLifecycleOwner, so they are removed with the view and not
            // stacked when the view is recreated.
            getWidgetsLiveData().observe(viewLifecycleOwner) { groupAdapter.submitList(it) }
            // With no loadingDialog, the loading state is ignored.
            loadingEvent.observe(viewLifecycleOwner) { show ->
                if (show) loadingDialog?.show() else loadingDialog?.dismiss()
            }
            toastEvent.observe(viewLifecycleOwner) { showToast(it) }
            errorEvent.observe(viewLifecycleOwner) { showError(it) }
            // The empty Bundle carries no retry data, and onRetryAction uses neither requestType
            // nor data.
            apiErrorEvent.observe(viewLifecycleOwner) { handleRetryableError(Bundle(), it) }
            redirectionEvent.observe(viewLifecycleOwner) {
                RedirectionController.redirectActionFromFragment(this@HPCrystalFragment, it)
            }
        }
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        onInitViewModel()
        onBindNavigation()
        onBindView(view)
    }

    /** A retry loads the whole page again. */
    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        viewModel.resume()
    }

    // viewModel must be assigned in onViewCreated before this is called.
    override fun getViewModels(): List<BaseHPVM<*, *>> = listOf(viewModel)
}
