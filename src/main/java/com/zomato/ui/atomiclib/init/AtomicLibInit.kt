package com.zomato.ui.atomiclib.init

import com.zomato.ui.atomiclib.data.config.LoaderData
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.BucketToken
import com.zomato.ui.atomiclib.data.ColorData

/**
 * What the UI library needs from the app that hosts it: a context, the app's Gson, and where to
 * report faults and events. The app hands its implementation to [AtomicLibInit.init]; the library
 * reaches it through the companion.
 */
interface AtomicLibInit {

    val context: Context

    /** The app's Gson, with its type adapters; null for a plain one. */
    val gson: Gson?
        get() = null

    /** Reports a fault that the library caught (AtomicLibInit.logException lands here). */
    fun handleException(e: Throwable?) {
        Log.e(TAG, "UI library fault", e)
    }

    /** Reports an error that the library caught (AtomicLibInit.logError lands here). */
    fun handleError(e: Throwable?) {
        handleException(e)
    }

    /** Receives the action types that the library's action deserializers meet; null for none. */
    fun getActionTracker(): ActionTracker? = null

    fun getTrackingProvider(): TrackingProvider? = null

    fun getAnalyticsProvider(): AnalyticsProvider? = null

    fun getColorDataProvider(): ColorDataProvider? = null

    /**
     * The app's switch for the pill rails: when true, a multi-rail's secondary pill is marked
     * sticky only when its prefix image changes; null (the default) marks it on every bind.
     */
    fun getFlag(): Boolean? = null

    /** A string-array resource of phrases that shimmer loaders show, or null for none. */
    fun getShimmerPhrasesArrayRes(): Int? = null

    fun isShimmerLoaderDataEnabled(): Boolean = false

    fun getShimmerLoaderKey(): String? = null

    /** The loader entries stored under the key; their titles are the shimmer phrases. */
    fun getLoaderDataList(key: String): List<LoaderData?>? = null

    /** Runs on each button tap that a library click listener handles; the app may hook it. */
    fun onButtonClick() {}

    interface ActionTracker {
        fun trackActionType(tag: String, actionType: String)
    }

    /** Receives the UI events (clicks, impressions) that the library's views report. */
    interface TrackingProvider {
        fun trackClick(data: Any?) {}
        fun trackImpression(data: Any?) {}
        fun trackEvent(name: String?, data: Any?) {}
        /** A named [event] on the tracked [data], with extra values. */
        fun trackEvent(data: Any?, event: String?, extras: Map<String, Any?>? = null) {}
        fun trackClick(data: Any?, extras: Map<String, Any?>?) {}
        fun trackSnippetUsed(type: String?, id: String?) {}
    }

    /** Receives analytics events; getAnalyticsProvider2 gives the page level tracker, if any. */
    interface AnalyticsProvider : TrackingProvider {
        fun trackButtonClick(data: Any?) {}
        fun trackException(e: Throwable?) {}
        fun track(e: Throwable?) = trackException(e)
        fun logException(e: Throwable?) {}
        fun trackImage(data: Any?) {}
        fun trackPageView(data: Any?) {}
        fun trackPageEvent(data: Any?, event: String?) {}
        fun getAnalyticsProvider2(): AnalyticsProvider? = null
    }

    /** Lets the app map its own colour tokens and named colours. */
    interface ColorDataProvider {
        fun getBucketToken(token: String?): BucketToken? = null
        fun getColorData(context: JsonDeserializationContext?, json: JsonObject?): ColorData? = null
    }

    /** The library's settings as its views read them: enabled once the app has set the library up. */
    object InitializerSettings {
        fun isEnabled(): Boolean = getProvider() != null

        fun getAnalyticsProvider(): AnalyticsProvider? = AtomicLibInit.getAnalyticsProvider()
    }

    companion object {
        private const val TAG = "AtomicLibInit"

        @Volatile
        private var current: AtomicLibInit? = null

        /** Called once by the app at start. */
        @JvmStatic
        fun init(impl: AtomicLibInit) {
            current = impl
        }

        /** The app's implementation; throws if the app has not called init. */
        val instance: AtomicLibInit
            get() = current ?: throw IllegalStateException("AtomicLibInit.init was not called")

        fun getProvider(): AtomicLibInit? = current

        val provider: AtomicLibInit?
            @JvmName("providerValue") get() = current

        fun getContext(): Context = instance.context

        val context: Context
            @JvmName("contextValue") get() = instance.context

        fun getApplicationContext(): Context = instance.context.applicationContext

        private val plainGson: Gson by lazy { Gson() }

        fun getGson(): Gson = current?.gson ?: plainGson

        val gson: Gson
            @JvmName("gsonValue") get() = getGson()

        /** The app's Gson, or null before the library is set up. */
        fun gson(): Gson? = current?.let { it.gson ?: plainGson }

        fun getTrackingProvider(): TrackingProvider? = current?.getTrackingProvider()

        fun getFlag(): Boolean? = current?.getFlag()

        fun getAnalyticsProvider(): AnalyticsProvider? = current?.getAnalyticsProvider()

        val analyticsProvider: AnalyticsProvider?
            @JvmName("analyticsProviderValue") get() = getAnalyticsProvider()

        /** The library's settings, as the companion gives them (AtomicLibInit.settings.getAnalyticsProvider()). */
        val settings: Companion
            get() = this

        /** The page level tracker of the app's analytics provider, if any. */
        fun getAnalyticsProvider2(): AnalyticsProvider? = getAnalyticsProvider()?.getAnalyticsProvider2()

        fun getColorDataProvider(): ColorDataProvider? = current?.getColorDataProvider()

        @JvmStatic
        fun getString(id: Int): String = getContext().getString(id)

        @JvmStatic
        fun getString(id: Int, vararg args: Any?): String = getContext().getString(id, *args)

        @JvmStatic
        fun getDimensionPixelSize(id: Int): Int = getContext().resources.getDimensionPixelSize(id)

        @JvmStatic
        fun getDimensionPixelOffset(id: Int): Int = getContext().resources.getDimensionPixelOffset(id)

        @JvmStatic
        fun getDimen(id: Int): Float = getContext().resources.getDimension(id)

        fun getDimension(id: Int): Float = getDimen(id)

        fun getDimenPixels(id: Int): Int = getDimensionPixelSize(id)

        fun getDimenPx(id: Int): Int = getDimensionPixelSize(id)

        fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(getContext(), id)

        fun getColor(id: Int): Int = ContextCompat.getColor(getContext(), id)

        /** The rating star (white, to be tinted), 24dp square at the given screen density. */
        @JvmStatic
        @JvmOverloads
        fun getStarBitmap(resources: Resources, density: Float = resources.displayMetrics.density): Bitmap {
            val size = (24 * density).toInt().coerceAtLeast(1)
            return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, com.zomato.ui.atomiclib.R.drawable.rating_star), size, size, true)
        }

        /** Reports a fault to the app; before init it goes to the log only. */
        @JvmStatic
        fun logException(e: Throwable?) {
            current?.handleException(e) ?: Log.e(TAG, "UI library fault", e)
        }

        @JvmStatic
        fun logError(e: Throwable?) {
            current?.handleError(e) ?: Log.e(TAG, "UI library error", e)
        }

        fun reportException(e: Throwable?) = logException(e)

        /** Logs a note of what the library met, for the app's log. */
        @JvmStatic
        fun logMessage(message: String?) {
            Log.i(TAG, message ?: return)
        }

        fun logAndPrintException(e: Throwable?) {
            e?.printStackTrace()
            logException(e)
        }
    }
}
