/*
 * Builds the outlet edit screen from ProfileViewModel state and sends every edit back to that same
 * activity-scoped model, which each listener below reaches through getProfileViewModel. Data flows
 * one way: LiveData emissions fill the email field, the slot field, the contact rows and the Save
 * button, and text watchers and click listeners call view model setters. onViewCreated sets static
 * labels, attaches all observers and only then calls editOutletResume. Leaving the screen always
 * goes through confirmDiscardOutlet; the fragment pops itself only when discardAccountEvent fires.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseHPFragment
import app.core.AppUtils
import app.databinding.AddressFormBinding4 as AddressFormBinding
import app.databinding.InputFormBinding
import androidx.core.widget.doAfterTextChanged
import app.model2.CTA
import app.text.onClickListener
import app.elsavo.utilities.RatingMetaCache
import app.model2.ContactUs
import app.model2.DeliveryTime
import app.model2.OutletContactInfo
import app.model2.OutletDetails
import app.onboarding.DeliveryTimeAdapter
import x6.LayoutIds

/**
 * The outlet edit screen that HPProfileActivity pushes for the outlet that ProfileViewModel's
 * changeOutlet picked: the outlet's email, its delivery slot (picked from the city's slots), its
 * contacts (added, removed and edited a row each) and Save; back asks before dropping changes.
 */
class OrderDetailFragment : BaseHPFragment() {

    /**
     * Assigned in onCreateView; any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AddressFormBinding

    /**
     * Lazy, so requireActivity runs on first use, after the fragment is attached, rather than at
     * construction.
     */
    private val viewModel by lazy { getProfileViewModel(this) }

    /**
     * One popup instance is reused for every tap on the slot field, which is why
     * ShowDeliveryTimeDialog dismisses it before reconfiguring.
     */
    private val popup by lazy { ListPopupWindow(requireContext()) }

