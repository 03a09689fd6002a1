/*
 * Holds three optional images that Gson fills from the left_image, image and right_image keys; any
 * of them stays null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.image.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

class ImageSnippetDataType1 : BaseSnippetData(), RecyclerItemData, RvHelperMarker {
    @SerializedName("left_image")
    @Expose
    var leftImage: ImageData? = null
        /**
         * The setters are private, so values come only from deserialization or from code inside
         * this class.
         */
        private set

    @SerializedName("image")
    @Expose
    var image: ImageData? = null
        private set

    @SerializedName("right_image")
    @Expose
    var rightImage: ImageData? = null
        private set
}
