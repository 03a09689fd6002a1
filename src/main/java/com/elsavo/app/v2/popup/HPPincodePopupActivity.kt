package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.checkout.deliveryslot.PinCodeDialogFragment
import app.melneren.ImageUtils
import anim.AnimRes
import app.elsavo.resources.StringRes
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SignedInUserStore
import app.model2.OutcomeState
import app.model2.PincodeServiceability
import app.model2.fromValue
import app.model2.SuccessPOJO as SuccessPojo
import app.networking.ApiEndpoints
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPPincodePopupActivity : BaseActivity2() {

    companion object {}

    /**
     * The current pincode dialog fragment, looked up by its tag.
     * Used to forward loading/error state calls to it.
     */
    private val pinCodeDialog: PinCodeDialogFragment?
        get() = supportFragmentManager.findFragmentByTag(PinCodeDialogFragment.logTag)
            /**
             * Looked up on every access instead of cached, so once the dialog is gone this returns
             * null and the loading and error calls do nothing.
             */
            as? PinCodeDialogFragment

    // -----------------------------------------------------------------------
    // Screen Orientation
    // -----------------------------------------------------------------------

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockPortraitOrientation() {
        // Portrait is not forced on Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    // -----------------------------------------------------------------------
    // Loading / Error UI
    // -----------------------------------------------------------------------

    /**
     * Shows or hides the loading spinner on the pincode dialog.
     * Called from async coroutines in this Activity.
     */
    private fun setLoading(loading: Boolean) {
        pinCodeDialog?.setLoading(loading)
    }

    /**
     * Shows an error message and optional image inside the pincode dialog.
     * [errorMsg] — message text to display, or null to clear.
     * [errorImg] — optional drawable to show above the message.
     */
    private fun showMessage(errorMsg: String?, errorImg: Drawable?) {
        pinCodeDialog?.showError(errorMsg, errorImg)
    }

    // -----------------------------------------------------------------------
    // Activity Lifecycle
    // -----------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lockPortraitOrientation()
        setupPincodeInput()
    }


    // -----------------------------------------------------------------------
    // Pincode Input Setup
    // Shows the pincode dialog for the signed-in user's outlet, if there is one.
    // -----------------------------------------------------------------------

    private fun setupPincodeInput() {
        // Without a signed-in user who has an outlet, no dialog is shown.
        val outletDetail = SignedInUserStore.signedInUser?.outlet ?: return

        // Cancel and dismiss both close the activity through the delayed finish. Location-granted
        // pincodes are only checked, while typed ones are submitted. A missing city is sent as -1.
        DialogHelper.showPincodeDialog(
            activity = this,
            outletDetails = outletDetail,
            pincodeSelectionListener = { pincode ->
                checkPincodeServiceability(pincode, cityId = outletDetail.outletAddress?.cityId ?: -1)
            },
            onCtaListener = { pincode ->
                submitPincode(pincode)
            },
            negativeClickListener = {
                finishActivityWithDelay()
            },
            onDismiss = {
                finishActivityWithDelay()
            }
        )

    }

    // -----------------------------------------------------------------------
    // Pincode Serviceability Check
    // Calls the API to verify that the entered/detected pincode is serviceable.
    // -----------------------------------------------------------------------

    /**
     * Calls the serviceability check endpoint for [pincode] in [cityId].
     * Shows error messages inline in the dialog.
     * On success, shows null message (clears any previous error).
     */
    private fun checkPincodeServiceability(pincode: String, cityId: Int) {
        launch {
            val response = doGet(
                url = ApiEndpoints.LoginEndpoint.checkPincodeUrl(),
                paramMap = HashMap<String, Any>().apply {
                    // The query keys "cityId" and "zipCode" are the names the serviceability
                    // endpoint reads.
                    this["cityId"] = cityId
                    this["zipCode"] = pincode
                }
            )

            val result = response.first

            if (result != null) {
                val payload = Gson().fromJson(result, PincodeServiceability::class.java)
                val serviceResponse = payload?.response
                // isServiceable may be null here. The mapper folds it into one of the three states
                // handled below.
                val outcomeState = fromValue(serviceResponse?.isServiceable)

                when (outcomeState) {
                    OutcomeState.OutcomeStateSuccess -> {
                        // Pincode is serviceable — clear any previous error
                        showMessage(null, null)
                    }

                    OutcomeState.OutcomeStateFailure -> {
                        val errorMsg = serviceResponse?.message
                            ?: resources.getString(StringRes.something_went_wrong)

                        val imagePathService = serviceResponse?.imagePath
                        if (imagePathService != null) {
                            // The image loads asynchronously, so the message is shown from the
                            // callback together with its drawable.
                            ImageUtils.loadImage(
                                this@HPPincodePopupActivity, imagePathService
                            ) { drawable ->
                                showMessage(errorMsg, drawable)
                            }
                        } else {
                            showMessage(errorMsg, null)
                        }
                    }

                    // An empty outcome falls back to the not-serviceable text when the server
                    // gives no message.
                    OutcomeState.OutcomeStateEmpty -> {
                        val errorMsg = serviceResponse?.message
                            ?: resources.getString(StringRes.pincode_not_serviceable_error)
                        showMessage(errorMsg, null)
                    }

                    else -> {}
                }
            } else {
                // Having no data means the request itself failed, so the nested error message is
                // used, falling back to the location text.
                val errorMsg = response.second?.error?.message
                    ?: getString(StringRes.location_not_serviceable_error)
                showMessage(errorMsg, null)
            }
        }

    }

    // -----------------------------------------------------------------------
    // Pincode Submit
    // Sends the confirmed pincode to the server.
    // -----------------------------------------------------------------------

    /**
     * Posts [pincode] to the server. Shows loading state during the request.
     * On success, shows the server's message as a toast and closes after a short delay.
     * On failure, shows the error message.
     */
    private fun submitPincode(pincode: String) {
        launch {
            // Show loading spinner inside the pincode dialog
            setLoading(true)
            val response = doPost(
                url = ApiEndpoints.LoginEndpoint.pincodeSubmitUrl(),
                body = HashMap<String, Any>().apply {
                    // The submit body uses the key "Pincode", capitalised and distinct from the
                    // "zipCode" used by the check.
                    this["Pincode"] = pincode
                }
            )

            if (response.first == null) {
                val error = response.second?.error?.message
                    ?: getString(StringRes.something_went_wrong)
                // This error goes through showErrorMessage, not through the dialog's inline
                // showMessage.
                showErrorMessage(error)
            } else {
                val messageResponse =
                    Gson().fromJson(response.first, SuccessPojo::class.java)
                val message = messageResponse?.response?.message

                // The close is triggered only by a non-blank server message; a success with no
                // message leaves the dialog open.
                if (!message.isNullOrBlank()) {
                    showToast(message)
                    // The toast stays up for 500 ms, then finishActivityWithDelay adds 200 ms, so
                    // the screen closes about 700 ms after a successful submit.
                    delay(500) // Wait before closing
                    finishActivityWithDelay()
                }
            }
            // Hide loading spinner
            setLoading(false)
        }

    }

    // -----------------------------------------------------------------------
    // Finish / Navigation
    // -----------------------------------------------------------------------

    private fun finishActivityWithDelay() {
        launch {
            delay(200)
            finishActivity()
        }
    }

    private fun finishActivity() {
        // overridePendingTransition must directly follow finish() so the custom animation applies
        // to this exit.
        finish()
        overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
        // Every close path (cancel, dismiss, successful submit) goes through here, so each one
        // ends by dispatching the HOME action with no parameters.
        ActionNavigator.handleActivityAction(
            this, ActionNavigator.ActionRequest(
                type = "HOME",
                params = emptyArray()
            )
        )
    }
}
