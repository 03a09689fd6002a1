/*
 * Extends ImageData with an id, a border gradient and a seen flag, all read from JSON through Gson
 * annotations.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

class ProgressiveImageData : ImageData(""), Identifiable {

    /**
     * Has no Gson annotations, so no JSON key maps to it, and only this class may assign it.
     */
    var view: ProgressiveImageView.ViewConfig? = null
        private set

    @SerializedName("border_gradient")
    @Expose
    var borderGradient: GradientColorData? = null
        private set

    @SerializedName("id")
    @Expose
    override var id: String? = null

    /**
     * Nullable, so a missing key stays distinct from false.
     */
    @SerializedName("has_seen")
    @Expose
    var hasSeen: Boolean? = null
        private set

}
