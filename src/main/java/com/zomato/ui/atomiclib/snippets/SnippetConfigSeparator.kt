package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.interfaces.Animatable
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Separator config, parsed by [SnippetSeparatorDataDeserializer].
 * @property separatorType Contains the type and spacing for the separator.
 * @property data Type-specific data of the separator.
 * @property colorData The color of the separator.
 * @property triangleData The data for the triangle separator.
 * @property bgColor The bgcolor of the separator.
 * @property gradient A gradient used with the separator.
 * @property title The title of the separator.
 * @property id The id of the separator.
 * @property margin the outer margin around the separator.
 * @property shouldAnimate whether to apply animation on this view
 * @property animationConfig the animation config of this view
 */
@JsonAdapter(SnippetSeparatorDataDeserializer::class)
class SnippetConfigSeparator(
    @SerializedName("type")
    @Expose
    val separatorType: SnippetConfigSeparatorType? = null,
    @SerializedName("data")
    @Expose
    val data: Any? = null,
    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null,
    @SerializedName("triangle")
    @Expose
    private val triangleData: TriangleData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("should_animate")
    @Expose
    override var shouldAnimate: Boolean? = null,
    @SerializedName("animation_config")
    @Expose
    private var animationConfig: AnimationConfig? = null,
    @SerializedName("margin")
    @Expose
    val margin: MarginConfigData? = null,
) : Serializable, Identifiable, Animatable {
    /**
     * Changes a field that equals and hashCode read. The same holds for the var id. Mutating
     * either while the instance is a hash-set member or map key makes it unfindable.
     */

    /**
     * Compares all eleven constructor properties, including the private data, triangleData,
     * shouldAnimate and animationConfig. Two separators are equal only when every one matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnippetConfigSeparator) return false

        if (separatorType != other.separatorType) return false
        if (data != other.data) return false
        if (colorData != other.colorData) return false
        if (triangleData != other.triangleData) return false
        if (bgColor != other.bgColor) return false
        if (gradient != other.gradient) return false
        if (title != other.title) return false
        if (id != other.id) return false
        if (shouldAnimate != other.shouldAnimate) return false
        if (animationConfig != other.animationConfig) return false
        if (margin != other.margin) return false

        return true
    }

    /**
     * Reads the same eleven fields as equals, in declaration order, so equal instances hash alike.
     * A null field adds 0. All fields null gives 0. Only separatorType set, with hash h, gives h ×
     * 31^10, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = separatorType?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (colorData?.hashCode() ?: 0)
        result = 31 * result + (triangleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (gradient?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (shouldAnimate?.hashCode() ?: 0)
        result = 31 * result + (animationConfig?.hashCode() ?: 0)
        result = 31 * result + (margin?.hashCode() ?: 0)
        return result
    }

    /**
     * The label for separatorType reads snippetConfigSeparatorType, so logs show that name.
     */
    override fun toString(): String {
        return "SnippetConfigSeparator(snippetConfigSeparatorType=$separatorType, data=$data, colorData=$colorData, triangleData=$triangleData, bgColor=$bgColor, gradient=$gradient, title=$title, id=$id, shouldAnimate=$shouldAnimate, animationConfig=$animationConfig, margin=$margin)"
    }
}
