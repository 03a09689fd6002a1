package api

import android.os.Handler
import android.os.Looper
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
                        // The kit's callbacks set LiveData and start screens: they run on the main
                        // thread, as Retrofit's Android platform has them on a device; on another
                        // host it would call them on OkHttp's threads.
                        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                        .build()
                }
            }
        }
        return retrofit as Retrofit
    }
}
