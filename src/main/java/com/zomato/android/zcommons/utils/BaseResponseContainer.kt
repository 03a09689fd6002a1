/*
 * Gson wrapper that fills response from the JSON "response" key; callers can only read it.
 */
package com.zomato.android.zcommons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BaseResponseContainer<T> {
    @Expose
    @SerializedName("response")
    var response: T? = null
        private set
}
