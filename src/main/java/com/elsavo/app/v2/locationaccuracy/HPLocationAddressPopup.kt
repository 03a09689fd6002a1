/*
 * Shows a bottom sheet that cannot be cancelled by the user and collects the outlet, address and
 * contact details for a location. newInstance stores every input in the fragment arguments.
 * onViewCreated gets a fragment-scoped view model, passes it those arguments, attaches the floor
 * list, wires the inputs and then subscribes to the view model's LiveData. Each text field pushes
 * its text to the view model on every edit and sets its own error label. The view model sets the
 * title, floors, section visibility, the submit button's enabled state and the loader. When it
 * emits a confirmed address, the host activity receives it and the popup dismisses itself.
 */
package com.elsavo.app.v2.locationaccuracy

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.AppFonts
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.LocationAddressPopupBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.Floor
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError

class HPLocationAddressPopup : BaseHPBottomSheetFragment() {

    companion object {
        /**
         * canonicalName returns a nullable String, so getLogTag also returns String?.
         */
        private val TAG = HPLocationAddressPopup::class.java.canonicalName
        fun getLogTag() = TAG

        /**
         * Arguments go into a Bundle so they survive fragment recreation, and the view model reads
         * them back in restoreScreenSource. The keys are mixed-case, for example
         * "IsOutletNameOptional" and "NextButtonLocationTrackingData", so a reader must use
         * exactly these strings.
         */
        fun newInstance(
            poId: Int?,
            lat: Double,
            lng: Double,
            outletId: Int,
            floorData: List<Floor>,
            addressHeading: String,
            addressSubHeading: String,
            cityId: Int,
            zoneId: Int,
            subZoneId: Int,
            actionSource: String?,
            popupHeading: String?,
            IsOutletNameOptional: Boolean,
            GetPersonalDetails: Boolean,
            SourcePage: String?,
            nextButtonLocationTrackingData: String?
        ) = HPLocationAddressPopup().apply {
            arguments = Bundle().apply {
                // A null poId leaves the key out entirely, so Bundle.getInt on "poId" returns its
                // default of 0.
                poId?.let { putInt("poId", it) }
                putDouble("lat", lat)
                putDouble("lng", lng)
                putInt("outletId", outletId)
                // putParcelableArrayList needs an ArrayList of Parcelable, so the list is copied
                // and Floor must be Parcelable.
                putParcelableArrayList("floorData", ArrayList(floorData))
                putString("addressHeading", addressHeading)
                putString("addressSubHeading", addressSubHeading)
                putInt("cityId", cityId)
                putInt("zoneId", zoneId)
                putInt("subZoneId", subZoneId)
                putString("actionSource", actionSource)
                putString("popupHeading", popupHeading)
                putBoolean("IsOutletNameOptional", IsOutletNameOptional)
                putBoolean("GetPersonalDetails", GetPersonalDetails)
                putString("SourcePage", SourcePage)
                putString("NextButtonLocationTrackingData", nextButtonLocationTrackingData)
            }
        }
    }

    /**
     * Implemented by the host activity.
     * Called once the address is confirmed, before the popup dismisses itself.
     */
    fun interface AddressListener {
        /**
         * onAddressConfirmed calls this before it dismisses the popup, so the host sees the result
         * while the popup is still attached.
         */
        fun onAddressSelected(heading: String, subHeading: String, details: String)
    }

    /**
     * Assigned in onCreateView and read in onDestroyView and by every view helper, so it is only
     * valid while a view exists.
     */
    private lateinit var binding: LocationAddressPopupBinding
    private lateinit var viewModel: HPLocationAddressPopupVM
    private var listener: AddressListener? = null

    /**
     * createAdapter reads viewModel, so the adapter must not be touched before onViewCreated
     * assigns it. One adapter instance lasts for the fragment's lifetime and is re-attached each
     * time setData runs.
     */
    private val adapter by lazy { createAdapter() }

