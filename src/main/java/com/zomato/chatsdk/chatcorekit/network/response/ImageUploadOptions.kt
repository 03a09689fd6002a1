package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The attachment config's options for image uploads: the largest file (bytes) it takes.
 */
class ImageUploadOptions(
    @SerializedName("maxSize") @Expose val maxSize: Long? = null
) : Serializable
