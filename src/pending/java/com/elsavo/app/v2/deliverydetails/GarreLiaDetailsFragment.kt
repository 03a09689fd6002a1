/*
 * Shows a delivery's details: a header, a payment summary and a list of widgets, all driven by a
 * view model shared with the hosting activity. onViewCreated sets up the list and back button,
 * registers observers for every view-model event, then asks the view model to read the arguments
 * and load data. Each event is sent to one handler that binds views, shows the loader or errors,
 * redirects, or closes the screen. refreshOnResult reloads the data through the same path.
 */
package com.elsavo.app.v2.deliverydetails

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentDeliveryDetailsBinding
import com.elsavo.app.hpuikit.utilities.UiUtils
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.BaseWidgetBean
import com.elsavo.app.v2.beans.DeliveryStatusHeader
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.home.HPHomeActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.VisibilityUtils
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class GarreLiaDetailsFragment : BaseHPFragment() {

    lateinit var binding: FragmentDeliveryDetailsBinding
    private lateinit var viewModel: DeliveryDetailsViewModel
    /**
     * Created in setupRecyclerView; until then any list the view model posts is dropped by
     * onListChanged.
     */
    private var adapter: HPWidgetAdapter? = null

    /**
     * Passes the data to HPHomeActivity under the "data" extra, then finishes the host activity so
     * this screen leaves the back stack.
     */
    private fun openHomeWithData(data: FireBaseData?) {
        val intent = Intent(activity, HPHomeActivity::class.java)
        intent.putExtra("data", data)
        startActivity(intent)
        activity?.finish()
    }

    private fun setHeaderInfo(header: DeliveryStatusHeader?) {
        binding.headerTitle.text = header?.title
        // A null or blank title hides the view; for example, a title of "  " sets the text but
        // hides it.
        binding.headerTitle.visibility = VisibilityUtils.toVisibility(header?.title.isNullOrBlank().not())
        // A null subtitle leaves the previous text in place, but the next line hides the view in
        // that case anyway.
        header?.subtitle?.also {
            UiUtils.setIconText(binding.headerSubtitle, it)
        }
        binding.headerSubtitle.visibility = VisibilityUtils.toVisibility(header?.subtitle.isNullOrBlank().not())

    }

    private fun setBackClickListener() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    private fun bindPaymentDetails(details: DeliveryDetailsViewModel.PaymentDetails?) {
        binding.paymentTitle.text = details?.title
        binding.paymentAmount.text = details?.amount
        // The status badge shows only when a status exists; null details or a null status hide it.
        details?.status?.also {
            binding.paymentStatus.setStatus(it)
            binding.paymentStatus.visibility = View.VISIBLE
        } ?: run {
            binding.paymentStatus.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        // Tying each observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // handlers never touch a dead binding.
        viewModel.loaderEvent().observe(viewLifecycleOwner) { toggleLoader(it) }
        viewModel.errorEvent().observe(viewLifecycleOwner) { handleError(it) }
        viewModel.paymentDetailsEvent().observe(viewLifecycleOwner) { onPaymentDetailsChanged(it) }
        viewModel.headerEvent().observe(viewLifecycleOwner) { onHeaderChanged(it) }
        viewModel.listEvent().observe(viewLifecycleOwner) { onListChanged(it) }
        viewModel.dataEvent().observe(viewLifecycleOwner) { onDataReceived(it) }
        viewModel.redirectionEvent()
            .observe(viewLifecycleOwner) { handleRedirection(it) }
        // Marks the host activity's result as OK before finishing, so its caller receives
        // RESULT_OK.
        viewModel.finishEvent().observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(data: Void?) {
                activity?.apply {
                    setResult(AppCompatActivity.RESULT_OK)
                    finish()
                }
            }
        })
    }

    private fun handleRedirection(params: RedirectionController.RedirectionParams) {
        // Redirecting needs a live fragment, so events that arrive while the fragment is detached
        // or inactive are ignored.
        if (!isAttachedAndActive()) return
        RedirectionController.redirect(this@GarreLiaDetailsFragment, params)
    }

    private fun toggleLoader(isLoading: Boolean) {
        // With no loading dialog available, both showing and hiding do nothing.
        val dialog = loadingDialog
        if (isLoading) dialog?.show()
        else dialog?.dismiss()
    }

    private fun handleError(error: HPError?) {
        // showError gets an empty Bundle, so the error comes with no extra arguments.
        showError(Bundle(), error)
    }

    private fun onPaymentDetailsChanged(paymentDetails: DeliveryDetailsViewModel.PaymentDetails?) {
        bindPaymentDetails(paymentDetails)
    }

    private fun onHeaderChanged(header: DeliveryStatusHeader?) {
        setHeaderInfo(header)
    }

    private fun onListChanged(itemList: MutableList<BaseWidgetBean<*>?>?) {
        // A null list is ignored and the adapter keeps its current items.
        itemList?.also { adapter?.submitList(it) }
    }

    private fun onDataReceived(data: FireBaseData?) {
        openHomeWithData(data)
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        adapter = HPWidgetAdapter()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeliveryDetailsBinding.inflate(getThemeLayoutInflater(inflater), container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment is not attached and active, none of the setup below runs, including
        // getting the view model.
        if (!isAttachedAndActive()) return
        setupRecyclerView()
        setBackClickListener()
        // The view model is shared with the hosting activity
        with(ViewModelProvider(activity!!)[DeliveryDetailsViewModel::class.java]) {
            viewModel = this
            // Observers are registered before the load calls, so results the load posts reach the
            // handlers above.
            observeViewModel()
            viewModel.loadArguments(arguments)
            viewModel.loadData()
        }
    }

    companion object {}

    /**
     * The result type and data are ignored; any result triggers a full reload through the same
     * observers.
     */
    override fun <DATA : Parcelable?> refreshOnResult(type: String, data: DATA?) {
        viewModel.loadData()
    }
}
