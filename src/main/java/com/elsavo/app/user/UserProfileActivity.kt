/*
 * Shows the signed-in user's profile: name, email, phone, city, a resend-verification prompt, a
 * WhatsApp updates switch and a list of outlet cards that expand and collapse. onCreate binds the
 * views, hides the edit controls, wires the listeners, subscribes to the view model's LiveData and
 * then calls refreshProfile. refreshProfile renders from SignedInUserStore when a user is cached,
 * otherwise asks the view model to fetch one, and it fetches outlets on every call.
 * SignedInUserStore is the shared state: the userDetails observer saves into it before
 * renderUserDetails reads from it. Edit screens are started for a result, and onActivityResult
 * either patches the store directly (name) or refetches (email, phone).
 */
package com.elsavo.app.user

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import app.action.ActionNavigator
import app.base.BaseActivity2
import com.elsavo.app.R
import com.elsavo.app.hpuikit.atom.HPIconTextView
import app.databinding.LabelsBinding2 as LayoutProfileOutletsBinding
import kotlinx.coroutines.launch
import app.model2.NotificationStatus
import app.model2.OutletsResponse2
import app.model2.SwitchState
import app.networking.ApiEndpoints
import app.text.hapticFeedback
import app.text.isCheckedProgrammatically
import app.text.setCheckedProgrammatically
import app.userprofile.UserProfileViewModel as UserProfileVM
import app.elsavo.utilities.CityListCache
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore

class UserProfileActivity : BaseActivity2() {

    private lateinit var emailVerifyFrameLayout: FrameLayout

    private lateinit var userNameText: TextView

    private lateinit var emailText: TextView

    private lateinit var phoneNumberText: TextView

    private lateinit var editNameButton: ImageView

    private lateinit var editEmailButton: ImageView

    private lateinit var editPhoneButton: ImageView

    private lateinit var changePasswordButton: TextView

    /**
     * Nullable, unlike the other views: assigned in onCreate and dereferenced with !! in
     * renderUserDetails, so the layout must contain city_text.
     */
    private var cityText: TextView? = null

    private lateinit var outletsLL: LinearLayout

    private lateinit var whatsappUpdateTitle: HPIconTextView
    /**
     * Set from code through setCheckedProgrammatically; its listener returns early when
     * isCheckedProgrammatically is set, so only user taps reach the view model.
     */
    private lateinit var whatsappUpdateSwitch: SwitchCompat

    /**
     * Starts as an empty string, is overwritten by each renderUserDetails call, and is passed to
     * ChangePasswordActivity as the "phoneNumber" extra.
     */
    private var currentPhoneNumber: String? = ""

    private lateinit var viewModel: UserProfileVM

