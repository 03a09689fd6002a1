/*
 * Bundles authentication-related event fields into one data holder, whose values are private and
 * supplied as constructor arguments.
 */
package com.library.zomato.jumbo2.tables

class AuthMetrics {
    /**
     * The event name and renew-token flow type default to their unspecified enum constants rather
     * than null, so a Builder created with no arguments still has non-null values for those two
     * while every other field is null; as a data class, its equality, hashing, toString and copy
     * cover every field listed here, so two instances differ if any single flag differs.
     */
    data class Builder(
        private var eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
        private var osVersion: String? = null,
        private var deviceName: String? = null,
        private var isOauthFlowEnabled: Boolean? = null,
        private var isUserLoggedIn: Boolean? = null,
        private var isGuestUser: Boolean? = null,
        private var oauthAccessTokenAvailable: Boolean? = null,
        private var oauthRefreshTokenAvailable: Boolean? = null,
        private var isWebTokenAvailable: Boolean? = null,
        private var isDynamicRenewToken: Boolean? = null,
        private var isLogoutOnRefreshTokenFailed: Boolean? = null,
        private var endpointUrl: String? = null,
        private var responseCode: Int? = null,
        private var failureReason: String? = null,
        private var failureExceptionStacktrace: String? = null,
        private var failureExceptionType: String? = null,
        private var timestampNanos: Long? = null,
        private var renewTokenFlowType: RenewTokenFlowType = RenewTokenFlowType.TYPE_UNSPECIFIED,
        private var accessTokenExpiryTime: Long? = null,
        private var executionFlowInfo: String? = null,
        private var isLogoutInterceptorEnabled: Boolean? = null,
        private var isSingleDeviceLogout: Boolean? = null,
        private var loginMethod: String? = null,
        private var isUserSignup: Boolean? = null,
        private var isExistingUser: Boolean? = null,
    )
}
