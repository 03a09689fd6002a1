/*
 * Builds the edit-profile screen: it inflates the layout, wires input and click listeners that
 * forward to HPProfileVM, and redraws the views whenever the view model publishes the signed-in
 * user. The view model comes from the activity's ViewModelProvider, so other fragments of the same
 * activity share its state. onViewCreated registers the listeners, then the observers, and then
 * calls viewModel.resume(isUpdate = true). Each signedInUserEvent re-runs bindUser, which resets
 * the verify buttons and rebuilds the contact rows from the global configuration.
 */
package com.elsavo.app.profile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.DrawableIds
import com.elsavo.app.AppFonts
import com.elsavo.app.databinding.ContactItemBinding
import com.elsavo.app.databinding.EditProfileBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import androidx.core.widget.doAfterTextChanged
import app.core.AppUtils
import com.elsavo.app.hpuikit.atom.setIconText
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener
import com.elsavo.app.hpuikit.utilities.toIconText
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.model.KeyboardUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ContactUsV2
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.dpToPx

class HPEditProfileFragment : BaseHPFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is destroyed.
     */
    private var _binding: EditProfileBinding? = null
    /**
     * The !! check throws a NullPointerException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding: EditProfileBinding
        get() = _binding!!
    /**
     * Created on first access, and createViewModel calls requireActivity(), so this must not be
     * read before the fragment is attached.
     */
    private val viewModelDelegate by lazy { createViewModel() }
    private val viewModel: HPProfileVM get() = viewModelDelegate

    /**
     * All four observers use viewLifecycleOwner, so they are removed with the view and added again
     * each time onViewCreated runs.
     */
    private fun observeViewModel() {

        viewModel.signedInUserEvent.observe(
            viewLifecycleOwner
        ) { signedInUserResponse ->
            bindUser(signedInUserResponse)
        }

        viewModel.profileSavedEvent.observe(
            viewLifecycleOwner
        ) {
            // A completed save closes this screen by popping the activity's back stack; the
            // null-checked call does nothing once the fragment is detached.
            this.activity?.supportFragmentManager?.popBackStack()
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            showError(error)
        }

        viewModel.redirectionEvent.observe(
            viewLifecycleOwner
        ) { action ->
            RedirectionController.redirectActionFromFragment(
                this,
                action
            )
        }
    }

    private fun setupListeners() {
        binding.apply {
            // header title
            tvTitle.setIconText("Edit Details")

            // on back press
            backHiv.setDebouncedClickListener {
                activity?.supportFragmentManager?.popBackStack()
            }

            // on name change
            userNameTiet.doAfterTextChanged { editable ->
                val text = editable?.toString().orEmpty()
                // Blank or locally invalid text shows the verify button but disables it and never
                // reaches the view model; for example, an empty field leaves a visible, disabled
                // button.
                if(text.isBlank() || !AppUtils.isValidAccountName(text)) {
                    bVerifyName.visibility = true.toVisibility()
                    bVerifyName.isEnabled = false
                    return@doAfterTextChanged
                }
                // Only text that passes the local check gets here; the callback's flag decides
                // visibility, and a shown button is always enabled.
                viewModel.validateUserName(text) { enable ->
                    bVerifyName.visibility = enable.toVisibility()
                    bVerifyName.isEnabled = true
                }
            }

            // on edit name
            bVerifyName.setOnClickListener {
                // The flag tells the view model which field to save.
                viewModel.saveProfileInfo(isName = true)
            }

            // on email change
            userEmailTiet.doAfterTextChanged { editable ->
                val text = editable?.toString().orEmpty()
                // Uses the same rule as the name field: the view model is asked only after
                // AppUtils.isValidEmail passes.
                if(text.isBlank() || !AppUtils.isValidEmail(text)) {
                    bVerifyEmail.visibility = true.toVisibility()
                    bVerifyEmail.isEnabled = false
                    return@doAfterTextChanged
                }
                viewModel.validateEmail(text) { enable ->
                    bVerifyEmail.visibility = enable.toVisibility()
                    bVerifyEmail.isEnabled = true
                }
            }

            bVerifyEmail.setOnClickListener {
                viewModel.saveProfileInfo(isEmail = true)
            }

            // on mobile number
            tvMobileNumber.setOnClickListener {
                // The phone number is null when no user has been loaded yet.
                viewModel.postContactData("profile", viewModel.signedInUser?.user?.phoneNumber)
            }

            // on GST consent toggle
            cBusinessGSTIN.setOnCheckedChangeListener { v, isChecked ->
                if(ViewUtils2.isToggleBlocked(v) || !v.isPressed) return@setOnCheckedChangeListener
                // The guard above skips changes not made by a press, so the isChecked assignment
                // in bindUser never triggers a save; blockToggle then makes isToggleBlocked reject
                // further toggles while the view stays blocked.
                ViewUtils2.blockToggle(v)
                // The status is set before saving so that the save reads the new toggle value.
                viewModel.setEditProfileStatus(isChecked)
                viewModel.saveProfileInfo(isInstitution = true)
            }

            // on pan details
            tvPanVerify.setOnClickListener {
                viewModel.openPanDetails()
            }

            // delete account
            bDeleteAccount.setOnClickListener {
                viewModel.validateDeleteAccount()
            }

            // on scroll change toolbar elevation
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // View.setOnScrollChangeListener exists only from API 23, so on older devices the
                // toolbar keeps the elevation set by the layout.
                scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    if(scrollY == 0) {
                        // At the very top the toolbar has no shadow; any scroll offset above zero
                        // gives a 4dp elevation.
                        hpToolbar.elevation = 0.dpToPx().toFloat()
                    }
                    else {
                        hpToolbar.elevation = 4.dpToPx().toFloat()
                    }
                }
            }
        }
    }

    // bind signed in user data to the views
    private fun bindUser(signedInUserResponse: SignedInUserResponse?) {

        // The keyboard is hidden before redrawing, because a save also leads back here through
        // signedInUserEvent.
        KeyboardUtils.hideKeyboard(activity, binding.root)

        binding.apply {
            // The setText calls below fire the doAfterTextChanged listeners registered in
            // setupListeners, so the buttons' final state comes from that validation, not from
            // these lines.
            bVerifyName.visibility = false.toVisibility()
            bVerifyEmail.visibility = false.toVisibility()
            userEmailTiet.clearFocus()
            userNameTiet.clearFocus()

            val user = signedInUserResponse?.user
            val account = signedInUserResponse?.account

            // user info related
            userNameTiet.setText(user?.name)
            tvMobileNumber.setText(user?.phoneNumber)
            userEmailTiet.setText(user?.email)

            // dynamic other info
            val profileMeta = GetConfigTask.getConfiguration?.profileMeta
            // With no configuration loaded, contactItems is null, no rows are added and the
            // contact list is hidden.
            val contactItems = GetConfigTask.getConfiguration?.contactUsList
            tvSupport.setIconText(
                profileMeta?.supportText,
                drawableRes = DrawableIds.supportIcon,
                isTranslateAnimationEnabled = !profileMeta?.supportText.isNullOrBlank()
            )

            // Old rows are removed first so that repeated user emissions do not add the same rows
            // twice.
            llContactUs.removeAllViews()
            // Each item inflates one row that is attached straight to llContactUs, because
            // attachToRoot is true.
            contactItems?.forEach { item ->
                ContactItemBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    llContactUs,
                    true
                ).run {
                    tvAccountDetails.setIconText(
                        item.title,
                        isBold = true,
                        isTranslateAnimationEnabled = !item.title.isNullOrBlank()
                    )

                    // The icon is hidden when its unicode turns into blank text, and its colour is
                    // applied only when it parses.
                    tvAccountDetailsIcon.let { tv ->
                        tv.text = item.icon?.iconUnicode.toIconText()
                        item.icon?.color.parseColorOrNull()?.let { c -> tv.setTextColor(c) }
                        tv.visibility = (!item.icon?.iconUnicode.toIconText().isBlank()).toVisibility()
                    }
                    clContact.setOnClickListener {
                        // The fragment is named explicitly because this inside run refers to the
                        // row binding.
                        openContactUs(item, this@HPEditProfileFragment)
                    }
                }
            }
            llContactUs.visibility =
                (!contactItems.isNullOrEmpty()).toVisibility()

            // pan related
            val panDetail = account?.panDetails
            tvPanNumber.text = panDetail?.text
            tvVentureName.text = panDetail?.legalEntityName
            // A verified PAN shows green "Verified" with its icon; otherwise, including when there
            // is no PAN, it shows red "Verify" with no icon, and the animation runs only when
            // panDetail exists.
            tvPanVerify.setIconText(
                if (panDetail?.isVerified == true) "Verified" else "Verify",
                color = if(panDetail?.isVerified == true) "#24963F" else "#EF4F5F",
                iconText = if (panDetail?.isVerified == true) panDetail.icon else null,
                isTranslateAnimationEnabled = panDetail != null
            )

            // verify
            tvPanVerify.typeface = ResourcesCompat.getFont(
                requireContext(),
                if(panDetail?.isVerified == true) AppFonts.verifiedFont else AppFonts.unverifiedFont
            )

            // business related

            val businessDetail = account?.businessDetails

            tvBusinessGstin.setText(businessDetail?.text)
            etBusinessGstin.hint = businessDetail?.placeHolderText

            // The GSTIN input is shown only when the business detail has non-blank text.
            etBusinessGstin.visibility = (!businessDetail?.text.isNullOrBlank()).toVisibility()

            // institutional account info
            tvInstitutionName.text =
                GetConfigTask.getConfiguration
                    ?.institutionalAccountMeta?.heading
            tvInstitutionDescription.text =
                GetConfigTask.getConfiguration
                    ?.institutionalAccountMeta?.subHeading

            // Only the exact value "ON" checks the box; null or any other value unchecks it, and
            // because the box is not pressed, its listener ignores the change.
            cBusinessGSTIN.isChecked = signedInUserResponse?.preferences?.gstConsentToggleState == "ON"

            // check delete account meta
            GetConfigTask.getConfiguration?.let {
                // The delete button is shown only when a configuration exists and allowDelete is
                // true; a missing configuration or flag hides it.
                bDeleteAccount.visibility = (it.deleteAccountMeta?.allowDelete ?: false).toVisibility()
            } ?: run {
                bDeleteAccount.visibility = false.toVisibility()
            }
        }

    }

    private fun openContactUs(contactUs: ContactUsV2, fragment: HPEditProfileFragment) {
        // Returns without redirecting when the action is null; the ?: return on actionType
        // likewise leaves the method before any redirect is built.
        val action = contactUs.action ?: return
        RedirectionController.redirectActionFromFragment(fragment,
            RedirectionController.RedirectionAction(
                actionType = action.actionType ?: return,
                actionData = JsonUtils.toJson(action.actionData),
                otherConfigs = arrayOf(),
                trackingParams =
                JsonUtils.toJson(action.trackingParams)
            )
        )
    }

    /**
     * Scoped to the activity, so the same HPProfileVM instance is shared with the activity's other
     * fragments.
     */
    private fun createViewModel() = ViewModelProvider(requireActivity()).get(HPProfileVM::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        _binding = EditProfileBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are applied only to the toolbar.
        applyWindowInsets(binding.hpToolbar)
        setupListeners()
        observeViewModel()
        // Called last, after the listeners and observers are in place, so both text listeners and
        // the user observer exist when data arrives.
        viewModel.resume(isUpdate = true)
    }

    companion object {
        /**
         * Takes no arguments; the screen loads everything from the shared view model and the
         * global configuration.
         */
        fun newInstance() = HPEditProfileFragment()
    }

}
