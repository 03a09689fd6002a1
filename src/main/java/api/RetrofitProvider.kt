package api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal object RetrofitProvider {

    @Volatile
    private var retrofit: Retrofit? = null

    private val clientBuilder = OkHttpClient.Builder()
        .addInterceptor(RequirementsInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)

    fun getRetrofit(baseUrl: String): Retrofit {
        if (retrofit == null) {
            synchronized(this) {
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                        .client(clientBuilder.build())
                        .build()
                }
            }
        }
        return retrofit as Retrofit
    }
}
