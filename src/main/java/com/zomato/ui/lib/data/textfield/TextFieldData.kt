/*
 * Holds the server-driven setup and runtime state of one text input field. Gson fills it from JSON
 * through the @Expose/@SerializedName keys, while properties without those annotations (such as
 * isLocked, colors, layout configs and focus flags) are set only through the constructor or in
 * code. The class joins recycler lists through RecyclerItemData, SpacingProvider and
 * RvInteractiveItem, and it exposes its serialized "id" and its spacing configuration through
 * interface properties backed by private fields. copySourceToValue copies the source_value text
 * into value and creates value when it is null. Two nested types carry limit data and an addition
 * config.
 */
package com.zomato.ui.lib.data.textfield

import android.text.SpannableStringBuilder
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
import java.io.Serializable

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor, and keys
 * missing from the JSON keep the defaults shown here. For example, an absent
 * should_show_shake_animation stays true and an absent is_mandatory stays false. The placeholder
 * property is read from either "placeholder" or "help_text" but is written back as "placeholder".
 * displayText is a transient field, so Gson skips it in both directions.
 */
open class TextFieldData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose @SerializedName(alternate = ["help_text"], value = "placeholder") var placeholder: TextData? = null,
    @Expose @SerializedName("help_text_padding") val helpTextPadding: ItemSpacing? = null,
    @Transient var displayText: CharSequence? = null,
    @Expose @SerializedName("min_lines") val minLines: Int? = null,
    @Expose @SerializedName("max_lines") val maxLines: Int? = null,
    @Expose @SerializedName("validation_regex") val validationRegex: String? = null,
    @Expose @SerializedName("error_text") val errorText: TextData? = null,
    @Expose @SerializedName("value") var value: TextData? = null,
    @Expose @SerializedName("source_value") val sourceValue: TextData? = null,
    @Expose @SerializedName("max_text_length") var maxTextLength: Int? = null,
    @Expose @SerializedName("min_text_length") val minTextLength: Int? = null,
    @Expose @SerializedName("id") private var identifier: String? = null,
    @Expose @SerializedName("is_read_only") var isReadOnly: Boolean? = false,
    @Expose @SerializedName("format") private val format: String? = null,
    private var isLocked: Boolean = false,
    @Expose @SerializedName("should_exceed_char_limit_allowed") var shouldExceedCharLimitAllowed: Boolean? = true,
    @Expose @SerializedName("input_type") val inputType: String? = null,
    @Expose @SerializedName("is_optional") val isOptional: Boolean? = true,
    @Expose @SerializedName("is_mandatory") val isMandatory: Boolean? = false,
    var isAnimating: Boolean = false,
    private val dataState: SpacingConfiguration? = null,
    var autoRefresh: Boolean? = true,
    @Expose @SerializedName("icon") var iconData: IconData? = null,
    @Expose @SerializedName("assistive_text") val assistiveText: TextData? = null,
    @Expose @SerializedName("prefix_text") val prefixText: TextData? = null,
    @Expose @SerializedName("should_consume_focus") var shouldConsumeFocus: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("click_action_request_focus") val clickActionRequestFocus: ActionItemData? = null,
    @Expose @SerializedName("force_dirty") val forceDirty: Boolean? = null,
    var focusRequested: Boolean = false,
    var isHighlighted: Boolean? = null,
    var layoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("right_icon") var rightIconData: IconData? = null,
    @Expose @SerializedName("ime_action") val imeAction: String? = null,
    @Expose @SerializedName("min_value") val minValue: Int? = null,
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("max_value") val maxValue: Int? = null,
    @Expose @SerializedName("text_size") val textSize: Float? = null,
    @Expose @SerializedName("should_hide_subtitle") val shouldHideSubtitle: Boolean? = null,
    @Expose @SerializedName("is_editable") val isEditable: Boolean? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("show_error_state_on_regex_fail") val showErrorStateOnRegexFail: Boolean? = false,
    var borderColor: ColorData? = null,
    var accentColor: ColorData? = null,
    var textStyle: FontData? = null,
    var tintColor: ColorData? = null,
    @Expose @SerializedName("disable_movement_method") var disableMovementMethod: Boolean? = null,
    @Expose @SerializedName("text_color") var textColor: ColorData? = null,
    @Expose @SerializedName("should_show_shake_animation") val shouldShowShakeAnimation: Boolean? = true,
    @Expose @SerializedName("should_use_default_error") var shouldUseDefaultError: Boolean? = false,
    @Expose @SerializedName("cursor_position") val cursorPosition: Int? = null,
    @Expose @SerializedName("max_value_limit_data") private val maxLimitData: LimitData? = null,
    @Expose @SerializedName("min_value_limit_data") private val minLimitData: LimitData? = null,
    @Expose @SerializedName("initial_error_text") val initialErrorText: TextData? = null,
    @Expose @SerializedName("should_show_end_icon") val shouldShowEndIcon: Boolean? = null,
    @Expose @SerializedName("error_placeholder_text") private val errorPlaceholderText: TextData? = null,
    var auxLayoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("addition_config") val additionConfig: AdditionConfig? = null,
    @Expose @SerializedName("should_clear_field") var shouldClearField: Boolean? = null
) : BaseTrackingData(), RecyclerItemData, TextFieldItem, SpacingProvider, RvInteractiveItem {
    // Has no @Expose or @SerializedName, starts as null and is assigned at runtime.
    override var topRadius: Float? = null

    // Like topRadius, this comes from no JSON key and starts as null.
    override var bottomRadius: Float? = null
    // Routes the interface's id to the private identifier field. A JSON "id" value is therefore
    // visible to list code, and assigning id changes the same field Gson writes out.
    override var id: String?
        get() = identifier
        set(value) {
            // Changing this changes the serialized "id".
            identifier = value
        }

    // A read-only view of dataState. That field is private and has no @Expose, so its value can
    // only come from the constructor.
    override val spacingConfiguration: SpacingConfiguration?
        get() = dataState

    // Acts only when sourceValue has non-blank text. A source of "  " or null leaves value
    // untouched. A source of "abc" with value null makes a new TextData("abc"). With an existing
    // value, only its text becomes "abc" and its other properties are kept.
    fun copySourceToValue() {
        // A null sourceValue or null text yields null here, which is not true, so the method does
        // nothing.
        if (sourceValue?.text?.isNotBlank() == true) {
            // value is a mutable property, so the compiler cannot smart-cast it, which is why the
            // safe call is repeated inside the block.
            value?.let {
                // Wrapping the text in SpannableStringBuilder and calling toString stores a plain
                // String. The guard above already ensured the text is non-blank, so the
                // empty-string fallback is only needed for type checking.
                value?.text = SpannableStringBuilder(sourceValue?.text ?: "").toString()
            } ?: run {
                // Reached only when value was null. value then becomes a fresh object holding just
                // the copied text.
                value = TextData(SpannableStringBuilder(sourceValue?.text ?: "").toString())
            }
        }
    }

    // Maps the "amount" and "error_text" keys. Being a data class, two instances are equal when
    // both fields match, and it implements Serializable.
    data class LimitData(
        @Expose @SerializedName("amount") private val amount: Int? = null,
        @Expose @SerializedName("error_text") private val errorText: TextData? = null
    ) : Serializable

    // Reads "text" and the "insertion_interval" list from JSON. Unlike LimitData, it does not
    // implement Serializable.
    data class AdditionConfig(
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("insertion_interval") val intervals: List<Int>? = null
    )
}
