/*
 * Lets the signed-in user change their phone number from a dialog-sized screen by entering the
 * current number, the new number and their password. Every edit re-runs validateInputs, which
 * clears the error labels and enables submit only when all three fields are non-empty. On submit
 * the values are checked with AppUtils and the two numbers must differ. The RECEIVE_SMS permission
 * is then checked or requested, and updatePhone posts the values. On success it opens
 * EditPhoneOTPDialogActivity with request code 1, and a RESULT_OK from that screen makes this one
 * return RESULT_OK and finish.
 */
package com.elsavo.app.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.BaseActivity2
import app.core.AppUtils
import kotlinx.coroutines.launch
import app.networking.ApiEndpoints
import resources.R
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore

/**
 * The field references are assigned in onCreate, so every other method assumes onCreate has run
 * before it touches them.
 */
class EditPhoneActivity : BaseActivity2() {

    private lateinit var existPhoneEditText: EditText
    private lateinit var newPhoneEditText: EditText
    private lateinit var passwordEditText: EditText
    private lateinit var submitButton: Button
    private lateinit var existPhoneErrorText: TextView
    private lateinit var newPhoneErrorText: TextView
    private lateinit var passwordErrorText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full width and content height give the window a dialog shape rather than a full screen.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Taps outside the window do not dismiss it, so only the close icon or a completed change
        // ends the screen.
        setFinishOnTouchOutside(false)
        setContentView(R.layout.activity_edit_phone)
        preferences = getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        val closeIcon = findViewById<ImageView>(R.id.edit_phone_close)
        existPhoneEditText = findViewById(R.id.edit_phone_exist_et)
        newPhoneEditText = findViewById(R.id.edit_phone_new_et)
        passwordEditText = findViewById(R.id.edit_phone_password_et)
        submitButton = findViewById(R.id.edit_phone_submit_btn)
        existPhoneErrorText = findViewById(R.id.edit_phone_exist_error)
        newPhoneErrorText = findViewById(R.id.edit_phone_new_error)
        passwordErrorText = findViewById(R.id.edit_phone_password_error)
        // Pre-fill phone number from signed-in user and make field non-editable
        SignedInUserStore.signedInUser?.user?.phoneNumber?.let { phone ->
            if (!phone.isBlank()) {
                existPhoneEditText.setText(phone)
                // The disabled field still holds text, so validateInputs and onSubmitClicked read
                // the stored number just as if it had been typed.
                existPhoneEditText.isEnabled = false
            }
        }
        // Runs once before any typing so the submit button starts in the right state, for example
        // disabled when the current number was not pre-filled.
        validateInputs()
        submitButton.setOnClickListener {
            this.onSubmitClicked()
        }
        closeIcon.setOnClickListener {
            finish()
        }
        existPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Because validation clears all three error labels, a message left from the last
                // submit disappears as soon as any field changes.
                validateInputs()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        newPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                validateInputs()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                validateInputs()
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    /**
     * Only emptiness is checked here, without trimming, so a field holding just spaces still
     * enables submit. The trimmed value then fails the phone check in onSubmitClicked.
     */
    private fun validateInputs() {
        clearErrorText(existPhoneErrorText)
        clearErrorText(newPhoneErrorText)
        clearErrorText(passwordErrorText)
        if (existPhoneEditText.text.toString().isEmpty() ||
            newPhoneEditText.text.toString().isEmpty() ||
            passwordEditText.text.toString().isEmpty()
        ) {
            submitButton.isEnabled = false
        } else {
            submitButton.isEnabled = true
        }
    }

