/*
 * Builds app debug tracking events and turns them into JSON. A caller gets a Builder from
 * createBuilder, which fills in device and app metadata when Jumbo.appConfig is set, chains
 * setters, then either calls build() for an immutable event or send(), which builds one and passes
 * it to Jumbo.trackAppDebugEvent. The companion toJson reads the event back through its getters
 * and nests snippet info, app metadata and the free-form metadata map under fixed keys. Equality
 * and hashing in all three classes compare field by field.
 */
package com.library.zomato.jumbo2.tables

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from Builder.build, and every field is a
 * read-only val.
 */
class AppDebugEventsTracking private constructor(
    private val eventName: EventName,
    private val snippetInfo: SnippetInfo?,
    private val appMetaData: AppMetaData?,
    private val metaData: Map<String, String>?
) {

    /**
     * Being a fun interface, an EventName can be written as a lambda. Event equality compares
     * names with equals, and a lambda instance does not override it, so two separately written
     * lambdas that return the same string do not make two events equal.
     */
    fun interface EventName {

        fun getName(): String

        companion object {

            /**
             * Builder falls back to this name when setEventName is never called.
             */
            val UNSPECIFIED = EventName { "EVENT_NAME_UNSPECIFIED" }
        }
    }

    class SnippetInfo(
        @Expose
        @SerializedName("snippet_name")
        private val snippetName: String?,
        @Expose
        @SerializedName("page_name")
        private val pageName: String?,
        @Expose
        @SerializedName("subpage_name")
        private val subPageName: String?
    ) {

        /**
         * Each field is written under the same key as its SerializedName. In org.json, putting a
         * null value removes the key, so null fields do not appear in the result.
         */
        fun toJson(): JSONObject {
            val objectInfo = JSONObject()
            objectInfo.put("snippet_name", snippetName)
            objectInfo.put("page_name", pageName)
            objectInfo.put("subpage_name", subPageName)
            return objectInfo
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SnippetInfo

            if (snippetName != other.snippetName) return false
            if (pageName != other.pageName) return false
            if (subPageName != other.subPageName) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field adds 0, so a SnippetInfo whose three fields are all null hashes to 0.
            var result = snippetName?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (subPageName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SnippetInfo(" +
                    "snippetName=$snippetName, " +
                    "screenPageName=$pageName, " +
                    "screenSubPageName=$subPageName" +
                    ")"
        }

        companion object
    }

    /**
     * The builder is mutable, and equals and hashCode read its current fields. Its hash therefore
     * changes after any setter call, so it should not sit in a hash-based collection while it is
     * still being set up.
     */
    class Builder(
        private var eventName: EventName = EventName.UNSPECIFIED,
        private var snippetInfo: SnippetInfo? = null,
        private var appMetaData: AppMetaData? = null,
        private var metaData: Map<String, String>? = null
    ) {

        /**
         * apply returns this builder, which lets setter calls be chained.
         */
        fun setEventName(eventName: EventName) = apply {
            this.eventName = eventName
        }

        fun setSnippetInfo(snippetInfo: SnippetInfo?) = apply {
            this.snippetInfo = snippetInfo
        }

        fun setAppMetaData(appMetaData: AppMetaData?) = apply {
            this.appMetaData = appMetaData
        }

        fun setMetaData(metaData: Map<String, String>?) = apply {
            this.metaData = metaData
        }

        /**
         * Each call creates a new event from the current values, so the builder can be changed and
         * reused. The metaData map reference is passed on without being copied here.
         */
        fun build() = AppDebugEventsTracking(
            eventName = eventName,
            snippetInfo = snippetInfo,
            appMetaData = appMetaData,
            metaData = metaData
        )

        /**
         * Each call builds and tracks a new event, so calling send twice records two events.
         */
        fun send() {
            Jumbo.trackAppDebugEvent(build())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Builder

            if (eventName != other.eventName) return false
            if (snippetInfo != other.snippetInfo) return false
            if (appMetaData != other.appMetaData) return false
            if (metaData != other.metaData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = eventName.hashCode()
            result = 31 * result + (snippetInfo?.hashCode() ?: 0)
            result = 31 * result + (appMetaData?.hashCode() ?: 0)
            result = 31 * result + (metaData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(" +
                    "eventName=$eventName, " +
                    "snippetInfo=$snippetInfo, " +
                    "appMetaData=$appMetaData, " +
                    "metaData=$metaData" +
                    ")"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppDebugEventsTracking

        if (eventName != other.eventName) return false
        if (snippetInfo != other.snippetInfo) return false
        if (appMetaData != other.appMetaData) return false
        if (metaData != other.metaData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + (snippetInfo?.hashCode() ?: 0)
        result = 31 * result + (appMetaData?.hashCode() ?: 0)
        result = 31 * result + (metaData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppDebugEventsTracking(" +
                "eventName=$eventName, " +
                "snippetInfo=$snippetInfo, " +
                "appMetaData=$appMetaData, " +
                "metaData=$metaData" +
                ")"
    }

    fun getAppMetaData(): AppMetaData? {
        return appMetaData
    }

    companion object {

        /**
         * For example, MANUFACTURER "Google" and MODEL "Pixel 7" give the device model "Google
         * Pixel 7", joined by two spaces.
         */
        fun createBuilder(): Builder {
            val builder = Builder()

            // With no app config, appMetaData stays null, and toJson then leaves out
            // "app_meta_data".
            if (Jumbo.appConfig != null) {
                builder.setAppMetaData(
                    AppMetaData.Builder()
                        .setOsVersion(Build.VERSION.SDK_INT.toString())
                        .setDeviceModel(Build.MANUFACTURER + "  " + Build.MODEL)
                        .setAppVersion(Jumbo.appConfig.getVersionString())
                        .build()
                )
            }

            return builder
        }

        @JvmStatic
        fun toJson(appDebugEvents: AppDebugEventsTracking): JSONObject {
            // Despite its name, this is the top-level event object that gets returned, not the
            // nested snippet block.
            val snippetInfo = JSONObject()

            JumboHelper.putIfNotEmpty(
                snippetInfo,
                "event_name",
                appDebugEvents.getEventName().getName()
            )

            // Each optional section is added only when its value is non-null, and the value is
            // read again for the put, hence the !!.
            if (appDebugEvents.getSnippetInfo() != null) {
                snippetInfo.put(
                    "snippet_info",
                    appDebugEvents.getSnippetInfo()!!.toJson()
                )
            }

            if (appDebugEvents.getAppMetaData() != null) {
                snippetInfo.put(
                    "app_meta_data",
                    JumboHelper.appMetaDataToJson(appDebugEvents.getAppMetaData()!!)
                )
            }

            if (appDebugEvents.getMetaData() != null) {
                // JSONObject(map) copies the entries, so later changes to the map do not change
                // this output.
                snippetInfo.put(
                    "metadata",
                    JSONObject(appDebugEvents.getMetaData()!!)
                )
            }

            // Written on every event that has an app config, always in upper case.
            snippetInfo.put("app_type", Jumbo.appConfig?.getAppType()?.uppercase())

            return snippetInfo
        }
    }

    fun getEventName() = eventName

    fun getSnippetInfo() = snippetInfo

    fun getMetaData() = metaData
}
