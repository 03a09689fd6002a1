/*
 * Backs the profile screens: a change-password form, a profile form (name, phone, email), an
 * outlet form (delivery slot, contact list, email), and the WhatsApp and print-invoice toggles.
 * Each setter writes into one of the form objects and then recomputes that screen's button CTA.
 * The button turns active only when the form validates and differs from the data loaded by
 * resumeProfile or editOutletResume. Every network call goes through the private request helper,
 * which refreshes the shared ApiClient headers. Results reach the UI through popupEvent,
 * errorMessage, loading and the single-shot events; changeOutlet must run before editOutletResume
 * so that the outlet form starts empty.
 */
package app.profile

import app.action.ActionNavigator
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.network.HPApiService
import app.core.AppUtils
import app.melneren.ImageUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model2.CTA
import app.model2.DeliveryTimesPOJO as DeliveryTimesResponse
import app.model2.OutletContactInfo
import app.model2.OutletDetails
import app.model2.OutletsResponse
import app.model2.OutletsResponse2
import app.model2.SignedInUserResponse2
import app.model2.SwitchState
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup as SuccessPopupDialog
import app.popup.HPConfirmationDialog
import app.popup.HPVerifyOTPPopup
import app.popup.HardInvoiceConsentDialog
import app.popup.HardInvoiceSuccessDialog
import resources.DrawableIds
import retrofit2.Response
import app.text.bundleOf
import app.text.parseColorOrNull
import app.text.toJson
import com.google.gson.reflect.TypeToken as TypeReference
import app.elsavo.utilities.RequestError as HpErrorResponse
import app.elsavo.utilities.RatingMetaCache
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.toSingleValueMap
import java.util.regex.Pattern

/**
 * The repository and interactor inherited from BaseViewModel are created in init, so they are
 * ready before any load or submit runs.
 */
