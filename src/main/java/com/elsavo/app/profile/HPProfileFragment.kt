/*
 * Shows the signed-in user's profile screen: account details, settings toggles, a hard-invoice
 * option and a list of outlets with contacts, all driven by an activity-scoped HPProfileVM.
 * Loading starts in onViewCreated, where LiveData observers are attached and the view model is
 * resumed. Each emitted event re-renders one section through the binding. User actions go back to
 * the view model: clicks, pull-to-refresh, guarded switch changes and universal-popup results. The
 * binding exists only between onCreateView and onDestroyView, so every render path must run inside
 * that window.
 */
package com.elsavo.app.profile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.FragmentProfileBinding
import com.elsavo.app.databinding.ItemOutletBinding
import com.elsavo.app.databinding.ItemOutletContactBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.beans.OutletsResponse
import com.elsavo.app.v2.beans.SettingsConfig
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.beans.WHATS_APP_STATUS
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.hpmediatooltip.HPMediaTooltipWidgetConfig
import com.elsavo.app.v2.widgets.hpmediatooltip.HPMediaTooltipWidgetView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.dpToPx
import kotlinx.coroutines.launch
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.delay

/**
 * Relies on BaseHPFragment for applyWindowInsets, loadingDialog, showError and showToast, and
 * hands its view model to the base through getViewModels.
 */
