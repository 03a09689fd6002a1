/*
 * Extends ZImageData with one nullable, Gson-mapped bitmap string field that callers can reassign.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData

class VideoThumbnailData(@SerializedName("bitmap")
                         @Expose
                         var bitmap: String? = null) : ZImageData("") {
}