    override fun getTheme() = ThemeIds.bottomSheetTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement AddressListener. Otherwise this cast throws ClassCastException
        // when the fragment attaches.
        listener = context as AddressListener
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to stop it keeping a reference to
        // the destroyed RecyclerView.
        binding.rvFloors.adapter = null
        super.onDestroyView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside do not close the sheet, so it closes only through ivClose
        // or after an address is confirmed.
        isCancelable = false
    }

    /**
     * Opens fully expanded instead of at the collapsed peek height.
     */
    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply { behavior.state = BottomSheetBehavior.STATE_EXPANDED }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LocationAddressPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel must be assigned before setData, because setData first touches the lazy
        // adapter, which is built from viewModel.
        viewModel = ViewModelProvider(this)[HPLocationAddressPopupVM::class.java]
        viewModel.restoreScreenSource(arguments)
        setData()
        bindListeners()
        observeViewModel()

    }

    private fun createAdapter() =
        WidgetAdapter<WidgetType<*, *>>(viewModel)


    private fun handleError(error: HPError?) = showError(error)

    /**
     * House number, street and both of their error labels are always shown or hidden together.
     */
    private fun setAddressFieldsVisible(show: Boolean) {
        binding.etHouseNo.visibility = ViewUtils2.toVisibility(show)
        binding.tvHouseNoErr.visibility = ViewUtils2.toVisibility(show)
        binding.etStreet.visibility = ViewUtils2.toVisibility(show)
        binding.tvStreetErr.visibility = ViewUtils2.toVisibility(show)
    }

    private fun setOutletNameHint(isOptional: Boolean) {
        binding.etOutletName.hint =
            if (isOptional) "Outlet name (optional)"
            else "Outlet name"
    }

    private fun setUserDetailsVisible(visible: Boolean) {
        binding.tvYourDetails.visibility = ViewUtils2.toVisibility(visible)
        binding.tilEmail.visibility = ViewUtils2.toVisibility(visible)
        binding.tvAlternatePhone.visibility = ViewUtils2.toVisibility(visible)
        binding.tilPhone.visibility = ViewUtils2.toVisibility(visible)
    }

    /**
     * Both cards are reset to the neutral style every time visibility changes, which clears any
     * earlier highlight. The view model's stored selection is not reset here.
     */
    private fun setSelectionVisible(visible: Boolean) {
        applyCardStyle(binding.yesMcv, binding.noMcv)
        binding.llYesNoSelection.visibility = ViewUtils2.toVisibility(visible)
    }

    /**
     * Gives the chosen card the highlight background and stroke with bold text, and resets the
     * other card to neutral. Fonts change only while a context is attached.
     */
    private fun applySelectionStyle(
        selectedCard: MaterialCardView,
        otherCard: MaterialCardView,
        selectedText: AppCompatTextView,
        otherText: AppCompatTextView
    ) {
        selectedCard.setCardBackgroundColor(Color.parseColor("#FFF5F6"))
        selectedCard.strokeColor = Color.parseColor("#EF4F5F")
        otherCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
        otherCard.strokeColor = Color.parseColor("#E0E4EB")

        context?.let { ctx ->
            selectedText.setTypeface(ResourcesCompat.getFont(ctx, AppFonts.fontBold))
            otherText.setTypeface(ResourcesCompat.getFont(ctx, AppFonts.fontRegular))
        }
    }

    private fun applyCardStyle(yesCard: MaterialCardView, noCard: MaterialCardView) {
        yesCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
        yesCard.strokeColor = Color.parseColor("#E0E4EB")
        noCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
        noCard.strokeColor = Color.parseColor("#E0E4EB")
        context?.let { ctx ->
            binding.yesHitv.setTypeface(ResourcesCompat.getFont(ctx, AppFonts.fontRegular))
            binding.noHitv.setTypeface(ResourcesCompat.getFont(ctx, AppFonts.fontRegular))
        }
    }

    private fun bindListeners() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.btnLocationPopupSubmit.setOnClickListener { onSubmitClick(it) }

        // The error label here is decided from the raw text, for example it is shown once the
        // field becomes empty, independent of any check the view model does.
        binding.etOutletName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setOutletName(s.toString())
                binding.tvNameErr.visibility = ViewUtils2.toVisibility(
                    s.toString().isEmpty()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etPincode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setPincode(s.toString())
                // The pincode error shows unless the text is exactly six characters, so "12345"
                // shows it and "123456" hides it. Digits are not checked here.
                binding.tvPinErr.visibility = ViewUtils2.toVisibility(
                    s.toString().length != 6
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setAddress(s.toString())
                // At least 10 characters are needed, so a 9-character address still shows the
                // error.
                binding.tvAddressErr.visibility = ViewUtils2.toVisibility(
                    s.toString().length < 10
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.userNameTiet.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setUserName(s.toString())
                binding.tvNameUserErr.visibility = ViewUtils2.toVisibility(
                    s.toString().isEmpty()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.userEmailTiet.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setUserEmail(s.toString())
                // An empty string does not match Patterns.EMAIL_ADDRESS, so clearing the field
                // shows the email error.
                binding.tvEmailErr.visibility = ViewUtils2.toVisibility(
                    !Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etComment.addTextChangedListener(object : TextWatcher {
            // The comment field has no error label and is forwarded without any check.
            override fun afterTextChanged(s: Editable?) = viewModel.setComment(s.toString())
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.yesMcv.setOnClickListener { onYesClick(it) }
        binding.noMcv.setOnClickListener { onNoClick(it) }
    }

    private fun onCloseClick(view: View) = dismiss()

    private fun onYesClick(view: View) {
        applySelectionStyle(
            selectedCard = binding.yesMcv,
            otherCard = binding.noMcv,
            selectedText = binding.yesHitv,
            otherText = binding.noHitv
        )
        viewModel.setYesNoSelected(true)
    }

    private fun onNoClick(view: View) {
        applySelectionStyle(
            selectedCard = binding.noMcv,
            otherCard = binding.yesMcv,
            selectedText = binding.noHitv,
            otherText = binding.yesHitv
        )
        viewModel.setYesNoSelected(false)
    }

    private fun onSubmitClick(view: View) {
        // Tracking data is sent before the submit request, and a null value skips tracking.
        viewModel.nextButtonTrackingData()?.let { AnalyticsTracker.actionFromJson(it) }
        viewModel.submitAddress()
    }

    private fun setData() {
        // With no item animator, updateItems replaces the floor rows without change animations.
        binding.rvFloors.itemAnimator = null
        binding.rvFloors.adapter = adapter
        viewModel.loadData()
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they drop when the view is destroyed and
        // are added fresh on recreation without duplicates.
        viewModel.titleEvent.observe(viewLifecycleOwner, { showTitle(it) })
        viewModel.floorsEvent.observe(viewLifecycleOwner, { showFloors(it) })
        viewModel.selectionVisibleEvent.observe(viewLifecycleOwner, { onYesNoChanged(it) })
        viewModel.nextEnabledEvent.observe(viewLifecycleOwner, { setNextEnabled(it) })
        viewModel.addressConfirmedEvent.observe(viewLifecycleOwner, { onAddressConfirmed(it) })
        viewModel.errorEvent.observe(viewLifecycleOwner, { handleError(it) })
        viewModel.loadingEvent.observe(viewLifecycleOwner, { toggleProgress(it) })
        viewModel.addressFieldsVisibleEvent.observe(
            viewLifecycleOwner,
            { setAddressFieldsVisible(it) }
        )
        viewModel.outletNameHintEvent.observe(viewLifecycleOwner, { setOutletNameHint(it) })
        viewModel.userDetailsVisibleEvent.observe(
            viewLifecycleOwner,
            { setUserDetailsVisible(it) }
        )
    }

    private fun showTitle(title: String) {
        binding.tvLocationPopupHeading.text = title
    }

    private fun showFloors(floors: List<WidgetType<*, *>>) = adapter.updateItems(floors)

    /**
     * Hides the keyboard whenever the yes/no row is shown or hidden, so the row is not covered by
     * open text input.
     */
    private fun onYesNoChanged(isVisible: Boolean) {
        setSelectionVisible(isVisible)
        ViewUtils2.hideKeyboard(binding.root)
    }

    private fun setNextEnabled(enabled: Boolean) {
        binding.btnLocationPopupSubmit.isEnabled = enabled
    }

    private fun toggleProgress(loading: Boolean) {
        // If fetchLoadingDialog returns null, neither showing nor hiding happens.
        if (loading) fetchLoadingDialog()?.show() else fetchLoadingDialog()?.dismiss()
    }

    /**
     * The Triple holds heading, subheading and details, in that order.
     */
    private fun onAddressConfirmed(result: Triple<String, String, String>) {
        listener?.onAddressSelected(
            heading = result.first,
            subHeading = result.second,
            details = result.third
        )
        dismiss()
    }
}
