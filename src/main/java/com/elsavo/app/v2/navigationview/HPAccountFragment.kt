package com.elsavo.app.v2.navigationview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.SideNavViewModel as SideNavVM
import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.base.BaseViewModel
import app.widgets.BaseConfig as HPWidgetConfig
import app.widgets.ConfigAdapter as HPWidgetAdapter
import com.elsavo.app.databinding.FragmentAccountBinding
import com.elsavo.app.hpuikit.models.CTAAction
import widgets.drawersection.DrawerSectionWidgetConfig as HPDrawerSectionWidgetConfig

class HPAccountFragment : BaseHPFragment() {

    companion object {
        /**
         * A null bundle is allowed; the fragment then has no arguments and never scrolls to a
         * section.
         */
        fun newInstance(bundle: Bundle? = null) = HPAccountFragment().apply {
            arguments = bundle
        }
    }

    /**
     * View binding
     */
    lateinit var binding: FragmentAccountBinding

    /**
     * ViewModel instance (activity-scoped)
     */
    private lateinit var viewModel: SideNavVM

    /**
     * Base widget adapter used for rendering widgets
     */
    private var adapter: HPWidgetAdapter? = null




    /**
     * Creates and returns the root view for the fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Fetches the side menu again
     */
    override fun onVoidChanged() {
        viewModel.refreshSideDrawer()
    }

    /**
     * Initializes UI, creates and attaches widget adapter,
     * registers listeners and starts observing ViewModel
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Skips all setup when detached or the host is finishing, which leaves viewModel
        // unassigned.
        val activity = activity ?: return
        if (activity.isFinishing) return

        // Set up the widget list
        with(binding) {
            this@HPAccountFragment.adapter = HPWidgetAdapter()
            with(rvWidgets) {
                layoutManager = LinearLayoutManager(activity)
                this.adapter = this@HPAccountFragment.adapter
                // With no item animator, list updates are shown without change animations.
                itemAnimator = null
            }
        }


        // ViewModel + observers
        viewModel = ViewModelProvider(requireActivity())[SideNavVM::class.java]
        observeViewModel()
        // Set after the observers exist, so the first value is delivered to this view.
        this.viewModel.refreshSideDrawer()
    }

    // ----------------------------------------------------------
    // ------------------ Widget List Handling ------------------
    // ----------------------------------------------------------

    /**
     * Submits widgets to adapter and scrolls if a scroll target exists
     */
    private fun submitWidgets(list: List<HPWidgetConfig>?) {
        // The callback runs only after the diff is applied, so indexes in list match adapter
        // positions when scrolling.
        adapter?.submitList(list) {
            scrollToRequestedSection(list!!)
        }
    }

    /**
     * If a section ID was passed in arguments; try to scroll recycler
     * directly after submitting list
     */
    private fun scrollToRequestedSection(list: List<HPWidgetConfig>) {
        val sectionId = arguments?.getString("scroll_to_id")
        if (!sectionId.isNullOrBlank()) {
            scrollToSection(list)
        }
    }

    /**
     * Scrolls recycler to the section matching the provided ID
     */
    private fun scrollToSection(list: List<HPWidgetConfig>) {
        val sectionId = arguments?.getString("scroll_to_id")
        if (sectionId.isNullOrBlank()) return

        // Find matching section header widget
        val section =
            list.filterIsInstance<HPDrawerSectionWidgetConfig>()
                .firstOrNull { it.sectionHeader == sectionId }
                ?: return

        // Deferred to the next frame so the RecyclerView has laid out the new items first.
        binding.rvWidgets.post {
            scrollRecyclerTo(list, section)
        }
    }

    /**
     * Scrolls the RecyclerView to the position of the given section
     */
    private fun scrollRecyclerTo(
        list: List<HPWidgetConfig>,
        section: HPDrawerSectionWidgetConfig
    ) {
        // The section was taken from this same list, so indexOf finds it; with equal entries it
        // returns the first.
        val position = list.indexOf(section)
        val viewHolder = binding.rvWidgets.findViewHolderForAdapterPosition(position)

        if (viewHolder != null) {
             viewHolder.itemView.y
        }
        binding.rvWidgets.scrollToPosition(position)

    }

    // ----------------------------------------------------------
    // ------------------ BottomSheet Callback ------------------
    // ----------------------------------------------------------

    /**
     * Registers listener for returned result from bottom-sheet widget
     */
    private fun registerBottomSheetListener() {
        // Results arrive only from bottom sheets shown through childFragmentManager under this
        // key, and only while this fragment is at least started.
        childFragmentManager.setFragmentResultListener(
            "bs_widget_request_key",
            this
        ) { requestKey, bundle ->
            onBottomSheetResult(requestKey, bundle)
        }
    }

    /**
     * Handles CTA actions returned from bottom-sheet widgets
     */
    private fun onBottomSheetResult(requestKey: String, bundle: Bundle) {
        // Null when the key is missing or holds another type; such results are ignored.
        val action = bundle.getParcelable<CTAAction>(
            "bs_widget_data_key"
        )

        action?.let {
            viewModel.handleCtaAction(it)
        }
    }

    // ----------------------------------------------------------
    // ---------------- ViewModel Event Observers ----------------
    // ----------------------------------------------------------

    /**
     * Observes all ViewModel events (widgets, redirections, errors, loading etc.)
     */
    private fun observeViewModel() {
        with(viewModel) {
            // Bound to the view lifecycle, so a recreated view does not get duplicate observers.
            sideDrawerItems.observe(viewLifecycleOwner) { submitWidgets(it) }

            popupEvent.observe(viewLifecycleOwner) { handleRedirection(it) }

            navigateEvent.observe(viewLifecycleOwner) { closeNavigationDrawer(true) }

            loading.observe(viewLifecycleOwner) { setLoadingVisible(it == true) }

            errorMessage.observe(viewLifecycleOwner) { it?.let { message -> showToast(message) } }

            snackbarMessage.observe(viewLifecycleOwner) { it?.let { message -> showSnackbarMessage(message) } }
            observeViewModel(viewModel)
        }
    }

    /**
     * Shows or dismisses the loading dialog
     */
    private fun setLoadingVisible(visible: Boolean) {
        val dialog = transparentDialog
        if (visible) dialog?.show()
        else dialog?.dismiss()
    }

    /**
     * Handles redirection events
     */
    private fun handleRedirection(action: ActionNavigator.ActionRequest) {
        if (!isActivityActive()) return
        ActionNavigator.handleFragmentAction(this, action)
    }

    /**
     * Closes side-menu drawer
     */
    private fun closeNavigationDrawer(shouldClose: Boolean?) {
        if (!isActivityActive()) return
        // Expects the DrawerLayout three parents above this view; any other layout makes this a
        // no-op.
        view?.parent?.parent?.parent?.let { parent ->
            (parent as? DrawerLayout)?.closeDrawer(Gravity.END)
        }
    }



    /**
     * Registers the bottom-sheet result listener
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so there is one listener per fragment
        // instance and it exists before any result is delivered.
        registerBottomSheetListener()
    }


    /**
     * Passes the updated message to the view model
     * @param message The new message
     */
    override fun onMessageChanged(message: String?) {
        viewModel.onOutletChanged(message)
    }

    override fun getViewModels(): List<BaseViewModel<*, *>> {
        // Must not be called before onViewCreated assigns viewModel, or the lateinit access
        // throws.
        return listOf(viewModel)
    }
}
