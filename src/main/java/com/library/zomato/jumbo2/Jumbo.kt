/*
 * Each logging method builds a JSON row and passes it to send, which turns the envelope into a
 * string at once and queues the upload on the executor. The upload task builds the Retrofit
 * service from url on first use and caches it. Setting url clears that cache, so the next task
 * builds against the new address. Tasks given to postTask share the same queue and run between
 * uploads in the order they were submitted.
 */
package com.library.zomato.jumbo2

import android.util.Log
import com.google.gson.Gson
import com.library.zomato.jumbo2.network.JNullOnEmptyConverterFactory
import com.library.zomato.jumbo2.network.JumboNetworkInterface
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.CertificateMetric
import com.library.zomato.jumbo2.tables.CustomEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The analytics uploader: each event becomes an envelope {"key": table, "value": row} that is
 * posted to [url] through [JumboNetworkInterface] on one background thread, in the order logged.
 * A failed upload is logged and dropped.
 */
object Jumbo {
    private const val TAG = "Jumbo"

    /** The events endpoint; the app points it at its own server. */
    @JvmStatic
    var url: String = "http://localhost/jumbo/"
        set(value) {
            field = value
            service = null
        }

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private var service: JumboNetworkInterface? = null

    /**
     * Retrofit asks converter factories in the order they were added, so
     * JNullOnEmptyConverterFactory gets the first chance at each body, before Gson's.
     */
    private fun service(): JumboNetworkInterface = service ?: Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(JNullOnEmptyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(JumboNetworkInterface::class.java)
        .also { service = it }

    /** Runs [task] on the uploader's thread, after the events already logged. */
    @JvmStatic
    fun postTask(task: Runnable) {
        executor.execute(task)
    }

    /** Queues one row of [table] for upload. */
    @JvmStatic
    fun insertEvent(table: String, row: Map<String, Any?>) {
        send(table, JSONObject(row.filterValues { it != null }))
    }

    @JvmStatic
    fun logEvent(event: CustomEvent) {
        send("custom_events", event.toJson())
    }

    @JvmStatic
    fun logAppError(metric: AppErrorMetric, extra: Map<String, String>?) {
        // Gson leaves out null fields by default; each extra entry is then written with put, which
        // replaces any field of the same name.
        val row = JSONObject(Gson().toJson(metric))
        extra?.forEach { (k, v) -> row.put(k, v) }
        send("app_error_metrics", row)
    }

    @JvmStatic
    fun trackPerfMetric(metric: AppPerfMetric) {
        send("app_perf_metrics", JSONObject(Gson().toJson(metric)))
    }

    @JvmStatic
    fun logException(e: Throwable) {
        logEvent(
            CustomEvent.builder().setEventName("app_exception")
                .setLocalizedMessage(e.localizedMessage).setMessage(e.message)
                .setExceptionName(e.javaClass.simpleName).setStackTrace(Log.getStackTraceString(e))
                .setExceptionClass(e.javaClass.canonicalName).build()
        )
    }

    @JvmStatic
    fun trackCertificateMetric(metric: CertificateMetric, extra: Map<String, String>?) {
        // Android's JSONObject.put removes the key when the value is null, so a metric with no
        // init type uploads without reinit_client_mechanism.
        val row = JSONObject().put("event_name", metric.eventName).put("reinit_client_mechanism", metric.reinitClientMechanism)
        extra?.forEach { (k, v) -> row.put(k, v) }
        send("certificate_metrics", row)
    }

    @JvmStatic
    fun sendInteraction(eventName: String?, entityId: String?, triggerPage: String?, triggerIdentifier: String?, eventType: String?) {
        insertEvent(
            "interaction_events",
            mapOf(
                "event_name" to eventName, "entity_id" to entityId, "trigger_page" to triggerPage,
                "trigger_identifier" to triggerIdentifier, "event_type" to eventType
            ).filterValues { !it.isNullOrEmpty() }
        )
    }

    private fun send(table: String, row: JSONObject) {
        val envelope = JSONObject().put("key", table).put("value", row).toString()
        postTask {
            try {
                // execute() blocks the executor thread until the reply arrives, so a slow upload
                // delays every later task; a non-2xx reply is logged with its code and not
                // retried.
                val response = service().postAppPayload(envelope.toRequestBody("application/json".toMediaType())).execute()
                if (!response.isSuccessful) Log.w(TAG, "upload of $table failed: ${response.code()}")
            } catch (e: Exception) {
                Log.w(TAG, "upload of $table failed", e)
            }
        }
    }
}