    companion object {
        /**
         * Takes no arguments; everything the screen shows comes from the shared view model.
         */
        fun newInstance(): OrderDetailFragment = OrderDetailFragment()

        /** Activity-scoped, as ProfileFragment's, so the outlet it picked is here. */
        internal fun getProfileViewModel(fragment: OrderDetailFragment): ProfileViewModel =
            ViewModelProvider(fragment.requireActivity())[ProfileViewModel::class.java]

        /** Shows the row's error under it while its phone number is not a valid one. */
        internal fun onItemNoteChanged(fragment: OrderDetailFragment, binding: InputFormBinding) {
            val phone = binding.secondInput.text?.trim()?.toString()
            // A blank number counts as valid, so a cleared row hides the error; only a non-blank
            // number that isValidPhoneNumber rejects shows the message.
            if (phone.isNullOrBlank() || AppUtils.isValidPhoneNumber(phone)) {
                binding.formIcon.applyStyle(text = "", isVisible = false)
            } else {
                binding.formIcon.applyStyle(text = fragment.getString(com.evdara.app.R.string.outlet_contact_invalid_phone), isVisible = true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddressFormBinding.inflate(cloneInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ninthActionView.applyStyle(text = getString(com.evdara.app.R.string.edit_outlet_title), isVisible = true)
        binding.emailLayout.hint = getString(com.evdara.app.R.string.outlet_email_hint)
        binding.phoneLayout.hint = getString(com.evdara.app.R.string.outlet_delivery_slot_hint)
        // Not focusable, so tapping it opens no keyboard; the slot changes only through the popup
        // wired in bindOutlet.
        binding.phoneEdit.isFocusable = false
        binding.firstActionView.applyStyle(text = getString(com.evdara.app.R.string.outlet_add_contact), isVisible = true)
        // The close icon and the back press both go to confirmDiscardOutlet; the actual pop
        // happens later, in the discardAccountEvent observer.
        binding.photoImage.onClickListener { viewModel.confirmDiscardOutlet() }
        binding.fourthActionView.onClickListener { viewModel.submitOutletForm() }
        // Each change to the email field pushes its trimmed text, or null, to setOutletPhone.
        binding.emailEdit.doAfterTextChanged { viewModel.setOutletPhone(it?.trim()?.toString()) }
        // Bound to viewLifecycleOwner, so the callback is removed with the view; while enabled it
        // intercepts every back press on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.confirmDiscardOutlet()
        })

        viewModel.whatsAppUpdateStatus.observe(viewLifecycleOwner) { bindOutlet(it) }
        viewModel.outletItems.observe(viewLifecycleOwner) { bindContacts(it.orEmpty()) }
        viewModel.outletSaveButton.observe(viewLifecycleOwner) { bindSaveButton(it) }
        // Safe-called on activity, so an event arriving after detach does nothing.
        viewModel.discardAccountEvent.observe(viewLifecycleOwner) { activity?.supportFragmentManager?.popBackStack() }
        // Called after all four observers are attached, so whatever it triggers reaches bound
        // views.
        viewModel.editOutletResume()
    }

    private fun bindOutlet(info: EditFormModels.EditOutletInfoPOJO?) {
        // With no info or no selected outlet, the fields keep whatever they showed before.
        val outlet = info?.selectedOutlet ?: return
        binding.emailEdit.setText(outlet.email)
        binding.phoneEdit.setText(outlet.deliveryTime)
        val slots = info.outletDeliveryTimesResponse?.deliveryTimeSlots.orEmpty()
        // The listener is rebuilt on each emission with the current slot list; an empty list
        // yields a popup with no entries.
        binding.phoneEdit.onClickListener(ShowDeliveryTimeDialog(binding, popup, slots, this, outlet, info))
        // When the cache has no contactUs, the two contact views are left untouched.
        RatingMetaCache.ratingMeta?.contactUs?.let { contactUs ->
            binding.thirdActionView.applyStyle(text = contactUs.phoneNumber, isVisible = !contactUs.phoneNumber.isNullOrBlank())
            binding.thirdActionView.onClickListener(DialPhoneClickListener(contactUs, this, outlet, info))
            binding.secondActionView.applyStyle(text = contactUs.email, isVisible = !contactUs.email.isNullOrBlank())
            binding.secondActionView.onClickListener(SendEmailClickListener(contactUs, this, outlet, info))
        }
    }

    /** A row a contact, its fields bound to the contact at its index. */
    private fun bindContacts(contacts: List<OutletContactInfo>) {
        // Reads the slots straight from deliveryOptions, not from an observed LiveData.
        val slots = viewModel.deliveryOptions.outletDeliveryTimesResponse?.deliveryTimeSlots.orEmpty()
        // Every emission rebuilds all rows from scratch, so a row's index always matches its
        // position in the latest list.
        binding.chipGroup.removeAllViews()
        contacts.forEachIndexed { index, contact ->
            val row = InputFormBinding.inflate(layoutInflater, binding.chipGroup, true)
            // Text is set before the watchers are attached, so filling a row does not echo its
            // values back to the view model.
            row.firstInput.setText(contact.contactPerson)
            row.secondInput.setText(contact.phoneNumber)
            // Starts hidden even for an invalid stored number; the check first runs on the first
            // edit of either field.
            row.formIcon.applyStyle(text = "", isVisible = false)
            val nameWatcher = RemarkWatcher(row, index, contact, binding, this, slots)
            val nameNoteWatcher = ItemRemarkWatcher(row, index, contact, binding, this, slots)
            // The view model is updated before the error check; a name edit also rechecks the
            // phone, because onItemNoteChanged reads secondInput.
            row.firstInput.doAfterTextChanged { nameWatcher(it); nameNoteWatcher(it) }
            val phoneWatcher = QuantityWatcher(row, index, contact, binding, this, slots)
            val phoneNoteWatcher = ItemNoteWatcher(row, index, contact, binding, this, slots)
            row.secondInput.doAfterTextChanged { phoneWatcher(it); phoneNoteWatcher(it) }
            // The index is fixed at bind time, so it matches the list only as of the last
            // bindContacts.
            row.formImage.onClickListener(QuantityClickListener(index, contact, binding, this, slots))
        }
        // Re-set on every rebind; the min and max arguments are not kept by the listener.
        binding.firstActionView.onClickListener(RefreshClickListener(0, contacts.size, this, slots))
    }

    private fun bindSaveButton(cta: CTA?) {
        // A null CTA leaves the button's current style.
        cta ?: return
        binding.fourthActionView.applyStyle(text = cta.text, textColor = cta.textColor, backgroundColor = cta.bgColor, strokeColor = cta.borderColor)
    }

    internal class ShowDeliveryTimeDialog(private val addressBinding: AddressFormBinding, private val popup: ListPopupWindow,
        private val list: List<DeliveryTime>, private val fragment: OrderDetailFragment,outletDetails: OutletDetails,info: EditFormModels.EditOutletInfoPOJO) : Function1<View, Unit> {
        override fun invoke(p1: View) {
            // Dismissed first because the same instance may still be showing from an earlier tap.
            popup.dismiss()
            popup.setAnchorView(addressBinding.phoneEdit)
            popup.setDropDownGravity(Gravity.BOTTOM)
            popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
            // Width is read at tap time, when the field has been laid out, so the list lines up
            // with it.
            popup.setWidth(addressBinding.phoneEdit.width)
            popup.setAdapter(
                DeliveryTimeAdapter(fragment.requireContext(),
                    LayoutIds.s3,
                    list))

            // Position indexes the same list given to the adapter, so the two always agree.
            popup.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                addressBinding.phoneEdit.setText(list[position].timeSlot)
                popup.dismiss()
                // Shows the chosen slot locally, then reports its timeSlot to selectOutletCity.
                getProfileViewModel(fragment).selectOutletCity(list[position].timeSlot)
            })
            popup.show()
        }
    }

