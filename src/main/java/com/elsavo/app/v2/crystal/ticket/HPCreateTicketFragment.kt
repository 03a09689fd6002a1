/*
 * Shows the ticket-creation screen as a vertical list of widgets with an optional toolbar and
 * bottom call-to-action button, all driven by HPCreateTicketVM, which it shares with the host
 * activity. When the view is created it gets that view model, hands it the fragment arguments and
 * calls resume to load content. It then observes the view model's LiveData to fill the adapter,
 * bind the toolbar and button, show toasts, errors and loading, redirect, or finish the activity.
 * Clicks and results from other fragments become view model calls such as performAction or resume.
 */
package com.elsavo.app.v2.crystal.ticket

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.R
import com.elsavo.app.databinding.CreateTicketFragmentBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.applyCornerRadius
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.GenericWidgetListToolbarData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.toFloatPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setIconData
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.elsavo.app.v2.utilities.dpToPx

class HPCreateTicketFragment : BaseHPFragment() {

    /**
     * Resolved against the activity in onViewCreated, so it is the same instance the activity uses
     * for back handling.
     */
    private lateinit var viewModel: HPCreateTicketVM
    private lateinit var binding: CreateTicketFragmentBinding

    private val widgetAdapter: HPWidgetAdapter by lazy {
        HPWidgetAdapter()
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    companion object {
        fun newInstance(bundle: Bundle?): HPCreateTicketFragment {
            return HPCreateTicketFragment().apply { arguments = bundle }
        }
    }

    /**
     * Called from onCreate so the listeners exist before any child or popup can post a result.
     * With this fragment as lifecycle owner, results are delivered only while it is at least
     * started.
     */
    private fun registerResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "bs_hp_generic_input_request_key",
            this,
            FragmentResultListener { _, bundle ->
                bundle?.let {
                    // Only reloads when the input sheet explicitly sets the refresh flag to true;
                    // a missing key defaults to false and nothing happens.
                    if (it.getBoolean("bs_hp_generic_input_refresh_data_key", false))
                        viewModel.resume()
                }
            }
        )

