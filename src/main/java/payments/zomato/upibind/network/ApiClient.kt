package payments.zomato.upibind.network

import com.google.gson.Gson
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.commons.network.BaseGsonParser

/**
 * The Gson that the UPI screens parse their pages and actions with: their gateway's ("upi_gateway"),
 * which knows the snippets and actions that the pages carry.
 */
object ApiClient {

    @JvmStatic
    fun getGson(): Gson = BaseGsonParser.getGson("upi_gateway")

    fun gson(): Gson = getGson()

    /** A Gson of its own, built from the same settings. */
    object Gson2 {
        fun build(): Gson = GsonProvider.gson.newBuilder().create()
    }
}
