/*
 * Turns an AppErrorMetricBuilder into one serializable row for the app_error_metrics table. The
 * builder's device and network fields go to BaseTable, and the class copies the other builder
 * properties into private fields that are encoded under their @SerialName keys. Callers get a
 * builder from createBuilder, fill it, then pass it to the constructor.
 */
package com.zomato.kmm.jtables.tables.appError

import com.zomato.kmm.jtables.tables.base.BaseTable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class AppErrorMetric(@Transient private val builder: AppErrorMetricBuilder = AppErrorMetricBuilder()) : BaseTable(
    builder.appType,
    builder.appVersion,
    builder.osVersion,
    builder.deviceName,
    builder.networkType,
    builder.networkOperator,
    builder.networkOperatorType) {
    @Transient
    override val tableName: String = "app_error_metrics"
    /**
     * Each field below reads its builder property once, when the object is built, so changes made
     * to the builder afterwards do not reach this row.
     */
    @SerialName("event_name")
    private val eventName: String? = builder.errorName
    @SerialName("page_name")
    private val pageName: String? = builder.stackTrace
    @SerialName("component")
    private val component: String? = builder.screenName
    @SerialName("business_type")
    private val businessType: String? = builder.exceptionType
    @SerialName("entity_id")
    private val entityId: String? = builder.message
    @SerialName("entity_type")
    private val entityType: String? = builder.threadName
    @SerialName("is_canary")
    private val isCanary: Boolean? = builder.fatal
    @SerialName("is_internet_connected")
    private val isInternetConnected: Boolean? = builder.handled
    @SerialName("http_status_code")
    private val httpStatusCode: Int? = builder.count
    @SerialName("error_code")
    private val errorCode: Int? = builder.sequence
    @SerialName("error_type")
    private val errorType: ErrorType? = builder.category
    @SerialName("error_message")
    private val errorMessage: String? = builder.className
    @SerialName("stacktrace")
    private val stacktrace: String? = builder.methodName
    @SerialName("request_id")
    private val requestId: String? = builder.fileName
    @SerialName("amazon_trace_id")
    private val amazonTraceId: String? = builder.causeClass
    @SerialName("akamai_request_id")
    private val akamaiRequestId: String? = builder.cause
    @SerialName("error_class_name")
    private val errorClassName: String? = builder.sourceFile
    @SerialName("child_page_name")
    private val childPageName: String? = builder.sessionName
    @SerialName("thread_name")
    private val threadName: String? = builder.buildVersion
    /**
     * The map reference is taken from the builder as it stands at construction time.
     */
    @SerialName("metadata")
    private val metadata: HashMap<String, String>? = builder.extras
    @SerialName("media_threshold_in_kb")
    private val mediaThresholdInKb: Long? = builder.startTime
    @SerialName("media_size_in_kb")
    private val mediaSizeInKb: Long? = builder.endTime


    companion object {
        /**
         * Returns a new builder on every call, so separate metrics never share builder state.
         */
        fun createBuilder(): AppErrorMetricBuilder = AppErrorMetricBuilder()
    }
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
