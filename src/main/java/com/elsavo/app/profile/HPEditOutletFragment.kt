/*
 * Shows an editable outlet profile: outlet name, email, address, phone contacts, support contacts
 * and document verification rows, backed by an HPProfileVM shared with the host activity.
 * onViewCreated wires listeners and observers, then asks the view model to load the outlet whose
 * id came from newInstance. The view model answers through LiveData events that rebuild the form,
 * refresh only the phone list, close the screen, show an error or redirect. User actions go back
 * to the view model (validate, save, post contact data, delete phone, handle a CTA) or straight to
 * RedirectionController. View access is valid only between onCreateView and onDestroyView.
 */
package com.elsavo.app.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.AppFonts
import com.elsavo.app.DrawableIds
import com.elsavo.app.databinding.ContactItemBinding
import com.elsavo.app.databinding.FragmentEditOutletBinding
import com.elsavo.app.databinding.OutletContactItemBinding
import com.elsavo.app.databinding.PanDetailItemBinding
import androidx.core.widget.doAfterTextChanged
import app.core.AppUtils
import com.elsavo.app.hpuikit.atom.setup
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.toIconText
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.model.KeyboardUtils
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ContactUsV2
import com.elsavo.app.v2.beans.OutletContactInfo
import com.elsavo.app.v2.beans.OutletDetails
import com.elsavo.app.v2.beans.PanDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionAction
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionAction2
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.HPError

