/*
 * Describes a toggle button that is read from JSON with Gson. It has selected and unselected
 * colours and states, animation and icon settings, and a border, on top of ButtonData. Callers
 * flip isSelected and then call getCurrentState to get the State that matches. That value changes
 * with the flag, because nothing caches it. The class writes its own equals, hashCode and toString
 * over the same set of properties, and it adds uniqueId and layoutConfig to the JSON-backed ones.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable
import java.util.UUID

class ToggleButtonData(
    @Expose @SerializedName("is_selected") var isSelected: Boolean = false,
    @Expose @SerializedName("is_enabled") var isEnabled: Boolean = true,
    @Expose @SerializedName("toggle_button_type") var toggleType: String? = null,
    @Expose @SerializedName("tracking_source") private val trackingSource: String? = null,
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("selected_thumb_color") val selectedThumbColor: ColorData? = null,
    @Expose @SerializedName("unselected_thumb_color") val unselectedThumbColor: ColorData? = null,
    @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
    @Expose @SerializedName("unselected_bg_color") val unselectedBgColor: ColorData? = null,
    @Expose @SerializedName("bookmark_config") private val bookmarkConfig: BookmarkConfig? = null,
    @Expose @SerializedName("selected_state") val selectedState: State? = null,
    @Expose @SerializedName("unselected_state") val unselectedState: State? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    @Expose @SerializedName("animation") var animation: AnimationData? = null,
    @Expose @SerializedName("icon_data") var iconData: IconData? = null,
    @Expose @SerializedName("lottie_type") var lottieType: String? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Transient override var layoutConfig: LayoutConfigData? = null
) : ButtonData(), Serializable {

    companion object {}
    /**
     * Returns null when the state that matches the flag is missing. It does not fall back to the
     * other state.
     */
    fun getCurrentState(): State? {
        return if (isSelected) selectedState else unselectedState
    }

    /**
     * Compares every constructor property one by one and never calls super. Fields that exist only
     * in ButtonData do not affect equality, apart from the overridden border and layoutConfig.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleButtonData) return false

        if (isSelected != other.isSelected) return false
        if (isEnabled != other.isEnabled) return false
        if (toggleType != other.toggleType) return false
        if (trackingSource != other.trackingSource) return false
        if (id != other.id) return false
        if (selectedThumbColor != other.selectedThumbColor) return false
        if (unselectedThumbColor != other.unselectedThumbColor) return false
        if (selectedBgColor != other.selectedBgColor) return false
        if (unselectedBgColor != other.unselectedBgColor) return false
        if (bookmarkConfig != other.bookmarkConfig) return false
        if (selectedState != other.selectedState) return false
        if (unselectedState != other.unselectedState) return false
        if (uniqueId != other.uniqueId) return false
        if (animation != other.animation) return false
        if (iconData != other.iconData) return false
        if (lottieType != other.lottieType) return false
        if (border != other.border) return false
        if (layoutConfig != other.layoutConfig) return false
        return true
    }

    /**
     * Uses the same properties as equals, in the same order. Each null adds 0 and each step
     * multiplies by 31. For example, with isSelected and isEnabled both true, 1231 becomes 31 ×
     * 1231 + 1231 = 39392. Because the hash reads mutable vars, changing isSelected after adding
     * the object to a HashSet or map key makes it unreachable there.
     */
    override fun hashCode(): Int {
        var result = isSelected.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (toggleType?.hashCode() ?: 0)
        result = 31 * result + (trackingSource?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (selectedThumbColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedThumbColor?.hashCode() ?: 0)
        result = 31 * result + (selectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (unselectedBgColor?.hashCode() ?: 0)
        result = 31 * result + (bookmarkConfig?.hashCode() ?: 0)
        result = 31 * result + (selectedState?.hashCode() ?: 0)
        result = 31 * result + (unselectedState?.hashCode() ?: 0)
        result = 31 * result + uniqueId.hashCode()
        result = 31 * result + (animation?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (lottieType?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (layoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Some labels differ from the property names: source, animationData, borders and
     * layoutConfigData. Search logs using these labels.
     */
    override fun toString(): String {
        return "ToggleButtonData(isSelected=$isSelected, isEnabled=$isEnabled, toggleType=$toggleType, " +
                "source=$trackingSource, id=$id, selectedThumbColor=$selectedThumbColor, unselectedThumbColor=$unselectedThumbColor, " +
                "selectedBgColor=$selectedBgColor, unselectedBgColor=$unselectedBgColor, bookmarkConfig=$bookmarkConfig, " +
                "selectedState=$selectedState, unselectedState=$unselectedState, uniqueId=$uniqueId, " +
                "animationData=$animation, iconData=$iconData, lottieType=$lottieType, borders=$border, layoutConfigData=$layoutConfig)"
    }
}