        // Registered on the activity's fragment manager, not the child manager, so it only
        // receives results set on that manager under this key.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this,
            FragmentResultListener { _, result ->
                val action =
                    result?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
                // A null result or a missing key gives a null action, which is passed to
                // performAction unchanged.
                viewModel.performAction(action)
            }
        )
    }

    private fun observeViewModel() {
        viewModel.run {

            toastEvent.observe(viewLifecycleOwner) { pojo ->
                showToast(pojo)
            }
            apiErrorEvent.observe(viewLifecycleOwner) { error ->
                handleRetryableError(Bundle(), error)
            }
            errorEvent.observe(viewLifecycleOwner) { error ->
                showError(error)
            }
            // If loadingDialog is null, both branches do nothing.
            loadingEvent.observe(viewLifecycleOwner) { show ->
                if (show) loadingDialog?.show()
                else loadingDialog?.dismiss()
            }

            widgetsLiveData.observe(viewLifecycleOwner) { list ->
                widgetAdapter.submitList(list)
            }
            redirectionEvent.observe(viewLifecycleOwner) { action ->
                RedirectionController.redirectActionFromFragment(this@HPCreateTicketFragment, action)
            }
            toolbarDataLiveData.observe(viewLifecycleOwner) { toolbarData ->
                bindToolbar(toolbarData)
            }
            ctaLiveData.observe(viewLifecycleOwner) { cta ->
                bindCta(cta)
            }
            // Ends the whole host activity, not just this fragment.
            dismissLiveData.observe(viewLifecycleOwner) {
                requireActivity().finish()
            }
            // A completed delete triggers a full reload through resume, the same path used on
            // first load and on retry.
            deleteDoneLiveData.observe(viewLifecycleOwner) {
                viewModel.resume()
            }
        }
    }

    /**
     * A null CTA hides both the divider and the button; a non-null one shows both before binding.
     */
    private fun bindCta(ctaPojo: CTA?) {
        ctaPojo?.let { cta ->
            binding.divider.visibility = true.toVisibility()
            binding.cta.visibility = true.toVisibility()
            binding.cta.run {
                setText(
                    cta.text,
                    colorData = cta.color,
                    buttonClickState = cta.buttonState,
                    leftPadding = 12f,
                    rightPadding = 12f,
                    topPadding = 12f,
                    bottomPaddings = 12f,
                    isRounded = true
                )
                // Only an explicit true disables the button, so a null isDisabled leaves it
                // enabled.
                isEnabled = cta.isDisabled != true
                // Each bind replaces the previous listener, so a click always acts on the most
                // recently bound CTA's action.
                setOnClickListener {
                    viewModel.performAction(cta.action)
                }
            }
        } ?: run {
            binding.divider.visibility = false.toVisibility()
            binding.cta.visibility = false.toVisibility()
        }
    }

    private fun setupPlaceholder() {

    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = this@HPCreateTicketFragment.layoutManager
            adapter = widgetAdapter
        }
    }

    /**
     * A null toolbar payload hides the toolbar. Otherwise the toolbar is shown and its icon,
     * texts, colour, corners and icon click are rebound from the data.
     */
    private fun bindToolbar(data: GenericWidgetListToolbarData?) {
        data?.let {
            val binding = binding
            binding.toolbar.visibility = true.toVisibility()

            binding.prefixIcon.setIconData(data.prefixIcon)

            binding.title.setTextData(TextData2.create(34, data.title))

            binding.subtitle.setTextData(TextData2.create(12, data.subtitle))

            // Handle background color
            binding.toolbar.setBackgroundColor(
                binding.toolbar.context.getColorFromData(data.bgColor)
                    ?: ContextCompat.getColor(
                        binding.toolbar.context,
                        R.color.toolbar_default_background
                    )
            )


            // Handle corner radius
            applyCornerRadius(
                binding.toolbar,
                data.cornerRadius?.toFloat().toFloatPx()
            )


            data.prefixIcon?.let { icon ->


                // Handle background with border
                icon.apply {

                    // A border width from the data is converted from dp; without one, the
                    // area_0dp8 dimension is used.
                    val borderWidthRes = this.border?.width?.dpToPx()
                        ?: binding.prefixIcon.context.resources.getDimensionPixelSize(R.dimen.area_0dp8)

                    // Only the first border colour is read. If it is absent or cannot be resolved,
                    // prefix_icon_default is used.
                    val borderColorRes =
                        binding.prefixIcon.context.getColorFromData(border?.colors?.safeGet(0))
                            ?: ContextCompat.getColor(binding.prefixIcon.context, R.color.prefix_icon_default)

                    val bgColorRes =
                        binding.prefixIcon.context.getColorFromData(bgColor)
                            ?: ContextCompat.getColor(
                                binding.prefixIcon.context,
                                R.color.prefix_icon_default
                            )

                    // Without a border radius in the data, the corner_radius_full_lr dimension is
                    // used.
                    val radius = border?.radius ?: binding.prefixIcon.context.resources.getDimension(
                        R.dimen.corner_radius_full_lr
                    )

                    setRoundedBackground(
                        binding.prefixIcon,
                        bgColorRes,
                        radius,
                        borderColorRes,
                        borderWidthRes
                    )
                }
            } ?: run {
                // Clears any rounded background from an earlier bind when the new data has no
                // prefix icon.
                binding.prefixIcon.background = null
            }

            binding.prefixIcon.setOnClickListener {
                // A DISMISS action finishes the activity directly without going through the view
                // model. Any other action, including null, is passed to performAction.
                if (data.prefixIcon?.action?.actionType == "DISMISS") {
                    activity?.finish()
                } else {
                    viewModel.performAction(data.prefixIcon?.action)
                }
            }


        } ?: run {
            binding.toolbar.visibility = false.toVisibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateTicketFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Skips all setup when detached or the activity is finishing, so nothing is loaded or
        // observed for a screen that is going away.
        if (activity == null || activity?.isFinishing == true) return

        setupToolbar(binding.toolbar)

        viewModel =
            ViewModelProvider(requireActivity())[HPCreateTicketVM::class.java]

        // Must run before resume so the view model knows the screen source when it loads.
        viewModel.restoreScreenSource(arguments)

        // Runs on every view creation, so a recreated view reloads its content rather than relying
        // only on LiveData replay.
        viewModel.resume()

        // Setup UI
        setupRecyclerView()
        setupPlaceholder()
        // Observe ViewModel
        observeViewModel()
    }

    /**
     * Every retry reloads the whole screen through resume, whatever the type or data.
     */
    override fun <DATA : Parcelable?> onRetryAction(type: String, data: DATA) {
        viewModel.resume()
    }

    override fun getViewModels(): List<BaseHPVM<*, *>> = listOf(viewModel)
}
