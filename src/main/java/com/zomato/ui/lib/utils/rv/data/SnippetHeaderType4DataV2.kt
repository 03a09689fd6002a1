/*
 * Describes one header row in a recycler list, filled by Gson from JSON: each field marked @Expose
 * and @SerializedName reads the JSON key named on it. The row has title and subtitle text, an id,
 * a main click action and secondary click actions, left and right images, background and border
 * colours, a background gradient, separator settings and an animation flag with its config. Fields
 * without those annotations (layout config, snippet background, items per screen, height, spacing
 * config) have no JSON key of their own and are set by the code that builds or lays out the row.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Animatable
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.GradientBackgroundable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetHeaderMarker
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigurable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable ones, so changing a var such as bgColor or height after creation changes equality. The
 * subtitle is read from the key "subtitle1", not "subtitle". height defaults to Int.MIN_VALUE, not
 * 0, so an explicit zero stays distinct from the default.
 */
data class SnippetHeaderType4DataV2(
    @Expose
    @SerializedName("title")
    override val title: TextData? = null,
    @Expose
    @SerializedName("should_show_separator")
    val shouldShowSeparator: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitle: TextData? = null,
    @Expose
    @SerializedName("id")
    override var id: String? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData?>? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @Expose
    @SerializedName("separator_color")
    var separatorColor: ColorData? = null,
    @Expose
    @SerializedName("separator_gradient")
    var separatorGradient: GradientColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null,
    @Expose
    @SerializedName("should_hide_left_separator")
    val shouldHideLeftSeparator: Boolean? = null,
    @Expose
    @SerializedName("should_hide_right_separator")
    val shouldHideRightSeparator: Boolean? = null,
    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    var snippetBgColor: ColorData? = null,
    var noOfItemsPerScreen: Float? = null,
    override var height: Int = Int.MIN_VALUE,
    @Expose
    @SerializedName("should_animate")
    override var shouldAnimate: Boolean? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    @Expose
    @SerializedName("animation_config")
    var animationConfig: AnimationConfig? = null,
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    Identifiable,
    RvHelperMarker,
    BackgroundColorable,
    DataProvider,
    SpacingConfigurable,
    GradientBackgroundable,
    Animatable,
    SnippetHeaderMarker {

    // Writes the same property that Gson fills from "bg_gradient", so a gradient set here replaces
    // the parsed one, and passing null clears it.
    override fun setBgGradient(data: GradientColorData?) {
        // Because gradientColorData is a constructor property, this assignment also changes what
        // equals, hashCode and copy see.
        gradientColorData = data
    }


}