    /**
     * One instance per outlet card. It keeps no flag of its own: the expanded state is read back
     * from the footer text each time it is clicked.
     */
    private class SeeMoreLessClickListener(
            private val labels: LayoutProfileOutletsBinding,
            private val seeMoreText: String,
            private val seeLessText: String
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Footer showing seeMoreText means collapsed, so the click expands the card. Any other
            // text, null included, takes the collapse branch.
            if (labels.footerText.text?.toString() == seeMoreText) {
                labels.footerText.text = seeLessText
                labels.labelGroup.visibility = View.VISIBLE
            } else {
                labels.footerText.text = seeMoreText
                labels.labelGroup.visibility = View.GONE
            }
        }
    }

    /**
     * A null response, null outlets or an empty list hides the container. Otherwise every card is
     * rebuilt from scratch, in list order.
     */
    private fun renderOutlets(response: OutletsResponse2?) {
        val outlets = response?.outlets

        if (!outlets.isNullOrEmpty()) {
            outletsLL.visibility = View.VISIBLE
            // The outlets observer can fire again, for example after onRetry calls fetchOutlets,
            // so old cards are cleared first to avoid duplicates.
            outletsLL.removeAllViews()

            for (outlet in outlets) {
                // attachToParent is true, so each inflated card is already added to outletsLL. Its
                // price field later gets the signed-in account's organization name, the same text
                // on every card.
                val labelsLayout = LayoutProfileOutletsBinding.inflate(
                        LayoutInflater.from(this),
                        outletsLL,
                        true
                )

                //region Outlet title
                labelsLayout.titleText.text = outlet.outletName
                //endregion Outlet title

                //region Address
                //region Address line
                val outletAddress = outlet.outletAddress
                // Every address part is null-safe, so an outlet with no address still yields a
                // card, just with a null subtitle.
                val outletAddressLine = outletAddress?.addressLine
                //endregion Address line

                //region City
                val outletCity = CityListCache
                        .getCityById(outletAddress?.cityId ?: -1)
                // A missing cityId is looked up as -1. cityName is null whenever the cache has no
                // matching city.
                val cityName = outletCity?.name
                //endregion City

                //region Zipcode
                val outletZipcode = outletAddress?.zipcode
                //endregion Zipcode

                //region Address
                val address = if (
                        outletAddressLine != null
                        && cityName != null
                        && outletZipcode != null
                ) {
                    "$outletAddressLine, $cityName - $outletZipcode"
                } else {
                    // The subtitle gets null when any of line, city name or zipcode is missing, so
                    // a partial address is never shown. With line "A", city "B" and zipcode "C"
                    // the subtitle is "A, B - C".
                    null
                }
                //endregion Address

                //region Assignment to view
                labelsLayout.subtitleText.text = address
                //endregion Assignment to view
                //endregion Address

                //region Organization name
                val organizationName = SignedInUserStore
                        .signedInUser
                        ?.account
                        ?.organizationName
                //endregion Organization name

                //region Organization name assignment
                labelsLayout.priceText.text = organizationName
                //endregion Organization name assignment

                //region Delivery time
                labelsLayout.discountText.text = outlet.deliveryTime
                //endregion Delivery time

                //region Email
                labelsLayout.totalText.text = outlet.email
                //endregion Email

                //region Phone number
                labelsLayout.noteText.text = outlet.phoneNumber
                //endregion Phone number

                //region See more/less
                //region See more/less texts
                val seeMoreText = getString(R.string.outlet_see_more_text)
                // These same strings are given to the listener, which compares the footer text
                // against seeMoreText to decide which way to toggle.
                val seeLessText = getString(R.string.outlet_see_less_text)
                //endregion See more/less texts

                //region Assignment to view
                labelsLayout.footerText.text = seeMoreText
                //endregion Assignment to view

                //region Labels hide
                labelsLayout.labelGroup.visibility = View.GONE
                //endregion Labels hide

                //region Listener assignment
                labelsLayout.footerText.setOnClickListener(
                        SeeMoreLessClickListener(
                                labels = labelsLayout,
                                seeMoreText = seeMoreText,
                                seeLessText = seeLessText
                        )
                )
                //endregion Listener assignment
                //endregion See more/less
            }
        } else {
            // An empty result hides the container but leaves any previously added cards inside it.
            outletsLL.visibility = View.GONE
        }
    }

    /**
     * Requires SignedInUserStore.signedInUser and its user to be non-null, because of the !!
     * below. It is called only from refreshProfile's cached branch and from the userDetails
     * observer right after the store is saved.
     */
    private fun renderUserDetails() {
        //region User
        val user = SignedInUserStore.signedInUser!!.user!!
        //endregion User

        //region Details
        val userName = user.name
        val email = user.email
        val phoneNumber = user.phoneNumber
        // emailConfirmed is nullable; it is dereferenced with !! further down, so it must be set.
        val isEmailVerified = user.emailConfirmed
        //endregion Details

        //region Assignment to views
        userNameText.text = userName
        emailText.text = email
        phoneNumberText.text = phoneNumber
        currentPhoneNumber = phoneNumber
        //endregion Assignment to views

        //region Visibility
        editNameButton.visibility = View.VISIBLE
        // The edit controls, hidden in onCreate, appear only once real user details have been
        // rendered.
        editEmailButton.visibility = View.VISIBLE
        editPhoneButton.visibility = View.VISIBLE
        changePasswordButton.visibility = View.VISIBLE
        //endregion Visibility

        whatsappUpdateTitle.text = "Order updates on WhatsApp"
        // The switch is checked only when the user's WhatsApp status equals NotificationStatus.On;
        // any other status leaves it unchecked.
        whatsappUpdateSwitch.setCheckedProgrammatically(user.getWhatsappNotificationStatus() == NotificationStatus.On)

        //region City
        val signedInUserOutlet = SignedInUserStore
                .signedInUser
                ?.outlet
        val outletAddress = signedInUserOutlet?.outletAddress
        val cityId = outletAddress?.cityId
        // The city comes from the signed-in user's outlet. When there is no cityId, cityText keeps
        // whatever text it already had.
        if (cityId != null) {
            val cityName = CityListCache
                    .getCityById(cityId)?.name
            cityText!!.text = cityName
        }
        //endregion City

        emailVerifyFrameLayout.removeAllViews()
        // The frame is emptied on every render, so repeated renders never stack prompts. A new
        // prompt is inflated only while the email is unconfirmed.
        if (!isEmailVerified!!) {
            // Inflated with no parent, so the root's layout_ attributes are not applied; addView
            // below gives it the frame's default layout params.
            val resendEmailLayout = LayoutInflater.from(this)
                    .inflate(R.layout.resend_email, null)

            resendEmailLayout.findViewById<Button>(R.id.resend_email_button)
                    .setOnClickListener {
                        resendEmail()
                    }

            emailVerifyFrameLayout.addView(resendEmailLayout)
        }
    }

    /**
     * The result does not return here; it arrives through the userDetails observer, which stores
     * it and re-renders.
     */
    private fun refreshUserDetails() {
        viewModel.fetchUserDetails()
    }

    private fun observeUserProfile() {
        viewModel.outlets.observe(this) { response ->
            renderOutlets(response)
        }

        // The save must come before renderUserDetails, which reads the user from the store, not
        // from response.
        viewModel.userDetails.observe(this) { response ->
            SignedInUserStore
                    .saveSignedInUser(response)
            renderUserDetails()
        }

        // Drives the base class's organism for view-model work; resendEmail shows and dismisses it
        // directly instead.
        viewModel.loading.observe(this) { loading ->
            if (loading) organism.show() else organism.dismiss()
        }

        viewModel.popupEvent.observe(this) { request ->
            ActionNavigator.handleActivityAction(this, request)
        }

        // SwitchState.FirstState means checked; any other state unchecks. Set programmatically, so
        // the toggle listener does not fire back into the view model.
        viewModel.whatsAppEvent.observe(this) { status ->
            whatsappUpdateSwitch.setCheckedProgrammatically(status is SwitchState.FirstState)
        }

        viewModel.snackbarMessage.observe(this) { msg ->
            showToast(msg)
        }

        viewModel.errorMessage.observe(this) { msg ->
            showMessage(msg)
        }

        // The error is handed to the base handler with an empty Bundle.
        viewModel.error.observe(this) { error ->
            handleError(Bundle(), error)
        }
    }

    /**
     * Runs outside the view model. It shows organism, posts to the resend endpoint in a coroutine
     * and dismisses organism before looking at the result.
     */
    private fun resendEmail() {
        organism.show()

        launch(coroutineContext) {
            val result = doPost(ApiEndpoints.LoginEndpoint.resendVerificationEmailUrl())

            organism.dismiss()

            val response = result.first
            // A non-null first element of the result means success. Otherwise the second element
            // is passed on as the error.
            if (response != null) {
                val message = resources.getString(R.string.verification_email_is_sent)
                showToast(message)
            } else {
                handleError(Bundle(), result.second as RequestError?)
            }
        }
    }

    /**
     * Called from onCreate and onRetry. A cached user is rendered at once with no network call,
     * while outlets are requested every time.
     */
    private fun refreshProfile() {
        if (SignedInUserStore.signedInUser == null) {
            refreshUserDetails()
        } else {
            renderUserDetails()
        }

        viewModel.fetchOutlets()
    }

    /**
     * Both type and parcelable are ignored; every retry reruns the whole profile refresh.
     */
    override fun <DATA : Parcelable> onRetry(
        type: String,
        parcelable: DATA?
    ) {
        refreshProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed edit screens change nothing and show no toast.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            // The name is patched locally with no refetch: it updates the label and mutates the
            // cached user in the store. With null data nothing happens, not even the toast.
            EDIT_NAME_REQUEST_CODE -> {
                data?.let {
                    val changedName = it.getStringExtra("changedName")

                    userNameText.text = changedName

                    val message = resources.getString(R.string.name_updated_successfully)
                    showToast(message)

                    SignedInUserStore
                            .signedInUser!!
                            .user!!
                            .name = changedName
                }
            }
            // Email and phone are refetched, so the rendered values and verification prompt come
            // from the fetched details, not from the edit screen.
            EDIT_EMAIL_REQUEST_CODE -> {
                refreshUserDetails()

                val message = resources.getString(R.string.email_updated_successfully)
                showToast(message)
            }
            EDIT_PHONE_REQUEST_CODE -> {
                refreshUserDetails()

                val message = resources.getString(R.string.phone_updated_successfully)
                showToast(message)
            }
            // A password change touches no displayed data, so it only shows a toast.
            CHANGE_PASSWORD_REQUEST_CODE -> {
                val message = resources.getString(R.string.password_updated_successfully)
                showToast(message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_profile)

        // The activity-scoped provider returns the same view model across configuration changes.
        viewModel = ViewModelProvider(this)[UserProfileVM::class.java]

        //region Back
        findViewById<View>(R.id.back)
                .setOnClickListener {
                    onBackPressed()
                }
        //endregion Back

        //region Views from layout
        emailVerifyFrameLayout = findViewById(R.id.user_profile_email_verification_frame)

        userNameText = findViewById(R.id.user_detail_user_name)
        emailText = findViewById(R.id.user_detail_email)
        phoneNumberText = findViewById(R.id.user_detail_phone_number)
        editNameButton = findViewById(R.id.user_detail_edit_name_btn)
        editEmailButton = findViewById(R.id.user_detail_edit_email_btn)
        editPhoneButton = findViewById(R.id.user_detail_edit_phone_btn)
        changePasswordButton = findViewById(R.id.user_detail_change_password_button)
        cityText = findViewById(R.id.city_text)
        outletsLL = findViewById(R.id.outlet_items_ll)
        whatsappUpdateTitle = findViewById(R.id.whatsapp_update_hitv)
        whatsappUpdateSwitch = findViewById(R.id.whatsapp_update_switch)
        //endregion Views from layout

        //region Visibility
        editNameButton.visibility = View.INVISIBLE
        // INVISIBLE rather than GONE keeps their space in the layout until renderUserDetails
        // reveals them.
        editEmailButton.visibility = View.INVISIBLE
        editPhoneButton.visibility = View.INVISIBLE
        changePasswordButton.visibility = View.INVISIBLE
        //endregion Visibility

        //region Listeners
        //region Edit name
        editNameButton.setOnClickListener {
            it.hapticFeedback()
            Intent(this, EditNameActivity::class.java)
                    .let {
                        // Each edit screen gets its own request code so onActivityResult can tell
                        // the results apart.
                        startActivityForResult(it, EDIT_NAME_REQUEST_CODE)
                    }
        }
        //endregion Edit name

        //region Edit email
        editEmailButton.setOnClickListener {
            it.hapticFeedback()
            Intent(this, EditEmailActivity::class.java)
                    .let {
                        startActivityForResult(it, EDIT_EMAIL_REQUEST_CODE)
                    }
        }
        //endregion Edit email

        //region Edit phone
        editPhoneButton.setOnClickListener {
            it.hapticFeedback()
            Intent(this, EditPhoneActivity::class.java)
                    .let {
                        startActivityForResult(it, EDIT_PHONE_REQUEST_CODE)
                    }
        }
        //endregion Edit phone

        changePasswordButton.setOnClickListener {
            it.hapticFeedback()
            val intent = Intent(this, ChangePasswordActivity::class.java).apply {
                // Takes the phone number from the last render; before any render it is the initial
                // empty string.
                putExtra("phoneNumber", getCurrentPhoneNumber())
            }
            startActivityForResult(intent, CHANGE_PASSWORD_REQUEST_CODE)
        }

        // isChecked is the switch's new state, passed on only for changes made by the user.
        whatsappUpdateSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isCheckedProgrammatically) return@setOnCheckedChangeListener

            view.hapticFeedback()
            viewModel.onWhatsAppToggled(isChecked)
        }
        //endregion Listeners

        observeUserProfile()

        // Runs after observeUserProfile has registered the observers that receive its results.
        refreshProfile()
    }

    /**
     * Public accessor for the last rendered phone number; inside this class it feeds the
     * ChangePasswordActivity extra.
     */
    fun getCurrentPhoneNumber(): String? {
        return currentPhoneNumber
    }

    companion object {

        /**
         * Request codes for startActivityForResult, matched again in onActivityResult. Each must
         * be distinct.
         */
        const val EDIT_NAME_REQUEST_CODE = 0
        const val EDIT_EMAIL_REQUEST_CODE = 1
        const val EDIT_PHONE_REQUEST_CODE = 2
        const val CHANGE_PASSWORD_REQUEST_CODE = 3
    }
}
