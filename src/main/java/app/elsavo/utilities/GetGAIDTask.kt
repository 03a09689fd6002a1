/*
 * Reads the advertising ID on an IO coroutine and caches it in gaid. The ID, or null on failure,
 * goes to the optional callback on the main thread.
 */
package app.elsavo.utilities

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * GAID utility
 */
object GAIDTask {
    var gaid: String? = null

    fun getGAID(context: Context, callback: ((String?) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val adId = adInfo.id
                gaid = adId
                withContext(Dispatchers.Main) {
                    callback?.invoke(adId)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback?.invoke(null)
                }
            }
        }
    }
}
