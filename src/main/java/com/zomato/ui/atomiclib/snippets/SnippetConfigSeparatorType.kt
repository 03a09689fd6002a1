/*
 * Describes a separator entry for a recycler list, holding its type string, spacing, color,
 * triangle, background, title, gradient, border and animation settings, and serves the list's
 * spacing, background, border, offset, identity and animation interfaces from those fields. The
 * spacing reported through SpacingProvider comes from the provider field, which is filled through
 * the constructor or setProvider and is separate from the JSON-read spacingConfig. Color is
 * private and is read and written only through getColor and setColor.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BackgroundStyled
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.Animatable
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetConfig

class SnippetConfigSeparatorType(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    private var provider: SpacingConfiguration? = null,
    @SerializedName("spacing_config_data")
    @Expose
    val spacingConfig: SnippetSpacingConfigData? = null,
    @SerializedName("color")
    @Expose
    private var color: ColorData? = null,
    @SerializedName("triangle")
    @Expose
    val triangle: TriangleData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    private var title: TextData? = null,
    @SerializedName("gradient")
    @Expose
    var gradient: GradientColorData? = null,
    override val identificationData: IdentificationData? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("border_data")
    @Expose
    override var border: Border? = null,
    val data: Any? = null,
    override var shouldAddOffset: Boolean? = null,
    val secondaryFlag: Boolean? = null,
    @SerializedName("should_animate")
    @Expose
    override var shouldAnimate: Boolean? = null,
    @SerializedName("animation_config")
    @Expose
    private val animationConfig: AnimationConfig? = null,
) : RecyclerItemData,
    SpacingProvider,
    BackgroundColorable,
    BackgroundStyled,
    BorderConfig,
    Identifiable,
    OffsetConfig,
    Animatable {
    companion object SnippetConfigSeparatorTypeFactory {
        /**
         * Builds a separator whose type is "line" and whose other fields are all null, so it has
         * no spacing provider until setProvider is called.
         */
        fun createLineSeparator(): SnippetConfigSeparatorType {
            return SnippetConfigSeparatorType(type = "line")
        }
    }

    /**
     * Returns the provider field as set by the constructor or setProvider, not the spacingConfig
     * read from JSON.
     */
    override val spacingConfiguration: SpacingConfiguration?
        get() = provider

    fun getColor(): ColorData? {
        return color
    }

    fun setColor(color: ColorData?) {
        this.color = color
    }

    /**
     * Replaces the value that spacingConfiguration returns, and passing null clears it.
     */
    fun setProvider(provider: SpacingConfiguration?) {
        this.provider = provider
    }
}
