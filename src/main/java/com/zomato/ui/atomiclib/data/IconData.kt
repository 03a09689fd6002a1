/*
 * Describes an icon parsed from JSON: its code, size, colors, click actions, tag and border. Its
 * accessibility text stays private and is exposed only as contentDescription. getFormattedCode
 * passes code through ViewUtils2.formatIconCode.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.AccessibilityContentProvider
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

open class IconData @JvmOverloads constructor(
    @Expose @SerializedName("code") var code: String? = null,
    @Expose @SerializedName("size") var size: Int? = null,
    @Expose @SerializedName("count") val count: Int? = null,
    @Expose @SerializedName("color") var color: ColorData? = null,
    @Expose @SerializedName("color_hex") val colorHex: String? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") val tag: TagData?= null,
    @Expose @SerializedName("accessibility_text")
    private val accessibilityText: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("border") val border: Border? = null,
    @Expose @SerializedName("font_size") var fontSize: String? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override val id: String? = null,
) : BaseTrackingData(),
    Serializable, ContentDescribable, AccessibilityContentProvider, Identifiable {
  /** An icon whose size comes as text ("400"), as the text-image widget gives it. */
  constructor(code: String?, color: String?, size: String?) : this(code = code, size = size?.toIntOrNull(), colorHex = color)

  /**
   * code may be null, and it is passed to formatIconCode as it stands.
   */
  fun getFormattedCode() =  ViewUtils2.formatIconCode(code)

  /**
   * Returns the private accessibilityText, which has no other accessor.
   */
  override val contentDescription: AccessibilityVoiceOverData?
        get() = accessibilityText

  /**
   * Returns the same value as the tag property.
   */
  fun getTagData() = tag
}