    internal class QuantityClickListener(private val index : Int,outletInfo: OutletContactInfo,addressBinding: AddressFormBinding,
                                       private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<View, Unit> {
        override fun invoke(p1: View) {
            // Removes the contact at the index captured when its row was bound.
            getProfileViewModel(fragment).removeDeliverySlot(index)
        }
    }

    internal class RefreshClickListener(min: Int, max : Int,
                                        private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<View, Unit> {
        override fun invoke(p1: View) {
            getProfileViewModel(fragment).addDeliverySlot()
        }
    }

    internal class QuantityWatcher(private val binding: InputFormBinding, private val position: Int,outletInfo: OutletContactInfo,addressBinding: AddressFormBinding,
                                   private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            binding.formIcon.applyStyle("")
            // Sends the row's trimmed phone text, or null, for this position.
            getProfileViewModel(fragment).setDeliverySlotTime(position, p1?.trim()?.toString())
        }
    }

    internal class RemarkWatcher(private val binding: InputFormBinding, private val position: Int,outletInfo: OutletContactInfo,addressBinding: AddressFormBinding,
                                   private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            binding.formIcon.applyStyle("")
            // Sends the row's trimmed name text, or null, for this position.
            getProfileViewModel(fragment).setDeliverySlotName(position, p1?.trim()?.toString())
        }
    }

    internal class ItemRemarkWatcher(private val binding: InputFormBinding, position: Int,outletInfo: OutletContactInfo,addressBinding: AddressFormBinding,
                                 private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            // Runs after RemarkWatcher in the same callback, so a name edit re-shows the phone
            // error if the number is still invalid.
            onItemNoteChanged(fragment, binding)
        }
    }

    internal class ItemNoteWatcher(private val binding: InputFormBinding, position: Int,outletInfo: OutletContactInfo,addressBinding: AddressFormBinding,
                                   private val fragment: OrderDetailFragment, private val list: List<DeliveryTime>
    ) : Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            // Runs after QuantityWatcher, which has just cleared the label, so the error is set
            // again only if the number is invalid.
            onItemNoteChanged(fragment, binding)
        }
    }

    internal class DialPhoneClickListener(contactUs: ContactUs,private val fragment: OrderDetailFragment,outletDetails: OutletDetails,
                                          info: EditFormModels.EditOutletInfoPOJO) : Function1<View, Unit> {

        override fun invoke(p1: View) {
            // Reads the number from the cache at tap time rather than from the contactUs passed
            // in.
            var call_number: String? = RatingMetaCache.ratingMeta?.contactUs?.phoneNumber

            if (call_number == null || call_number.isBlank()) {
                return
            }

            val activity : Activity? = fragment.activity
            if (activity != null) {
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel: $call_number"))
                activity.startActivity(callIntent)
            }
        }
    }

    internal class SendEmailClickListener(private val contactUs: ContactUs,private val fragment: OrderDetailFragment,outletDetails: OutletDetails,
                                          info: EditFormModels.EditOutletInfoPOJO) : Function1<View, Unit> {

        override fun invoke(emailId: View) {
            // Any exception from building or starting the intent is caught and dropped, so a
            // failed tap does nothing visible.
            try {
                val activity : Activity? = fragment.activity
                if (activity != null) {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = (Uri.parse("mailto:" + contactUs.email))
                    // The chooser lets the user pick which app handles the mailto address.
                    activity.startActivity(Intent.createChooser(intent, "Send Email"))
                }
            } catch (e: Exception) {
                // in case if something goes wrong

            }
        }
    }
}