class HPProfileFragment : BaseHPFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after its
     * view is destroyed.
     */
    private var binding: FragmentProfileBinding? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. It is
     * created lazily on first access and needs the fragment to be attached, because
     * requireActivity throws otherwise.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(HPProfileVM::class.java) }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): FragmentProfileBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so popup results are received once per
        // fragment instance and are not tied to view recreation.
        registerPopupResultListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before binding is nulled, because getBinding would throw after that.
        getBinding().hardInvoiceTooltip.clearInteraction()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are applied to the toolbar before listeners and observers are set up.
        applyWindowInsets(getBinding().hpToolbar)

        setupListeners()
        observeViewModel()

        // The screen source is restored from the fragment arguments before resume starts loading,
        // and observers are already attached to receive the resulting events.
        viewModel.restoreScreenSource(arguments)
        viewModel.resume()
    }

    /**
     * Returns the single activity-scoped view model to the base fragment.
     */
    override fun getViewModels(): List<HPProfileVM> {
        return listOf(viewModel)
    }

    /**
     * Listens on the activity's fragment manager with this fragment as lifecycle owner, so results
     * from popups shown through the activity arrive here. The attached CTAAction may be null and
     * is forwarded as is.
     */
    private fun registerPopupResultListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_universal_popup_request_key",
            this
        ) { _, bundle ->
            val action = bundle?.getParcelable<CTAAction>("fragment_result_universal_popup_data_key")
            viewModel.onPopupResult(action)
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so callbacks stop when the view is destroyed and the
     * binding is no longer touched.
     */
    private fun observeViewModel() {
        viewModel.loadingEvent.observe(viewLifecycleOwner) { handleLoading(it) }
        viewModel.signedInUserEvent.observe(viewLifecycleOwner) { renderUser(it) }
        viewModel.settingsConfigEvent.observe(viewLifecycleOwner) { renderSettings(it) }
        viewModel.outletsEvent.observe(viewLifecycleOwner) { renderOutlets(it) }
        viewModel.whatsAppStatusEvent.observe(viewLifecycleOwner) { renderWhatsappStatus(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showError(it) }
        viewModel.notificationEvent.observe(viewLifecycleOwner) { showPopup(it) }
        viewModel.toastEvent.observe(viewLifecycleOwner) { showToast(it) }
    }

    /**
     * Wires the refresh, navigation, button, switch and scroll handlers. It is called once per
     * view from onViewCreated.
     */
    private fun setupListeners() {
        getBinding().refreshView.setOnRefreshListener {
            viewModel.resume()
            // The refresh spinner is stopped right away; loading progress is shown through
            // loadingEvent and the dialog instead.
            getBinding().refreshView.setRefreshing(false)
        }

        ViewUtils2.setOnClickAction(getBinding().backHiv) { viewModel.closeScreen() }
        ViewUtils2.setOnClickAction(getBinding().editDetailsBtn) { viewModel.clearEditProfileEvent() }
        ViewUtils2.setOnClickAction(getBinding().changePassBtn) { viewModel.openChangePassword() }

        // Only user-initiated changes on an unblocked toggle reach the view model.
        getBinding().taxSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (ViewUtils2.isToggleBlocked(buttonView) || !buttonView.isPressed) return@setOnCheckedChangeListener
            // After a change is accepted the switch is blocked, so later changes are ignored by
            // this guard until the block is cleared. Changes made in code are also dropped because
            // the button is not pressed.
            ViewUtils2.blockToggle(buttonView)
            viewModel.setTaxStatus(isChecked)
        }
        getBinding().accountManagerSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (ViewUtils2.isToggleBlocked(buttonView) || !buttonView.isPressed) return@setOnCheckedChangeListener
            ViewUtils2.blockToggle(buttonView)
            viewModel.setAccountManagerStatus(isChecked)
        }
        getBinding().whatsappUpdateSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (ViewUtils2.isToggleBlocked(buttonView) || !buttonView.isPressed) return@setOnCheckedChangeListener
            ViewUtils2.blockToggle(buttonView)
            viewModel.setWhatsAppNotifications(isChecked)
        }
        getBinding().printHardInvoiceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (ViewUtils2.isToggleBlocked(buttonView) || !buttonView.isPressed) return@setOnCheckedChangeListener
            ViewUtils2.blockToggle(buttonView)
            viewModel.updatePrintInvoice(isChecked)
        }

        // View.setOnScrollChangeListener exists only from API 23, so older devices keep the
        // toolbar's default elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getBinding().nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY == 0) {
                    // Flat at the top of the scroll and raised 4dp otherwise. For example, scrollY
                    // 0 gives elevation 0, and scrollY 12 gives 4dp converted to pixels.
                    getBinding().hpToolbar.elevation = HeaderUtils.dpToPx(0f)
                } else {
                    getBinding().hpToolbar.elevation = HeaderUtils.dpToPx(4f)
                }
            })
        }
    }

    /**
     * A null response hides the details block, but the fields below are still filled with nulls
     * and the settings container is still shown.
     */
    private fun renderUser(response: SignedInUserResponse?) {
        getBinding().accountDetailsLayout.visibility = ViewUtils2.toVisibility(response != null)
        // Eight radius values: the first four are zero and the last four are 20dp each.
        val radius = floatArrayOf(0f, 0f, 0f, 0f, HeaderUtils.dpToPx(20f), HeaderUtils.dpToPx(20f), HeaderUtils.dpToPx(20f), HeaderUtils.dpToPx(20f))
        ViewUtils2.setRoundedBackground(getBinding().accountDetailsLayout, ContextCompat.getColor(requireContext(), ColorRes.userDetailsBackground), radius, ContextCompat.getColor(requireContext(), ColorRes.userDetailsBackground), 1)

        val user = response?.user
        val accountDetailsInfo = response?.account
        // Name, phone, PAN, legal entity and business rows each hide when their text is null or
        // blank.
        getBinding().nameContainer.visibility = ViewUtils2.toVisibility(!user?.name.isNullOrBlank())
        getBinding().nameTitleItv.setData("User name")
        getBinding().nameValueItv.setData(user?.name)
        getBinding().phoneContainer.visibility = ViewUtils2.toVisibility(!user?.phoneNumber.isNullOrBlank())
        getBinding().phoneTitleItv.setData("Login phone number")
        getBinding().phoneValueItv.setData(user?.phoneNumber)
        // The email row is always visible; a null email shows "-", while an empty string shows
        // empty.
        getBinding().emailContainer.visibility = ViewUtils2.toVisibility(true)
        getBinding().emailTitleItv.setData("Email address")
        getBinding().emailValueItv.setData(user?.email ?: "-")
        val pan = accountDetailsInfo?.panDetails
        getBinding().panContainer.visibility = ViewUtils2.toVisibility(!pan?.text.isNullOrBlank())
        getBinding().panTitleItv.setData("PAN card number")
        getBinding().panValueItv.setData(pan?.text, endIcon = pan?.icon)
        // The PAN status text is hidden only when isVerified is exactly true, so null counts as
        // unverified and keeps the error text visible.
        getBinding().panStatusItv.setData(
            pan?.errorText,
            isViewVisible = pan?.isVerified != true
        )

        getBinding().legalEntityContainer.visibility = ViewUtils2.toVisibility(!pan?.legalEntityName.isNullOrBlank())
        getBinding().legalEntityTitleItv.setData("Legal entity name")
        getBinding().legalEntityValueItv.setData(pan?.legalEntityName)
        val business = accountDetailsInfo?.businessDetails
        getBinding().businessContainer.visibility = ViewUtils2.toVisibility(!business?.text.isNullOrBlank())
        getBinding().businessTitleItv.setData(
            business?.placeHolderText
        )
        getBinding().businessValueItv.setData(business?.text)

        getBinding().profileSettingsContainer.visibility = ViewUtils2.toVisibility(true)
    }

    /**
     * Each switch is set with setCheckedSilently after its title is bound, so re-renders do not
     * pass through the user-change guard as presses.
     */
    private fun renderSettings(config: SettingsConfig?) {
        // The tax and account-manager rows appear only when their config objects exist; the
        // WhatsApp row is always shown.
        getBinding().taxContainer.visibility = ViewUtils2.toVisibility(config?.postTaxToggleConfig != null)

        getBinding().taxTitleItv.setData(
            config?.postTaxToggleConfig?.text,
            iconUrl = config?.postTaxToggleConfig?.icon,
            iconSizePxH = HeaderUtils.dpToPx(18),
            iconSizePxW = HeaderUtils.dpToPx(18)
        )
        // Only the exact string "ON" checks the switch; null, "on" or any other value leaves it
        // unchecked.
        val checked = config?.postTaxToggleConfig?.status == "ON"
        ViewUtils2.setCheckedSilently(getBinding().taxSwitch, checked)

        getBinding().accountManagerContainer.visibility = ViewUtils2.toVisibility(config?.accountManagerConfig != null)
        getBinding().accountManagerItv.setData(
            config?.accountManagerConfig?.text,
            iconUrl = config?.accountManagerConfig?.icon,
            iconSizePxH = HeaderUtils.dpToPx(18),
            iconSizePxW = HeaderUtils.dpToPx(18)
        )
        val posStatus = config?.accountManagerConfig?.status == "ON"
        ViewUtils2.setCheckedSilently(getBinding().accountManagerSwitch, posStatus)

        getBinding().whatsappContainer.visibility = ViewUtils2.toVisibility(true)
        getBinding().whatsappUpdateTitleItv.setData(
            config?.whatsappConfig?.text,
            iconUrl = config?.whatsappConfig?.icon,
            iconSizePxH = HeaderUtils.dpToPx(18),
            iconSizePxW = HeaderUtils.dpToPx(18)
        )
        val whatsAppStatus = config?.whatsappConfig?.status == "ON"
        ViewUtils2.setCheckedSilently(getBinding().whatsappUpdateSwitch, whatsAppStatus)

        // Any status other than an explicit "OFF" counts as enabled.
        val printStatus = config?.printConfig?.status == "ON" ||
            config?.printConfig?.status != "OFF"
        // The default subtitle text is used when printConfig or its text is null.
        val printSubtitle = config?.printConfig?.text ?: "Send me paper invoice with orders"
        getBinding().printHardInvoiceItv.setData(
            printSubtitle,
            iconUrl = config?.printConfig?.icon,
            iconSizePxH = HeaderUtils.dpToPx(18),
            iconSizePxW = HeaderUtils.dpToPx(18)
        )

        // Read from the global config, not from the SettingsConfig passed in, and it picks which
        // of the two invoice layouts is shown.
        val invoiceChargesEnabled =
            GetConfigTask.getConfig()?.printHardInvoice?.isInvoiceChargesEnabled == true

        if (invoiceChargesEnabled) {
            getBinding().toggleNudgeIv.visibility = ViewUtils2.toVisibility(false)
            // The checked or unchecked subtitle is chosen from printStatus at render time.
            val hardInvoiceData =
                if (printStatus) config?.printConfig?.subtitleContainer?.checkedState else config?.printConfig?.subtitleContainer?.uncheckedState
            getBinding().toggleSubtitleTv.setTextData(TextData2.create(12, hardInvoiceData?.subtitle))
            getBinding().toggleSubtitleTv.compoundDrawablePadding = dpToPx(4f)

            // The subtitle's start padding depends on whether the print row has an icon URL; null
            // and empty both count as no icon.
            if (!config?.printConfig?.icon.isNullOrEmpty()) {
                getBinding().toggleSubtitleTv.setPaddingDimens(
                    AppDimens.paddingStartWithIcon,
                    AppDimens.paddingTop,
                    AppDimens.paddingEnd
                )
            } else {
                getBinding().toggleSubtitleTv.setPaddingDimens(
                    AppDimens.paddingStartNoIcon,
                    AppDimens.paddingTop,
                    AppDimens.paddingEnd
                )
            }

            // The click listener captures the hardInvoiceData chosen during this render, and a
            // later render replaces it. A null action makes handleCtaAction return without
            // redirecting.
            getBinding().toggleSubtitleTv.setOnClickListener {
                handleCtaAction(hardInvoiceData?.action)
            }

            val tooltipData = config?.printConfig?.tooltipData
            if (tooltipData != null) {
                getBinding().hardInvoiceTooltip.visibility = ViewUtils2.toVisibility(true)
                // The interaction is set before bind. Only the secondary click is handled, and it
                // routes the tooltip's own action. The interaction is cleared in onDestroyView.
                getBinding().hardInvoiceTooltip.setupInteraction(object : HPMediaTooltipWidgetView.TooltipListener {
                    override fun onSecondaryClick(config: HPMediaTooltipWidgetConfig) {
                        handleCtaAction(tooltipData.action)
                    }
                })
                getBinding().hardInvoiceTooltip.bind(
                    HPMediaTooltipWidgetConfig(tooltipData)
                )
            } else {
                getBinding().hardInvoiceTooltip.visibility = ViewUtils2.toVisibility(false)
            }
        } else {
            // When invoice charges are off, the nudge image comes from the global config and is
            // shown only while printing is enabled.
            val toggleNudgeImage =
                GetConfigTask.getConfig()?.printHardInvoice?.toggleNudgeImage
            Glide.with(requireContext()).load(toggleNudgeImage).into(getBinding().toggleNudgeIv)

            getBinding().toggleNudgeIv.visibility = ViewUtils2.toVisibility(printStatus)
            getBinding().hardInvoiceTooltip.visibility = ViewUtils2.toVisibility(false)
        }

        // With config null, status is null, which is not "OFF", so printStatus is true and the
        // switch ends up checked.
        ViewUtils2.setCheckedSilently(getBinding().printHardInvoiceSwitch, printStatus)
    }

    /**
     * A null response hides the outlets section but still clears the rows and still triggers the
     * delayed view-model call.
     */
    private fun renderOutlets(response: OutletsResponse?) {
        getBinding().outletsContainer.visibility = ViewUtils2.toVisibility(response != null)
        getBinding().outletsHeaderTv.text = "YOUR OUTLETS"
        // Old rows are removed first so that repeated emissions rebuild the list instead of
        // appending duplicates.
        getBinding().outletsListLl.removeAllViews()

        if (response != null) {
            response.outlets?.forEach { outlet ->
                val itemOutletBinding =
                    ItemOutletBinding.inflate(layoutInflater, getBinding().outletsListLl, true)

                // Each item is inflated with attachToParent true, so it is already added to
                // outletsListLl in list order.
                itemOutletBinding.outletNameItv.setData(outlet.outletName)
                itemOutletBinding.editItv.setData(
                    "edit",
                    iconRes = DrawableIds.editIcon
                )
                ViewUtils2.setOnClickAction(itemOutletBinding.editItv) { viewModel.updateOutletDetails(outlet) }
                itemOutletBinding.formattedAddressItv
                    .setData(
                        outlet.formattedOutletAddress,
                        isViewVisible = !outlet.formattedOutletAddress.isNullOrBlank()
                    )

                // Read from the global config for each outlet. Only the email icon uses it here;
                // contact icons are read again inside renderOutletContacts.
                val iconPaths = GetConfigTask.getConfig()?.profileMeta?.iconPaths
                // Contacts always start collapsed on each render.
                renderOutletContacts(
                    itemOutletBinding = itemOutletBinding,
                    list = outlet.phoneNumbers,
                    collapse = true
                )

                itemOutletBinding.emailItv.setData(
                    outlet.email,
                    iconUrl = iconPaths?.email
                )
            }
        }

        // Notify the view model a short while after the outlet list has been rebuilt.
        lifecycleScope.launch {
            // The call is made through lifecycleScope, so it is cancelled if the fragment is
            // destroyed within the 250ms wait.
            delay(250)
            viewModel.handleBackNavigation()
        }
    }

    private fun renderWhatsappStatus(whatsAppStatus: WHATS_APP_STATUS?) {
        // Only the ON status checks the switch; null and every other status uncheck it.
        val checked = whatsAppStatus is WHATS_APP_STATUS.ON
        ViewUtils2.setCheckedSilently(getBinding().whatsappUpdateSwitch, checked)
    }

    private fun handleLoading(show: Boolean) {
        // Reads the base dialog once into a local. A null dialog makes both show and hide do
        // nothing.
        val loadingDialog = loadingDialog
        if (show) loadingDialog?.show() else loadingDialog?.dismiss()
    }


    /**
     * The popup is dropped when the fragment is detached or its host is not an AppCompatActivity.
     */
    private fun showPopup(it: PopupController.PopupNotification) {
        (activity as? AppCompatActivity)?.let { activity -> PopupController.showPopup(it, activity) }
    }

    /**
     * Returns without redirecting when the action or its actionType is null. Otherwise actionData
     * and trackingParams are serialized to JSON for the redirection.
     */
    fun handleCtaAction(action: CTAAction?) {
        RedirectionController.redirectActionFromFragment(
            this@HPProfileFragment,
            RedirectionController.RedirectionAction(
                action?.actionType ?: return,
                JsonUtils.toJson(action?.actionData),
                trackingParams = JsonUtils.toJson(action?.trackingParams)
            )
        )
    }

    /**
     * Rebuilds an outlet's contact rows. Collapsed mode shows the first contact with a "+N more"
     * link, and expanded mode shows all contacts with "show less" on the last row. Each link
     * re-calls this method with the other mode.
     */
    private fun renderOutletContacts(
        itemOutletBinding: ItemOutletBinding,
        list: List<OutletContactInfo>?,
        collapse: Boolean
    ) {
        // The container is cleared on every call, so switching modes redraws the rows instead of
        // adding to them.
        itemOutletBinding.contactsLl.removeAllViews()
        itemOutletBinding.contactsLl.visibility = ViewUtils2.toVisibility(!list.isNullOrEmpty())

        // Null and empty lists both hide the container; an empty list then falls through without
        // inflating anything because size is 0.
        if (list == null) return

        // For example, three contacts give size 3 and remaining 2. Collapsed mode shows the first
        // row with "+2 more". Expanded mode adds rows for indexes 1 and 2, and index 2 gets "show
        // less".
        val size = list.size
        val remaining = size - 1

        // Only the first row has no top divider and carries the phone icon.
        if (size > 0) {
            val contactRowBinding = ItemOutletContactBinding.inflate(
                layoutInflater,
                itemOutletBinding.contactsLl,
                true
            )

            contactRowBinding.topDivider.visibility = ViewUtils2.toVisibility(false)
            val iconsData = GetConfigTask.getConfig()?.profileMeta?.iconPaths
            contactRowBinding.nameItv
                .setData(
                    list[0].contactPerson,
                    iconUrl = iconsData?.phoneNumber
                )
            // The number is shown in parentheses and hidden when blank.
            contactRowBinding.phoneItv
                .setData(
                    "(${list[0].phoneNumber})",
                    isViewVisible = !list[0].phoneNumber.isNullOrBlank()
                )

            // The link appears only when collapsed with more than one contact. In expanded mode,
            // or with a single contact, moreText is null and the view is hidden.
            val moreText = if (size > 1 && collapse) "+$remaining more" else null
            contactRowBinding.moreItv.setData(
                moreText,
                isViewVisible = moreText.isNullOrBlank().not()
            )
            // The listener is attached even when the link is hidden. Clicking expands the list by
            // re-rendering with collapse false.
            ViewUtils2.setOnClickAction(contactRowBinding.moreItv) { renderOutletContacts(itemOutletBinding, list, false) }
        }

        // Skipped when collapsed. With size 1 the loop range is empty, so no "show less" row
        // appears.
        if (collapse.not()) {
            for (i in 1 until size) {
                val contactRowBinding = ItemOutletContactBinding.inflate(
                    layoutInflater,
                    itemOutletBinding.contactsLl,
                    true
                )
                // Extra rows get a top divider to separate them from the row above.
                contactRowBinding.topDivider.visibility = ViewUtils2.toVisibility(true)

                contactRowBinding.nameItv
                    .setData(list[i].contactPerson)
                contactRowBinding.phoneItv
                    .setData(
                        "(${list[i].phoneNumber})",
                        isViewVisible = !list[i].phoneNumber.isNullOrBlank()
                    )
                // Hidden on every extra row except the last, which re-shows it below as "show
                // less".
                contactRowBinding.moreItv.visibility = ViewUtils2.toVisibility(false)

                // The last index is size minus one. Its link collapses the list back to the first
                // contact.
                if (i == size - 1) {
                    contactRowBinding.moreItv.setData(
                        "show less",
                        isViewVisible = true
                    )
                    ViewUtils2.setOnClickAction(contactRowBinding.moreItv) { renderOutletContacts(itemOutletBinding, list, true) }
                }
            }
        }
    }
}
