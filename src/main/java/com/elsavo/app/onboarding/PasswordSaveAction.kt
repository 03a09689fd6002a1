/*
 * Reads the set-password field, trims its text and passes it to the activity's onPasswordChanged
 * each time it is invoked.
 */
package com.elsavo.app.onboarding

import app.databinding.OtpVerificationBindingBase

class PasswordSaveAction(
    private val binding: OtpVerificationBindingBase,
    private val activity: StepThreeActivityV2
) : () -> Unit {

    override fun invoke() {
        activity.onPasswordChanged(
            binding.setPasswordEt.editableText.toString().trim()
        )
    }
}
