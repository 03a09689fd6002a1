/*
 * Shows the order scheduling settings as a vertical widget list under a toolbar whose title,
 * colour and corners come from the view model it shares with the hosting activity. onViewCreated
 * gets that view model, hands it the fragment arguments, calls resume() to load, then wires the
 * list, the close button and the LiveData observers. Reloads go through resume() from several
 * paths: retry actions, message updates and activity results with request code 566. Popup results
 * posted on the activity's fragment manager are forwarded to handleCtaAction.
 */
package com.elsavo.app.v2.orderscheduling.settings

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.R
import com.elsavo.app.databinding.OrderSchedulingSettingsFragmentBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.toFloatPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData

class HPOrderSchedulingSettingsFragment : BaseHPFragment() {

    companion object {
        fun newInstance(): HPOrderSchedulingSettingsFragment {
            return HPOrderSchedulingSettingsFragment()
        }
    }

    private lateinit var binding: OrderSchedulingSettingsFragmentBinding
    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider, so it is the instance the
     * hosting activity also holds.
     */
    private lateinit var viewModel: HPOrderSchedulingSettingsVM

    private val adapter: HPWidgetAdapter by lazy {
        HPWidgetAdapter()
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onMessageUpdated(newRetryMessage: String?) {
        // The new message is not used. Any update just reloads.
        viewModel.resume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 566 reloads here. Every other code, including 12, goes to the base
            // implementation.
            566 -> {
                viewModel.resume()
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Any retry type triggers a reload; the payload is ignored.
     */
    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        viewModel.resume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultListener()
    }

    /**
     * Called from onCreate() method
     */
    private fun registerResultListener() {
        // Registered on the activity's fragment manager with this fragment as the lifecycle owner,
        // so results sent under this key by other fragments of the activity are delivered here.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, bundle ->
            val data: CTAAction? =
                bundle?.getParcelable("fragment_result_universal_popup_data_key")
            // If the bundle or its data entry is missing, the value is null, and null is still
            // passed on to handleCtaAction.
            viewModel.handleCtaAction(data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = OrderSchedulingSettingsFragmentBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        viewModel = ViewModelProvider(requireActivity())[HPOrderSchedulingSettingsVM::class.java]
        // The arguments are the activity's intent extras. They reach the view model before
        // resume() starts loading.
        viewModel.restoreScreenSource(arguments)
        viewModel.resume()
        setupRecyclerView()
        setupCloseButton()
        observeViewModel()
    }

    /**
     * Called from onViewCreated() method
     */
    private fun observeViewModel() {
        // Every observer is tied to viewLifecycleOwner, so observers stop with the view and are
        // not registered twice when the view is recreated.
        viewModel.toastEvent.observe(viewLifecycleOwner, Observer(this::showToast))
        // Errors are shown with an empty Bundle; their retry (onRetryAction) reloads through
        // resume() whatever its type.
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { errorModel ->
            handleRetryableError(Bundle(), errorModel)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(this::showError))
        viewModel.loadingEvent.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                // loadingDialog may be null. In that case loading changes show nothing.
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
        viewModel.redirectionEvent.observe(viewLifecycleOwner, Observer {
            // Each emitted redirection is handed to RedirectionController with this fragment as
            // the origin.
            RedirectionController.redirectActionFromFragment(this, it)
        })
        viewModel.widgetsLiveData.observe(viewLifecycleOwner) { widgets ->
            adapter.submitList(widgets)
        }
        viewModel.toolbarLiveData.observe(viewLifecycleOwner) { data ->
            bindToolbar(data)
        }
    }

    /**
     * Called from onViewCreated() method
     */
    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            // Close finishes the whole hosting activity, not only this fragment.
            requireActivity().finish()
        }
    }

    /**
     * Called from onViewCreated() method
     */
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun bindToolbar(data: OrderSchedulingToolbarData?) {
        // A null toolbar model leaves the toolbar unchanged.
        data ?: return
        binding.title.setTextData(TextData2.create(
            25,
            data.title
        ))

        // Each radius goes through toFloatPx. When radiusParams is null, that call receives null.
        val cornerRadiusStrategy = data.radiusParams?.bottomLeftRadius.toFloatPx()
        val cornerRadiusEnd = data.radiusParams?.bottomRightRadius.toFloatPx()
        val cornerRadiusTop = data.radiusParams?.topLeftRadius.toFloatPx()
        val cornerRadiusEndTop = data.radiusParams?.topRightRadius.toFloatPx()
        // The eight values are x/y pairs: top-left, top-right, bottom-right, then bottom-left
        // (cornerRadiusStrategy holds bottom-left). This is why each radius appears twice. If
        // bgColor does not resolve, the toolbar_background colour resource is used instead.
        binding.toolbar.setRoundedBackground(
            binding.toolbar.context.resolveColor(data.bgColor) ?: ContextCompat.getColor(binding.toolbar.context, R.color.toolbar_background),
            floatArrayOf(
                cornerRadiusTop, cornerRadiusTop,
                cornerRadiusEndTop, cornerRadiusEndTop,
                cornerRadiusEnd, cornerRadiusEnd,
                cornerRadiusStrategy, cornerRadiusStrategy
            )
        )
    }
}
