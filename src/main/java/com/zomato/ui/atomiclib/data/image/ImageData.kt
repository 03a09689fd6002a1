package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

/**
 * An image to load from url. width and height are in dp; aspectRatio is width over height and
 * is used when only one side is known. mWidth and mHeight are the pixel size of a local image
 * that the app has measured itself.
 */
open class ImageData @JvmOverloads constructor(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("width") var width: Int? = null,
    @Expose @SerializedName("height") var height: Int? = null,
    @Expose @SerializedName("aspect_ratio") var aspectRatio: Float? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
    @Expose @SerializedName("scale_type") var scaleType: String? = null,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("animation") var animationData: AnimationData? = null,
    @Expose @SerializedName("border") var border: Border? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("alpha") var alpha: Float? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    var mWidth: Int? = null,
    var mHeight: Int? = null
) : Serializable, Identifiable {

    /** An icon shown over the image. */
    @Expose @SerializedName("icon") var iconData: IconData? = null

    /** The image itself, base64-encoded, for an image sent without a url. */
    @Expose @SerializedName("base64_image") var base64Image: String? = null

    /** The shape the image is drawn in (a circle is cropped round). */
    @Expose @SerializedName("shape") var shape: ImageShape? = null

    /** How the image fills its view, from the server's scale type; null when it names none known. */
    val scaleMode: ScaleMode?
        get() = ScaleMode.values().firstOrNull { it.name.equals(scaleType, ignoreCase = true) }

    /** The space before the image where it leads a pill's text, in dp. */
    @Expose @SerializedName("start_padding") var startPadding: Float? = null

    /** The space round the image's animation where it leads a pill's text, in dp. */
    @Expose @SerializedName("animation_padding") var animationPadding: Float? = null

    /** The narrowest and widest (px) a two-label pill laid over the image may be, set by its renderer. */
    @Transient var imageDualLabelPillViewMinMaxProvider: Pair<Int, Int>? = null

    /** The width and height that a view sizes the image by: the server's, in dp. */
    val customWidth: Int? get() = width
    val customHeight: Int? get() = height

    /** The image to show; an ImageData holds no themed variant, so it is this one. */
    val resolved: ImageData get() = this

    /** How the loaded image fades in. */
    @Expose @SerializedName("cross_fade_config") var crossFadeConfig: CrossFadeConfig? = null

    /** Set once the image's impression is reported. */
    @Transient var isTracked: Boolean = false

    /**
     * The height for a given width: the given height scaled when both sides are known, else the
     * aspect ratio, else null.
     */
    fun heightFor(widthPx: Int): Int? {
        val w = width
        val h = height
        if (w != null && h != null && w > 0) return widthPx * h / w
        val ratio = aspectRatio ?: return null
        if (ratio <= 0f) return null
        return (widthPx / ratio).toInt()
    }
}
