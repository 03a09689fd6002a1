/*
 * Shows a dialog-style screen that confirms a phone number change with a six-digit code. The old
 * number, new number and password come from the launching intent and are sent with every request.
 * A code arriving by SMS is pulled out and typed into the input, and text watchers keep the
 * confirm button and the error line in step with that input. Confirm posts a verify request, and
 * success returns RESULT_OK to the caller. Resend posts a send request with both numbers. The SMS
 * listener is registered in onCreate and cleared in onDestroy.
 */
package com.elsavo.app.user

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity2
import app.networking.AppLogger as Logger
import app.elsavo.utilities.RequestError
import com.elsavo.app.login.SmsReceiver
import listener.SmsListener
import app.networking.ApiEndpoints
import resources.LayoutIds
import resources.StringRes
import resources.ViewIds
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.regex.Pattern

class EditPhoneOTPDialogActivity : BaseActivity2() {

    private lateinit var confirmButton: Button
    private lateinit var otpEditText: EditText
    private lateinit var otpErrorTextView: TextView
    /**
     * Set from intent extras in onCreate, with a missing extra becoming an empty string, so later
     * requests never send null.
     */
    private lateinit var oldPhoneNumber: String
    private lateinit var newPhoneNumber: String
    private lateinit var password: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off tap-outside dismissal, so the dialog closes only through the close button, a
        // successful verify, or the back key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(false)
        }
        setContentView(LayoutIds.otpDialog)
        SmsReceiver.setOnSmsListener(object : SmsListener {
            override fun onSmsReceived(message: String?) {
                Logger.log("OtpDialogActivity.java", "Message received")
                // Takes the first run of six digits in the message. For "Your code 482913
                // expires", this gives "482913". Setting the text fires both watchers, which
                // enable confirm and clear any error.
                val pattern = Pattern.compile("(\\d{6})")
                val matcher = pattern.matcher(message)
                if (matcher.find()) {
                    Logger.log("OtpDialogActivity.java", "OTP found")
                    val otpNumber = matcher.group(0)
                    otpEditText.setText(otpNumber)
                }
            }
        })
        confirmButton = findViewById(ViewIds.otpConfirmBTN)
        val resendButton = findViewById<Button>(ViewIds.resendButton)
        val closeButton = findViewById<ImageView>(ViewIds.closeButton)
        otpEditText = findViewById(ViewIds.otpET)
        otpErrorTextView = findViewById(ViewIds.otpErrorText)
        oldPhoneNumber = intent.getStringExtra("phoneNumber") ?: ""
        newPhoneNumber = intent.getStringExtra("newPhoneNumber") ?: ""
        password = intent.getStringExtra("password") ?: ""
        clearErrorText(otpErrorTextView)
        rootView = findViewById<View>(ViewIds.email_login_form)
        // Starts disabled because the input is empty. The first watcher enables it once six
        // characters are present.
        confirmButton.isEnabled = false
        closeButton.setOnClickListener { finish() }
        confirmButton.setOnClickListener {
            // Trimming uses a predicate that strips spaces and control characters. An input of "
            // 1234" trims to four characters and shows the invalid-code error.
            if (otpEditText.text.toString().trim { it <= ' ' }.length < 6) {
                val error = resources.getString(StringRes.invalid_otp)
                setErrorText(otpErrorTextView, error)
            } else {
                //verify otp
                verifyOtp(newPhoneNumber, otpEditText.text.toString(), password)
            }
        }
        // This watcher and the one registered after the resend handler both run on every edit.
        // This one switches confirm on when the trimmed length is at least six, and the other
        // clears the error line.
        otpEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (otpEditText.text.toString().trim { it <= ' ' }.length < 6) {
                    confirmButton.isEnabled = false
                } else {
                    confirmButton.isEnabled = true
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        resendButton.setOnClickListener {
            clearErrorText(otpErrorTextView)
            // Clearing the input fires the watchers, so confirm is disabled again until a new code
            // is entered.
            otpEditText.setText("")
            sendOtp(oldPhoneNumber, newPhoneNumber, password)
        }
        otpEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                clearErrorText(otpErrorTextView)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so no result is
        // delivered to the caller.
        moveTaskToBack(true)
    }

    private fun setErrorText(errorTextView: TextView?, error: String?) {
        // The non-null assertion throws if null is passed. Both helpers are only called with the
        // otpErrorTextView field.
        errorTextView!!.text = error
    }

    private fun clearErrorText(errorTextView: TextView?) {
        errorTextView!!.text = ""
    }

    private fun sendOtp(oldNumber: String, newNumber: String, password: String) {
        // The progress indicator is dismissed once doPost returns, before either branch runs.
        organism.show()
        launch(coroutineContext) {
            val sendOtpUrl = ApiEndpoints.LoginEndpoint.sendOtpUrl()
            val params = HashMap<String, String>()
            params["OldPhoneNumber"] = oldNumber
            params["PhoneNumber"] = newNumber
            params["Password"] = password
            val sendOtpResponse =
                doPost(sendOtpUrl, body = params)
            organism.dismiss()
            // A non-null first value counts as success. Otherwise the second value is read as a
            // RequestError, and its message is shown only when the error, its error body and its
            // message are all non-null. In any other case the failure passes silently.
            if (sendOtpResponse.first != null) {
                showToast("OTP has been resent.")
            } else {
                val error = sendOtpResponse.second as RequestError?
                if (error != null) {
                    val errorResponse = error.error
                    if (errorResponse != null) {
                        val message = errorResponse.message
                        if (message != null) {
                            showMessage(message)
                        }
                    }
                }
            }
        }
    }

    private fun verifyOtp(phoneNumber: String, otpNumber: String, password: String) {
        organism.show()
        launch(coroutineContext) {
            val verifyOtpUrl = ApiEndpoints.LoginEndpoint.verifyOtpUrl()
            val params = HashMap<String, String>()
            params["PhoneNumber"] = phoneNumber
            params["OtpNumber"] = otpNumber
            params["Password"] = password
            val verifyOtpResponse =
                doPost(verifyOtpUrl, body = params)
            organism.dismiss()
            if (verifyOtpResponse.first != null) {
                // The result intent carries no extras, so the caller learns only that verification
                // succeeded.
                val resultIntent = Intent()
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                val error = verifyOtpResponse.second as RequestError?
                if (error != null) {
                    val errorResponse = error.error
                    if (errorResponse != null) {
                        val message = errorResponse.message
                        if (message != null) {
                            showMessage(message)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the listener on SmsReceiver so a later SMS cannot write into this destroyed
        // activity's views.
        SmsReceiver.setOnSmsListener(null)
        super.onDestroy()
    }
}
