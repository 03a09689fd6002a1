/*
 * Models one app performance metric record as an immutable AppPerfMetric whose properties are all
 * nullable and are filled through the nested Builder, which ends in build(). Builder setters
 * return the builder itself, so calls chain, and any property that is never set stays null. The
 * nested frame, CPU, memory, network and startup-time classes each turn their values into a
 * JSONObject with snake_case keys through toJson(). readIsDebug reads a debug flag from optional
 * metadata and falls back to false. Because the constructor is private, code outside this class
 * can create an instance only through build().
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo
import org.json.JSONException
import org.json.JSONObject

/**
 * The Builder has setters for only some of these properties. countryId, entityId, entityType,
 * businessType, networkType, networkOperator, cpuInfo, memoryInfo and appStartupTimeInfo can only
 * be filled through named arguments to the Builder constructor.
 */
class AppPerfMetric private constructor(
    val eventName: String?,
    val pageName: String?,
    val appType: String?,
    val appVersion: String?,
    val osVersion: String?,
    val deviceName: String?,
    val countryId: Int?,
    val entityId: String?,
    val entityType: String?,
    val businessType: String?,
    val networkType: String?,
    val networkOperator: String?,
    val durationTaken: Long?,
    val frameInfo: FrameInfo?,
    val isDebug: Boolean?,
    val cpuInfo: CpuInfo?,
    val memoryInfo: MemoryInfo?,
    val networkInfo: NetworkInfo?,
    val appStartupTimeInfo: AppStartupTimeInfo?
) {

    companion object {

        /**
         * Returns false if not there in metaData, else extracts the value
         */
        @JvmStatic
        fun readIsDebug(metaData: JSONObject?): Boolean {
            // Yields false when metaData is null, when "is_debug" is absent, or when getBoolean
            // throws because the value cannot be read as a boolean. In that last case the
            // exception goes to Jumbo.logException first.
            return try {
                metaData?.let {
                    if (it.has("is_debug")) {
                        // getBoolean also accepts the strings "true" or "false" in any case, so
                        // {"is_debug":"TRUE"} gives true. A number such as {"is_debug":1} throws
                        // and so gives false.
                        it.getBoolean("is_debug")
                    } else {
                        false
                    }
                } ?: false
            } catch (e: JSONException) {
                Jumbo.logException(e)
                false
            }
        }
    }

    /**
     * As a data class, two Builders compare equal when every pending value matches. Any field,
     * including those without a setter, can be supplied by name, as in Builder(countryId = 1).
     */
    data class Builder(
        private var eventName: String? = null,
        private var pageName: String? = null,
        private var appType: String? = null,
        private var appVersion: String? = null,
        private var osVersion: String? = null,
        private var deviceName: String? = null,
        private var countryId: Int? = null,
        private var entityId: String? = null,
        private var entityType: String? = null,
        private var businessType: String? = null,
        private var networkType: String? = null,
        private var networkOperator: String? = null,
        private var durationTaken: Long? = null,
        private var frameInfo: FrameInfo? = null,
        private var isDebug: Boolean? = null,
        private var cpuInfo: CpuInfo? = null,
        private var memoryInfo: MemoryInfo? = null,
        private var networkInfo: NetworkInfo? = null,
        private var appStartupTimeInfo: AppStartupTimeInfo? = null
    ) {
        /**
         * Arguments are passed by position in the constructor's order, so many adjacent String?
         * values would silently swap if the two lists were reordered differently.
         */
        fun build() = AppPerfMetric(
            eventName, pageName, appType, appVersion, osVersion, deviceName, countryId, entityId, entityType,
            businessType, networkType, networkOperator, durationTaken, frameInfo, isDebug, cpuInfo, memoryInfo,
            networkInfo, appStartupTimeInfo
        )

        fun setEventName(eventName: String) = apply { this.eventName = eventName }

        fun setPageName(pageName: String) = apply { this.pageName = pageName }

        fun setAppType(appType: String) = apply { this.appType = appType }

        fun setAppVersion(appVersion: String) = apply { this.appVersion = appVersion }

        fun setOsVersion(osVersion: String) = apply { this.osVersion = osVersion }

        fun setDeviceName(deviceName: String) = apply { this.deviceName = deviceName }

        fun setDurationTaken(durationTaken: Long) = apply { this.durationTaken = durationTaken }

        fun setFrameInfo(frameInfo: FrameInfo) = apply { this.frameInfo = frameInfo }

        /**
         * This is the only setter that accepts null, so it can clear a flag set earlier, or pass
         * through a nullable value unchanged.
         */
        fun setIsDebug(isDebug: Boolean?) = apply { this.isDebug = isDebug }

        fun setNetworkInfo(networkInfo: NetworkInfo) = apply { this.networkInfo = networkInfo }

    }

    /**
     * The counts are vars that start at 0, so a caller can increase them in place while frames are
     * observed and serialise them later.
     */
    data class FrameInfo(
            var slowFrames: Int = 0,
            var frameCounts: Int = 0
    ) {

        @Throws(JSONException::class)
        fun toJson() = JSONObject().apply {
            put("slow_frames", slowFrames)
            put("frame_counts", frameCounts)
        }
    }

    data class CpuInfo(
        val totalNumberOfCores: Int,
        val clockSpeedInHz: Long,
        val availableNumberOfCores: Int,
        val relAvgUsagePercent: Float
    ) {
        @Throws(JSONException::class)
        fun toJson() = JSONObject().apply {
            put("total_cores", totalNumberOfCores)
            put("available_cores", availableNumberOfCores)
            put("clock_speed", clockSpeedInHz)
            // A NaN or infinite usage value makes put throw JSONException, which this toJson
            // passes on to its caller.
            put("rel_avg_usage", relAvgUsagePercent)
        }
    }

    data class MemoryInfo(
        val totalMemoryInMB: Long,
        val freeMemoryInMB: Long,
        val nativeAllocatedHeapInMB: Long,
        val nativeHeapSizeInMB: Long,
        val nativeHeapFreeInMB: Long,
        val pssInMB: Long,
        val deviceRamInMB: Long,
        val maxMemoryInMB: Long
    ) {
        @Throws(JSONException::class)
        fun toJson() = JSONObject().apply {
            // The JSON keys do not mirror the property names: totalMemoryInMB is written as
            // "app_memory" and freeMemoryInMB as "available_os_memory".
            put("app_memory", totalMemoryInMB)
            put("available_os_memory", freeMemoryInMB)
            put("native_heap_free", nativeHeapFreeInMB)
            put("native_allocated_heap", nativeAllocatedHeapInMB)
            put("native_heap_size", nativeHeapSizeInMB)
            put("private_with_shared_memory", pssInMB)
            put("device_ram", deviceRamInMB)
            put("app_max_memory", maxMemoryInMB)
        }
    }

    data class NetworkInfo(
        var downloads: Long = 0,
        var uploads: Long = 0,
        var imageDownloads: Long = 0,
        var videoDownloads: Long = 0,
        var imageCacheUsage: Double? = null,
        var videoCacheUsage: Double? = null
    ) {
        @Throws(JSONException::class)
        fun toJson() = JSONObject().apply {
            put("total_downloads", downloads)
            put("total_uploads", uploads)
            put("image_downloads", imageDownloads)
            put("video_downloads", videoDownloads)
            // When a ratio is null, put removes the key instead of writing null, so the object
            // then has only four or five keys.
            put("image_cache_hit_ratio", imageCacheUsage)
            put("video_cache_hit_ratio", videoCacheUsage)
        }
    }

    /**
     * A default of -1 marks a startup phase that was never measured. toJson writes it as -1
     * instead of leaving the key out.
     */
    data class AppStartupTimeInfo(
        var dexLoadTime: Long = -1,
        var contentProviderInitTime: Long = -1,
        var appClassAttributesInitTime: Long = -1,
        var appOnCreateTime: Long = -1,
        var activityPreOnCreateTime: Long = -1,
        var activityClassAttributesInitTime: Long = -1,
        var activityOnCreateTime: Long = -1
    ) {
        /**
         * The empty companion gives AppStartupTimeInfo.Companion as a receiver that extension
         * functions can be declared on.
         */
        companion object {}

        fun toJson() = JSONObject().also {
            // A JSONException is caught here and sent to Jumbo.logException, so the caller gets back whatever
            // keys were put before the failure.
            try {
                it.put("code_load_time", dexLoadTime)
                it.put("app_attr_init_time", appClassAttributesInitTime)
                // contentProviderInitTime is written as "system_init_time", and the keys are put
                // in a different order from the properties. The key order has no meaning in a JSON
                // object.
                it.put("system_init_time", contentProviderInitTime)
                it.put("app_init_time", appOnCreateTime)
                it.put("screen_attr_init_time", activityClassAttributesInitTime)
                it.put("screen_pre_init_time", activityPreOnCreateTime)
                it.put("screen_init_time", activityOnCreateTime)
            } catch (e: JSONException) {
                Jumbo.logException(e)
            }
        }
    }
}
