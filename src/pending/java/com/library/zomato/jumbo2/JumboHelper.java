/*
 * Static helpers that turn tracking data into org.json objects for the event pipeline.
 * buildCommonPayload collects device, session, user and app fields from an EventContext. The
 * *ToJson methods copy metric and event objects field by field. buildEventEnvelope and
 * buildWrappedPayload then wrap such objects for sending. The only shared state is kept in
 * JumboPreferenceManager: the persisted event counter behind sequence_id, and the session id.
 * migratePreferences moves legacy keys out of another preference file and starts a background
 * flush when queued payloads are found there.
 */
package com.library.zomato.jumbo2;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.library.zomato.jumbo2.network.NetworkConfig;
import com.library.zomato.jumbo2.pref.JumboPreferenceManager;
import com.library.zomato.jumbo2.structure.PayloadWrapper;
import com.library.zomato.jumbo2.tables.AppErrorMetric;
import com.library.zomato.jumbo2.tables.AppMetaData;
import com.library.zomato.jumbo2.tables.AppPerfMetric;
import com.library.zomato.jumbo2.tables.AppRequestMetric;
import com.library.zomato.jumbo2.tables.AppRequestRemoteMetaData;
import com.library.zomato.jumbo2.tables.CertificateMetric;
import com.library.zomato.jumbo2.tables.CustomEvent;
import com.library.zomato.jumbo2.tables.InteractionEvent;
import com.library.zomato.jumbo2.tables.JumboAppInfo;
import com.library.zomato.jumbo2.tables.LocationInfo;
import com.library.zomato.jumbo2.tables.StackTrace;

