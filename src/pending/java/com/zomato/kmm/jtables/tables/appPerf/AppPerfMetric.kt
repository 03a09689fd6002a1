/*
 * Serializable record of one app performance sample, stored in the "app_performance_metrics"
 * table. A caller gets an AppPerfMetricBuilder from createBuilder, fills it, and passes it to the
 * constructor. The shared device, app and network fields go to BaseTable, and every other property
 * is read from a builder getter once, during construction, so the builder must be filled before
 * the object is made. The builder itself is transient and is never serialized. Nested data classes
 * group CPU, memory, startup, frame and network figures into nested objects under snake_case keys.
 */
package com.zomato.kmm.jtables.tables.appPerf

import com.zomato.kmm.jtables.tables.base.BaseTable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Table entry for app performance metrics, filled from an [AppPerfMetricBuilder].
 * Fields left out of the serialized form fall back to the builder's values.
 */
@Serializable
public class AppPerfMetric(
    @Transient
    private val builder: AppPerfMetricBuilder = AppPerfMetricBuilder(),
) : BaseTable (
    appType = builder.getAppType(),
    appVersion = builder.getAppVersion(),
    osVersion = builder.getOsVersion(),
    deviceName = builder.getDeviceName(),
    networkType = builder.getNetworkType(),
    networkOperator = builder.getNetworkOperator(),
    networkOperatorType = builder.getNetworkOperatorType(),
) {
    /**
     * Transient with a fixed initializer, so the table name stays out of the serialized body and
     * is the same for every instance; getTableName returns it.
     */
    @Transient
    private val metricTableName: String = "app_performance_metrics"

    @SerialName("event_name")
    private val eventName: String? = builder.getSessionId()
    @SerialName("page_name")
    private val pageName: String? = builder.getScreenName()
    @SerialName("country_id")
    private val countryId: Int? = builder.getStatusCode()
    @SerialName("entity_id")
    private val entityId: String? = builder.getUrl()
    @SerialName("entity_type")
    private val entityType: String? = builder.getMethod()
    @SerialName("business_type")
    private val businessType: String? = builder.getUserAgent()
    @SerialName("duration")
    private val duration: Long? = builder.getDurationMs()
    @SerialName("frame_info")
    private val frameInfo: AppPerfMetric.FrameInfo? = builder.getFrameInfo()
    @SerialName("is_debug")
    private val isDebug: Boolean? = builder.getColdStart()
    @SerialName("cpu_info")
    private val cpuInfo: AppPerfMetric.CpuInfo? = builder.getPerfCategory()
    @SerialName("memory_info")
    private val memoryInfo: AppPerfMetric.MemoryInfo? = builder.getPerfDetail()
    @SerialName("network_usage_info")
    private val networkUsageInfo: AppPerfMetric.NetworkInfo? = builder.getNetworkInfo()
    @SerialName("app_startup_time_info")
    private val appStartupTimeInfo: AppPerfMetric.AppStartupTimeInfo? = builder.getStartupTimeInfo()

    /**
     * CPU snapshot; no field has a default, so decoding fails if any of the four keys is missing.
     */
    @Serializable
    internal data class CpuInfo(
        @SerialName("total_cores")
        val totalNumberOfCores: Int,
        @SerialName("clock_speed")
        val clockSpeedInHz: Long,
        @SerialName("available_cores")
        val availableNumberOfCores: Int,
        @SerialName("rel_avg_usage")
        val relAvgUsagePercent: Float
    )

    /**
     * All eight fields are required with no defaults, so each key must be present when decoding.
     */
    @Serializable
    internal data class MemoryInfo(
        @SerialName("app_memory")
        val totalMemoryInMB: Long,
        @SerialName("available_os_memory")
        val freeMemoryInMB: Long,
        @SerialName("native_allocated_heap")
        val nativeAllocatedHeapInMB: Long,
        @SerialName("native_heap_size")
        val nativeHeapSizeInMB: Long,
        @SerialName("native_heap_free")
        val nativeHeapFreeInMB: Long,
        @SerialName("private_with_shared_memory")
        val pssInMB: Long,
        @SerialName("device_ram")
        val deviceRamInMB: Long,
        @SerialName("app_max_memory")
        val maxMemoryInMB: Long
    )

    /**
     * Fields are var and start at -1, so each startup phase can be assigned after the object
     * exists and keeps -1 until it is set.
     */
    @Serializable
    internal data class AppStartupTimeInfo(
        @SerialName("code_load_time")
        var codeLoadTime: Long = -1,
        @SerialName("system_init_time")
        var systemInitTime: Long = -1,
        @SerialName("app_attr_init_time")
        var appAttributesInitTime: Long = -1,
        @SerialName("app_init_time")
        var appInitTime: Long = -1,
        @SerialName("screen_pre_init_time")
        var screenPreInitTime: Long = -1,
        @SerialName("screen_attr_init_time")
        var screenAttributesInitTime: Long = -1,
        @SerialName("screen_init_time")
        var screenInitTime: Long = -1
    )

    @Serializable
    internal data class FrameInfo(
        @SerialName("slow_frames")
        val slowFrames: Int = 0,
        @SerialName("frame_counts")
        val frameCounts: Int = 0
    )

    /**
     * The four counters default to 0 and the two cache ratios default to null, so an instance can
     * be built with only the values that are known.
     */
    @Serializable
    internal data class NetworkInfo(
        @SerialName("total_downloads")
        val downloads: Long = 0,
        @SerialName("total_uploads")
        val uploads: Long = 0,
        @SerialName("image_downloads")
        val imageDownloads: Long = 0,
        @SerialName("video_downloads")
        val videoDownloads: Long = 0,
        @SerialName("image_cache_hit_ratio")
        val imageCacheUsage: Double? = null,
        @SerialName("video_cache_hit_ratio")
        val videoCacheUsage: Double? = null,
    )

    public companion object {
        // Returns a new, empty builder on each call, of the type the constructor expects.
        public fun createBuilder(): AppPerfMetricBuilder {
            return AppPerfMetricBuilder()
        }
    }

    override fun getTableName(): String {
        return metricTableName
    }
}
