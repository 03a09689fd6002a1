/*
 * Supplies one shared Retrofit instance that parses responses with a Gson converter. Its OkHttp
 * client adds the given Authorization value and fixed Accept and Content-Type headers to every
 * request. It applies 30-second connect, write and read timeouts.
 */
package payments.zomato.paymentkit.cards.winecellar.wincellarservices

import java.util.concurrent.TimeUnit

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.OkHttpClient

object WinecellarHelper {

    @Volatile
    private lateinit var retrofit: Retrofit
    private val factory = GsonConverterFactory.create()

    fun getRetrofit(baseUrl: String, basicAuth: String): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().run {
                        newBuilder()
                                .header("Authorization", basicAuth)
                                .header("Accept", "*/*")
                                .header("Content-Type", "application/x-www-form-urlencoded")
                                .build()
                    })
                }
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        // Built only once; later calls reuse the first base URL and credentials
        if(!::retrofit.isInitialized) {
            // The second check inside the lock stops two threads that both passed the first check
            // from building two instances.
            synchronized(WinecellarHelper) {
                if(!::retrofit.isInitialized) WinecellarHelper.retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(factory)
                        .client(okHttpClient)
                        .build()
            }
        }
        return WinecellarHelper.retrofit
    }
}
