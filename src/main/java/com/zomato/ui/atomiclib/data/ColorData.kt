/*
 * Describes a drawable colour named by type and tint, by hex, or by a theme bucket token, with
 * optional dark variants, transparency, alpha, per-theme overrides and a custom path. Gson builds
 * it through ColorDataDeserializer. resolvedColor passes the whole object to ViewUtils2 to get an
 * int colour.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

@JsonAdapter(ColorDataDeserializer::class)
open class ColorData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("tint")
    val tint: String? = null,
    @Expose
    @SerializedName("dark_type")
    private val darkType: String? = null,
    @Expose
    @SerializedName("dark_tint")
    private val darkTint: String? = null,
    @Expose
    @SerializedName("transparency")
    val transparency: Double? = 0.0,
    @Expose
    @SerializedName("alpha")
    val alpha: Double? = 1.0,
    @Expose
    @SerializedName("theme_bucket")
    val themeBucket: BucketData? = null,
    @Expose
    @SerializedName("hex")
    val hex: String? = null,
    @Expose
    @SerializedName("theme_config")
    override val themeConfig: List<ThemedConfigData>? = null,
    @Expose
    @SerializedName("custom_color_path")
    val customColorPath: String? = null
) : Serializable, ThemedConfigHolder {

    /**
     * Builds a colour from a bucket token alone. Every other field keeps its default, so
     * transparency is 0.0 and alpha is 1.0.
     */
    constructor(colorToken: ColorToken) : this(themeBucket = BucketData(token = colorToken))

    /** The colour's name (its type, such as "grey"), as the product cards read it. */
    val colorName: String? get() = type

    /**
     * Declared in the body rather than the constructor, so no constructor call sets it.
     * ColorDataDeserializer assigns it after building the object.
     */
    @Expose
    @SerializedName("should_invert_for_theme")
    var shouldInvertForTheme: Boolean? = null

    /**
     * A colour counts as valid when any one source is present: a non-blank type, a non-blank hex,
     * or a bucket holding a token. Tint alone, or a type of only spaces, is not enough.
     */
    fun hasValidColor(): Boolean {
        return !type.isNullOrBlank() || !hex.isNullOrBlank() || themeBucket?.token != null
    }

    /**
     * Takes the themed override from getThemedConfig, which comes from ThemedConfigHolder. It
     * returns that override only when it is itself a ColorData with a valid colour, and null
     * otherwise.
     */
    fun getThemeColor(): ColorData? {
        return (getThemedConfig()?.themedData as? ColorData).takeIf { it?.hasValidColor() == true }
    }

    /**
     * This colour as an int in the app's context, or null when it names none or the UI library
     * is not set up.
     */
    val resolvedColor: Int?
        get() = AtomicLibInit.getProvider()?.let { ViewUtils2.getColorFromData(it.context, this) }

    companion object
}
