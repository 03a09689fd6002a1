/*
 * Shows a bottom sheet that lists outlets from an activity-scoped SwitchOutletViewModel, with a
 * debounced search box, a clear button, a close button and a header whose look changes with scroll
 * depth. After the list and listeners are wired, onViewCreated hands the arguments to the view
 * model and starts the outlet fetch. From then on, LiveData events drive the view: the outlet
 * list, the loading dialog, the selected-outlet card, header visibility, the invalid state,
 * dismissal, login, the home redirect, toasts and errors. newInstance copies a "Source" value from
 * a JSON string into the arguments, and redirectToHome later reads it to choose the home tab.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.ThemeIds
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.databinding.SwitchOutletBinding
import com.elsavo.app.hpuikit.utilities.onDebouncedTextChanged
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import app.navigation.tabs.TabManager
import com.elsavo.app.login.LoginActivity
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.content.Intent
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.app.v2.utilities.pxFloat
import com.elsavo.app.hpuikit.utilities.setRoundedBackground as setStrokedBackground
import com.elsavo.app.v2.utilities.px
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.HPNetworkUtil

class HPSwitchOutletBottomSheet : BaseHPBottomSheetFragment() {

    /**
     * Assigned in onCreateView and read by every setup and bind method, so none of them may run
     * before the view is inflated.
     */
    lateinit var binding: SwitchOutletBinding

    /**
     * Created in onViewCreated and cleared in onDestroyView; callers use ?. so a list delivered
     * with no view present does nothing.
     */
    private var adapter: HPWidgetAdapter? = null
    /**
     * Only initialised when isRequiredDataAvailable passes, and scoped to the activity, so the
     * same instance and its data outlive this sheet.
     */
    private lateinit var viewModel: SwitchOutletViewModel

    override fun getTheme() = ThemeIds.bottomSheetTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = SwitchOutletBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips view model setup, observers and the fetch, leaving the inflated
        // layout empty.
        if (!isRequiredDataAvailable()) return

        viewModel = ViewModelProvider(requireActivity())[SwitchOutletViewModel::class.java]
        adapter = HPWidgetAdapter()
        binding.outletsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply a bare adapter would resolve to
            // the RecyclerView's own adapter property.
            adapter = this@HPSwitchOutletBottomSheet.adapter
        }

        setupSearch()
        setupScrollListener()
        observeViewModel()
        setupClearButton()

        // The source is restored from the arguments before the fetch starts, so the request is
        // made with it already in place.
        viewModel.restoreScreenSource(arguments)
        viewModel.fetchOutlets()
    }

    /**
     * Rebuilt on every header visibility change: a 24dp rounded background in the header colour
     * with a stroke whose width comes from a dimension resource.
     */
    private fun applyHeaderStyle() {
        val b = binding
        setStrokedBackground(
            b.borderedContainer,
            color = ContextCompat.getColor(
                b.borderedContainer.context,
                ColorRes.headerBackground
            ),
            radius = 24f.pxFloat,
            strokeColor = ContextCompat.getColor(
                b.borderedContainer.context,
                ColorRes.stroke
            ),
            strokeWidth = b.borderedContainer.context.resources.getDimensionPixelSize(
                AppDimens.strokeWidth
            )
        )
    }

    /**
     * The button is hidden directly here, and onSearchTextChanged also hides it whenever it
     * receives a blank query.
     */
    private fun setupClearButton() {
        val b = binding
        b.clearSearchButton.setOnClickListener {
            b.searchOutletEt.setText("")
            b.clearSearchButton.visibility = View.GONE
        }
    }

    private fun setupScrollListener() {
        val b = binding
        b.outletsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll event and re-applies the background and elevation each time,
            // even when the state has not changed.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This is the list's total offset, not the per-event dy, so scrolling back above
                // 8f.px restores the flat header.
                val scrollY = b.outletsRecyclerView.computeVerticalScrollOffset()
                // The hex string is cut after the alpha byte to get an "#RRGGBB" colour
                if (scrollY > 8f.px) {
                    // For example, a colour int of 0xFF1A2B3C gives "ff1a2b3c", which becomes
                    // "#1a2b3c"; only the top two corners are rounded, to 16dp.
                    val bgColor = "#" + Integer.toHexString(
                        ContextCompat.getColor(requireContext(), ColorRes.headerScrolledBackground)
                    ).substring(2)
                    b.headerCl.setRoundedBackground(
                        bgColor,
                        topLeft = 16f.pxFloat,
                        topRight = 16f.pxFloat
                    )
                    // The 4dp elevation casts a shadow over the list while it is scrolled; the
                    // else branch sets it back to 0.
                    b.headerCl.elevation = 4f.pxFloat
                } else {
                    val bgColor = "#" + Integer.toHexString(
                        ContextCompat.getColor(requireContext(), ColorRes.headerBackground)
                    ).substring(2)
                    b.headerCl.setRoundedBackground(
                        bgColor,
                        topLeft = 16f.pxFloat,
                        topRight = 16f.pxFloat
                    )
                    b.headerCl.elevation = 0f
                }
            }
        })
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so observers stop with the view and are
     * registered again if the view is recreated.
     */
    private fun observeViewModel() {
        viewModel.outletListEvent.observe(
            viewLifecycleOwner,
            Observer<List<Any>> { list -> showOutletList(list) }
        )

        viewModel.loadingEvent.observe(
            viewLifecycleOwner,
            Observer { loading: Boolean -> setProgressVisible(loading) }
        )

        viewModel.selectedOutletEvent.observe(
            viewLifecycleOwner,
            Observer { item: InvalidStateData? -> bindSelectedOutlet(item) }
        )

        viewModel.headerVisibleEvent.observe(
            viewLifecycleOwner,
            Observer<Boolean> { visible -> setHeaderVisible(visible) }
        )

        // The Boolean value is ignored, so any emission dismisses the sheet, false included.
        viewModel.dismissSheetEvent.observe(
            viewLifecycleOwner,
            Observer<Boolean> { dismiss -> dismissOnEvent(dismiss) }
        )

        // Any emission opens LoginActivity whatever its value, and the sheet stays open behind it.
        viewModel.loginRequiredEvent.observe(
            viewLifecycleOwner,
            Observer<Boolean> { onLoginRequested(it) }
        )

        // Any emission redirects whatever its value; redirectToHome also shows the toast and
        // dismisses.
        viewModel.homeRedirectEvent.observe(
            viewLifecycleOwner,
            Observer<Boolean> { redirect ->
                redirectToHome(redirect)
            }
        )

        viewModel.toastEvent.observe(
            viewLifecycleOwner,
            Observer<HPToastPOJO> { toast ->
                showToast(toast)
            }
        )

        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer<HPError?> { error: HPError? ->
                handleError(error)
            }
        )

        viewModel.invalidStateEvent.observe(
            viewLifecycleOwner,
            Observer { list: InvalidStateData? -> bindInvalidState(list) }
        )
    }

    /**
     * A null value leaves the current list or invalid state on screen unchanged.
     */
    private fun bindInvalidState(invalidStateData: InvalidStateData?) {
        invalidStateData?.let { bindOutletDetails(it) }
    }

    private fun handleError(error: HPError?) {
        showError(error)
    }

    private fun redirectToHome(redirect: Boolean) {
        // A "credit" source picks CreditIntroTab and anything else, null included, picks HomeTab;
        // for example, newInstance with {"Source":"credit"} stores "credit" under this key. The
        // tab travels as its class simpleName in a Bundle under DEFAULT_TAB_VALUE.
        val redirectionAction = if (arguments?.getString("switch_outlet_data_key") == "credit") {

            RedirectionController.RedirectionAction(
                "HOME",
                otherConfigs = arrayOf<Any>(
                    Bundle().apply {
                        putString(
                            "DEFAULT_TAB_VALUE",
                            TabManager.Tab.CreditIntroTab::class.java.simpleName
                        )
                    }
                )
            )
        } else {

            RedirectionController.RedirectionAction(
                "HOME",
                otherConfigs = arrayOf<Any>(
                    Bundle().apply {
                        putString(
                            "DEFAULT_TAB_VALUE",
                            TabManager.Tab.HomeTab::class.java.simpleName
                        )
                    }
                )
            )
        }

        RedirectionController.redirectActionFromFragment(
            this,
            redirectionAction
        )
        // The toast and the dismiss run after the redirect has been requested, in that order.
        showToast(HPToastPOJO("Outlet switched successfully"))
        dismiss()
    }

    private fun dismissOnEvent(shouldDismiss: Boolean) {
        dismiss()
    }

    private fun onLoginRequested(login: Boolean) {
        startActivity(Intent(requireActivity(), LoginActivity::class.java))
    }

    /**
     * Undoes bindOutletDetails by showing the list and hiding the invalid state container.
     */
    private fun showOutletList(list: List<Any>?) {
        binding.listContainer.visibility = View.VISIBLE
        binding.outletsRecyclerView.visibility = View.VISIBLE
        binding.invalidStateContainer.visibility = View.GONE
        // Only HPWidgetConfig items reach the adapter; items of any other type are dropped without
        // notice.
        adapter?.submitList(list?.filterIsInstance<HPWidgetConfig>())
    }

    private fun setProgressVisible(loading: Boolean) {
        // If no dialog is available, the loading state changes nothing on screen.
        val dialog = fetchLoadingDialog()
        if (loading) {
            dialog?.show()
        } else {
            dialog?.dismiss()
        }
    }

    /**
     * The placeholder shows only when no outlet is selected, and the title and subtitle hide
     * themselves when their text is null.
     */
    private fun bindSelectedOutlet(item: InvalidStateData?) {
        val b = binding
        b.selectedOutletPlaceholder.visibility = (item == null).toVisibility()

        b.selectedOutletTitle.setTextOrGone(item?.heading)

        b.selectedOutletSubtitle.setTextOrGone(item?.subHeading)

        Glide.with(b.selectedOutletMedia).load(item?.imagePath).into(b.selectedOutletMedia)
        // The image view is hidden when the path is null or blank, even though Glide is still
        // called with it.
        b.selectedOutletMedia.visibility = (!item?.imagePath.isNullOrBlank()).toVisibility()
    }

    private fun setHeaderVisible(visible: Boolean) {
        binding.borderedContainer.visibility = visible.toVisibility()
        applyHeaderStyle()
    }

    private fun setupSearch() {
        val b = binding
        b.closeButton.setOnClickListener { onCloseClick(it) }

        // The debounce helper is given 500 ms and the fragment's lifecycleScope rather than the
        // view's.
        b.searchOutletEt.onDebouncedTextChanged(500L, lifecycleScope) { query ->
            onSearchTextChanged(b, query)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The binding parameter shadows the field of the same name; the caller passes that same field.
     */
    private fun onSearchTextChanged(binding: SwitchOutletBinding, query: String) {
        viewModel.search(query)
        binding.clearSearchButton.visibility = query.isNotBlank().toVisibility()
    }

    /**
     * Hides the list and shows the invalid state, the reverse of what showOutletList does.
     */
    private fun bindOutletDetails(item: InvalidStateData) {
        val b = binding
        b.outletsRecyclerView.visibility = View.GONE
        b.invalidStateContainer.visibility = View.VISIBLE

        // This load uses the context, while bindSelectedOutlet ties its Glide load to the image
        // view.
        Glide.with(requireContext()).load(item.imagePath).into(b.invalidStateImage)
        b.invalidStateImage.visibility = (!item.imagePath.isNullOrBlank()).toVisibility()

        b.invalidStateTitle.setTextOrGone(item.heading)

        b.invalidStateSubtitle.setTextOrGone(item.subHeading)
    }

    companion object {
        private val classTag = HPSwitchOutletBottomSheet::class.java.canonicalName

        /**
         * The canonical class name serves as the fragment tag.
         */
        fun getTag() = classTag

        fun newInstance(sourceAction: String?): HPSwitchOutletBottomSheet {
            val fragment = HPSwitchOutletBottomSheet()
            val args = Bundle()
            // When sourceModel is null or has no "Source", sourceSting stays null and a null value
            // is stored under the key.
            val sourceModel = toJsonObject(sourceAction)
            var sourceSting: String? = null
            try {
                if (sourceModel?.has("Source") == true) {
                    // The value is read with asString and then run through Gson as a String; any
                    // exception, such as a non-primitive Source, is caught and leaves sourceSting
                    // null.
                    sourceSting = HPNetworkUtil.gson.fromJson<String>(
                        sourceModel.get(
                            "Source"
                        )?.asString,
                        object : TypeToken<String>() {}.type
                    )
                }

            } catch (e: Exception) {
                // a malformed source leaves the sheet without a source
            }
            args.putString("switch_outlet_data_key", sourceSting)
            fragment.arguments = args

            return fragment
        }
    }
}
