package payments.zomato.upibind.network

import com.google.gson.Gson
import com.zomato.android.zcommons.utils.GsonProvider

/**
 * The Gson that the UPI screens parse their pages and actions with.
 */
object ApiClient {

    @JvmStatic
    fun getGson(): Gson = GsonProvider.gson

    fun gson(): Gson = GsonProvider.gson

    /** A Gson of its own, built from the same settings. */
    object Gson2 {
        fun build(): Gson = GsonProvider.gson.newBuilder().create()
    }
}
