/*
 * Collects the details of one app error into an immutable AppErrorMetric: page, entity, device,
 * network, HTTP and error details, request IDs, thread, free-form metadata and media sizes. The
 * constructor is private, so instances come only from Builder. Callers set values on a Builder,
 * either as constructor arguments or through the chained setters, and then call build. Every field
 * is nullable and stays null unless it is set.
 */
package com.library.zomato.jumbo2.tables

import java.util.HashMap

/**
 * Metric describing an error that occurred in the app.
 */
class AppErrorMetric private constructor(
    val eventName: String?,
    val pageName: String?,
    val component: String?,
    val businessType: String?,
    val entityId: String?,
    val entityType: String?,
    val appType: String?,
    val appVersion: String?,
    val osVersion: String?,
    val deviceName: String?,
    val networkType: String?,
    val networkOperator: String?,
    val networkOperatorType: String?,
    val isCanary: Boolean?,
    val isConnected: Boolean?,


    val httpStatusCode: Int?,
    val errorCode: Int?,

    val errorType: ErrorType?,

    val errorMessage: String?,

    val errorContext: String?,


    val requestId: String?,
    val amazonTraceId: String?,
    val akamaiRequestId: String?,

    val errorClassName: String?,
    val childPageName: String?,
    val threadName: String?,

    val metaData: HashMap<String, String>?,

    val mediaThresholdInKB: Long?,
    val mediaSizeInKB: Long?


) {

    companion object {}

    /**
     * Mutable holder whose properties are private vars that default to null. Fields without a
     * setter below, such as component, entityId, metaData or mediaSizeInKB, can only be given as
     * named arguments when the Builder is created.
     */
    data class Builder(
        private var eventName: String? = null,
        private var pageName: String? = null,
        private var component: String? = null,
        private var businessType: String? = null,
        private var entityId: String? = null,
        private var entityType: String? = null,
        private var appType: String? = null,
        private var appVersion: String? = null,
        private var osVersion: String? = null,
        private var deviceName: String? = null,
        private var networkType: String? = null,
        private var networkOperator: String? = null,
        private var networkOperatorType: String? = null,
        private var isCanary: Boolean? = null,
        private var isConnected: Boolean? = null,
        private var httpStatusCode: Int? = null,
        private var errorCode: Int? = null,
        private var errorType: ErrorType? = null,
        private var errorMessage: String? = null,
        private var errorContext: String? = null,
        private var requestId: String? = null,
        private var amazonTraceId: String? = null,
        private var akamaiRequestId: String? = null,
        private var errorClassName: String? = null,
        private var childPageName: String? = null,
        private var threadName: String? = null,
        private var metaData: HashMap<String, String>? = null,
        private var mediaThresholdInKB: Long? = null,
        private var mediaSizeInKB: Long? = null

    ) {
        /**
         * Passes every field by position in the constructor's order. Because most of them are
         * String?, swapping two names here would still compile but would put values in the wrong
         * fields. Calling build again returns a new metric holding the builder's current values.
         */
        fun build(): AppErrorMetric = AppErrorMetric(
            eventName, pageName, component, businessType, entityId, entityType, appType, appVersion,
            osVersion, deviceName, networkType, networkOperator, networkOperatorType, isCanary,
            isConnected, httpStatusCode, errorCode, errorType, errorMessage, errorContext,
            requestId, amazonTraceId, akamaiRequestId, errorClassName, childPageName, threadName,
            metaData, mediaThresholdInKB, mediaSizeInKB
        )

        /**
         * Each setter assigns one field and returns the same Builder through apply, so calls
         * chain, e.g. Builder().setEventName(name).setErrorType(ErrorType.API_ERROR).build().
         * Passing null clears a value that was set earlier.
         */
        fun setAppType(appType: String?) = apply { this.appType = appType }

        fun setAppVersion(appVersion: String?) = apply { this.appVersion = appVersion }

        /**
         * Writes the isConnected field; the setter name drops the "is" prefix.
         */
        fun setConnected(isConnected: Boolean?) = apply { this.isConnected = isConnected }

        fun setDeviceName(deviceName: String?) = apply { this.deviceName = deviceName }

        fun setErrorCode(errorCode: Int?) = apply { this.errorCode = errorCode }

        fun setErrorContext(errorContext: String?) = apply { this.errorContext = errorContext }

        fun setErrorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }

        fun setErrorType(errorType: ErrorType?) = apply { this.errorType = errorType }

        fun setEventName(eventName: String?) = apply { this.eventName = eventName }

        fun setNetworkOperator(networkOperator: String?) = apply { this.networkOperator = networkOperator }

        fun setNetworkOperatorType(networkOperatorType: String?) = apply {
            this.networkOperatorType = networkOperatorType
        }

        fun setNetworkType(networkType: String?) = apply { this.networkType = networkType }

        fun setOsVersion(osVersion: String?) = apply { this.osVersion = osVersion }

        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
    }


    /**
     * Category stored in errorType. A metric built without setErrorType, or without an errorType
     * constructor argument, carries null rather than any of these values.
     */
    enum class ErrorType {
        API_ERROR,
        PARSING_ERROR,
        IMAGE_LOADING_ERROR,
        IMAGE_SIZE_ERROR,
        VIDEO_SIZE_ERROR,
        CONTRACT_VALIDATION_ERROR,
        API_TIMEOUT,
        FATAL_CRASH,
        ANR


    }
}
