package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The attachment config's options for camera, library and contact uploads: the file types they
 * take (none: the source is off).
 */
class ImageOptions(
    @SerializedName("mimeTypes") @Expose val mimeTypes: List<String>? = null
) : Serializable
