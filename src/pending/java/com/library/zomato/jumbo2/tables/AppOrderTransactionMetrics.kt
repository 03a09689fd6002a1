/*
 * Declares a nested data class, Builder, that holds the values of one order transaction metrics
 * event; every field has a default, so callers may pass any subset.
 */
package com.library.zomato.jumbo2.tables

/**
 * The outer class has no state of its own and only scopes Builder, which callers reach as
 * AppOrderTransactionMetrics.Builder.
 */
class AppOrderTransactionMetrics {
    /**
     * Enum fields default to their unspecified constant and all other fields default to null, so a
     * value that was never set stays distinct from false, zero or empty. Every property is
     * private, so values come in as named constructor arguments or through the generated copy. The
     * generated equals and hashCode compare all of these properties.
     */
    data class Builder(
        private var eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
        private var osVersion: String? = null,
        private var deviceName: String? = null,
        private var paymentApiStatus: PaymentApiStatus = PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED,
        private var appState: AppState = AppState.APP_STATE_UNSPECIFIED,
        private var isInternetConnected: Boolean? = null,
        private var flowState: FlowState = FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
        private var paymentMethodType: PaymentMethodType2 = PaymentMethodType2.PAYMENT_METHOD_TYPE_UNSPECIFIED,
        private var paymentMethodId: String? = null,
        private var paymentsHash: String? = null,
        private var suggestedFlowType: SuggestedFlowType = SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED,
        private var paymentFlowType: PaymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED,
        private var orderId: String? = null,
        private var amount: String? = null,
        private var trackId: String? = null,
        private var endpointUrl: String? = null,
        private var checkoutUrl: String? = null,
        private var responseUrl: String? = null,
        private var apiMessage: String? = null,
        private var serviceType: String? = null,
        private var authTypeOtp: Boolean? = null,
        private var retryCount: Int? = null,
        private var pollInterval: Int? = null,
        private var responseCode: Int? = null,
        private var triggerSource: String? = null,
        private var failureReason: String? = null,
        private var failureExceptionStacktrace: String? = null,
        private var failureExceptionType: String? = null,
        private var executionFlowInfo: String? = null,
        private var isNoCvvFlow: Boolean? = null,
        private var paymentsAppVersion: String? = null,
        private var isFallbackPaymentMethod: Boolean? = null,
        private var isNewRetryPaymentsPageFlow: Boolean? = null
    )
}
