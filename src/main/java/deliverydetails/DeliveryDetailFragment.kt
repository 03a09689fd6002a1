/*
 * Shows one delivery's details: a header, payment status, arrival time, OTP and a list of items,
 * all driven by a view model shared with the host activity. onViewCreated builds the list and
 * close button, gets the view model, subscribes to its LiveData streams, and only then hands over
 * the fragment arguments and calls reload, so every result lands in a registered observer. Each
 * stream maps to one reaction: the loading flag toggles transparentDialog, errors go to
 * handleError, and header, status and item data fill the views. Three event streams leave the
 * screen by opening the home activity, running a navigator action, or finishing with RESULT_OK.
 */
package deliverydetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.databinding.PaymentListBinding as FragmentGarreLiaDetailsBinding
import app.text.setHtmlText
import app.widgets.ConfigAdapter
import app.text.visibilityOf
import app.widgets.BaseConfig as ConfigData
import com.evdara.app.ElsavoActivity as HPHomeActivity
import app.model2.DeliveryStatusHeader
import app.model2.FireBaseData

/**
 * Fragment showing delivery details: a header with payment status, arrival time, OTP
 * and a list of items.
 */
class DeliveryDetailFragment : BaseHPFragment() {
    // View binding and view model
    lateinit var binding: FragmentGarreLiaDetailsBinding
    /**
     * Assigned in onViewCreated only after the isActivityActive check passes; the observers and
     * onRetry read it.
     */
    private lateinit var viewModel: DeliveryDetailsVM

    // Adapter
    private var adapter: ConfigAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val themedInflater = cloneInflater(inflater)
        // Passing false leaves the root unattached, because the fragment framework adds the
        // returned view to the container itself.
        binding = FragmentGarreLiaDetailsBinding.inflate(themedInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips all setup, so no observers are registered and viewModel stays
        // unassigned.
        if (!isActivityActive()) return
        setupRecyclerView()
        setupCloseButton()
        // Scoped to the activity, so every fragment in the same activity gets the same
        // DeliveryDetailsVM instance and its data survives recreation of this view.
        viewModel = ViewModelProvider(activity!!).get(DeliveryDetailsVM::class.java)
        observeViewModel()
        // Runs after observeViewModel so anything reload publishes is delivered to the observers
        // above.
        viewModel.readScreenSource(arguments)
        viewModel.reload()
    }

    override fun <DATA : Parcelable> onRetry(
        type: String,
        data: DATA?
    ) {
        // type and data are ignored; the retry reloads using the screen source already read from
        // the arguments.
        viewModel.reload()
    }

    private fun setupRecyclerView() {
        adapter = ConfigAdapter()
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    private fun setupCloseButton() {
        val closeButton = binding.image
        // Finishes the host without setting a result, unlike the pendingData observer, which sets
        // RESULT_OK first.
        closeButton.setOnClickListener { activity?.finish() }
    }

    private fun openHome(data: FireBaseData?) {
        val intent = Intent(activity, HPHomeActivity::class.java)
        // The tracking data is passed under the key "data", even when it is null.
        intent.putExtra("data", data)
        startActivity(intent)
        // Finishing here removes the details screen, so Back from home does not return to it.
        activity?.finish()
    }

    private fun bindDeliveryDetails(statusHeader: DeliveryStatusHeader?) {
        binding.titleText.text = statusHeader?.arrivalTimeStr
        // A null header gives null text, and blank text such as "" or "  " hides the title.
        binding.titleText.visibility =
            visibilityOf(!statusHeader?.arrivalTimeStr.isNullOrBlank())

        // setHtmlText runs only for a non-null OTP; the visibility line below still hides a blank
        // one.
        statusHeader?.otpStr?.let {
            binding.icon.setHtmlText(it)
        }
        binding.icon.visibility =
            visibilityOf(!statusHeader?.otpStr.isNullOrBlank())
    }

    private fun bindHeader(header: DeliveryDetailsVM.ToolbarInfo?) {
        binding.headerTextHptv.text = header?.toolbarHeader
        binding.subHeaderTextHptv.text = header?.orderNo
        val status = header?.paymentStatus
        // GONE, not INVISIBLE, so the status view takes no space when the header carries no
        // payment status.
        if (status != null) {
            binding.paymentStatusHppsv.setStatus(status)
            binding.paymentStatusHppsv.visibility = View.VISIBLE
        } else {
            binding.paymentStatusHppsv.visibility = View.GONE
        }
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered afresh on the next onViewCreated.
     */
    private fun observeViewModel() {
        // Nothing is shown when transparentDialog is null (no activity).
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer { show: Boolean ->
                if (show) {
                    transparentDialog?.show()
                } else {
                    transparentDialog?.dismiss()
                }
            }
        )
        // Each error is handled with a new, empty Bundle.
        viewModel.error.observe(
            viewLifecycleOwner,
            Observer { error ->
                handleError(
                    Bundle(),
                    error
                )
            }
        )

        viewModel.toolbarData.observe(
            viewLifecycleOwner,
            Observer { toolbarInfo: DeliveryDetailsVM.ToolbarInfo? ->
                bindHeader(
                    toolbarInfo
                )
            }
        )

        viewModel.deliveryStatus.observe(
            viewLifecycleOwner,
            Observer { header: DeliveryStatusHeader? -> bindDeliveryDetails(header) }
        )

        viewModel.itemsData.observe(
            viewLifecycleOwner,
            Observer { list: List<ConfigData>? ->
                if (list != null && adapter != null) {
                    adapter?.submitList(list)
                }
            }
        )

        // Any emission, null included, opens the home screen and finishes this one.
        viewModel.trackingData2.observe(
            viewLifecycleOwner,
            Observer { trackingData: FireBaseData? ->
                openHome(trackingData)
            }
        )

        viewModel.popupEvent.observe(
            viewLifecycleOwner,
            Observer { request: ActionNavigator.ActionRequest ->
                if (isActivityActive()) {
                    ActionNavigator.handleFragmentAction(this, request)
                }
            }
        )

        viewModel.pendingData.observe(
            viewLifecycleOwner,
            Observer {
                // The emitted value is ignored; the result is set before finish so the caller
                // receives RESULT_OK.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        )
    }

    companion object {
    }
}
