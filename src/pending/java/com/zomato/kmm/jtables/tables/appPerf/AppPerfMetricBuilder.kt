/*
 * Gathers the fields of an app performance record through chainable setters, on top of the shared
 * context fields: request details, timings and nested AppPerfMetric info objects. build() then
 * passes the builder itself to AppPerfMetric. Every field is nullable and stays null until set,
 * and repeat calls overwrite the earlier value. Nested info objects are stored by reference, not
 * copied.
 */
package com.zomato.kmm.jtables.tables.appPerf

import com.zomato.kmm.jtables.tables.base.BaseTableBuilder

class AppPerfMetricBuilder : BaseTableBuilder<AppPerfMetricBuilder>() {
    private var sessionId: String? = null
    private var screenName: String? = null
    /**
     * Any Int is accepted, with no check that it lies in an HTTP status range.
     */
    private var statusCode: Int? = null
    private var url: String? = null
    private var method: String? = null
    private var userAgent: String? = null
    /**
     * A raw Long with no unit conversion or sign check, so zero or negative values pass through
     * unchanged.
     */
    private var durationMs: Long? = null
    private var frameInfo: AppPerfMetric.FrameInfo? = null
    /**
     * Boolean? gives three states: true, false, or null when never set.
     */
    private var coldStart: Boolean? = null
    /**
     * perfCategory holds a CpuInfo and perfDetail holds a MemoryInfo. Their setters and getters
     * use these exact types, so a caller must pass the matching class.
     */
    private var perfCategory: AppPerfMetric.CpuInfo? = null
    private var perfDetail: AppPerfMetric.MemoryInfo? = null
    private var networkInfo: AppPerfMetric.NetworkInfo? = null
    private var startupTimeInfo: AppPerfMetric.AppStartupTimeInfo? = null

    fun setStartupTimeInfo(startupTimeInfo: AppPerfMetric.AppStartupTimeInfo?): AppPerfMetricBuilder {
        this.startupTimeInfo = startupTimeInfo
        return this
    }

    fun setUserAgent(userAgent: String?): AppPerfMetricBuilder {
        this.userAgent = userAgent
        return this
    }

    fun setStatusCode(statusCode: Int?): AppPerfMetricBuilder {
        this.statusCode = statusCode
        return this
    }

    fun setPerfCategory(perfCategory: AppPerfMetric.CpuInfo?): AppPerfMetricBuilder {
        this.perfCategory = perfCategory
        return this
    }

    fun setDurationMs(durationMs: Long?): AppPerfMetricBuilder {
        this.durationMs = durationMs
        return this
    }

    fun setUrl(url: String?): AppPerfMetricBuilder {
        this.url = url
        return this
    }

    fun setMethod(method: String?): AppPerfMetricBuilder {
        this.method = method
        return this
    }

    fun setSessionId(sessionId: String?): AppPerfMetricBuilder {
        this.sessionId = sessionId
        return this
    }

    fun setFrameInfo(frameInfo: AppPerfMetric.FrameInfo?): AppPerfMetricBuilder {
        this.frameInfo = frameInfo
        return this
    }

    fun setColdStart(coldStart: Boolean?): AppPerfMetricBuilder {
        this.coldStart = coldStart
        return this
    }

    fun setPerfDetail(perfDetail: AppPerfMetric.MemoryInfo?): AppPerfMetricBuilder {
        this.perfDetail = perfDetail
        return this
    }

    fun setNetworkInfo(networkInfo: AppPerfMetric.NetworkInfo?): AppPerfMetricBuilder {
        this.networkInfo = networkInfo
        return this
    }

    fun setScreenName(screenName: String?): AppPerfMetricBuilder {
        this.screenName = screenName
        return this
    }


    /**
     * Passes the builder object itself to the AppPerfMetric constructor, so every setter meant to
     * count must run before this call.
     */
    fun build(): AppPerfMetric = AppPerfMetric(this)
    /**
     * Getters only read, and they return null for any field whose setter never ran.
     */
    fun getStartupTimeInfo(): AppPerfMetric.AppStartupTimeInfo? {
        return startupTimeInfo
    }

    fun getScreenName(): String? {
        return screenName
    }

    fun getUserAgent(): String? {
        return userAgent
    }

    fun getStatusCode(): Int? {
        return statusCode
    }

    fun getPerfCategory(): AppPerfMetric.CpuInfo? {
        return perfCategory
    }

    fun getDurationMs(): Long? {
        return durationMs
    }

    fun getUrl(): String? {
        return url
    }

    fun getMethod(): String? {
        return method
    }

    fun getSessionId(): String? {
        return sessionId
    }

    fun getFrameInfo(): AppPerfMetric.FrameInfo? {
        return frameInfo
    }

    fun getColdStart(): Boolean? {
        return coldStart
    }

    fun getPerfDetail(): AppPerfMetric.MemoryInfo? {
        return perfDetail
    }

    fun getNetworkInfo(): AppPerfMetric.NetworkInfo? {
        return networkInfo
    }
}