class HPEditOutletFragment : BaseHPFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws a
     * NullPointerException if used outside that window, for example from a late view model
     * callback.
     */
    private var _binding: FragmentEditOutletBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments of that activity get this same instance and its
     * state; lazy, so it is created on first use, which must come after the fragment is attached.
     */
    private val viewModel: HPProfileVM by lazy {
        ViewModelProvider(requireActivity())[HPProfileVM::class.java]
    }

    /**
     * Packs the coordinates and outlet id into a JSON string under Latitude, Longitude and
     * OutletId; null values are passed through to the redirect unchanged.
     */
    private fun openVerifyLocation(lat: Double?, lng: Double?, outletId: Int?) {
        val action = RedirectionAction(
            actionType = "VERIFY_LOCATION",
            actionData = JsonUtils.toJsonObject(
                "Latitude" to lat,
                "Longitude" to lng,
                "OutletId" to outletId
            ).toJsonString(),
            otherConfigs = arrayOf()
        )
        RedirectionController.redirectActionFromFragment(this, action)
    }

    companion object {
        /**
         * The "outlet_id" key must match the reads in onViewCreated and onActivityResult, which
         * use it to load and reload the outlet.
         */
        fun newInstance(outletId: Int): HPEditOutletFragment {
            val fragment = HPEditOutletFragment()
            val bundle = Bundle()
            bundle.putInt("outlet_id", outletId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditOutletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Listeners and observers are set up before editOutletResume, so the view model's replies land
     * on a view that is already wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(binding.hpToolbar)
        setupClickListeners()
        observeViewModel()

        // Load data
        val outletId = arguments?.getInt("outlet_id") ?: 0
        // getInt yields 0 for a missing key, and the elvis covers null arguments, so without an id
        // the view model is asked to load outlet 0.
        viewModel.editOutletResume(outletId)
    }

    /**
     * outletDetailsEvent rebuilds the whole form while editOutletEvent rebuilds only the phone
     * list; tying each observer to viewLifecycleOwner stops delivery once the view, and so the
     * binding, is gone.
     */
    private fun observeViewModel() {
        viewModel.outletDetailsEvent.observe(viewLifecycleOwner) { onDetailsObserved(it) }
        viewModel.editOutletEvent.observe(viewLifecycleOwner) { onContactsObserved(it) }
        viewModel.successEvent.observe(viewLifecycleOwner) { onCloseRequested(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { onErrorReceived(it) }
        viewModel.redirectionEvent.observe(viewLifecycleOwner) { onRedirectRequested(it) }
    }

    private fun onDetailsObserved(outlet: OutletDetails?) {
        bindOutletDetails(outlet)
    }

    private fun onContactsObserved(outlet: OutletDetails?) {
        bindContactInfo(outlet)
    }

    /**
     * Pops the back stack whatever value arrives, including false or null.
     */
    private fun onCloseRequested(completed: Boolean?) {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onErrorReceived(error: HPError?) {
        showError(error)
    }

    private fun onRedirectRequested(action: RedirectionAction2) {
        RedirectionController.redirectActionFromFragment(this, action)
    }

    /**
     * The text watchers also fire on the setText calls in bindOutletDetails, so every load runs
     * the same validation path as typing.
     */
    private fun setupClickListeners() {
        binding.apply {
            titleItv.setup("Edit Details")

            backHiv.setOnClickListener { onBackClicked(it) }
            userNameTiet.doAfterTextChanged { onUserNameChanged(it.toString()) }
            userNameUpdateView.setOnClickListener { onUserNameEditClicked(it) }
            userEmailTiet.doAfterTextChanged { onEmailChanged(it.toString()) }
            userEmailUpdateView.setOnClickListener { onEmailEditClicked(it) }
            outletAddressView.setOnClickListener { onLocationClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun FragmentEditOutletBinding.onUserNameChanged(newName: String) {
        // Non-blank names that pass isValidName get the view model check. Blank or failing names
        // leave the update action visible but disabled.
        if (newName.isNotBlank() && AppUtils.isValidAccountName(newName)) {
            // The result arrives through a callback rather than a return value;
            // onUserNameValidated then sets the update action's state.
            viewModel.validateOutletName(newName) { onUserNameValidated(it) }
        } else {
            userNameUpdateView.visibility = true.toVisibility()
            userNameUpdateView.isEnabled = false
        }
    }

    /**
     * A true result shows the update action enabled; a false result hides it (it is still marked
     * enabled, but is not visible).
     */
    private fun FragmentEditOutletBinding.onUserNameValidated(isValid: Boolean) {
        userNameUpdateView.visibility = isValid.toVisibility()
        userNameUpdateView.isEnabled = true
    }

    private fun onUserNameEditClicked(view: View) {
        // No text is passed; only the isName flag separates this save from the email save in
        // onEmailEditClicked.
        viewModel.saveOutletInfo(isName = true)
    }

    /**
     * Same rules as the name: a blank or invalid email leaves the update action visible but
     * disabled, and a valid one goes to the view model check.
     */
    private fun FragmentEditOutletBinding.onEmailChanged(newEmail: String) {
        if (newEmail.isNotBlank() && AppUtils.isValidEmail(newEmail))
            viewModel.validateOutletEmail(newEmail) { onEmailValidated(it) }
        else {
            userEmailUpdateView.visibility = true.toVisibility()
            userEmailUpdateView.isEnabled = false
        }
    }

    private fun FragmentEditOutletBinding.onEmailValidated(isValid: Boolean) {
        userEmailUpdateView.visibility = isValid.toVisibility()
        userEmailUpdateView.isEnabled = true
    }

    private fun onEmailEditClicked(view: View) {
        viewModel.saveOutletInfo(isEmail = true)
    }

    private fun onLocationClicked(view: View) {
        // Destructures the value from getOutletLocation into latitude, longitude and outlet id, in
        // that order.
        val (lat, lng, id) = viewModel.getOutletLocation()
        openVerifyLocation(lat, lng, id)
    }

    /**
     * Each call empties the list and inflates one row per phone number. The add button stays
     * enabled while there are fewer than 5 contacts: 4 contacts gives enabled, 5 gives disabled. A
     * null outlet or list counts as 0, so the list is cleared and the button is enabled.
     */
    private fun bindContactInfo(outlet: OutletDetails?) {
        val contacts = outlet?.phoneNumbers?.toList()
        val receiverText = outlet?.receiverData?.receiverText
        with(binding) {
            val size = contacts?.size ?: 0
            cvContactList.removeAllViews()
            // Inside this loop, binding names the row binding and hides the fragment binding;
            // inflating with attach true adds each row to cvContactList.
            contacts?.forEach { contact ->
                val binding = OutletContactItemBinding.inflate(
                    layoutInflater,
                    cvContactList,
                    true
                )

                // Tapping either field posts the same contact data, so both open the same flow for
                // that contact.
                binding.etPrimary.setOnClickListener { onContactPrimaryClicked(contact, receiverText, it) }
                binding.etSecondary.setOnClickListener { onContactSecondaryClicked(contact, receiverText, it) }

                binding.etPrimary.setText(contact.phoneNumber)
                binding.etSecondary.setText(contact.contactPerson)

                // Only contacts marked as receivers get the receiver hint, falling back to a fixed
                // label when receiverLabel is null.
                if (contact.isReceiver == true) {
                    binding.layoutPrimary.hint = contact.receiverLabel ?: "Name (receiver)"
                }

                // Only non-primary contacts that may be removed show this action
                binding.vEdit.visibility = ((contact.isPrimary != true) && (contact.isDeletable == true)).toVisibility()
                // The listener is attached even when vEdit is hidden; tapping it asks the view
                // model to confirm deleting that number.
                binding.vEdit.setOnClickListener { onContactEditClicked(contact, it) }
            }

            tvAddNumber.setup(
                text = "+ Add another number",
                isEnabled = size < 5
            )

            tvAddNumber.setOnClickListener { onAddContactClicked(receiverText, it) }
        }
    }

    private fun onContactPrimaryClicked(contact: OutletContactInfo, receiverText: String?, it: View) {
        viewModel.postContactData("outlet", contact.phoneNumber, contact.contactPerson, contact.isPrimary == true, receiverText, contact.isReceiver == true)
    }

    private fun onContactSecondaryClicked(contact: OutletContactInfo, receiverText: String?, view: View) {
        viewModel.postContactData("outlet", contact.phoneNumber, contact.contactPerson, contact.isPrimary == true, receiverText, contact.isReceiver == true)
    }

    private fun onContactEditClicked(contact: OutletContactInfo, view: View) {
        // A null phone number is sent as an empty string.
        viewModel.confirmDeletePhone(contact.phoneNumber ?: "")
    }

    private fun onAddContactClicked(receiverText: String?, view: View) {
        // Only the type and receiver text are given, so the other contact fields take the view
        // model's defaults, giving an empty new entry.
        viewModel.postContactData("outlet", receiverName = receiverText)
    }

    private fun bindOutletDetails(outlet: OutletDetails?) {
        // A null outlet returns early and leaves whatever the form showed before.
        if (outlet == null) return

        with(binding) {
            // Hiding the keyboard, hiding both update actions and clearing focus resets any edit
            // in progress before new values are written; the setText calls below may show the
            // actions again through their watchers.
            KeyboardUtils.hideKeyboard(activity, root)
            userNameUpdateView.visibility = false.toVisibility()
            userEmailUpdateView.visibility = false.toVisibility()
            userEmailTiet.clearFocus()
            userNameTiet.clearFocus()

            // Config may be null; the help row is then disabled, as it is when supportText is
            // blank.
            val config = GetConfigTask.getConfigData()?.profileMeta

            tvAlertMessage.setup(text = outlet.alertMessage, iconRes = DrawableIds.alertMessageIcon)
            llBanner.visibility = (!outlet.alertMessage.isNullOrEmpty()).toVisibility()

            userEmailTiet.setText(outlet.email)

            tvNeedHelp.setup(
                text = config?.supportText,
                iconRes = DrawableIds.supportIcon,
                isEnabled = !config?.supportText.isNullOrBlank()
            )

            // Business details are hidden only when the flag is exactly true; null shows them.
            businessDetailsGroup.visibility = (outlet.shouldHideBusinessDetails != true).toVisibility()

            // The support contact cards come from global config rather than from the outlet, and
            // are rebuilt on every load.
            val contactUsList = GetConfigTask.getConfigData()?.contactUsList
            cvContactInfo.removeAllViews()
            contactUsList?.forEach { contactUsV2 ->

                val contactInfoBinding = ContactItemBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    cvContactInfo,
                    true
                )

                contactInfoBinding.tvContactText.setup(
                    text = contactUsV2.title,
                    isHtml = true,
                    isEnabled = !contactUsV2.title.isNullOrBlank()
                )

                contactInfoBinding.iconText.apply {
                    text = contactUsV2.icon?.code.toIconText()

                    contactUsV2.icon?.color.parseColorOrNull()?.let {
                        setTextColor(it)
                    }

                    // The icon is shown only when its converted icon text is not blank, so a
                    // missing code hides it.
                    visibility = contactUsV2.icon?.code.toIconText().isBlank().not().toVisibility()
                }

                contactInfoBinding.flContactCard.setOnClickListener {
                    onContactActionClicked(contactUsV2, it)
                }

            }

            cvContactInfo.visibility = (!contactUsList.isNullOrEmpty()).toVisibility()

            userNameTiet.setText(outlet.outletName)

            // One row is inflated per document entry. A null entry still gets a row, with its
            // legal name field hidden.
            cvPanDetails.removeAllViews()
            val documentDetails = outlet.documentDetails
            documentDetails?.forEach { pan ->
                val panDetailBinding = PanDetailItemBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    cvPanDetails,
                    true
                )

                panDetailBinding.layoutLegalName.visibility = (pan != null).toVisibility()
                panDetailBinding.layoutLegalName.hint = pan?.legalEntityName
                panDetailBinding.etLegalName.setText(pan?.text)

                // True when the document is verified or has a CTA. Verified shows a green
                // "Verified"; unverified with a CTA shows a red, enabled "Verify"; unverified
                // without a CTA shows a disabled "Verify".
                val isVerified = (pan?.isVerified == true) || (pan?.cta != null)

                panDetailBinding.tvStatus.setup(
                    text = if (pan?.isVerified == true) "Verified" else "Verify",
                    textColor = if (pan?.isVerified == true) "#24963F" else "#EF4F5F",
                    iconCode = if (pan?.isVerified == true) pan?.icon else null,
                    isEnabled = isVerified
                )

                val font = if (pan?.isVerified == true) AppFonts.verifiedStatus else AppFonts.unverifiedStatus

                panDetailBinding.tvStatus.typeface = ResourcesCompat.getFont(
                    requireContext(),
                    font
                )


                // The click hands the CTA action to the view model, which receives null when the
                // entry or its CTA is null.
                panDetailBinding.tvStatus.setOnClickListener { onPanVerifyClicked(pan, it) }

            }

            outletAddressView.setText(outlet.formattedOutletAddress)
        }
    }

    private fun onContactActionClicked(contactUsV2: ContactUsV2, view: View) {
        // Returns without redirecting when the entry has no action or the action has no
        // actionType.
        val action = contactUsV2.action ?: return
        val navAction = RedirectionAction(
            actionType = action.actionType ?: return,
            actionData = action.actionData.toJsonString(),
            otherConfigs = arrayOf(),
            trackingParams = action.trackingParams.toJsonString()
        )
        RedirectionController.redirectActionFromFragment(this, navAction)
    }

    private fun onPanVerifyClicked(pan: PanDetails?, view: View) {
        viewModel.handleCtaAction(pan?.cta?.action)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 11 with RESULT_OK reloads the same outlet through editOutletResume; code 11
        // with any other result does nothing, and other codes go to the superclass.
        when (requestCode) {
            11 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val outletId = arguments?.getInt("outlet_id") ?: 0
                    viewModel.editOutletResume(outletId)
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
