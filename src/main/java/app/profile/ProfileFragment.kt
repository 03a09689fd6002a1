/*
 * Shows a signed-in user's account details and outlets, driven by a ProfileViewModel shared across
 * the activity. onViewCreated wires the click and toggle listeners and subscribes to the view
 * model's LiveData, then asks the view model to read the fragment arguments and load the profile.
 * Each emission rebuilds its whole section through bindAccountDetails or bindOutlets. The two
 * toggles are set from data via setCheckedProgrammatically, and their listeners ignore those
 * updates, so only user taps reach the view model. Every row is drawn through the private
 * applyStyle extension at the end.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import app.action.ActionNavigator
import app.base.BaseHPFragment
import app.constants.DrawableIds
import app.databinding.ProfileBinding as FragmentHpProfileBinding
import app.databinding.IconBarBinding
import app.databinding.IconRowBinding
import app.elsavo.utilities.ElsaVoManager
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.scaleFloatToInt
import app.model2.OutletContactInfo
import app.model2.OutletsResponse2
import app.model2.SignedInUserResponse2
import app.model2.NotificationStatus
import app.model2.SwitchState
import app.text.hapticFeedback
import app.text.isCheckedProgrammatically
import app.text.setCheckedProgrammatically
import app.text.onClickListener
import app.text.visibilityOf

import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView

class ProfileFragment : BaseHPFragment() {

    /**
     * Scoped to the activity, so this fragment shares one ProfileViewModel instance with anything
     * else in that activity, and it survives view recreation. Lazy, so requireActivity runs only
     * on first use, after attachment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[ProfileViewModel::class.java]
    }

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHpProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through cloneInflater(inflater) rather than the given inflater, with
        // attachToRoot false so the fragment manager adds the root itself.
        binding = FragmentHpProfileBinding.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and observers are in place before the load starts, so whatever resumeProfile
        // posts reaches bindAccountDetails and bindOutlets.
        setupListeners()
        observeViewModel()
        viewModel.readScreenSource(arguments)
        viewModel.resumeProfile()
    }

    private fun setupListeners() {
        binding.apply {
            // A pull-to-refresh reloads through the same resumeProfile call as the first load. The
            // spinner is cleared at once; progress is shown by the loading observer's dialog
            // instead.
            refreshView.setOnRefreshListener {
                viewModel.resumeProfile()
                refreshView.isRefreshing = false
            }
            avatarImage.onClickListener {
                viewModel.clearDiscardEvent()
            }

            iconCamera.onClickListener {
                viewModel.clearPrintInvoiceEvent()
            }

            iconEdit.onClickListener {
                viewModel.clearResetEvent()
            }
            // When an observer calls setCheckedProgrammatically, this listener still fires but
            // skips haptics and the view model call, so a value from the server never starts a new
            // opt-out request.
            toggleDark.setOnCheckedChangeListener { view, isChecked ->
                if (!view.isCheckedProgrammatically) {
                    view.hapticFeedback()
                    viewModel.confirmWhatsAppOptOut(isChecked)
                }
            }
            toggleNotify.setOnCheckedChangeListener { view, isChecked ->
                if (!view.isCheckedProgrammatically) {
                    view.hapticFeedback()
                    viewModel.requestPrintInvoiceConsent(isChecked)
                }
            }
        }
    }

    private fun observeViewModel() {
        // The ?. calls skip show and dismiss when transparentDialog is null.
        viewModel.loading.observe(viewLifecycleOwner) { isBusy ->
            if (isBusy) {
                transparentDialog?.show()
            } else {
                transparentDialog?.dismiss()
            }
        }

        viewModel.profileLiveData.observe(viewLifecycleOwner) { response ->
            bindAccountDetails(response)
        }

        viewModel.outletLiveData.observe(viewLifecycleOwner) { response ->
            bindOutlets(response)
        }

        // Updates only the WhatsApp toggle, without rebinding the rest of the card. FirstState
        // means checked; any other SwitchState means unchecked.
        viewModel.whatsAppStatusLiveData.observe(viewLifecycleOwner) {
            binding.toggleDark.setCheckedProgrammatically(it is SwitchState.FirstState)
        }

        // Each popupEvent value is handed to ActionNavigator with this fragment as host.
        viewModel.popupEvent.observe(viewLifecycleOwner) { ActionNavigator.handleFragmentAction(this, it) }
    }

    /**
     * Rebuilds the account card from one response; a null response hides rootLayout, but the rows
     * are still styled with null values. Each field row is visible only when its value is
     * non-blank. For example, a phoneNumber of "" hides rowNotify, while the name and email rows
     * stay.
     */
    private fun bindAccountDetails(signedInUserResponse: SignedInUserResponse2?) {
        binding.apply {
            rootLayout.visibility = visibilityOf(signedInUserResponse != null)
            iconBack.applyStyle(heading = "Account Details", headingIcon = DrawableIds.ACCOUNT_ICON)
            iconCamera.applyStyle(heading = "Edit details")

            val user = signedInUserResponse?.user
            val signedAccount = signedInUserResponse?.account

            rowAddress.visibility = visibilityOf(!user?.name.isNullOrBlank())

            iconWallet.applyStyle(heading = "User Name")

            iconCard.applyStyle(heading = user?.name)

            rowNotify.visibility = visibilityOf(!user?.phoneNumber.isNullOrBlank())
            iconStar.applyStyle(heading = "Phone Number")
            iconBell.applyStyle(heading = user?.phoneNumber)

            rowEmail.visibility = visibilityOf(!user?.email.isNullOrBlank())
            iconMail.applyStyle(heading = "Email Address")
            iconPhone.applyStyle(heading = user?.email)

            rowSettings.visibility = visibilityOf(!signedAccount?.panNumber.isNullOrBlank())
            iconLogout.applyStyle(heading = "PAN Card Number")
            iconSettings.applyStyle(heading = signedAccount?.panNumber)

            rowOrders.visibility = visibilityOf(!signedAccount?.organizationName.isNullOrBlank())

            iconLocation.applyStyle(heading = "Legal Entity Name")
            iconGift.applyStyle(heading = signedAccount?.organizationName)

            // showArrow is the row's visible flag, so the Change Password row shows only when
            // ElsaVoManager.sourceApp is DefaultSource.
            iconEdit.applyStyle(heading = "Change Password", endIcon = DrawableIds.PASSWORD_ICON, showArrow = ElsaVoManager.sourceApp is ElsaVoManager.AppSource.DefaultSource)

            this.dividerTop.visibility = visibilityOf(true)
            this.bannerLayout.visibility = visibilityOf(true)
            iconDark.applyStyle(heading = "Send me order updates on Whatsapp", headingIcon = DrawableIds.WHATSAPP_ICON, maxIconHeight = scaleFloatToInt(20.0f), maxIconWidth = scaleFloatToInt(20.0f))
            // Checked only for NotificationStatus.On; a null response or null preferences leaves
            // the toggle unchecked.
            toggleDark.setCheckedProgrammatically(signedInUserResponse?.preferences?.whatsappStatus == NotificationStatus.On)

            // Only an explicit "OFF" turns the paper invoice option off
            val printInvoiceOn = when (signedInUserResponse?.preferences?.printHardInvoiceStatus) {
                "ON" -> true
                "OFF" -> false
                else -> true
            }

            iconShield.applyStyle(heading = "Send me paper invoice with orders", headingIcon = DrawableIds.PAPER_INVOICE_ICON, maxIconHeight = scaleFloatToInt(20.0f), maxIconWidth = scaleFloatToInt(20.0f))
            // The nudge URL from RatingMetaCache is loaded whatever printInvoiceOn is; when the
            // option is off, the banner is only hidden. For example, a null printHardInvoiceStatus
            // gives printInvoiceOn true, so the banner shows and the toggle is checked.
            val printNudge = RatingMetaCache.getRatingMeta()?.printHardInvoice?.toggleNudgeImage
            Glide.with(requireContext()).load(printNudge).into(this.bannerImage)
            this.bannerImage.visibility = visibilityOf(printInvoiceOn)
            toggleNotify.setCheckedProgrammatically(printInvoiceOn)

            this.dividerBottom.visibility = visibilityOf(true)
        }
    }

    /**
     * Fills one outlet's barLayout with its contacts. With bigList true, it draws only the first
     * contact plus a "+N more" label, so 3 contacts give "+2 more". Tapping the label calls this
     * method again with bigList false. That draws the first row without the label, then one row
     * with a divider for each remaining contact. Null or empty slots leave barLayout cleared and
     * hidden.
     */
    private fun bindDeliverySlots(binding: IconBarBinding, slots: List<OutletContactInfo>?, bigList: Boolean) {
        // Clearing first means the expand call redraws from scratch instead of appending a second
        // copy of the rows.
        binding.barLayout.removeAllViews()
        binding.barLayout.visibility = visibilityOf(slots.orEmpty().isNotEmpty())
        slots?.let {
            if (it.size > 0) {
                IconRowBinding.inflate(layoutInflater, binding.barLayout, true).apply {
                    this.divider.visibility = visibilityOf(false)
                    val metaCache = RatingMetaCache.getRatingMeta()
                    // Only this first row gets the phone icon from RatingMetaCache; the extra rows
                    // below get none.
                    this.iconThird.applyStyle(heading = it.get(0).phoneNumber, subHeadingIcon = metaCache?.profileMeta?.iconPaths?.phoneNumberIcon)
                    // A blank contactPerson sets showArrow false, which hides the label rather
                    // than showing "(null)" or "()".
                    this.iconSecond.applyStyle(heading = "(${it.get(0).contactPerson})", showArrow = !it.get(0).contactPerson.isNullOrBlank())
                    (when {
                        bigList && it.size > 1 -> {
                            "+${it.size - 1} more"
                        }
                        else -> {
                            null
                        }
                    }).run {
                        // this@apply is needed because inside run, this is the label String.
                        this@apply.iconFirst.applyStyle(heading = this, showArrow = !this.isNullOrBlank())
                    }.also {
                        // Expands the collapsed list to show every contact
                        this.iconFirst.onClickListener {
                            // Captures the same binding and slots, so the redraw replaces this
                            // outlet's rows; in expanded mode iconFirst is null-headed and hidden.
                            bindDeliverySlots(binding, slots, false)
                        }
                    }

                }
            }
            if (!bigList) {
                // Index 0 is already drawn by the first row. Extra rows show divider, which sets
                // them apart from the first row.
                for (i in 1 until it.size) {
                    IconRowBinding.inflate(layoutInflater, binding.barLayout, true).apply {
                        this.divider.visibility = visibilityOf(true)
                        this.iconThird.applyStyle(heading = it.get(i).phoneNumber)
                        this.iconSecond.applyStyle(heading = "(${it.get(i).contactPerson})", showArrow = !it.get(i).contactPerson.isNullOrBlank())
                        this.iconFirst.visibility = visibilityOf(false)
                    }
                }
            }
        }
    }

    /**
     * Clears rowHelp, then inflates one IconBarBinding per outlet. A null response hides
     * detailsLayout; a null outlets list leaves the section empty.
     */
    private fun bindOutlets(outletsResponse: OutletsResponse2?) {
        binding.apply {
            detailsLayout.visibility = visibilityOf(outletsResponse != null)
            iconHelp.applyStyle(heading = "Outlet Details", headingIcon = DrawableIds.OUTLET_ICON)
            rowHelp.removeAllViews()
            outletsResponse?.outlets?.forEach {
                IconBarBinding.inflate(layoutInflater, rowHelp, true).apply {
                    this.sixthActionIcon.applyStyle(heading = it.outletName)
                    this.secondActionIcon.applyStyle(heading = "Edit details")
                    // it is the outlet from forEach, since the click parameter is ignored as _, so
                    // each Edit details button passes its own outlet to changeOutlet.
                    this.secondActionIcon.onClickListener { _ ->
                        viewModel.changeOutlet(it)
                    }
                    this.fifthActionIcon.applyStyle(heading = it.formattedOutletAddress, showArrow = !it.formattedOutletAddress.isNullOrBlank())
                    val icons = RatingMetaCache.getRatingMeta()?.profileMeta?.iconPaths
                    this.firstActionIcon.applyStyle(heading = "Delivery slot: ${it.deliveryTime}", subHeadingIcon = icons?.deliverySlotIcon)
                    // Passes this outlet's bar binding with bigList true, so every outlet starts
                    // collapsed.
                    bindDeliverySlots(this, it.phoneNumbers, true)
                    this.thirdActionIcon.applyStyle(heading = it.email, subHeadingIcon = icons?.emailIcon)
                    // A blank gstIn gives a null heading and a hidden row; "X" gives "GST Number:
                    // X".
                    val gstin = if (it.gstIn.isNullOrBlank()) {
                        null
                    } else {
                        "GST Number: ${it.gstIn}"
                    }
                    this.fourthActionIcon.applyStyle(heading = gstin, subHeadingIcon = icons?.gstNumberIcon, showArrow = !gstin.isNullOrBlank())

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/**
 * A profile row: heading as its text, the headingIcon resource or the subHeadingIcon image at its
 * start (or the endIcon resource at its end) sized to maxIconWidth x maxIconHeight px, shown only
 * when showArrow.
 */
private fun HPIconTextView.applyStyle(
    heading: String?,
    headingIcon: Int? = null,
    endIcon: Int? = null,
    subHeadingIcon: String? = null,
    showArrow: Boolean = true,
    maxIconHeight: Int? = null,
    maxIconWidth: Int? = null
) = applyStyle(
    text = heading, startDrawableUrl = subHeadingIcon, startDrawableRes = headingIcon, endDrawableRes = endIcon,
    widthPx = maxIconWidth, heightPx = maxIconHeight, visible = showArrow
)
