/*
 * Builds and caches Retrofit instances per tag, and hands out service proxies from them.
 * initialize(tag) must run first: it builds a primary Retrofit over the tag's client, a normal one
 * over its normal client, and a third-party one unless one is already cached. getService first
 * calls followBaseUrl, which rebuilds all three when the configured base URL has moved. It then
 * reads the primary map when Cronet is enabled for the tag, or the normal map otherwise. A lookup
 * for a tag with no entry logs a "TagInitializeException" event and throws. The reInit methods
 * later swap certificate pinners or rebuild primary Retrofits.
 */
package com.zomato.commons.network.retrofit

import android.os.Handler
import android.os.Looper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CertificateEventType
import com.library.zomato.jumbo2.tables.ClientInitType
import com.library.zomato.jumbo2.tables.CustomEvent
import com.zomato.commons.common.AeroBarClickListener
import com.zomato.commons.logging.ZLogger
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkClientManager
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.certificatePinning.CertificatePinningHelper
import com.zomato.commons.network.metrics.adapters.NetworkEventCallAdapterFactory
import com.zomato.commons.network.metrics.call.MetricsCallFactory
import com.zomato.commons.network.utils.ParserType
import com.elsavo.network.NullOnEmptyConverterFactory
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.wire.WireConverterFactory

object RetrofitHelper {
    /**
     * Keyed by tag and filled by createRetrofit; getService reads it only when Cronet is enabled
     * for the tag.
     */
    private val primaryRetrofits = HashMap<String, Retrofit>()
    /**
     * Keyed by tag and filled by createNormalRetrofit; its stored base URL is what followBaseUrl
     * compares against the current setting.
     */
    private val normalRetrofits = HashMap<String, Retrofit>()
    private val thirdPartyRetrofits = HashMap<String, Retrofit>()
    private val legacyRetrofits = HashMap<String, Retrofit>()

    /**
     * Retrofit asks converter and call adapter factories in the order they were added, and the
     * first that returns one wins. NullOnEmptyConverterFactory therefore sits ahead of the tag's
     * converters, and Gson or Wire comes last as the fallback.
     */
    private fun createNormalRetrofit(client: OkHttpClient, tag: String): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        val baseUrl = NetworkConfigHolder.getBaseUrl(tag)
        // With no base URL configured, none is set, and Retrofit.Builder.build() then throws
        // IllegalStateException.
        if (baseUrl != null) {
            retrofitBuilder.baseUrl(baseUrl)
        }

        retrofitBuilder.addConverterFactory(NullOnEmptyConverterFactory())
        getConverterFactories(tag)?.forEach { converterFactory ->
            retrofitBuilder.addConverterFactory(converterFactory)
        }

        if (NetworkConfigHolder.getCommunicator()?.shouldUseCustomConverter() == true) {
            retrofitBuilder.addConverterFactory(ConverterFactoryProvider.createFor(tag))
        }

        // Only one body format is registered per tag: Wire when enabled for the tag, otherwise
        // Gson with the tag's network parser.
        if (NetworkConfigHolder.isWireEnabled(tag)) {
            retrofitBuilder.addConverterFactory(WireConverterFactory.create())
        } else {
            GsonConverterFactory.create(BaseGsonParser.getGson(ParserType.NETWORK, tag)).let { converterFactory ->
                retrofitBuilder.addConverterFactory(converterFactory)
            }
        }