    private fun onSubmitClicked() {
        // The trim predicate strips leading and trailing characters whose code is at or below a
        // space, which includes control characters. The password is not trimmed, so surrounding
        // spaces stay part of it.
        val phoneNumber = existPhoneEditText.text.toString().trim { it <= ' ' }
        val otherPhoneNumber = newPhoneEditText.text.toString().trim { it <= ' ' }
        val password = passwordEditText.text.toString()
        if (AppUtils.isValidPhoneNumber(phoneNumber) &&
            AppUtils.isValidPhoneNumber(otherPhoneNumber) &&
            AppUtils.isValidPasswordPattern(password)
        ) {
            // The comparison uses trimmed values, so " 0551" and "0551" count as the same number
            // and produce the same-number error instead of a request.
            if (phoneNumber != otherPhoneNumber) {
                updatePhoneWithPermissionCheck()
            } else {
                showErrorText(newPhoneErrorText, resources.getString(R.string.phone_same_as_existing))
            }
        } else {
            // Each field is checked again on its own, so several error labels can show at once
            // when more than one value fails.
            if (!AppUtils.isValidPhoneNumber(existPhoneEditText.text.toString().trim { it <= ' ' })) {
                showErrorText(existPhoneErrorText, resources.getString(R.string.invalid_phone_number))
            }
            if (!AppUtils.isValidPhoneNumber(newPhoneEditText.text.toString().trim { it <= ' ' })) {
                showErrorText(newPhoneErrorText, resources.getString(R.string.invalid_phone_number))
            }
            if (!AppUtils.isValidPasswordPattern(passwordEditText.text.toString())) {
                showErrorText(passwordErrorText, resources.getString(R.string.invalid_password))
            }
        }
    }

    private fun updatePhoneWithPermissionCheck() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 0 is the value onRequestPermissionsResult matches. No request is sent
            // on this path until that callback fires.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECEIVE_SMS),
                0
            )
        } else {
            // The values are read from the fields again at send time rather than passed in from
            // onSubmitClicked.
            val phoneNumber = existPhoneEditText.text.toString().trim { it <= ' ' }
            val otherPhoneNumber = newPhoneEditText.text.toString().trim { it <= ' ' }
            val password = passwordEditText.text.toString()
            updatePhone(phoneNumber, otherPhoneNumber, password)
        }
    }

    private fun clearErrorText(textView: TextView) {
        textView.text = ""
    }

    private fun showErrorText(textView: TextView, msg: String) {
        textView.text = msg
    }

    private fun updatePhone(phoneNumber: String, otherPhoneNumber: String, password: String) {
        // organism is shown before the request and dismissed once doPost returns, on both success
        // and failure.
        organism.show()
        launch(coroutineContext) {
            // A non-null first element of the pair is treated as success. The second element
            // carries the error otherwise.
            val apiResult: Pair<Any?, RequestError?> = doPost(
                url = ApiEndpoints.LoginEndpoint.sendOtpUrl(),
                body = HashMap<String, String>().apply {
                    this["OldPhoneNumber"] = phoneNumber
                    this["PhoneNumber"] = otherPhoneNumber
                    this["Password"] = password
                }
            )
            organism.dismiss()
            if (apiResult.first != null) {
                // The OTP screen receives all three values as extras. Request code 1 is what
                // onActivityResult waits for.
                val intent = Intent(this@EditPhoneActivity, EditPhoneOTPDialogActivity::class.java)
                intent.putExtra("newPhoneNumber", otherPhoneNumber)
                intent.putExtra("phoneNumber", phoneNumber)
                intent.putExtra("password", password)
                this@EditPhoneActivity.startActivityForResult(intent, 1)
            } else {
                // When the error or its message is null, nothing is shown and the dialog stays
                // open with its fields intact.
                apiResult.second?.error?.message?.let { message ->
                    showMessage(message)
                }
            }
        }
    }

    /**
     * Returns RESULT_OK with an empty intent, so the caller learns that the change finished but
     * gets no data back.
     */
    private fun finishActivity() {
        val resultIntent = Intent()
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // grantResults are not read here, so the request goes out once the permission dialog
        // returns for code 0. The values are read from the fields again at that moment.
        if (requestCode == 0) {
            val phoneNumber = existPhoneEditText.text.toString().trim { it <= ' ' }
            val otherPhoneNumber = newPhoneEditText.text.toString().trim { it <= ' ' }
            val password = passwordEditText.text.toString()
            updatePhone(phoneNumber, otherPhoneNumber, password)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any other result, such as a cancelled OTP screen, leaves this dialog open so the user
        // can try again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finishActivity()
        }
    }

    companion object
}
