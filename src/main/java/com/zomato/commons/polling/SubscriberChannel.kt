/*
 * Gson-mapped channel description: names, qos, type, time and a nested Client whose username and
 * password decide hasCredentials.
 */
package com.zomato.commons.polling

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubscriberChannel : Serializable {

    fun hasCredentials(): Boolean {
        // A null client gives null for both, which TextUtils.isEmpty treats as empty, so the
        // result is false.
        return !TextUtils.isEmpty(client?.username) && !TextUtils.isEmpty(client?.password)
    }

    @SerializedName("name")
    @Expose
    var names: ArrayList<String>? = null
        private set

    @SerializedName("qos")
    @Expose
    var qos = 0
        private set

    @SerializedName("type")
    @Expose
    private var type: String? = null

    @SerializedName("time")
    @Expose
    var time: Long = 0
        private set

    @SerializedName("client")
    @Expose
    var client: Client? = null
        private set
}
