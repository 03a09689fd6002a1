/*
 * Shows a server-driven list of widgets in a vertical RecyclerView, with an optional toolbar above
 * it and an optional row or column of buttons below it, all fed by a view model scoped to the host
 * activity. onCreate registers fragment-result listeners, onCreateView inflates the binding, and
 * onViewCreated gets the view model, restores the screen source from the arguments, starts
 * loading, attaches the adapter and then observes the view model's LiveData. Each emission either
 * updates the list, toolbar or buttons, or shows a toast, error, loading dialog or popup, or
 * triggers a redirection. Clicks on the toolbar icon and the bottom buttons finish the activity
 * for "DISMISS" actions and send every other action to the view model.
 */
package com.elsavo.app.v2.genericwidget

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.databinding.FragmentGenericWidgetListBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.GenericBottomContainerData
import com.elsavo.app.v2.beans.GenericWidgetListToolbarData
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.clipCorners
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.setTextData

class HPGenericWidgetListFragment : BaseHPFragment() {

    companion object {
        /**
         * The bundle becomes the arguments unchanged; a null bundle leaves the arguments null, and
         * onViewCreated passes that on to restoreScreenSource.
         */
        fun newInstance(bundle: Bundle?): HPGenericWidgetListFragment {
            return HPGenericWidgetListFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var binding: FragmentGenericWidgetListBinding
    private lateinit var viewModel: HPGenericWidgetListVM
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Built on first access, so one adapter instance lives as long as the fragment and is reused
     * when the view is recreated.
     */
    private val adapter: HPWidgetAdapter by lazy { createAdapter() }

    /**
     * The popup listener sits on the activity's fragment manager, so it hears results set there.
     * The refresh listener sits on childFragmentManager, so it hears only this fragment's
     * children. Both are tied to this fragment's lifecycle, and the callbacks use viewModel, which
     * onViewCreated assigns.
     */
    private fun registerResultListeners() {
        // listen for CTA click from popup
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, bundle ->
            val action =
                bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
            // The action is null when the bundle or key is missing, and it is passed on as is.
            viewModel.handleCtaClick(action)
        }
        // listen for refresh data callback
        childFragmentManager.setFragmentResultListener(
            "bs_hp_generic_input_request_key",
            this
        ) { _, bundle ->
            val shouldRefresh = bundle?.getBoolean("bs_hp_generic_input_refresh_data_key", false)
                ?: false
            // A missing bundle or key counts as false, so a refresh happens only on an explicit
            // true.
            if (shouldRefresh) viewModel.refreshWidgets()
        }
    }

    private fun observeViewModel() {
        viewModel.toastEvent.observe(viewLifecycleOwner) { message ->
            showToast(message)
        }

        // An empty Bundle is passed as retry data; onRetryAction ignores it and just refreshes the
        // widgets.
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { message ->
            handleRetryableError(Bundle(), message)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            showError(message)
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loadingDialog?.show() else loadingDialog?.dismiss()
        }

        viewModel.redirectionEvent.observe(viewLifecycleOwner) { redirectData ->
            RedirectionController.redirectActionFromFragment(
                fragment = this@HPGenericWidgetListFragment,
                action = redirectData
            )
        }

        viewModel.toolbarDataLiveData.observe(viewLifecycleOwner) { toolbarData ->
            setupToolbar(toolbarData)
        }

        viewModel.notificationEvent.observe(viewLifecycleOwner) { popupData ->
            (activity as? AppCompatActivity)?.let { activity ->
                PopupController.showPopup(popupData, activity)
            }
        }

        viewModel.widgetConfigsLiveData.observe(viewLifecycleOwner) { widgetList ->
            adapter.submitList(widgetList)
        }
        viewModel.bottomContainerLiveData.observe(viewLifecycleOwner) { data ->
            renderBottomContainer(data)
        }
        // Any emission finishes the host activity; the emitted value is ignored.
        viewModel.chatbotLiveData.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

    /**
     * A null value hides the container. Otherwise the old buttons are removed first, so a repeated
     * emission does not stack duplicate buttons.
     */
    private fun renderBottomContainer(data: GenericBottomContainerData?) {
        if (data == null) {
            binding.bottomContainer.visibility = toVisibility(false)
            return
        }
        binding.bottomContainer.visibility = toVisibility(true)
        binding.bottomContainer.removeAllViews()

        // Any value other than exactly "horizontal", including null, gives a vertical layout.
        val isHorizontal = data.orientation == "horizontal"
        binding.bottomContainer.orientation = if (isHorizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL

        // With null buttons the container stays visible but empty, with its orientation already
        // set.
        val buttons = data.buttons ?: return
        for (index in buttons.indices) {
            val button = buttons[index]
            val buttonView = HPIconTextView(requireContext())
            buttonView.setIconTextData(
                text = button.title ?: button.text,
                textColor = button.textColor,
                bgColor = button.bgColor,
                startIconUrl = button.imageUrl,
                topLeftRadius = 12f,
                topRightRadius = 12f,
                bottomRightRadius = 12f,
                bottomLeftRadius = 12f
            )
            buttonView.isClickable = true
            buttonView.setPaddingDimens(AppDimens.Dimens16, AppDimens.Dimens12, AppDimens.Dimens16, AppDimens.Dimens12)
            binding.bottomContainer.addView(buttonView)
            // Every button gets a 16dp left margin and only the last gets a 16dp right margin.
            // With three horizontal buttons that gives 16dp gaps at both edges and between each
            // pair. Horizontal buttons use width 0 and weight 1 to share the row equally; vertical
            // buttons fill the width with weight 0.
            val rightMargin = if (index == buttons.lastIndex) dpToPx(16f) else dpToPx(0f)
            val layoutParams =
                LinearLayout.LayoutParams(
                    if (isHorizontal) dpToPx(0f) else LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            layoutParams.gravity = Gravity.CENTER
            layoutParams.weight = if (isHorizontal) 1f else 0f
            layoutParams.setMargins(
                dpToPx(16f),
                dpToPx(0f),
                rightMargin,
                dpToPx(0f)
            )
            buttonView.layoutParams = layoutParams
            buttonView.gravity = Gravity.CENTER
            buttonView.setOnClickListener {
                // "DISMISS" finishes the activity without telling the view model; any other
                // action, including a null one, goes to handleCtaClick.
                if (button.action?.actionType == "DISMISS") {
                    activity?.finish()
                } else {
                    viewModel.handleCtaClick(button.action)
                }
            }
        }
    }

    private fun checkBinding() {
        // Throws if the binding has not been inflated yet
        binding
    }

    private fun setupRecyclerView() {
        // A new layout manager is created for each view, because the old one belongs to the
        // destroyed RecyclerView.
        layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun setupToolbar(toolbarData: GenericWidgetListToolbarData?) {
        // A null value hides the toolbar and leaves the earlier content in its views untouched.
        if (toolbarData == null) {
            binding.toolbar.visibility = toVisibility(false)
            return
        }
        binding.toolbar.visibility = toVisibility(true)

        // Setup prefix icon
        binding.prefixIcon.setIconData(toolbarData.prefixIcon)

        // Setup title
        binding.title.setTextData(
            ZTextData.create(
                34,
                toolbarData.title
            )
        )

        // Setup subtitle
        binding.subtitle.setTextData(
            ZTextData.create(
                12,
                toolbarData.subtitle
            )
        )

        // SET BACKGROUND COLOR
        val bgColor = binding.toolbar.context.resolveColor(toolbarData.bgColor)
            ?: ContextCompat.getColor(binding.toolbar.context, ColorRes.toolbarBackground)
        // The server color is used when it resolves; otherwise the toolbarBackground color
        // resource is used.
        binding.toolbar.setBackgroundColor(bgColor)

        // The radius comes in dp and is converted to pixels; a null radius gives 0, so the corners
        // are not rounded.
        val topCornerRadius = toolbarData.cornerRadius?.toFloat()?.dpToPxFloat() ?: 0.0F

        binding.toolbar.clipCorners(topCornerRadius)

        val prefixIconData = toolbarData.prefixIcon

        // Each background property falls back separately. The border width is the border's dp
        // value converted to pixels, or else the borderWidth dimension. The border color is the
        // first entry of the border colors, or else iconDefault. The fill is the icon's own
        // bgColor, or else iconDefault. The radius is the border radius, or else the cornerRadius
        // dimension.
        if (prefixIconData != null) {
            val prefixBorder = prefixIconData.border
            val borderWidth =
                prefixBorder?.width?.let { dpToPx(it) }
                    ?: binding.prefixIcon.context.resources.getDimensionPixelSize(AppDimens.borderWidth)
            val borderColor =
                binding.prefixIcon.context.resolveColor(
                    prefixBorder?.colors?.let { ListUtils.getSafely(it, 0) }
                ) ?: ContextCompat.getColor(
                    binding.prefixIcon.context,
                    ColorRes.iconDefault
                )
            val iconBgColor =
                binding.prefixIcon.context.resolveColor(
                    prefixIconData.bgColor
                ) ?: ContextCompat.getColor(
                    binding.prefixIcon.context,
                    ColorRes.iconDefault
                )
            val borderRadius =
                prefixBorder?.radius
                    ?: binding.prefixIcon.context.resources.getDimension(AppDimens.cornerRadius)
            setRoundedBackground(
                binding.prefixIcon,
                iconBgColor,
                borderRadius,
                borderColor,
                borderWidth
            )

        } else {
            // Clearing the background stops a rounded background from an earlier emission staying
            // visible when the new data has no icon.
            binding.prefixIcon.background = null
        }

        // The listener is set even without a prefix icon; a click then passes a null action to
        // handleCtaClick.
        binding.prefixIcon.setOnClickListener {
            val action = toolbarData.prefixIcon?.action?.actionType
            if (action == "DISMISS") {
                activity?.finish()
            } else {
                viewModel.handleCtaClick(
                    toolbarData.prefixIcon?.action
                )
            }
        }

    }

    // ********************** Start HPWidgetAdapter ******************************

    private fun createAdapter(): HPWidgetAdapter = HPWidgetAdapter()


    // ********************** End HPWidgetAdapter ******************************

    // ********************** Start Base Fragment Overrides ******************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than in onViewCreated adds the listeners once per fragment
        // instance, not again on each view recreation.
        registerResultListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to the container, because the fragment manager adds it itself.
        binding =
            FragmentGenericWidgetListBinding.inflate(
                this.inflateWithTheme(inflater),
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarPadding(binding.toolbar)
        // Because the view model is scoped to the activity, it outlives this fragment's view, and
        // loadWidgets runs again every time the view is created.
        viewModel =
            ViewModelProvider(requireActivity())[HPGenericWidgetListVM::class.java]
        viewModel.restoreScreenSource(arguments)
        viewModel.loadWidgets()
        // The adapter is attached before observing, so when LiveData delivers its current list on
        // observe, that list reaches an adapter already on screen. observeViewModel also needs
        // viewModel assigned above, since reading the unset lateinit would throw.
        setupRecyclerView()
        checkBinding()
        observeViewModel()
    }

    /**
     * requestType and data are ignored; every retry reloads the widgets through refreshWidgets.
     */
    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        viewModel.refreshWidgets()
    }

    // ********************** End Base Fragment Overrides ******************************
}
