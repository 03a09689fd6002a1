/*
 * Shows a scheduling screen as a vertical widget list with one call-to-action button below it,
 * driven by two activity-scoped view models. onCreate registers popup result listeners.
 * onViewCreated fetches both view models, passes the arguments on, starts the page load and then
 * wires the list, the button and the observers. Most observers either update views here (list,
 * button, toasts, loading dialog) or forward data to HPOrderSchedulingViewModel and the host
 * HPOrderSchedulingActivity. Button clicks and popup results go back to HPItemScheduleVM together
 * with the activity view model's analyticsMap and payloadMap.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.text.parseColorOrNull
import com.elsavo.app.databinding.ItemScheduleBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingViewModel
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPItemScheduleFragment : BaseHPFragment() {

    /**
     * Scoped to the activity, not this fragment, so it outlives this fragment's view and is shared
     * with any other code that asks the activity for it.
     */
    private lateinit var viewModel: HPItemScheduleVM
    private lateinit var activityViewModel : HPOrderSchedulingViewModel

    private lateinit var binding: ItemScheduleBinding

    /**
     * Built on first use; later calls get the same adapter, including after the view is recreated
     * in the same fragment instance.
     */
    private val adapterLazy = lazy { createAdapter() }
    private var layoutManager: LinearLayoutManager? = null


    private fun getAdapter(): HPWidgetAdapter {
        return adapterLazy.value
    }

    private fun createAdapter(): HPWidgetAdapter {
        return HPWidgetAdapter()
    }
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            layoutManager = this@HPItemScheduleFragment.layoutManager
            adapter = this@HPItemScheduleFragment.getAdapter()
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }
    /**
     * Listeners sit on the activity's fragment manager with this fragment as lifecycle owner, so
     * results arrive only while it is at least STARTED. onViewCreated runs before that, so
     * viewModel is set whenever a callback fires. Setting a listener again for the same key
     * replaces the old one.
     */
    private fun registerResultListeners() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_date_picker_popup_request_key",
            this
        ) { _, bundle ->
            val dateString = bundle?.getString("fragment_result_date_picker_popup_data_key")
            // A missing bundle or key passes null.
            viewModel.updateSelectedDate(dateString)
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, bundle ->
            val ctaAction = bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
            viewModel.handleEndpointAction(
                ctaAction,
                activityViewModel.analyticsMap,
                activityViewModel.payloadMap
            )
        }
    }
    private fun setupCtaClick() {
        binding.ctaButton.setOnClickListener {
            viewModel.handleSetupCta(activityViewModel.analyticsMap,activityViewModel.payloadMap)
        }
    }
    /**
     * A null CTA hides the whole container and leaves the button's own visibility untouched. A
     * non-null one shows both and applies its text and colours.
     */
    private fun bindCtaButton(cta: CTA?) {
        if (cta != null) {
            binding.ctaContainer.visibility = ViewUtils2.toVisibility(true)
            binding.ctaButton.visibility = ViewUtils2.toVisibility(true)
            binding.ctaButton.text = cta.text
            // A colour that Color.parseColor cannot read, such as one without a leading '#',
            // leaves the button's own colour.
            cta.textColor.parseColorOrNull()?.let { binding.ctaButton.setTextColor(it) }
            cta.bgColor.parseColorOrNull()?.let { binding.ctaButton.setBackgroundColor(it) }
            // The CTA carries no corner radius, so the button keeps square corners.
            binding.ctaButton.cornerRadius = 0

        } else {
            binding.ctaContainer.visibility = ViewUtils2.toVisibility(false)
        }
    }
    /**
     * Both refreshEvent2 and checkboxToggleEvent call this, so whichever fires last decides the
     * state. The tint changes together with isEnabled.
     */
    private fun setButtonEnabled(enabled: Boolean) {
        binding.ctaButton.isEnabled = enabled
        if(enabled){
            binding.ctaButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#EF4F5F"))
        }else{
            binding.ctaButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E6E9EF"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is replaced each time the view is created.
        binding = ItemScheduleBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments into the saved state, so keys from the arguments, such as
        // "PostbackParams", can be read again in onActivityCreated after recreation.
        outState.putAll(arguments)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(HPItemScheduleVM::class.java)
        activityViewModel =
            ViewModelProvider(requireActivity()).get(HPOrderSchedulingViewModel::class.java)
        viewModel.restoreScreenSource(arguments)
        viewModel.reloadPageData()
        setupRecyclerView()
        setupCtaClick()
        // Observers tied to viewLifecycleOwner get values only while the view is at least STARTED
        // and are removed when it is destroyed.
        observeViewModel()
    }
    private fun observeViewModel(){
        viewModel.toastEvent.observe(viewLifecycleOwner, Observer {
            showToast(it)
        })
        viewModel.apiErrorEvent.observe(viewLifecycleOwner, Observer {
            // An empty Bundle is passed; onRetryAction ignores its arguments in any case.
            handleRetryableError(bundle = Bundle(), error = it)
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            showError(it)
        })
        viewModel.loadingEvent.observe(viewLifecycleOwner, Observer {
            // If loadingDialog is null, loading changes are ignored.
            loadingDialog?.apply {
                if (it) show() else dismiss()
            }
        })
        viewModel.redirectionEvent.observe(viewLifecycleOwner, Observer {
            RedirectionController.redirectActionFromFragment(this, it)
        })
        // CTA events raised at activity level are handled by this screen's view model.
        activityViewModel.getCtaEvent().observe(viewLifecycleOwner, Observer {
            viewModel.handleCta(it)
        })

        viewModel.widgetsEvent.observe(viewLifecycleOwner){
            getAdapter().submitList(it)
        }
        // If the host is not an HPOrderSchedulingActivity, actions, toolbar updates and dismissals
        // are dropped without notice.
        viewModel.actionEvent.observe(viewLifecycleOwner){
            (requireActivity() as? HPOrderSchedulingActivity)?.handleCtaAction(it)
        }
        viewModel.ctaEvent.observe(viewLifecycleOwner, Observer {
            bindCtaButton(it)
        })
        viewModel.toolbarEvent.observe(viewLifecycleOwner){
            (requireActivity() as? HPOrderSchedulingActivity)?.updateToolbar(it)
        }
        viewModel.refreshEvent2.observe(viewLifecycleOwner, Observer {
            // Null counts as disabled.
            setButtonEnabled(it == true)
        })
        viewModel.headerListEvent.observe(viewLifecycleOwner){
            activityViewModel.updateHeaderConfig(it)
        }
        viewModel.datePickerEvent.observe(viewLifecycleOwner){
            // A null pair passes two nulls.
            activityViewModel.updateTextImageConfig(it?.first, it?.second)
        }
        viewModel.checkboxEvent.observe(viewLifecycleOwner){
            // A null event passes null mappings and false, as the stepper observer below does.
            activityViewModel.updatePrimaryMapping(it?.primary, it?.secondary, it?.key == true)
        }
        viewModel.stepperEvent.observe(viewLifecycleOwner){
            activityViewModel.updateSecondaryMapping(it?.primary, it?.secondary, it?.key == true)
        }
        viewModel.checkboxToggleEvent.observe(viewLifecycleOwner){
            // The button is enabled only with a non-empty payload and non-empty search text
            val showBtn = activityViewModel.payloadMap.isNotEmpty() && (viewModel.interactor.searchText?.isNotEmpty() == true)
            setButtonEnabled(showBtn)
        }
        viewModel.reloadEvent.observe(viewLifecycleOwner){
            activityViewModel.reloadPage()
        }
        viewModel.dismissPopupEvent.observe(viewLifecycleOwner) {
            (requireActivity() as? HPOrderSchedulingActivity)?.finish()
        }

    }
    /**
     * Every request type leads to the same full reload.
     */
    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        viewModel.reloadPageData()
    }
    /**
     * Runs after onViewCreated, so viewModel is already set. It does anything only on recreation,
     * and a missing "PostbackParams" key passes null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            viewModel.setPostbackParams(it.getString("PostbackParams"))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultListeners()
    }
    companion object {
        /**
         * The bundle becomes the arguments that onViewCreated passes to restoreScreenSource and
         * that onSaveInstanceState copies.
         */
        fun newInstance(bundle: Bundle?): HPItemScheduleFragment {
            return HPItemScheduleFragment().apply {
                arguments = bundle
            }
        }
    }
}
