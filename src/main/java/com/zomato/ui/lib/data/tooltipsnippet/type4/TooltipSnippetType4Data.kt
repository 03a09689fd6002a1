/*
 * A data model for a tooltip snippet whose JSON keys are mapped through Gson annotations. The
 * outer class holds the click actions, the spacing and an optional tooltip container. The nested
 * container holds the title, subtitle, background and border colours, border width and corner
 * radius. The corner radius is private and is read only through the count property.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * When tooltipContainerData is null, the view shows no container and no arrows; spacingConfigData
 * sets the container padding one side at a time.
 */
data class TooltipSnippetType4Data(
  @SerializedName("tool_tip_container")
  @Expose
  val tooltipContainerData: TooltipContainerData? = null,

  @Expose
  @SerializedName("click_action")
  override val clickAction : ActionItemData? = null,

  @Expose
  @SerializedName("secondary_click_actions")
  override val secondaryClickActions : List<ActionItemData>? = null,

  @Expose
  @SerializedName("spacing_config")
  var spacingConfigData: SpacingConfigData? = null
): InteractiveBaseSnippetData(), RecyclerItemData {
  /**
   * Serializable, so this container can travel inside a Bundle or Intent along with the snippet
   * data.
   */
  data class TooltipContainerData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColorData: ColorData? = null,

    @Expose
    @SerializedName("border_width")
    val strokeWidth: Float? = null,

    @Expose
    @SerializedName("corner_radius")
    private var cornerRadius: Int? = null

  ):  Serializable, CountProvider, BackgroundColorable {
    /**
     * Exposes the corner radius in dp as count; the view turns it into pixels and uses a default
     * when it is null.
     */
    override val count: Int?
        get() = cornerRadius
  }
}
