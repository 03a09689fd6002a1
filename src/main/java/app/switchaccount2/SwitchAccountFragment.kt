/*
 * Shows the switch-account screen as a list of widget configs and mirrors SwitchAccountViewModel
 * state onto the view. onViewCreated wires the list and listeners, gets the activity-scoped view
 * model, subscribes to its LiveData, then calls resume; onRetry calls resume again. Observed
 * values toggle a loading dialog, report errors, fill the adapter and enable the action button.
 * The screen ends either by starting ElsavoActivity with the FireBaseData or by finishing with
 * RESULT_OK.
 */
package app.switchaccount2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.databinding.ListActionBinding
import app.elsavo.utilities.RequestError
import app.model2.FireBaseData
import app.widgets.BaseConfig
import app.widgets.ConfigAdapter
import com.evdara.app.ElsavoActivity

class SwitchAccountFragment : BaseHPFragment() {
    /**
     * Obtained with the activity as owner, so it is the same instance for every fragment of that
     * activity and survives view recreation.
     */
    private lateinit var viewModel: SwitchAccountViewModel
    private var adapter: ConfigAdapter? = null
    lateinit var binding: ListActionBinding

    /**
     * type and data are ignored; a retry just reruns resume. This needs onViewCreated to have
     * initialized viewModel.
     */
    override fun <DATA : Parcelable> onRetry(type: String, data: DATA?) {
        viewModel.resume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListActionBinding.inflate(
            cloneInflater(inflater), container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the activity is not active, nothing is wired and viewModel stays uninitialized.
        if (!isActivityActive()) {
            return
        }
        // The adapter must exist before observing, since configsLiveData submits through adapter?.
        // and would otherwise drop lists.
        setupRecyclerView()
        bindClickListeners()
        viewModel = ViewModelProvider(
            activity!!
        )[SwitchAccountViewModel::class.java]
        // Observers are attached before resume so the loading, error and config values it produces
        // reach this view.
        observeViewModel()
        viewModel.resume()
    }

    private fun navigateToHome(data: FireBaseData?) {
        // FireBaseData travels in the "data" extra; this activity finishes so Back does not return
        // to it.
        val intent = Intent(activity, ElsavoActivity::class.java)
        intent.putExtra("data", data)
        startActivity(intent)
        activity?.finish()
    }

    private fun bindClickListeners() {
        binding.also {
            // Tapping the logo closes the screen without setting a result.
            it.logoImage.setOnClickListener { _: View? -> activity?.finish() }
            it.actionButton.setOnClickListener { viewModel.switchOutlet() }
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(
            viewLifecycleOwner
        ) { aBoolean: Boolean ->
            if (aBoolean) {
                // With no transparentDialog, loading state changes show nothing.
                transparentDialog?.show()
            } else {
                transparentDialog?.dismiss()
            }
        }
        // Each error is passed to the base handleError with an empty Bundle.
        viewModel.error.observe(viewLifecycleOwner) { error: RequestError ->
            handleError(
                Bundle(),
                error
            )
        }
        viewModel.configsLiveData.observe(viewLifecycleOwner) { b: List<BaseConfig>? ->
            b?.let { adapter?.submitList(it) }

        }
        viewModel.stateLiveData.observe(
            viewLifecycleOwner
        ) { data: FireBaseData? -> navigateToHome(data) }
        viewModel.popupEvent.observe(viewLifecycleOwner) { actionRequest: ActionNavigator.ActionRequest ->
            if (!isActivityActive()) {
                return@observe
            }
            ActionNavigator.handleFragmentAction(
                this,
                actionRequest
            )
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) { aBoolean: Boolean? ->
            binding.actionButton.isEnabled = aBoolean!!
        }
        // The emitted value is ignored; any emission finishes the activity with RESULT_OK.
        viewModel.navigationLiveData.observe(viewLifecycleOwner) {
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = ConfigAdapter()
        binding.itemsList.also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
    }
}
