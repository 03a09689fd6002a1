/*
 * Builds one shared Retrofit setup the first time ApiClient is used. Its OkHttp client's first
 * interceptor swaps every request's headers for the contents of the shared headers map, followed
 * by ConnectionInterceptor and, when logging is on, LoggingInterceptor. Retrofit parses responses
 * through EmptyBodyConverterFactory wrapped around Gson, and the service interfaces are created
 * once from it. Callers fill headers before sending requests, and each request reads the map at
 * send time.
 */
package app.networking

import com.elsavo.network.ConnectionInterceptor
import com.elsavo.network.HPApiService
import com.elsavo.network.HPDocumentsUploadService
import com.elsavo.network.MerchantDocumentsUploadService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private val retrofit: Retrofit
    /**
     * Read on every request by the first interceptor, so entries put here, or a whole new map
     * assigned, take effect from the next call. It is a concurrent map so threads may write to it
     * while requests read it.
     */
    var headers = ConcurrentHashMap<String, String>()
    private val okHttpClient: OkHttpClient

    var apiService: HPApiService
        private set
    var documentsUploadService: HPDocumentsUploadService
        private set
    private var merchantDocumentsUploadService: MerchantDocumentsUploadService

    /**
     * Copies each map entry into an OkHttp Headers object. Headers the request already carried are
     * not merged in, because the result replaces them wholesale.
     */
    fun buildHeaders(inputHeaders: ConcurrentHashMap<String, String>): Headers {
        val headerBuilder = Headers.Builder()
        for ((key, value) in inputHeaders) headerBuilder.add(key, value)
        return headerBuilder.build()
    }

    init {
        val timeout = 60L
        val unit = TimeUnit.SECONDS

        // OkHttp runs application interceptors in the order they are added, so the logger, added
        // last, sees the headers already replaced.
        val httpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(
                // Replaces the headers of every request with the shared header map.
                Interceptor { chain ->
                    val request = chain.request()
                    val builder = request.newBuilder()
                    chain.proceed(builder.headers(buildHeaders(headers))
                        .method(request.method, request.body)
                        .build())
                })
            .connectTimeout(timeout, unit)
            .readTimeout(timeout, unit)
            .writeTimeout(timeout, unit)
            .addInterceptor(ConnectionInterceptor())
        if (AppLogger.isEnabled) {
            httpClientBuilder.addInterceptor(LoggingInterceptor())
        }
        httpClientBuilder.retryOnConnectionFailure(true)
        okHttpClient = httpClientBuilder.build()
        // EmptyBodyConverterFactory is registered before Gson so Retrofit asks it first, and it
        // then hands bodies that are not empty on to Gson.
        retrofit = Retrofit.Builder()
            .addConverterFactory(EmptyBodyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.wholesale.example/")
            .client(okHttpClient)
            .build()
        apiService = retrofit.create(HPApiService::class.java)
        documentsUploadService = retrofit.create(HPDocumentsUploadService::class.java)
        merchantDocumentsUploadService =
            retrofit.create(MerchantDocumentsUploadService::class.java)
    }
}
