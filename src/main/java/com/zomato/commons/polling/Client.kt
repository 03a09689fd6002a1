/*
 * Serializable credential holder that Gson maps from the username, password and keepalive keys;
 * other code can only read the values.
 */
package com.zomato.commons.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Client : Serializable {

    @Expose
    @SerializedName("username")
    var username: String? = null
        private set

    @Expose
    @SerializedName("password")
    var password: String? = null
        private set

    /**
     * Starts at 300 and has no setter in Kotlin code.
     */
    @Expose
    @SerializedName("keepalive")
    val keepalive = 300

}