class ProfileViewModel(private val app: Application) :
    BaseViewModel<BaseHPRepository, EditFormModels>(app) {

    /**
     * The last signed-in user published to the UI; written by resumeProfile and, after a
     * print-invoice update, from SignedInUserStore.
     */
    val profileLiveData = MutableLiveData<SignedInUserResponse2>()
    val outletLiveData = SingleLiveEvent<OutletsResponse2>()//profile outlet data
    /**
     * The profile loaded by resumeProfile; it is the baseline for hasOutletChanges and supplies
     * the current phone number for the password and profile updates, and stays null until that
     * load finishes.
     */
    var profile: SignedInUserResponse2? = null
    var outlet: OutletsResponse2? = null
    val whatsAppStatusLiveData = SingleLiveEvent<SwitchState>()
    /**
     * The pending debounced WhatsApp request; each new toggle cancels it, so only the latest state
     * is sent.
     */
    private var whatsAppJob: Job? = null
    val printInvoiceEvent = SingleLiveEvent<Any?>()

    val outletDiscardEvent = SingleLiveEvent<Any?>()
    val profileSaveButton = SingleLiveEvent<CTA>()
    /**
     * Edited profile values; the code keeps the name in userPhoneNo, the phone in userEmail and
     * the email in userName, and the comparison, validation and update body all read them that
     * way, so they must change together.
     */
    val profileDetails = EditFormModels.EditProfileFieldsPOJO()

    val resetEvent = SingleLiveEvent<Any?>()
    val passwordButton = SingleLiveEvent<CTA>()
    val discardProfileEvent = SingleLiveEvent<Any?>()
    val passwordRules = SingleLiveEvent<List<CTA>>()
    val passwordForm = EditFormModels.ChangePasswordFieldsPOJO()

    val outletSelectedEvent = SingleLiveEvent<Any?>()
    val discardAccountEvent = SingleLiveEvent<Any?>()
    val whatsAppUpdateStatus = SingleLiveEvent<EditFormModels.EditOutletInfoPOJO>()
    val outletSaveButton = SingleLiveEvent<CTA>()
    val outletItems = SingleLiveEvent<List<OutletContactInfo>>()
    /**
     * Holds the selected outlet, which is the unedited baseline, and the delivery-times response
     * for its city.
     */
    val deliveryOptions = EditFormModels.EditOutletInfoPOJO()
    /**
     * The editable outlet values compared against deliveryOptions.selectedOutlet by
     * hasAccountChanges.
     */
    val outletForm = EditFormModels.EditOutletFieldsPOJO()


    init {
        repository = BaseHPRepository()
        interactor = EditFormModels()
    }

    /**
     * Writes the confirm-new-password field and refreshes the button; the rule list is not touched
     * because only the new password drives it.
     */
    fun setProfileEmail(v:String?){
        passwordForm.confirmNewPassword = v
        updateChangePasswordButton()
    }
    /**
     * Writes the old-password field.
     */
    fun setPasswordConfirm(v:String?){
        passwordForm.oldPassword = v
        updateChangePasswordButton()
    }
    /**
     * The new password is the only field that recomputes the three rule indicators.
     */
    fun setPasswordNew(v:String?){
        passwordForm.newPassword = v
        updatePasswordRules(v)
        updateChangePasswordButton()
    }
    /**
     * True when at least one of the three password fields holds non-blank text.
     */
    private fun hasAnyPasswordInput(): Boolean {
        return !passwordForm.oldPassword.isNullOrBlank() ||
                !passwordForm.newPassword.isNullOrBlank() ||
                !passwordForm.confirmNewPassword.isNullOrBlank()
    }

    /**
     * Requires a non-blank old password, a strong new password and an identical confirm value; for
     * example old "abc", new "Pass@1234" and confirm "Pass@1234" passes, while confirm "Pass@1235"
     * fails the equality check.
     */
    private fun isPasswordChangeReady(): Boolean {
        return !passwordForm.oldPassword.isNullOrBlank() &&
                AppUtils.isStrongPassword(passwordForm.newPassword) &&
                AppUtils.isStrongPassword(passwordForm.confirmNewPassword) &&
                passwordForm.newPassword == passwordForm.confirmNewPassword
    }
    fun clearResetEvent(){
        resetEvent.value =null
    }
    /**
     * Passing an empty string makes every rule evaluate false, so all three indicators show their
     * inactive colour after a reset.
     */
    fun resetPasswordForm(){
        passwordForm.clear()
        updatePasswordRules("")
        updateChangePasswordButton()
    }
    /**
     * Sends the change only under the same condition that enables the button.
     */
    fun submitPasswordForm(){
        if (isPasswordChangeReady() && hasAnyPasswordInput()) {
            updatePasswordInformation()
        }
    }

    /**
     * Asks for confirmation only when some password field has text; an empty form emits
     * discardProfileEvent at once, and Cancel leaves the user on the page.
     */
    fun confirmDiscardProfile(){
        if (hasAnyPasswordInput()) {
            popupEvent.value = ActionNavigator.ActionRequest(
                type = "CONFIRMATION_POPUP",
                params = arrayOf(
                    HPConfirmationDialog.HPConfirmationData(
                        headerText = "Are you sure?",
                        descriptionText = "Your changes will be lost if you leave this page.",
                        leftCTAText = "Yes, I’m sure",
                        rightCTAText = "No, Cancel"
                    ),
                    object : HPConfirmationDialog.ConfirmationListener {
                        override fun onConfirmClicked() {
                            discardProfileEvent.value = null
                        }

                        override fun onCancel() {

                        }
                    }
                )
            )
        } else {
            discardProfileEvent.value = null
        }
    }
    /**
     * Recomputed after every password edit, so the CTA always mirrors the current form; background
     * and border share one colour.
     */
    private fun updateChangePasswordButton() {
        val enabled = isPasswordChangeReady()&&hasAnyPasswordInput()
        val activeBg = "#E03546"
        val inactiveBg = "#D6D6D6"

        val btnColor = if (enabled) activeBg else inactiveBg
        val btnBorder = if (enabled) activeBg else inactiveBg

        passwordButton.value = CTA(
            text = "Change Password",
            textColor = "#FFFFFF",
            bgColor = btnColor,
            borderColor = btnBorder
        )
    }
    /**
     * A null password returns early without emitting, which leaves the previous rule list on
     * screen.
     */
    private fun updatePasswordRules(password: String?) {
        password?:return
        val rules = mutableListOf<CTA>()

        // 1. At least one number
        val hasNumber = Pattern.compile(".*[0-9].*").matcher(password).matches()
        rules.add(
            CTA(
                text = "At least one number",
                textColor = if (hasNumber) "#3AB757" else "#828282",
                imageIcon = DrawableIds.ruleCheckIcon,
                imageColor = if (hasNumber) "#3AB757".parseColorOrNull()
                else "#828282".parseColorOrNull()
            )
        )

        // 2. At least one special character
        val specialChars = ".*[!@#&()–{}:;',?/*~\$^+=<>].*"
        // Because the pattern is wrapped in .*, matches() is true when a listed character appears
        // anywhere; "abc12345" has a number and 8 characters but no special character, so two
        // rules are met and one is not.
        val hasSpecial = Pattern.compile(specialChars).matcher(password).matches()
        rules.add(
            CTA(
                text = "At least one special character",
                textColor = if (hasSpecial) "#3AB757" else "#828282",
                imageIcon = DrawableIds.ruleCheckIcon,
                imageColor = if (hasSpecial) "#3AB757".parseColorOrNull()
                else "#828282".parseColorOrNull()
            )
        )

        // 3. Min 8 characters
        val hasMinLength = password.length >= 8
        rules.add(
            CTA(
                text = "At least 8 characters",
                textColor = if (hasMinLength) "#3AB757" else "#828282",
                imageIcon = DrawableIds.ruleCheckIcon,
                imageColor = if (hasMinLength) "#3AB757".parseColorOrNull()
                else "#828282".parseColorOrNull()
            )
        )

        // Always emits three rules in the same order, each checked on its own.
        passwordRules.value = rules
    }

    /**
     * Compares the outlet form with the selected outlet: the slot id against the id resolved from
     * the outlet's delivery-time label, the contact list by list equality (element by element),
     * and the email; if no outlet is selected, the form values are compared with null.
     */
    private fun hasAccountChanges(): Boolean {
        val changedSlot = outletForm.selectDeliveryTimeSlot !=
                resolveSelectedDeliverySlotId()

        val changedContacts =
            outletForm.contactInfoPersonList != deliveryOptions.selectedOutlet?.phoneNumbers

        val changedEmail =
            outletForm.emailId != deliveryOptions.selectedOutlet?.email

        return changedSlot || changedContacts || changedEmail
    }

    /**
     * Clears both outlet objects before storing the new outlet, so nothing edited for a previous
     * outlet carries over into editOutletResume.
     */
    fun changeOutlet(it: OutletDetails?){
        deliveryOptions.clear()
        outletForm.clear()
        deliveryOptions.selectedOutlet = it
        outletSelectedEvent.value = null
    }
    fun selectOutletCity(v:String?){
        // Maps a time-slot label to its id using the first match; a label that matches no slot, or
        // times that have not loaded, keeps the previous slot id.
        val slotId = deliveryOptions.outletDeliveryTimesResponse?.deliveryTimeSlots?.filter { it.timeSlot == v }?.getOrNull(0)?.id
        if (slotId != null) {
            outletForm.selectDeliveryTimeSlot = slotId
        }
        updateSaveDetailsButton()
    }
    /**
     * Returns the id of the first loaded slot whose label equals the outlet's deliveryTime, or
     * null when no times are loaded or nothing matches.
     */
    private fun resolveSelectedDeliverySlotId(): Int? {
        val deliverySlotsList = deliveryOptions.outletDeliveryTimesResponse?.deliveryTimeSlots
        return deliverySlotsList?.filter{
            it.timeSlot == deliveryOptions.selectedOutlet?.deliveryTime
        }?.getOrNull(0)?.id
    }
    /**
     * Saves only when the form is valid and differs from the loaded outlet, the same rule that
     * enables the Save button.
     */
    fun submitOutletForm(){
        if (isOutletFormValid() && hasAccountChanges()) {
            updateOutletInformation()
        }
    }
    fun addDeliverySlot(){
        // Appends a blank editable, non-primary contact entry and re-emits the same list instance.
        outletForm.contactInfoPersonList.add(OutletContactInfo(isPrimary = false, isEditable = true))
        outletItems.value= outletForm.contactInfoPersonList
        updateSaveDetailsButton()
    }
    fun removeDeliverySlot(index:Int){
        // removeAt throws for an index outside the list, unlike the getOrNull-based setters below.
        outletForm.contactInfoPersonList.removeAt(index)
        outletItems.value= outletForm.contactInfoPersonList
        updateSaveDetailsButton()
    }
    fun setDeliverySlotName(index:Int,v:String?){
        // An out-of-range index is ignored by getOrNull, but the button is still recomputed.
        outletForm.contactInfoPersonList.getOrNull(index)?.contactPerson = v
        updateSaveDetailsButton()
    }
    fun setDeliverySlotTime(index:Int,v:String?){
        // Writes the phone number of the contact at that index.
        outletForm.contactInfoPersonList.getOrNull(index)?.phoneNumber = v
        updateSaveDetailsButton()
    }
    fun setOutletPhone(v:String?){
        // Writes the outlet email.
        outletForm.emailId = v
        updateSaveDetailsButton()
    }
    /**
     * Valid means a slot is chosen, there is at least one contact and every contact's phone passes
     * validation, and the email is valid; an empty contact list always fails.
     */
    private fun isOutletFormValid(): Boolean {
        val changedSlot = outletForm.selectDeliveryTimeSlot != null
        val changedContacts =
            outletForm.contactInfoPersonList.isNotEmpty() &&
                    outletForm.contactInfoPersonList.filter {contact ->
                        !AppUtils.isValidPhoneNumber(contact.phoneNumber)
                    }.isEmpty()
        val changedEmail = AppUtils.isValidEmail( outletForm.emailId)
        return changedSlot && changedContacts && changedEmail
    }
    private fun updateSaveDetailsButton() {
        val enabled = isOutletFormValid() && hasAccountChanges()
        val activeBg = "#E03546"
        val inactiveBg = "#D6D6D6"

        val btnColor = if (enabled) activeBg else inactiveBg
        val btnBorder = if (enabled) activeBg else inactiveBg

        outletSaveButton.value = CTA(
            text = "Save Details",
            textColor = "#FFFFFF",
            bgColor = btnColor,
            borderColor = btnBorder
        )
    }
    /**
     * Returns false until profile is loaded, so the profile Save button stays inactive and
     * confirmDiscardAccount leaves without asking.
     */
    private fun hasOutletChanges(): Boolean {
        val user = profile?.user ?: return false
        val changedName =
            user.name != profileDetails.userPhoneNo
        val changedPhone =
            user.phoneNumber != profileDetails.userEmail

        val changedEmail = user.email != profileDetails.userName

        return changedName || changedPhone || changedEmail
    }

    /**
     * Validates each edited value with the check matching what the update body sends it as: name,
     * phone and email.
     */
    private fun isProfileFormValid(): Boolean {
        val changedName = AppUtils.isValidAccountName(profileDetails.userPhoneNo)
        val changedPhone = AppUtils.isValidPhoneNumber(profileDetails.userEmail)
        val changedEmail = AppUtils.isValidEmail( profileDetails.userName)
        return changedName && changedPhone && changedEmail
    }

    fun setEmailNotification(v:String?){
        // The value stored here is compared with, and sent as, the phone number.
        profileDetails.userEmail = v
        updateProfileSaveButton()
    }
    fun setPhoneNotification(v:String?){
        // The value stored here is compared with, and sent as, the email.
        profileDetails.userName = v
        updateProfileSaveButton()
    }
    fun setSmsNotification(v:String?){
        // The value stored here is compared with, and sent as, the name.
        profileDetails.userPhoneNo = v
        updateProfileSaveButton()
    }
    fun confirmDiscardOutlet(){
        // Decides from the outlet form (hasAccountChanges) and emits discardAccountEvent, either
        // after confirmation or at once.
        if (hasAccountChanges()) {
            popupEvent.value = ActionNavigator.ActionRequest(
                type = "CONFIRMATION_POPUP",
                params = arrayOf(
                    HPConfirmationDialog.HPConfirmationData(
                        headerText = "Are you sure?",
                        descriptionText = "Your changes will be lost if you leave this page.",
                        leftCTAText = "Yes, I’m sure",
                        rightCTAText = "No, Cancel"
                    ),
                    object : HPConfirmationDialog.ConfirmationListener {
                        override fun onConfirmClicked() {
                            discardAccountEvent.value = null
                        }

                        override fun onCancel() {

                        }
                    }
                )
            )
        } else {
            discardAccountEvent.value = null
        }
    }
    fun confirmDiscardAccount(){
        // Decides from the profile form (hasOutletChanges) and emits outletDiscardEvent, either
        // after confirmation or at once.
        if (hasOutletChanges()) {
            popupEvent.value = ActionNavigator.ActionRequest(
                type = "CONFIRMATION_POPUP",
                params = arrayOf(
                    HPConfirmationDialog.HPConfirmationData(
                        headerText = "Are you sure?",
                        descriptionText = "Your changes will be lost if you leave this page.",
                        leftCTAText = "Yes, I’m sure",
                        rightCTAText = "No, Cancel"
                    ),
                    object : HPConfirmationDialog.ConfirmationListener {
                        override fun onConfirmClicked() {
                            outletDiscardEvent.value = null
                        }

                        override fun onCancel() {

                        }
                    }
                )
            )
        } else {
            outletDiscardEvent.value = null
        }
    }
    private fun updateProfileSaveButton() {
        val enabled = isProfileFormValid() && hasOutletChanges()
        val activeBg = "#E03546"
        val inactiveBg = "#D6D6D6"

        val btnColor = if (enabled) activeBg else inactiveBg
        val btnBorder = if (enabled) activeBg else inactiveBg

        profileSaveButton.value = CTA(
            text = "Save Details",
            textColor = "#FFFFFF",
            bgColor = btnColor,
            borderColor = btnBorder
        )
    }
    /**
     * Reads the consent and success popup texts from RatingMetaCache. With showConsent true, the
     * consent popup appears: positive sends "OFF" and then shows the success popup, and negative
     * sends "ON". With showConsent false, "OFF" is sent and the success popup appears directly.
     * Dismissing the success popup sends "OFF" again.
     */
    fun requestPrintInvoiceConsent(showConsent:Boolean){
        val successPopup = RatingMetaCache.getRatingMeta()?.printHardInvoice?.successModalPopUp
        val consentPopup = RatingMetaCache.getRatingMeta()?.printHardInvoice?.consentPopup
        val source = "profile"
        // Both requests are built inside the preload callback, so no popup is posted before the
        // header images have been handled; listOfNotNull drops missing image URLs.
        ImageUtils.preloadImages(app, listOfNotNull(successPopup?.headerImage,consentPopup?.headerImage)){

            val successRequest = ActionNavigator.ActionRequest(
                type = "PRINT_HARD_INVOICE_SUCCESS_POPUP",
                params = arrayOf(
                    HardInvoiceSuccessDialog.HPPrintHardInvoiceSuccessData(
                        headerText = successPopup?.text,
                        headerImageUrl = successPopup?.headerImage,
                        dismissCTAText = successPopup?.settingsDismissCTAText
                    ),
                    object : HardInvoiceSuccessDialog.SuccessListener {
                        override fun onDismiss() {
                            submitPrintHardInvoiceStatus("OFF", source)
                        }

                    }
                )
            )
            val consentRequest = ActionNavigator.ActionRequest(
                type = "PRINT_HARD_INVOICE_CONSENT_POPUP",
                params = arrayOf(
                    HardInvoiceConsentDialog.HPPrintHardInvoiceConsentData(
                        headerText = consentPopup?.heading,
                        subHeaderText = consentPopup?.subHeading,
                        headerImageUrl = consentPopup?.headerImage,
                        positiveCTAText = consentPopup?.positiveCTAText,
                        negativeCTAText = consentPopup?.negativeCTAText
                    ),
                    object : HardInvoiceConsentDialog.ConsentListener {
                        override fun onPositiveClick() {
                            submitPrintHardInvoiceStatus("OFF", source)
                            popupEvent.value = successRequest
                        }

                        override fun onNegativeClick() {
                            submitPrintHardInvoiceStatus("ON", source)
                        }
                    }
                )
            )
            if (showConsent) {
                popupEvent.value = consentRequest
            } else {
                submitPrintHardInvoiceStatus("OFF", source)
                popupEvent.value = successRequest
            }

        }
    }
    /**
     * Clears actionResult, a field inherited from BaseViewModel.
     */
    fun clearDiscardEvent(){
        actionResult.value = null
    }
    fun clearPrintInvoiceEvent(){
        printInvoiceEvent.value = null
    }

    // Runs the call with the shared request headers and wraps the result, parsing the error body on failure.
    private suspend inline fun <reified T> request(
        url: String,
        call: (HPApiService) -> Response<*>
    ): HpResponse<T> {
        // Headers are stored on the shared ApiClient before the call, so lambdas that pass
        // ApiClient.headers read the fresh set.
        val headers = RequestHeaders.buildHeaders()
        ApiClient.headers = headers
        val result: HpResponse<T> = try {
            val response = call(ApiClient.apiService)
            if (response.isSuccessful) {
                // The success body is re-serialized to JSON and parsed into T, which converts any
                // body type; when T is String, the raw JSON text itself is returned.
                val json = Gson().toJson(response.body())
                val data: T? = if (T::class == String::class) {
                    json as T
                } else {
                    try {
                        // A body that cannot be parsed into T yields null data with no error
                        // attached.
                        Gson().fromJson<T>(json, object : TypeReference<T>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                }
                HpResponse<T>(data, null, toSingleValueMap(response.headers()))
            } else {
                val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                // An unparsable or absent error body falls back to an empty error object, and its
                // errorCode is always replaced by the status mapping; a 404, for example, gets
                // whatever NetworkErrorMapper returns for 404.
                val hpError = (if (errorJson != null) Gson().fromJson(errorJson, HpErrorResponse::class.java) else null)
                    ?: HpErrorResponse()
                hpError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                hpError.requestType = url
                HpResponse<T>(null, hpError, toSingleValueMap(response.headers()))
            }
        } catch (e: Exception) {
            // An exception thrown by the call becomes an error response with no headers.
            HpResponse<T>(null, NetworkErrorMapper.errorResponse(url, e), null)
        }
        // Runs for every result, including successes whose error is null.
        NetworkErrorMapper.logFailure(url, result.hpError)
        return result
    }

    /**
     * Posts the print-invoice status. On success it refetches the signed-in user, saves it and
     * publishes the store's user. On failure it shows the server message and returns without
     * publishing.
     */
    private fun submitPrintHardInvoiceStatus(printHardInvoiceId:String, source:String){

        viewModelScope.launch {
            val url = ApiEndpoints.LoginEndpoint.notificationUrl()
            val body = hashMapOf<String, Any?>(
                "PrintHardInvoice" to printHardInvoiceId,
                "Source" to source,
            )
            val result = request<JsonObject>(url) { it.post(url, HashMap<String, Any>(), body, ApiClient.headers) }
            if (result.isDataPresent) {
                // Status updated successfully - update UI
                val signedInUser = repository.signInUserV2()
                // The Gson round trip converts whatever type the repository returns into
                // SignedInUserResponse2 before storing it.
                signedInUser.data?.response?.let { SignedInUserStore.saveSignedInUser(Gson().fromJson(Gson().toJson(it), SignedInUserResponse2::class.java)) }
            }
            else{
                // Show the error message
                result.hpError?.error?.message?.let { errorMessage.value = it  }
                return@launch
            }
            profileLiveData.value = SignedInUserStore.signedInUser
        }
    }
    /**
     * Debounces toggles by 400 ms: switching on at 0 ms and off at 200 ms cancels the first job
     * during its delay, so only the off request is sent, at about 600 ms.
     */
    private fun updateWhatsAppNotification(enabled:Boolean){
        whatsAppJob?.cancel()
        whatsAppJob = viewModelScope.launch(scopeContext) {
            // Add debounce delay
            delay(400)

            val status = SwitchState.format(enabled)
            val url = ApiEndpoints.LoginEndpoint.notificationUrl()
            val body = hashMapOf<String, Any?>(
                "WhatsappNotificationStatus" to status,
                "Source" to "profile",
            )
            val result = request<JsonObject>(url) { it.post(url, HashMap<String, Any>(), body, ApiClient.headers) }
            if (result.isDataPresent) {
                // Status updated successfully - update UI
                if (enabled){
                    // The snackbar appears only when enabling; disabling succeeds silently.
                    snackbarMessage.value = "You will be notified on Whatsapp."
                }
                val signedInUser = repository.signInUserV2()
                signedInUser.data?.response?.let { SignedInUserStore.saveSignedInUser(Gson().fromJson(Gson().toJson(it), SignedInUserResponse2::class.java)) }
            } else {
                // Show the error message
                result.hpError?.error?.message?.let { errorMessage.value = it  }
            }
        }
    }
    /**
     * Turning off asks first, and Cancel resets the switch to SwitchState.FirstState; turning on
     * sends at once.
     */
    fun confirmWhatsAppOptOut(enabled:Boolean) {
        if (!enabled) {
            popupEvent.value = ActionNavigator.ActionRequest(
                type = "CONFIRMATION_POPUP",
                params = arrayOf(
                    HPConfirmationDialog.HPConfirmationData(
                        headerText = "Before you proceed...",
                        descriptionText = "Are you sure you want to miss order updates on WhatsApp?",
                        leftCTAText = "Yes, I’m sure",
                        rightCTAText = "No, Cancel"
                    ),
                    object : HPConfirmationDialog.ConfirmationListener {
                        override fun onConfirmClicked() {
                            updateWhatsAppNotification(enabled )
                        }

                        override fun onCancel() {
                            whatsAppStatusLiveData.value = SwitchState.FirstState
                        }
                    }
                )
            )
        } else {
            updateWhatsAppNotification(enabled)
        }
    }
    fun editOutletResume(){
        viewModelScope.launch(scopeContext) {
            loading.value = true
            val selectedOutlet = deliveryOptions.selectedOutlet
            val url = ApiEndpoints.LoginEndpoint.deliveryTimes()
            val query = hashMapOf<String, Any>(
                "cityId" to selectedOutlet?.outletAddress?.cityId!!
            )
            val result = request<DeliveryTimesResponse>(url) { it.get(url, query, ApiClient.headers) }
            // Null on failure, in which case resolveSelectedDeliverySlotId returns null and slot
            // labels cannot be chosen.
            deliveryOptions.outletDeliveryTimesResponse = result.data?.response
            selectedOutlet?.phoneNumbers?.forEach {
                // Contacts are copied so that edits to the form do not change the baseline list
                // that hasAccountChanges compares against; they are appended, so this relies on
                // changeOutlet having cleared the form.
                outletForm.contactInfoPersonList.add(it.copy())
            }
            // Starts from the outlet's stored slot id, while hasAccountChanges compares against
            // the id resolved from its delivery-time label.
            outletForm.selectDeliveryTimeSlot =deliveryOptions.selectedOutlet?.deliverySlotId
            whatsAppUpdateStatus.value = deliveryOptions
            outletItems.value = selectedOutlet?.phoneNumbers?.toMutableList()
            updateSaveDetailsButton()
            loading.value = false
        }
    }
    fun submitProfileForm(){
        if (isProfileFormValid()&&hasOutletChanges()) {
            // A null OTP starts the first pass of the profile update.
            updateProfileAccountInformation(null,null)
        }
    }
    /**
     * Loads the user, then the outlets, one after the other, and publishes both only after the
     * second call returns.
     */
    fun resumeProfile(){
        viewModelScope.launch(scopeContext) {
            loading.value = true
            val signedInUser = repository.signInUserV2()
            // Stays null if the user fetch fails, which disables profile saving.
            profile = signedInUser.data?.response?.let { Gson().fromJson(Gson().toJson(it), SignedInUserResponse2::class.java) }
            val url = ApiEndpoints.LoginEndpoint.profileUrl()
            val result = request<OutletsResponse>(url) { it.get(url, HashMap<String, Any>(), ApiClient.headers) }
            outlet = result.data?.response
            profileLiveData.value = profile
            outletLiveData.value = outlet
            loading.value = false
        }
    }
    /**
     * Sends the edited outlet. On success it shows "Changes saved", and dismissing that popup
     * reloads the profile and emits discardAccountEvent to leave the screen.
     */
    private fun updateOutletInformation(){
        viewModelScope.launch(scopeContext) {
            loading.value = true
            val url = ApiEndpoints.LoginEndpoint.updateOutletUrl()
            val body = hashMapOf<String, Any?>(
                "DeliverySlotId" to outletForm.selectDeliveryTimeSlot,
                "Email" to outletForm.emailId,
                "PhoneNumbers" to outletForm.contactInfoPersonList,
                "OutletId" to deliveryOptions.selectedOutlet?.id
            )
            val result = request<JsonObject>(url) { it.put(url, HashMap<String, Any>(), body, ApiClient.headers) }

            if (result.isDataPresent) {
                popupEvent.value = ActionNavigator.ActionRequest(
                    type = "SUCCESS_POPUP",
                    params = arrayOf(
                        SuccessPopupDialog.SuccessPopupData(
                            descriptionText = "Changes saved"
                        ),
                        object : SuccessPopupDialog.DismissListener {
                            override fun onDismiss() {
                                resumeProfile()
                                discardAccountEvent.value = null
                            }
                        }
                    )
                )
            } else {
                result.hpError?.error?.message?.let { errorMessage.value = it  }
            }
            loading.value = false
        }
    }
    /**
     * Sends all three password fields with the profile's phone number; dismissing the success
     * popup posts a LOGOUT action with its confirmation turned off.
     */
    private fun updatePasswordInformation(){
        viewModelScope.launch(scopeContext) {
            loading.value = true
            val url = ApiEndpoints.LoginEndpoint.changePasswordUrl()
            val phoneNumber = profile?.user?.phoneNumber
            val body = hashMapOf<String, Any?>(
                "OldPassword" to passwordForm.oldPassword,
                "NewPassword" to passwordForm.newPassword,
                "ConfirmedPassword" to passwordForm.confirmNewPassword,
                "PhoneNumber" to phoneNumber
            )
            val result = request<JsonObject>(url) { it.post(url, HashMap<String, Any>(), body, ApiClient.headers) }

            if (result.isDataPresent) {
                popupEvent.value = ActionNavigator.ActionRequest(
                    type = "SUCCESS_POPUP",
                    params = arrayOf(
                        SuccessPopupDialog.SuccessPopupData(
                            descriptionText = "Password successfully changed!"
                        ),
                        object : SuccessPopupDialog.DismissListener {
                            override fun onDismiss() {
                                val logoutRequest = ActionNavigator.ActionRequest(
                                    "LOGOUT",
                                    bundleOf(
                                        "showConfirmationPopup" to false
                                    ).toJson(),
                                    arrayOf()
                                )
                                popupEvent.value = logoutRequest
                            }
                        }
                    )
                )
            } else {
                result.hpError?.error?.message?.let { errorMessage.value = it  }
            }
            loading.value = false
        }
    }
    /**
     * Runs in two passes. The first (OTP null) saves the form; if the new phone is valid and
     * differs from the current one, it shows the OTP popup and stops. The entered OTP calls back
     * with that OTP and the popup's close function. That second pass skips the OTP branch, closes
     * the popup, and shows the success popup.
     */
    private fun updateProfileAccountInformation(OTP:String?,onSuccess: (() -> Unit)?) {
        viewModelScope.launch(scopeContext) {
            loading.value = true
            val url = ApiEndpoints.LoginEndpoint.updateProfileUrl()
            val body = hashMapOf<String, Any?>(
                "Name" to profileDetails.userPhoneNo,
                "PhoneNumber" to profileDetails.userEmail,
                "Email" to profileDetails.userName,
                "OTP" to OTP
            )
            val result = request<JsonObject>(url) { it.put(url, HashMap<String, Any>(), body, ApiClient.headers) }

            if (result.isDataPresent) {
                // These !! rely on the profile having been loaded and the phone having been
                // validated, which the submit path already requires.
                val currentPhone = profile?.user?.phoneNumber!!
                val newPhone = profileDetails.userEmail!!
                // For example, current phone "9000000001" and new phone "9000000002" with a null
                // OTP show the OTP popup; an unchanged phone goes straight to the success popup.
                if (AppUtils.isValidPhoneNumber(newPhone) && newPhone != currentPhone && OTP==null) {   //if phone change send otp here
                    popupEvent.value = ActionNavigator.ActionRequest(
                        type = "VERIFY_OTP_POPUP",
                        params = arrayOf(
                            HPVerifyOTPPopup.HPVerifyOTPData(newPhone),
                            object : HPVerifyOTPPopup.OtpListener {
                                override fun onOtpEntered(otp:String, close:()->Unit) {
                                    updateProfileAccountInformation(otp, close)
                                }

                                override fun onCancel() {

                                }
                            }
                        )
                    )
                    loading.value = false
                    return@launch
                }
                if (OTP != null) {
                    onSuccess?.let {
                        it()
                        // The short delay lets the OTP popup close before the success popup is
                        // posted.
                        delay(200)
                    }
                }
                popupEvent.value = ActionNavigator.ActionRequest(
                    type = "SUCCESS_POPUP",
                    params = arrayOf(
                        SuccessPopupDialog.SuccessPopupData(
                            descriptionText = "Changes saved"
                        ),
                        object : SuccessPopupDialog.DismissListener {
                            override fun onDismiss() {
                                // Reloads the saved profile and then emits outletDiscardEvent to
                                // leave the screen.
                                resumeProfile()
                                outletDiscardEvent.value = null
                            }
                        }
                    )
                )
            } else {
                result.hpError?.error?.message?.let { errorMessage.value = it  }
            }
            loading.value = false
        }
    }
}
