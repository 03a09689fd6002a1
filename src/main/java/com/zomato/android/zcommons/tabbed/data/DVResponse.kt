/*
 * Holds an access key, access secret and domain that Gson reads from JSON, on top of the fields
 * inherited from BaseSDKConfig.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DVResponse : BaseSDKConfig() {
    @SerializedName("access_key")
    @Expose
    private var accessKey: String? = null

    @SerializedName("access_secret")
    @Expose
    private var accessSecret: String? = null

    @SerializedName("domain")
    @Expose
    private var domain: String? = null
}
