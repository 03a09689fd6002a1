/*
 * Carries serializable onboarding start data: flow type, mobile number, device id and optional
 * extras, all defaulted.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import java.io.Serializable

import payments.npci.UpiFlowType

class UpiOnboardingInitModel(
    val extraData: Serializable? = null,
    val onboardingFlowType: UpiFlowType = UpiFlowType.DEFAULT,
    val mobileNumber: String = "",
    val deviceId: String = ""
) : Serializable
