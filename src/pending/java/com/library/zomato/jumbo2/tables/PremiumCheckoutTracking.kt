/*
 * Gathers one premium checkout tracking event with device, app and connectivity state, order and
 * payment identifiers, elapsed seconds and failure details.
 */
package com.library.zomato.jumbo2.tables

class PremiumCheckoutTracking {

    /**
     * eventName, appState and animationStateStatus are non-null and start at their unspecified
     * values, while every other field may stay null.
     */
    data class Builder(
        private var eventName: PremiumEventName = PremiumEventName.EVENT_NAME_UNSPECIFIED,
        private var osVersion: String? = null,
        private var deviceName: String? = null,
        private var isInternetConnected: Boolean? = null,
        private var paymentsAppVersion: String? = null,
        private var appState: AppState = AppState.APP_STATE_UNSPECIFIED,
        private var animationStateStatus: AnimationStateStatus = AnimationStateStatus.ANIMATION_STATE_UNSPECIFIED,
        private var orderId: String? = null,
        private var resId: String? = null,
        private var amount: String? = null,
        private var isPremiumCheckout: Boolean? = null,
        private var billPaymentId: String? = null,
        private var secondsElapsed: Double? = null,
        private var failureReason: String? = null,
        private var failureExceptionStacktrace: String? = null,
        private var failureExceptionType: String? = null
    )
}
