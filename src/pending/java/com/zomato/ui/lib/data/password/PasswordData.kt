/*
 * Holds the settings for one password input row in a RecyclerView list, filled from JSON by Gson.
 * Fields with @Expose and @SerializedName map to JSON keys. Fields without those annotations are
 * screen state that code sets at runtime, such as changed, validState, focusPending, isLoading and
 * the colour overrides. Because every constructor parameter has a default, Kotlin also generates a
 * no-arg constructor, so a key missing from the JSON keeps its default: isOptional and
 * shouldShowShakeAnimation stay true, and isReadOnly stays false. The class serves the text-field,
 * spacing and interactive-item interfaces it implements.
 */
package com.zomato.ui.lib.data.password

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.textfield.TextFieldData

open class PasswordData(
    @Expose @SerializedName("title") val title  : TextData?                  = null,
    @Expose @SerializedName("subtitle") val subtitle : TextData?             = null,
    @Expose @SerializedName("right_button") val rightButton : ButtonData?    = null,
    @Expose @SerializedName("is_inactive") val isInactive : Boolean?         = null,
    @Expose @SerializedName(value = "placeholder", alternate = ["help_text"]) val helpText  : TextData?      = null,
    @Expose @SerializedName("help_text_padding") val helpTextPadding  : ItemSpacing?      = null,
    @Expose @SerializedName("min_lines") val minLines : Int?                 = null,
    @Expose @SerializedName("max_lines") val maxLines : Int?                 = null,
    @Expose @SerializedName("validation_regex") val validationRegex : String? = null,
    @Expose @SerializedName("error_text") val errorText : TextData?          = null,
    @Expose @SerializedName("value") var inputValue : TextData?         = null,
    @Expose @SerializedName("max_text_length") val maxTextLength : Int?        = null,
    @Expose @SerializedName("id") override var id : String?                  = null,
    @Expose @SerializedName("is_read_only") val isReadOnly: Boolean? = false,
    @Expose @SerializedName("format") val format : String?               = null,
    @Expose @SerializedName("should_exceed_char_limit_allowed") val shouldExceedCharLimitAllowed : Boolean? = true,
    @Expose @SerializedName("input_type") val inputType : String?          = null,
    @Expose @SerializedName("is_optional") val isOptional : Boolean? = true,
    @Expose @SerializedName("is_mandatory") val isMandatory : Boolean? = false,
    var changed : Boolean = false,
    val styleData: SpacingConfiguration? = null,
    var validState: Boolean? = true,
    @Expose @SerializedName("icon") var icon : IconData? = null,
    @Expose @SerializedName("prefix_text") val prefixText : TextData? = null,
    @Expose @SerializedName("should_consume_focus") var shouldConsumeFocus : Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("click_action_request_focus") val clickActionRequestFocus: ActionItemData? = null,
    @Expose @SerializedName("force_dirty") val forceDirty : Boolean? = null,
    var focusPending : Boolean = false,
    var isLoading: Boolean? = null,
    var layoutConfig : LayoutConfigData? = null,
    @Expose @SerializedName("ime_action") val imeAction : String? = null,
    @Expose @SerializedName("left_icon") val leftIcon : IconData? = null,
    @Expose @SerializedName("max_value") val maxValue : Int? = null,
    @Expose @SerializedName("text_size") val textSize : Float? = null,
    @Expose @SerializedName("should_hide_subtitle") val shouldHideSubtitle : Boolean? = null,
    @Expose @SerializedName("is_editable") val isEditable : Boolean? = null,
    @Expose @SerializedName("bg_color") var bgColor : ColorData? = null,
    @Expose @SerializedName("show_error_state_on_regex_fail") val showErrorStateOnRegexFail : Boolean? = false,
    var strokeColor : ColorData? = null,
    var textStyle : FontData? = null,
    var defaultColor: ColorData? = null,
    @Expose @SerializedName("disable_movement_method") val disableMovementMethod : Boolean? = null,
    @Expose @SerializedName("text_color") val textColor : ColorData? = null,
    @Expose @SerializedName("should_show_shake_animation") val shouldShowShakeAnimation : Boolean? = true,
    @Expose @SerializedName("should_use_default_error") val shouldUseDefaultError : Boolean? = false,
    @Expose @SerializedName("cursor_position") val cursorPosition : Int? = null,
    @Expose @SerializedName("initial_error_text") val initialErrorText : TextData? = null
) : BaseTrackingData(), RecyclerItemData, TextFieldData, SpacingProvider, RvInteractiveItem {

    // Both radii have no JSON mapping and start as null. They exist only to satisfy the overridden
    // interface properties, and code must set them after parsing.
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null

    // Returns styleData each time it is read, so spacing comes only from the constructor argument.
    // Items parsed from JSON report null here, because styleData has no serialized key.
    override val spacingConfiguration: SpacingConfiguration?
        get() = styleData
}
