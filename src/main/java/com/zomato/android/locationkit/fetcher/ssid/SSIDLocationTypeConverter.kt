/*
 * Turns an SSID location entry into JSON with the Gson instance BaseGsonParser returns for
 * ErrorLogger's parser key. Per Gson, a null entry serializes to the text null.
 */
package com.zomato.android.locationkit.fetcher.ssid

import com.google.gson.Gson
import com.zomato.android.locationkit.utils.ErrorLogger
import com.zomato.commons.network.BaseGsonParser

internal class SSIDLocationTypeConverter {

    private val gson: Gson = BaseGsonParser.getGson(ErrorLogger.getParserKey())

    fun serialize(entry: SSIDLocationWrapper.Entry?): String {
        return gson.toJson(entry)
    }

}
