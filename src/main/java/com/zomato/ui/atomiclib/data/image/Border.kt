/*
 * Describes a border decoded from JSON: its width, colors, radius, which sides to draw and a typed
 * style. The nested classes carry the per-side flags with optional animation timing, and a style
 * whose payload BorderDataDeserializer picks by its border_type name.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class Border(
    @SerializedName("width")
    @Expose
    val width: Float? = null,
    
    @SerializedName("colors")
    @Expose
    val colors: ArrayList<ColorData>? = null,
    
    @SerializedName(value = "radius", alternate = ["corner_radius"])
    @Expose
    val radius: Float? = null,
    
    @SerializedName("config")
    @Expose
    var config: Config? = null,
    
    @SerializedName(value = "type", alternate = ["type_v2"])
    @Expose
    val type: BorderType? = null
) : Serializable {

    /**
     * Each side flag is nullable, and animationConfig holds the animation timing for this border.
     */
    data class Config(
        @SerializedName("left")
        @Expose
        val left: Boolean? = null,
        
        @SerializedName("top")
        @Expose
        val top: Boolean? = null,
        
        @SerializedName("right")
        @Expose
        val right: Boolean? = null,
        
        @SerializedName("bottom")
        @Expose
        val bottom: Boolean? = null,
        
        @SerializedName("animation_data")
        @Expose
        val animationConfig: BorderAnimationData? = null
    ) : Serializable

    /**
     * Always decoded through BorderDataDeserializer. borderData is filled from the JSON member
     * named by border_type and stays null for unknown names.
     */
    @JsonAdapter(BorderDataDeserializer::class)
    data class BorderType(
        @SerializedName("border_type")
        @Expose
        val borderType: String? = null,
        
        val borderData: Any? = null
    ) : Serializable

    /**
     * durationPerStep and repeatCount are read from JSON, while currentAngle and
     * currentAnimationState carry no JSON key annotation.
     */
    data class BorderAnimationData(
        @SerializedName("duration_per_step")
        @Expose
        val durationPerStep: Long? = null,
        
        @SerializedName("repeat_count")
        @Expose
        val repeatCount: Int? = null,
        
        var currentAngle: Float? = null,
        
        var currentAnimationState: AnimationState? = null
    ) : Serializable

    enum class AnimationState {
        PLAYING,
        COMPLETED
    }
}