        if (NetworkConfigHolder.getCommunicator()?.shouldUseCallbackAdapter() == true) {
            retrofitBuilder.addCallAdapterFactory(
                CallbackCallAdapterFactory(
                    tag,
                    getMainExecutor(),
                ),
            )
        }
        retrofitBuilder.addCallAdapterFactory(TagCallAdapterFactory(tag))
        getCallAdapterFactories(tag)?.forEach { callAdapterFactory ->
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
        }
        // Added last, so the callback, tag and tag-specific factories above take precedence for
        // any type they accept.
        retrofitBuilder.addCallAdapterFactory(NetworkEventCallAdapterFactory(getMainExecutor()))
        // callFactory is set instead of client, so every call goes through MetricsCallFactory
        // wrapping the given client.
        retrofitBuilder.callFactory(MetricsCallFactory(client))
        return retrofitBuilder.build()
    }

    /**
     * Reads only the cached map and never initializes on demand.
     */
    private fun <S> getRetrofitService(tag: String, serviceClass: Class<S>): S {
        val retrofit = primaryRetrofits[tag]
        if (retrofit == null) {
            // The event data is BaseGsonParser's JSON of all known tags together with the
            // requested tag, logged before the throw.
            Jumbo.logEvent(
                CustomEvent
                    .builder()
                    .setEventName("TagInitializeException")
                    .setData(
                        BaseGsonParser.toJson(NetworkConfigHolder.getAllTags(), tag),
                    ).build(),
            )
            throw TagInitializeException("$tag has not been initialized for creating Retrofit Service")
        }
        // A new proxy is created on every call, because services are not cached.
        return retrofit.create(serviceClass)
    }

    /**
     * Unlike createNormalRetrofit, this adds no NullOnEmptyConverterFactory and always uses Gson,
     * never Wire.
     */
    private fun createRetrofit(client: OkHttpClient, tag: String): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        val baseUrl = NetworkConfigHolder.getBaseUrl(tag)
        if (baseUrl != null) {
            retrofitBuilder.baseUrl(baseUrl)
        }
        getConverterFactories(tag)?.forEach { converterFactory ->
            retrofitBuilder.addConverterFactory(converterFactory)
        }
        if (NetworkConfigHolder.getCommunicator()?.shouldUseCustomConverter() == true) {
            retrofitBuilder.addConverterFactory(ConverterFactoryProvider.createFor(tag))
        }
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(ParserType.NETWORK, tag)))
        if (NetworkConfigHolder.getCommunicator()?.shouldUseCallbackAdapter() == true) {
            retrofitBuilder.addCallAdapterFactory(
                CallbackCallAdapterFactory(
                    tag,
                    getMainExecutor(),
                ),
            )
        }

        retrofitBuilder.addCallAdapterFactory(TagCallAdapterFactory(tag))
        getCallAdapterFactories(tag)?.forEach { callAdapterFactory ->
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory)
        }
        retrofitBuilder.addCallAdapterFactory(NetworkEventCallAdapterFactory(getMainExecutor()))
        retrofitBuilder.callFactory(MetricsCallFactory(client))
        return retrofitBuilder.build()
    }

    @JvmStatic
    @Synchronized
    fun <S> getService(serviceClass: Class<S>, tag: String): S {
        // Runs before the lookup so the Retrofit chosen below already carries the current base
        // URL. For a tag never initialized it returns without effect, and the lookup then throws.
        followBaseUrl(tag)
        return if (NetworkClientManager.isCronetEnabled(tag)) {
            getRetrofitService(tag, serviceClass)
        } else {
            getNormalClientService(tag, serviceClass)
        }
    }

    /**
     * A tag whose base URL follows a setting (the app's "network_info") is built again once the
     * setting points elsewhere than when its Retrofit was built, so its services go where it points.
     */
    @Synchronized
    private fun followBaseUrl(tag: String) {
        // Only a tag that already has a normal Retrofit can be rebuilt. A missing entry, or a
        // current URL that is null or unparseable, leaves everything as it is.
        val built = normalRetrofits[tag] ?: return
        val current = NetworkConfigHolder.getBaseUrl(tag)?.toHttpUrlOrNull() ?: return
        // HttpUrl equality compares the canonical URL, so a setting that moves to another host or
        // path triggers a rebuild.
        if (built.baseUrl() == current) return
        // All three entries are dropped because initialize returns early while a primary or normal
        // entry exists, and keeps any cached third-party one. Removing them lets every Retrofit be
        // rebuilt with the new base URL. The nested @Synchronized call from getService does not
        // block, since the object's monitor is reentrant.
        primaryRetrofits.remove(tag)
        normalRetrofits.remove(tag)
        thirdPartyRetrofits.remove(tag)
        initialize(tag)
    }

    /** The form most of the kits' callers use. */
    @JvmStatic
    fun <S> createService(serviceClass: Class<S>, tag: String): S = getService(serviceClass, tag)

    /**
     * Registers no tag converters and no call adapter factories. It sets the client directly, so
     * calls bypass MetricsCallFactory.
     */
    private fun createThirdPartyRetrofit(client: OkHttpClient, tag: String): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        val baseUrl = NetworkConfigHolder.getBaseUrl(tag)
        if (baseUrl != null) {
            retrofitBuilder.baseUrl(baseUrl)
        }

        retrofitBuilder.addConverterFactory(NullOnEmptyConverterFactory())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(ParserType.NETWORK, tag)))
        retrofitBuilder.client(client)
        return retrofitBuilder.build()
    }

    private fun getCallAdapterFactories(tag: String): List<CallAdapter.Factory>? =
        NetworkConfigHolder.getTagCallAdapterFactories(tag)

    private fun getConverterFactories(tag: String): List<Converter.Factory>? =
        NetworkConfigHolder.getTagConverterFactories(tag)

    /**
     * Kotlin's default lazy is synchronized, so exactly one MainThreadExecutor is created on first
     * use and shared by every Retrofit built here.
     */
    private val mainExecutorHolder = lazy {
        provideMainExecutor()
    }

    private fun getMainExecutor(): MainThreadExecutor = mainExecutorHolder.value

    private fun provideMainExecutor(): MainThreadExecutor = MainThreadExecutor()

    /**
     * Public path that skips followBaseUrl and the Cronet check, so it can return a proxy with an
     * older base URL.
     */
    @Synchronized
    fun <S> getNormalClientService(tag: String, serviceClass: Class<S>): S {
        val retrofit = normalRetrofits[tag]
        if (retrofit == null) {
            Jumbo.logEvent(
                CustomEvent
                    .builder()
                    .setEventName("TagInitializeException")
                    .setData(
                        BaseGsonParser.toJson(NetworkConfigHolder.getAllTags(), tag),
                    ).build(),
            )
            throw TagInitializeException("$tag has not been initialized for creating Normal Client Service")
        }
        return retrofit.create(serviceClass)
    }

    @Synchronized
    fun <S> getThirdPartyClientService(tag: String, serviceClass: Class<S>): S {
        val retrofit = thirdPartyRetrofits[tag]
        if (retrofit == null) {
            Jumbo.logEvent(
                CustomEvent
                    .builder()
                    .setEventName("TagInitializeException")
                    .setData(
                        BaseGsonParser.toJson(NetworkConfigHolder.getAllTags(), tag),
                    ).build(),
            )
            throw TagInitializeException("$tag has not been initialized for creating Third Party Client Service")
        }
        return retrofit.create(serviceClass)
    }

    /**
     * Unchecked, so callers of the getters are not forced to handle it.
     */
    class TagInitializeException(message: String) : RuntimeException(message)

    /**
     * Forwards the listener to NetworkClientManager unchanged.
     */
    fun setLogger(logger: AeroBarClickListener) {
        NetworkClientManager.setLogger(logger)
    }

    class MainThreadExecutor : Executor {
        override fun execute(r: Runnable) {
            // Posts to the main looper, so the runnable runs later on the main thread, even when
            // execute is already called from there.
            handler.post(r)
        }

        /**
         * Initialized at construction, before any execute call can reach it, despite being
         * declared after execute.
         */
        private val handler = Handler(Looper.getMainLooper())
    }

    @Synchronized
    fun initialize(tag: String) {
        // Presence in either map counts as initialized; rebuilding therefore requires removing the
        // tag from both, as followBaseUrl does.
        if (primaryRetrofits.containsKey(tag) || normalRetrofits.containsKey(tag)) {
            NetworkConfigHolder.getCommunicator()?.log("$tag is already initialized")
            return
        }
        // Runs before the client getters below read the tag's clients.
        NetworkClientManager.initClient(tag)
        val primaryRetrofit = createRetrofit(NetworkClientManager.getClient(tag), tag)
        val normalRetrofit = createNormalRetrofit(NetworkClientManager.getNormalClient(tag), tag)
        primaryRetrofits[tag] = primaryRetrofit
        normalRetrofits[tag] = normalRetrofit
        // An existing third-party Retrofit is kept, so only followBaseUrl's removal makes it
        // rebuild.
        if (!thirdPartyRetrofits.containsKey(tag)) {
            val thirdPartyRetrofit = createThirdPartyRetrofit(NetworkClientManager.getThirdPartyClient(tag), tag)
            thirdPartyRetrofits[tag] = thirdPartyRetrofit
        }
    }

    /**
     * The tag is used only for the metric; the loop covers every primary Retrofit. The pinner is
     * replaced in place through reflection on the private certificatePinner field, and
     * getDeclaredField throws NoSuchFieldException when that field is absent.
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun reInitClients(tag: String) {
        ZLogger.log(
            "SSL_Logger",
            "inside " + "reInitClients method",
        )
        // When a call factory is not an OkHttpClient, client is null and the lookup, access change
        // and set all become no-ops through the null-safe calls.
        primaryRetrofits.forEach { (_, retrofit1) ->
            val client = retrofit1.callFactory() as? OkHttpClient
            val field = client?.javaClass?.getDeclaredField("certificatePinner")
            field?.isAccessible = true
            val pinner =
                CertificatePinningHelper.buildPinner(client?.x509TrustManager)
            field?.set(client, pinner) // set declared field
        }
        // The success metric is sent once after the loop, whatever each iteration did.
        val builder =
            CertificatePinningHelper.createEventBuilder(tag, CertificateEventType.RE_INIT_CLIENT_SUCCESS)
        builder.setInitType(ClientInitType.REFLECTION_INIT)
        Jumbo.trackCertificateMetric(builder.build(), null)
    }

    /**
     * Builds a fresh client and primary Retrofit for every cached tag; normal and third-party
     * Retrofits are left untouched.
     */
    fun reInitCronetClients(tag: String) {
        primaryRetrofits.forEach { (key, _) ->
            NetworkClientManager.initClient(key)
            val client =
                NetworkClientManager.getClient(key)
            val retrofit =
                createRetrofit(client, key)
            // Replacing the value of an existing key is not a structural change to HashMap, so
            // this does not raise ConcurrentModificationException during forEach.
            primaryRetrofits[key] = retrofit
        }
        val builder =
            CertificatePinningHelper.createEventBuilder(tag, CertificateEventType.RE_INIT_CLIENT_SUCCESS)
        builder.setInitType(ClientInitType.CRONET_INIT)
        Jumbo.trackCertificateMetric(builder.build(), null)
    }
}