import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class JumboHelper {

    /**
     * Sets or overwrites device_id only when the payload already has a "header" key; without one
     * the payload is left unchanged. A header that is not a JSON object throws JSONException,
     * which is logged and not rethrown.
     */
    public static void addDeviceIdToHeader(String deviceId, JSONObject payload) {
        try {
            if (payload.has("header")) {
                payload.getJSONObject("header").put("device_id", deviceId);
            }
        } catch (JSONException e) {
            Jumbo.logError(e);
        }
    }

    /**
     * Skips both null and "", so the key is left out instead of being stored with an empty value.
     */
    public static void putIfNotEmpty(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    /**
     * Joins a random signed long and the current time in milliseconds with "_", e.g. "-123_1000".
     * Because the random part can be negative, the id may begin with a minus sign.
     */
    private static String generateUniqueId() {
        return new Random().nextLong() + "_" + System.currentTimeMillis();
    }

    /**
     * Fields shared by every event. For the Object-valued getters, a null leaves the key out,
     * because JSONObject.put removes the mapping on null. session_id comes from
     * Jumbo.getSessionId(), not from this class's own getSessionId().
     */
    static JSONObject buildCommonPayload(EventContext eventContext) throws JSONException {
        LocationInfo locationInfo;
        JSONObject json = new JSONObject();
        json.put("source", eventContext.getSource());
        json.put("device_id", eventContext.getDeviceId());
        json.put("session_id", Jumbo.getSessionId());
        json.put("user_id", eventContext.getUserId());
        json.put("user_agent", buildUserAgent(eventContext));
        // Integer division gives whole seconds, e.g. 12_345_678 ms becomes 12_345.
        json.put("time", System.currentTimeMillis() / 1000);
        json.put("location", eventContext.getLocation());
        json.put("namespace", eventContext.getNamespace());
        json.put("app_version", eventContext.getAppVersion());
        json.put("app_type", eventContext.getAppType());
        json.put("unique_id_key", generateUniqueId());
        // location_info needs both the flag and a non-null object. The assignment inside the
        // condition avoids calling the getter twice.
        if (eventContext.hasLocationInfo() && (locationInfo = eventContext.getLocationInfo()) != null) {
            json.put("location_info", locationInfo.toJson());
        }
        // app_info is always added, built from four display and performance values of the context.
        json.put("app_info", new JumboAppInfo(
                eventContext.getDevicePerformance(),
                eventContext.getThemeType(),
                eventContext.getSystemTheme(),
                eventContext.getAppAppearance()).toJson());
        // Extra fields are written last, so an extra field named like a standard key, e.g. "time"
        // or "user_id", overwrites the value set above.
        for (Map.Entry<String, String> entry : eventContext.getExtraFields().entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }

    /**
     * The payload is stored as its JSON text, so the receiver gets "payload" as a string value and
     * not as a nested object. The wrapper's flag is true exactly when the identifier is non-null
     * and non-empty.
     */
    static PayloadWrapper buildWrappedPayload(JSONObject header, JSONObject payload, String identifier) throws JSONException {
        JSONObject wrapped = new JSONObject();
        wrapped.put("header", header);
        wrapped.put("payload", payload.toString());
        return new PayloadWrapper(wrapped, !TextUtils.isEmpty(identifier));
    }

    /**
     * Passes the payload and flag through unchanged, with no header or string conversion.
     */
    static PayloadWrapper wrapPayload(JSONObject payload, boolean flag) throws JSONException {
        return new PayloadWrapper(payload, flag);
    }

    /**
     * A null url becomes "" and any other url is trimmed. Each call advances the persisted
     * counter, even if the envelope is later thrown away. Example: a stored count of 41 gives
     * sequence_id "42", and 42 is stored.
     */
    static JSONObject buildEventEnvelope(String key, JSONObject value, String url) throws JSONException {
        JSONObject envelope = new JSONObject();
        envelope.put("key", key);
        envelope.put("value", value);
        envelope.put("url", url != null ? url.trim() : "");
        envelope.put("sequence_id", String.valueOf(nextEventSequence()));
        return envelope;
    }

    /**
     * Returns "" when no session id has been stored.
     */
    static String getSessionId() {
        return JumboPreferenceManager.getSessionId();
    }

    static JSONObject buildStackTrace(String stackTrace) {
        return new StackTrace(stackTrace).toJson();
    }

    /**
     * Builds a query-string-like text that starts with "&". The SDK suffix follows the source name
     * with no separator, so it must bring its own "&key=" if it adds a field. Null values are
     * written as the text "null" by string concatenation.
     */
    private static String buildUserAgent(EventContext eventContext) {
        return "&source=" + eventContext.getSourceName() + NetworkConfig.getSdkSuffix() + "&app_version=" + eventContext.getVersionString() + "&app_type=" + eventContext.getAppType() + "&sdk_version=" + Build.VERSION.SDK_INT + "&network_type=" + eventContext.getNetworkType() + "&user_lang=" + Locale.getDefault().getLanguage() + "&kmm_identifier=" + eventContext.getKmmIdentifier();
    }

    /**
     * Copies an error metric into flat keys. Two keys are optional: "stacktrace", nested through
     * StackTrace, and "metadata", rebuilt as a new JSONObject. Other null object values drop their
     * keys through JSONObject.put.
     */
    static JSONObject errorMetricToJson(AppErrorMetric appErrorMetric) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event_name", appErrorMetric.getEventName());
        json.put("component", appErrorMetric.getComponent());
        json.put("app_type", appErrorMetric.getAppType());
        json.put("app_version", appErrorMetric.getAppVersion());
        json.put("os_version", appErrorMetric.getOsVersion());
        json.put("device_name", appErrorMetric.getDeviceName());
        json.put("network_type", appErrorMetric.getNetworkType());
        json.put("network_operator", appErrorMetric.getNetworkOperator());
        json.put("network_operator_type", appErrorMetric.getNetworkOperatorType());
        json.put("error_message", appErrorMetric.getErrorMessage());
        json.put("request_id", appErrorMetric.getRequestId());
        json.put("amazon_trace_id", appErrorMetric.getAmazonTraceId());
        json.put("akamai_request_id", appErrorMetric.getAkamaiRequestId());
        json.put("page_name", appErrorMetric.getPageName());
        json.put("business_type", appErrorMetric.getBusinessType());
        json.put("is_canary", appErrorMetric.isCanary());
        json.put("is_internet_connected", appErrorMetric.isConnected());
        json.put("entity_id", appErrorMetric.getEntityId());
        json.put("entity_type", appErrorMetric.getEntityType());
        json.put("http_status_code", appErrorMetric.getHttpStatusCode());
        json.put("error_code", appErrorMetric.getErrorCode());
        json.put("error_type", appErrorMetric.getErrorType());
        // Without an error context the "stacktrace" key is left out entirely.
        if (appErrorMetric.getErrorContext() != null) {
            json.put("stacktrace", buildStackTrace(appErrorMetric.getErrorContext()));
        }
        json.put("error_class_name", appErrorMetric.getErrorClassName());
        json.put("child_page_name", appErrorMetric.getChildPageName());
        json.put("thread_name", appErrorMetric.getThreadName());
        // The metadata is wrapped in a new JSONObject, so it is sent as a nested object.
        if (appErrorMetric.getMetaData() != null) {
            json.put("metadata", new JSONObject(appErrorMetric.getMetaData()));
        }
        json.put("media_threshold_in_kb", appErrorMetric.getMediaThresholdInKB());
        json.put("media_size_in_kb", appErrorMetric.getMediaSizeInKB());
        return json;
    }

    /**
     * Five device and app fields. A null value drops its key, as in the other converters.
     */
    public static JSONObject appMetaDataToJson(AppMetaData appMetaData) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("os_version", appMetaData.getOsVersion());
        json.put("device_model", appMetaData.getDeviceModel());
        json.put("app_version", appMetaData.getAppVersion());
        json.put("app_type", appMetaData.getAppType());
        json.put("tag", appMetaData.getTag());
        return json;
    }

    /**
     * The scalar fields are always written. The nested frame, cpu, memory, network and startup
     * objects, and is_debug, are added only when present.
     */
    static JSONObject perfMetricToJson(AppPerfMetric appPerfMetric) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event_name", appPerfMetric.getEventName());
        json.put("page_name", appPerfMetric.getPageName());
        json.put("app_type", appPerfMetric.getAppType());
        json.put("app_version", appPerfMetric.getAppVersion());
        json.put("os_version", appPerfMetric.getOsVersion());
        json.put("device_name", appPerfMetric.getDeviceName());
        json.put("country_id", appPerfMetric.getCountryId());
        json.put("entity_id", appPerfMetric.getEntityId());
        json.put("entity_type", appPerfMetric.getEntityType());
        json.put("business_type", appPerfMetric.getBusinessType());
        json.put("network_type", appPerfMetric.getNetworkType());
        json.put("network_operator", appPerfMetric.getNetworkOperator());
        // The key is "duration" while the getter is getDurationTaken.
        json.put("duration", appPerfMetric.getDurationTaken());
        if (appPerfMetric.getFrameInfo() != null) {
            json.put("frame_info", appPerfMetric.getFrameInfo().toJson());
        }
        if (appPerfMetric.getIsDebug() != null) {
            json.put("is_debug", appPerfMetric.getIsDebug());
        }
        if (appPerfMetric.getCpuInfo() != null) {
            json.put("cpu_info", appPerfMetric.getCpuInfo().toJson());
        }
        if (appPerfMetric.getMemoryInfo() != null) {
            json.put("memory_info", appPerfMetric.getMemoryInfo().toJson());
        }
        if (appPerfMetric.getNetworkInfo() != null) {
            json.put("network_usage_info", appPerfMetric.getNetworkInfo().toJson());
        }
        if (appPerfMetric.getStartupTimeInfo() != null) {
            json.put("app_startup_time_info", appPerfMetric.getStartupTimeInfo().toJson());
        }
        return json;
    }

    /**
     * Copies a network request metric into flat keys. Only request_remote_metadata is nested, and
     * only when present.
     */
    static JSONObject requestMetricToJson(AppRequestMetric appRequestMetric) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("component", appRequestMetric.getComponent());
        json.put("app_type", appRequestMetric.getAppType());
        json.put("app_version", appRequestMetric.getAppVersion());
        json.put("os_version", appRequestMetric.getOsVersion());
        json.put("device_name", appRequestMetric.getDeviceName());
        json.put("request_method", appRequestMetric.getRequestMethod());
        json.put("request_payload_size", appRequestMetric.getRequestPayloadSize());
        json.put("request_content_type", appRequestMetric.getRequestContentType());
        json.put("request_content_encoding", appRequestMetric.getRequestContentEncoding());
        json.put("request_accept_encoding", appRequestMetric.getRequestAcceptEncoding());
        json.put("protocol", appRequestMetric.getProtocol());
        json.put("response_code", appRequestMetric.getResponseCode());
        json.put("response_time", appRequestMetric.getResponseTime());
        json.put("response_payload_size", appRequestMetric.getResponsePayloadSize());
        json.put("response_content_type", appRequestMetric.getResponseContentType());
        json.put("response_content_encoding", appRequestMetric.getResponseContentEncoding());
        json.put("response_accept_encoding", appRequestMetric.getResponseAcceptEncoding());
        json.put("network_type", appRequestMetric.getNetworkType());
        json.put("network_operator", appRequestMetric.getNetworkOperator());
        json.put("network_operator_type", appRequestMetric.getNetworkOperatorType());
        json.put("tls_version", appRequestMetric.getTlsVersion());
        json.put("country_id", appRequestMetric.getCountryId());
        json.put("connect_time", appRequestMetric.getConnectTime());
        json.put("resolve_time", appRequestMetric.getResolveTime());
        json.put("error_message", appRequestMetric.getErrorMessage());
        json.put("edge_ip_address", appRequestMetric.getEdgeIpAddress());
        json.put("request_id", appRequestMetric.getRequestId());
        json.put("amazon_trace_id", appRequestMetric.getAmazonTraceId());
        // The key is cf_ray_trace_id while the getter is getCloudflareTraceId.
        json.put("cf_ray_trace_id", appRequestMetric.getCloudflareTraceId());
        json.put("akamai_request_id", appRequestMetric.getAkamaiRequestId());
        json.put("connection_state", appRequestMetric.getConnectionState());
        json.put("page_name", appRequestMetric.getPageName());
        json.put("is_internet_connected", appRequestMetric.getInternetConnected());
        json.put("is_cached_response", appRequestMetric.getCachedResponse());
        // Unlike errorMetricToJson, the error context is put here as it is and not wrapped in
        // StackTrace.
        json.put("stacktrace", appRequestMetric.getErrorContext());
        json.put("error_type", appRequestMetric.getErrorType());
        json.put("is_vpn_active", appRequestMetric.getVpnActive());
        if (appRequestMetric.getRemoteServerMetaData() != null) {
            json.put("request_remote_metadata", remoteMetaDataToJson(appRequestMetric.getRemoteServerMetaData()));
        }
        return json;
    }

    /**
     * Holds only the remote server name, under "remote_server".
     */
    public static JSONObject remoteMetaDataToJson(AppRequestRemoteMetaData appRequestRemoteMetaData) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("remote_server", appRequestRemoteMetaData.getRemoteServerName());
        return json;
    }

    /**
     * "ename" is always set (removed if null). var1 to var6 are each added only when non-empty, so
     * var2 can be missing while var3 is present.
     */
    static JSONObject customEventToJson(CustomEvent customEvent) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ename", customEvent.eventName);
        putIfNotEmpty(json, "var1", customEvent.value1);
        putIfNotEmpty(json, "var2", customEvent.value2);
        putIfNotEmpty(json, "var3", customEvent.value3);
        putIfNotEmpty(json, "var4", customEvent.value4);
        putIfNotEmpty(json, "var5", customEvent.value5);
        putIfNotEmpty(json, "var6", customEvent.value6);
        return json;
    }

    /**
     * Flat copy of certificate-pinning and network-engine state. Every getter maps to one key,
     * with no optional handling beyond null removal.
     */
    static JSONObject certificateMetricToJson(CertificateMetric certificateMetric) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event_name", certificateMetric.getEventName());
        json.put("cert_api_ssl_fail_count", certificateMetric.getCertApiSslFailCount());
        json.put("app_type", certificateMetric.getAppType());
        json.put("app_version", certificateMetric.getAppVersion());
        json.put("os_version", certificateMetric.getOsVersion());
        json.put("device_name", certificateMetric.getDeviceName());
        json.put("tls_version", certificateMetric.getTlsVersion());
        json.put("is_pinning_enabled", certificateMetric.isPinningEnabled());
        json.put("is_cronet_enabled_via_firebase", certificateMetric.isCronetEnabledViaFirebase());
        json.put("is_pinning_enabled_via_firebase", certificateMetric.isPinningEnabledViaFirebase());
        json.put("is_app_blocker_shown", certificateMetric.isAppBlockerShown());
        json.put("is_try_again_shown", certificateMetric.isTryAgainShown());
        json.put("is_reinit_client_success", certificateMetric.isReinitClientSuccess());
        json.put("processed_cert_variant", certificateMetric.getProcessedCertVariant());
        json.put("pinning_mechanism", certificateMetric.getPinningMechanism());
        json.put("network_engine_variant", certificateMetric.getNetworkEngineVariant());
        json.put("is_engine_build_failed", certificateMetric.isEngineBuildFailed());
        json.put("engine_build_failed_reason", certificateMetric.getEngineBuildFailedReason());
        json.put("reinit_client_mechanism", certificateMetric.getReinitClientMechanism());
        json.put("response_code", certificateMetric.getResponseCode());
        json.put("cert_fetch_mechanism", certificateMetric.getCertFetchMechanism());
        json.put("re_init_failure_reason", certificateMetric.getReInitFailureReason());
        json.put("fallback_handling_exception_stacktrace", certificateMetric.getFallbackHandlingExceptionStacktrace());
        json.put("fallback_exception_type", certificateMetric.getFallbackExceptionType());
        return json;
    }

    // Moves legacy values out of the given preferences and hands queued payloads to a background task.
    public static void migratePreferences(SharedPreferences sharedPreferences) {
        // The legacy pause time is copied into the Jumbo preferences only when it is non-zero. The
        // old key is removed in either case, so a later call skips this block.
        if (sharedPreferences.contains("PREFS_LAST_PAUSE_TIME")) {
            long lastPauseTime = sharedPreferences.getLong("PREFS_LAST_PAUSE_TIME", 0L);
            if (lastPauseTime != 0) {
                setLastPauseTime(lastPauseTime);
            }
            sharedPreferences.edit().remove("PREFS_LAST_PAUSE_TIME").apply();
        }
        // Any one of the three legacy queue keys starts one PayloadFlushTask. It runs on
        // AsyncTask's shared thread pool, so it can run alongside other tasks, and it takes no
        // arguments (the empty varargs array).
        if (sharedPreferences.contains("payload_queue_key")
                || sharedPreferences.contains("batching_helper_key")
                || sharedPreferences.contains("payload_queue_key_flattened")) {
            new PayloadFlushTask(sharedPreferences).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }

    /**
     * Writes under the same key name, PREFS_LAST_PAUSE_TIME, but in the "jumbo_prefs" file.
     */
    @Deprecated
    static void setLastPauseTime(long time) {
        JumboPreferenceManager.setLastPauseTime(time);
    }

    /**
     * Each event string is added only when non-empty. app_version and app_type always come from
     * the context, not from the event.
     */
    static JSONObject interactionEventToJson(InteractionEvent interactionEvent, EventContext eventContext) throws JSONException {
        JSONObject json = new JSONObject();
        putIfNotEmpty(json, "event_name", interactionEvent.eventName);
        putIfNotEmpty(json, "trigger_page", interactionEvent.triggerPage);
        putIfNotEmpty(json, "trigger_identifier", interactionEvent.triggerIdentifier);
        putIfNotEmpty(json, "event_type", interactionEvent.eventType);
        putIfNotEmpty(json, "position_number", interactionEvent.positionNumber);
        putIfNotEmpty(json, "entity_id", interactionEvent.entityId);
        putIfNotEmpty(json, "entity_type", interactionEvent.entityType);
        json.put("app_version", eventContext.getAppVersion());
        json.put("app_type", eventContext.getAppType());
        return json;
    }

    /**
     * Synchronized on JumboHelper.class, so concurrent callers in one process get distinct
     * consecutive values. apply() updates memory at once, so the next read already sees the new
     * count. The counter starts at 0, so the first value returned is 1.
     */
    static synchronized long nextEventSequence() {
        long eventCount = JumboPreferenceManager.getEventCount() + 1;
        JumboPreferenceManager.setEventCount(eventCount);
        return eventCount;
    }
}
