/*
 * Gathers the details of one app network request into an immutable record: the client app and
 * device, request and response headers and sizes, network and TLS details, timings, edge and trace
 * identifiers, error details and remote server metadata. Values are collected on a mutable Builder
 * through chained setters and turned into an AppRequestMetric by build(), which is the only place
 * in this file that calls the private constructor. Any field that is never set stays null in the
 * finished record. The connection state is held as an enum while building and becomes its name
 * string in the record.
 */
package com.library.zomato.jumbo2.tables

/**
 * The constructor is private, so instances are made through Builder.build(). Every property is a
 * nullable val, and null means the value was never supplied. The class declares no equals or
 * hashCode of its own, so two records with identical values are still unequal unless they are the
 * same object.
 */
class AppRequestMetric private constructor(
    // Component name making this request
    val component: String?,
    // App type
    val appType: String?,
    // Version of app
    val appVersion: String?,
    // OS Version
    val osVersion: String?,
    // Device name
    val deviceName: String?,

    // Request method which could be POST/GET/PUT/DELETE/PATCH
    val requestMethod: String?,
    // Request payload size
    val requestPayloadSize: Long?,
    // Request content type
    val requestContentType: String?,
    // Request content encoding
    val requestContentEncoding: String?,
    // Request accept encoding
    val requestAcceptEncoding: String?,
    // Protocol being using i.e HTTP1/HTTP2
    val protocol: String?,
    // HTTP status code
    val responseCode: Int?,
    // Response content type
    val responseContentType: String?,
    // Response content encoding
    val responseContentEncoding: String?,
    // Response accept encoding
    val responseAcceptEncoding: String?,
    // Time taken for req is responded
    val responseTime: Long?,
    // Response payload size
    val responsePayloadSize: Long?,

    // Network type e.g Wifi, 4G, 3G, 2G
    val networkType: String?,
    // Network operator connected to e.g JIO
    val networkOperator: String?,
    // Network operator type in terms of 2G, 3G, 4G and 5G
    val networkOperatorType: String?,

    // ssl/tls version
    val tlsVersion: String?,
    // Country Id
    val countryId: Int?,

    // Time taken to establish connection between client and server
    val connectTime: Long?,
    // Time taken to resolve and lookup of DNS name of host
    val resolveTime: Long?,

    // Error message when request fails
    val errorMessage: String?,

    // Edge IP address of server
    val edgeIpAddress: String?,

    // Request id attached with the request
    val requestId: String?,
    val amazonTraceId: String?,
    val cloudflareTraceId: String?,
    val akamaiRequestId: String?,
    val connectionState: String?,
    val pageName: String?,
    val internetConnected: Boolean?,
    val cachedResponse: Boolean?,

    val errorContext: String?,
    val url : String?,
    val errorType: String?,
    val vpnActive: Boolean?,
    val remoteServerMetaData: AppRequestRemoteMetaData?,
) {

    /**
     * While building, the connection state is limited to these constants. build() stores only the
     * constant's name, so AppRequestMetric.connectionState holds a string such as "REUSED".
     * Renaming a constant therefore changes the string that reaches the record.
     */
    enum class ConnectionState {
        ESTABLISHED,
        REUSED,
        FAILED,
    }

    /**
     * Mutable holder for a record in progress. Every field is a private var that defaults to null,
     * so Builder() with no arguments starts empty, and named constructor arguments can preset any
     * field. url is set only through this constructor, since no setter writes it. The builder is
     * not reset by build(), so it can be reused or changed after a record has been made.
     */
    class Builder(
        private var component: String? = null,
        private var appType: String? = null,
        private var appVersion: String? = null,
        private var osVersion: String? = null,
        private var deviceName: String? = null,

        private var requestMethod: String? = null,
        private var requestPayloadSize: Long? = null,
        private var requestContentType: String? = null,
        private var requestContentEncoding: String? = null,
        private var requestAcceptEncoding: String? = null,
        private var protocol: String? = null,
        private var responseCode: Int? = null,
        private var responseContentType: String? = null,
        private var responseContentEncoding: String? = null,
        private var responseAcceptEncoding: String? = null,
        private var responseTime: Long? = null,
        private var responsePayloadSize: Long? = null,

        private var networkType: String? = null,
        private var networkOperator: String? = null,
        private var networkOperatorType: String? = null,
        private var tlsVersion: String? = null,
        private var countryId: Int? = null,

        private var connectTime: Long? = null,
        private var resolveTime: Long? = null,

        private var errorMessage: String? = null,

        private var edgeIpAddress: String? = null,
        private var requestId: String? = null,
        private var amazonTraceId: String? = null,
        private var cloudflareTraceId: String? = null,
        private var akamaiRequestId: String? = null,
        private var connectionState: ConnectionState? = null,
        private var pageName: String? = null,
        private var internetConnected: Boolean? = null,
        private var cachedResponse: Boolean? = null,

        private var errorContext: String? = null,
        private var url: String? = null,
        private var errorType: String? = null,
        private var vpnActive: Boolean? = null,
        private var remoteServerMetaData: AppRequestRemoteMetaData? = null,
    ) {

        // Each setter overwrites its field and uses apply to return this same builder, so calls
        // can be chained; if a setter is called twice, the later value wins.
        fun setComponent(component: String) = apply {
            this.component = component
        }

        fun setAppType(type: String) = apply {
            this.appType = type
        }

        fun setAppVersion(version: String) = apply {
            this.appVersion = version
        }

        fun setOsVersion(version: String) = apply {
            this.osVersion = version
        }

        fun setDeviceName(name: String) = apply {
            this.deviceName = name
        }

        fun setRequestMethod(method: String) = apply {
            this.requestMethod = method
        }

        fun setRequestPayloadSize(requestPayloadSize: Long) = apply {
            this.requestPayloadSize = requestPayloadSize
        }

        fun setRequestContentType(type: String) = apply {
            this.requestContentType = type
        }

        fun setRequestContentEncoding(encoding: String) = apply {
            this.requestContentEncoding = encoding
        }

        fun setRequestAcceptEncoding(encoding: String) = apply {
            this.requestAcceptEncoding = encoding
        }

        fun setProtocol(protocol: String) = apply {
            this.protocol = protocol
        }

        // Stores the status code exactly as given. Nothing here checks its range, so any Int is
        // accepted.
        fun setResponseCode(responseCode: Int) = apply {
            this.responseCode = responseCode
        }

        fun setResponseContentType(type: String) = apply {
            this.responseContentType = type
        }

        fun setResponseContentEncoding(encoding: String) = apply {
            this.responseContentEncoding = encoding
        }

        fun setResponseAcceptEncoding(encoding: String) = apply {
            this.responseAcceptEncoding = encoding
        }

        fun setResponseTime(responseTime: Long) = apply {
            this.responseTime = responseTime
        }

        fun setResponsePayloadSize(responsePayloadSize: Long) = apply {
            this.responsePayloadSize = responsePayloadSize
        }

        fun setNetworkType(type: String) = apply {
            this.networkType = type
        }

        fun setNetworkOperator(operator: String) = apply {
            this.networkOperator = operator
        }

        fun setNetworkOperatorType(operatorType: String) = apply {
            this.networkOperatorType = operatorType
        }

        fun setTlsVersion(version: String) = apply {
            this.tlsVersion = version
        }

        fun setCountryId(countryId: Int) = apply {
            this.countryId = countryId
        }

        fun setConnectTime(connectTime: Long) = apply {
            this.connectTime = connectTime
        }

        fun setResolveTime(resolveTime: Long) = apply {
            this.resolveTime = resolveTime
        }

        // This setter takes a nullable argument, so passing null clears an earlier message. The
        // setters with non-null parameters, such as setComponent, cannot put a field back to null
        // once it is set.
        fun setErrorMessage(errorMessage: String?) = apply {
            this.errorMessage = errorMessage
        }

        fun setEdgeIpAddress(ipAddress: String) = apply {
            this.edgeIpAddress = ipAddress
        }

        fun setRequestId(requestId: String) = apply {
            this.requestId = requestId
        }

        fun setAmazonTraceId(traceId: String) = apply {
            this.amazonTraceId = traceId
        }

        fun setCloudflareTraceId(traceId: String) = apply {
            this.cloudflareTraceId = traceId
        }

        fun setAkamaiRequestId(requestId: String) = apply {
            this.akamaiRequestId = requestId
        }

        // The enum constant is kept as is until build(), and the Builder's toString, hashCode and
        // equals use the enum value rather than its name.
        fun setConnectionState(state: ConnectionState) = apply {
            this.connectionState = state
        }

        // Nullable parameter: passing null resets the page name.
        fun setPageName(pageName: String?) = apply {
            this.pageName = pageName
        }

        // Accepts null, so the field can be left unknown or reset after being set.
        fun setInternetConnected(isInternetConnected: Boolean?) =
            apply {
                this.internetConnected = isInternetConnected
            }

        // Accepts null in the same way as setInternetConnected, which lets callers mark whether
        // the response was cached as unknown.
        fun setCachedResponse(isCachedResponse: Boolean?) =
            apply {
                this.cachedResponse = isCachedResponse
            }

        fun setErrorContext(errorContext: String?) = apply {
            this.errorContext = errorContext
        }

        fun setErrorType(errorType: String?) = apply {
            this.errorType = errorType
        }

        // Unlike the two Boolean setters above, this one takes a non-null Boolean, so after a call
        // the VPN flag can only be true or false.
        fun setVpnActive(isVpnActive: Boolean) =
            apply {
                this.vpnActive = isVpnActive
            }

        // Stores the reference it is given. Passing null removes metadata that was set earlier.
        fun setRemoteServerMetaData(remoteServerMetaData: AppRequestRemoteMetaData?) = apply {
            this.remoteServerMetaData = remoteServerMetaData
        }

        // Passes the arguments by position, so their order must match the constructor's parameter
        // list exactly. Most parameters are String?, so swapping two of them still compiles but
        // puts values into the wrong properties. connectionState?.name turns
        // ConnectionState.FAILED into "FAILED" and keeps null as null. Each call makes a new
        // record from the builder's current values.
        fun build() = AppRequestMetric(
            component,
            appType,
            appVersion,
            osVersion,
            deviceName,
            requestMethod,
            requestPayloadSize,
            requestContentType,
            requestContentEncoding,
            requestAcceptEncoding,
            protocol,
            responseCode,
            responseContentType,
            responseContentEncoding,
            responseAcceptEncoding,
            responseTime,
            responsePayloadSize,
            networkType,
            networkOperator,
            networkOperatorType,
            tlsVersion,
            countryId,
            connectTime,
            resolveTime,
            errorMessage,
            edgeIpAddress,
            requestId,
            amazonTraceId,
            cloudflareTraceId,
            akamaiRequestId,
            connectionState?.name,
            pageName,
            internetConnected,
            cachedResponse,
            errorContext,
            url,
            errorType,
            vpnActive,
            remoteServerMetaData
        )

        // Lists every builder field in declaration order. Three labels carry an "is" prefix
        // (isInternetConnected, isCachedResponse, isVpnActive) that the property names lack, and
        // connectionState prints as the enum constant.
        override fun toString(): String {
            return "Builder(component=$component, " +
                "appType=$appType, " +
                "appVersion=$appVersion, " +
                "osVersion=$osVersion, " +
                "deviceName=$deviceName, " +
                "requestMethod=$requestMethod, " +
                "requestPayloadSize=$requestPayloadSize, " +
                "requestContentType=$requestContentType, " +
                "requestContentEncoding=$requestContentEncoding, " +
                "requestAcceptEncoding=$requestAcceptEncoding, " +
                "protocol=$protocol, " +
                "responseCode=$responseCode, " +
                "responseContentType=$responseContentType, " +
                "responseContentEncoding=$responseContentEncoding, " +
                "responseAcceptEncoding=$responseAcceptEncoding, " +
                "responseTime=$responseTime, " +
                "responsePayloadSize=$responsePayloadSize, " +
                "networkType=$networkType, " +
                "networkOperator=$networkOperator, " +
                "networkOperatorType=$networkOperatorType, " +
                "tlsVersion=$tlsVersion, " +
                "countryId=$countryId, " +
                "connectTime=$connectTime, " +
                "resolveTime=$resolveTime, " +
                "errorMessage=$errorMessage, " +
                "edgeIpAddress=$edgeIpAddress, " +
                "requestId=$requestId, " +
                "amazonTraceId=$amazonTraceId, " +
                "cloudflareTraceId=$cloudflareTraceId, " +
                "akamaiRequestId=$akamaiRequestId, " +
                "connectionState=$connectionState, " +
                "pageName=$pageName, " +
                "isInternetConnected=$internetConnected, " +
                "isCachedResponse=$cachedResponse, " +
                "errorContext=$errorContext, " +
                "url=$url, " +
                "errorType=$errorType, " +
                "isVpnActive=$vpnActive, " +
                "remoteServerMetaData=$remoteServerMetaData)"
        }

        // Combines the same fields that equals compares, so builders that are equal get the same
        // hash. Because the fields are mutable, the hash changes after any setter call. A builder
        // used as a key in a hash-based collection must therefore not be changed while it is
        // stored there.
        override fun hashCode(): Int {
            // A null field adds 0, so an all-null builder hashes to 0.
            var result = component?.hashCode() ?: 0
            // Each step multiplies the running value by 31 and adds the next field's hash, and Int
            // overflow wraps silently. For example, with component null and appType "a", the
            // result is 31 * 0 + 97 = 97, and a null appVersion then gives 97 * 31 + 0 = 3007.
            result = 31 * result + (appType?.hashCode() ?: 0)
            result = 31 * result + (appVersion?.hashCode() ?: 0)
            result = 31 * result + (osVersion?.hashCode() ?: 0)
            result = 31 * result + (deviceName?.hashCode() ?: 0)
            result = 31 * result + (requestMethod?.hashCode() ?: 0)
            result = 31 * result + (requestPayloadSize?.hashCode() ?: 0)
            result = 31 * result + (requestContentType?.hashCode() ?: 0)
            result = 31 * result + (requestContentEncoding?.hashCode() ?: 0)
            result = 31 * result + (requestAcceptEncoding?.hashCode() ?: 0)
            result = 31 * result + (protocol?.hashCode() ?: 0)
            result = 31 * result + (responseCode?.hashCode() ?: 0)
            result = 31 * result + (responseContentType?.hashCode() ?: 0)
            result = 31 * result + (responseContentEncoding?.hashCode() ?: 0)
            result = 31 * result + (responseAcceptEncoding?.hashCode() ?: 0)
            result = 31 * result + (responseTime?.hashCode() ?: 0)
            result = 31 * result + (responsePayloadSize?.hashCode() ?: 0)
            result = 31 * result + (networkType?.hashCode() ?: 0)
            result = 31 * result + (networkOperator?.hashCode() ?: 0)
            result = 31 * result + (networkOperatorType?.hashCode() ?: 0)
            result = 31 * result + (tlsVersion?.hashCode() ?: 0)
            result = 31 * result + (countryId?.hashCode() ?: 0)
            result = 31 * result + (connectTime?.hashCode() ?: 0)
            result = 31 * result + (resolveTime?.hashCode() ?: 0)
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            result = 31 * result + (edgeIpAddress?.hashCode() ?: 0)
            result = 31 * result + (requestId?.hashCode() ?: 0)
            result = 31 * result + (amazonTraceId?.hashCode() ?: 0)
            result = 31 * result + (cloudflareTraceId?.hashCode() ?: 0)
            result = 31 * result + (akamaiRequestId?.hashCode() ?: 0)
            // Uses the enum's hash rather than its name. For the same constant this value stays
            // fixed within one run of the program, but it can differ from one run to another.
            result = 31 * result + (connectionState?.hashCode() ?: 0)
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (internetConnected?.hashCode() ?: 0)
            result = 31 * result + (cachedResponse?.hashCode() ?: 0)
            result = 31 * result + (errorContext?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (errorType?.hashCode() ?: 0)
            result = 31 * result + (vpnActive?.hashCode() ?: 0)
            // A field added to the builder needs a matching line here and in equals, or equal
            // builders could produce different hashes.
            result = 31 * result + (remoteServerMetaData?.hashCode() ?: 0)
            return result
        }

        // Compares builder state field by field with Kotlin ==, which treats two nulls as equal
        // and calls equals on non-null values. It returns false at the first field that differs.
        override fun equals(other: Any?): Boolean {
            // Takes a shortcut when a builder is compared with itself.
            if (this === other) return true
            // A non-Builder argument, including null and an AppRequestMetric, is never equal to a
            // builder. After this check, smart casting makes other's private fields readable.
            if (other !is Builder) return false

            if (component != other.component) return false
            if (appType != other.appType) return false
            if (appVersion != other.appVersion) return false
            if (osVersion != other.osVersion) return false
            if (deviceName != other.deviceName) return false
            if (requestMethod != other.requestMethod) return false
            if (requestPayloadSize != other.requestPayloadSize) return false
            if (requestContentType != other.requestContentType) return false
            if (requestContentEncoding != other.requestContentEncoding) return false
            if (requestAcceptEncoding != other.requestAcceptEncoding) return false
            if (protocol != other.protocol) return false
            if (responseCode != other.responseCode) return false
            if (responseContentType != other.responseContentType) return false
            if (responseContentEncoding != other.responseContentEncoding) return false
            if (responseAcceptEncoding != other.responseAcceptEncoding) return false
            if (responseTime != other.responseTime) return false
            if (responsePayloadSize != other.responsePayloadSize) return false
            if (networkType != other.networkType) return false
            if (networkOperator != other.networkOperator) return false
            if (networkOperatorType != other.networkOperatorType) return false
            if (tlsVersion != other.tlsVersion) return false
            if (countryId != other.countryId) return false
            if (connectTime != other.connectTime) return false
            if (resolveTime != other.resolveTime) return false
            if (errorMessage != other.errorMessage) return false
            if (edgeIpAddress != other.edgeIpAddress) return false
            if (requestId != other.requestId) return false
            if (amazonTraceId != other.amazonTraceId) return false
            if (cloudflareTraceId != other.cloudflareTraceId) return false
            if (akamaiRequestId != other.akamaiRequestId) return false
            // Compares the enum constants themselves, which matches how hashCode treats this
            // field.
            if (connectionState != other.connectionState) return false
            if (pageName != other.pageName) return false
            if (internetConnected != other.internetConnected) return false
            if (cachedResponse != other.cachedResponse) return false
            if (errorContext != other.errorContext) return false
            if (url != other.url) return false
            if (errorType != other.errorType) return false
            if (vpnActive != other.vpnActive) return false
            // Delegates to AppRequestRemoteMetaData's own equals, so how this field is compared
            // depends on that type.
            if (remoteServerMetaData != other.remoteServerMetaData) return false

            // Reached only when all fields match, in the same order that hashCode combines them.
            return true
        }
    }

    /**
     * Declares no members, so it only supplies the AppRequestMetric.Companion object that
     * extension functions can target.
     */
    companion object
}
