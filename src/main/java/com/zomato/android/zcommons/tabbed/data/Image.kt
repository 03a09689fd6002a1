/*
 * Carries an image id, a checksum and encoded image data, all optional and filled from JSON by
 * Gson.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image {
    @SerializedName("id")
    @Expose
    private var imageId: String? = null

    @SerializedName("checksum")
    @Expose
    private var checksum: String? = null

    @SerializedName("encoded_data")
    @Expose
    private var encodedData: String? = null
}
