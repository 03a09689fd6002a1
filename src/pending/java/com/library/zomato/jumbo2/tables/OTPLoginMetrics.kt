/*
 * Carries one OTP login metric: an event name that defaults to its unspecified value rather than
 * null, plus optional page, button and preference details.
 */
package com.library.zomato.jumbo2.tables

class OTPLoginMetrics {

    data class Builder(
        private var eventName: OtpEventName = OtpEventName.EVENT_NAME_UNSPECIFIED,
        private var triggerPage: TriggerPage? = null,
        private var buttonFormat: ButtonFormat? = null,
        private var remainingTime: Int? = null,
        private var buttonState: ButtonState? = null,
        private var dietaryPreference: DietaryPreference? = null,
        private var pageSource: PageSource? = null
    )
}
