/*
 * Describes one payment-page snippet row as data parsed from JSON by Gson: each @SerializedName
 * key maps a JSON field onto a constructor property, and @Expose marks the property for
 * serialization. The outer class carries display content (images, texts, tags, buttons, colors,
 * separators) along with selection and expansion state. It implements several atomic-library
 * interfaces, so list adapters and helpers can read its id, title, subtitle and image through
 * shared contracts. Nested classes hold the radio button state, the top container, and paired
 * spacing and corner settings, each split into an expanded and a default state. Every property is
 * nullable, so a key missing from the JSON leaves its property null or at its default.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

import java.io.Serializable

open class PaymentSnippetType1Data(
    @SerializedName("left_image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override var subtitleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
    @SerializedName("bottom_separator") @Expose val separatorData: SnippetConfigSeparator? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer : PaymentSnippetType1BottomContainerData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("tag") @Expose override val tagData: TagData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("selected_bg_color") @Expose val selectedBgColorData: ColorData? = null,
    @SerializedName("unselected_bg_color") @Expose val unSelectedBgColorData: ColorData? = null,
    @SerializedName("selected_border_color") @Expose val selectedBorderColorData: ColorData? = null,
    @SerializedName("unselected_border_color") @Expose val unSelectedBorderColorData: ColorData? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = false,
    @SerializedName("border_width") @Expose val strokeWidth: Float? = null,
    @SerializedName("subtitle_tag") @Expose val subtitleTagData: TagData? = null,
    @SerializedName("subtitle1_tag") @Expose val subtitle1TagData: TagData? = null,
    @SerializedName("check_box_container") @Expose val imageTextCheckBox3Data: ImageTextCheckBox3Data? = null,
    @SerializedName("top_separator") @Expose val topSeparatorData: SnippetConfigSeparator? = null,
    @SerializedName("radio_button") @Expose val radioButtonData: RadioButtonData? = null,
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @SerializedName("alpha") @Expose val alpha: Float? = null,
    @SerializedName("spacing_config") @Expose val spacingConfigData: SpacingConfig? = null,
    @SerializedName("corner_config") @Expose val cornerConfigData: CornerConfig? = null,
    @SerializedName("should_hide_bottom_separator") @Expose val shouldHideBottomSeparator: Boolean? = null,
    @SerializedName("subtitle_button") @Expose val subtitleButtonData: ButtonData? = null,
    var shouldNotApplyTopPadding: Boolean? = null,
    var shouldNotApplyBottomPadding: Boolean? = null,
) :
    BaseSnippetData(),
    RecyclerItemData,
    Identifiable,
    RvHelperMarker,
    SecondaryActionsHolder,
    ContentHolder,
    TitleProvider,
    SubtitleProvider {

        // isSelected is a var, so selection can be flipped on the same instance, while isDisabled
        // is read-only. As a data class, its equals and hashCode use all three fields.
        data class RadioButtonData(
            @SerializedName("id") @Expose override val id: String? = null,
            @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
            @SerializedName("is_disabled") @Expose val isDisabled: Boolean? = null,
        ) : Identifiable, Serializable

        // Holds the top_container content: a title, a left image and a background color. Its top
        // and bottom radii are override vars that RvInteractiveItem declares, so they stay mutable
        // after parsing.
        data class TopContainerData(
            @SerializedName("title") @Expose override val titleData: TextData? = null,
            @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
            @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
            @SerializedName("top_radius") @Expose override var topRadius: Float? = null,
            @SerializedName("bottom_radius") @Expose override var bottomRadius: Float? = null,
        ) : BaseTrackingData(), TitleProvider, RvInteractiveItem

        // Pairs two padding configurations, one read from expanded_state and one from
        // default_state. Either can be null when the JSON omits it.
        data class SpacingConfig(
            @SerializedName("expanded_state") @Expose val expandedState: SnippetPaddingConfigData? = null,
            @SerializedName("default_state") @Expose val defaultState: SnippetPaddingConfigData? = null,
        ) : Serializable

        // Uses the same expanded_state and default_state split as SpacingConfig, but for corner
        // radii instead of padding.
        data class CornerConfig(
            @SerializedName("expanded_state") @Expose val expandedState: CornerData? = null,
            @SerializedName("default_state") @Expose val defaultState: CornerData? = null,
        ) : Serializable {

            /**
             * The radii are override vars from RvInteractiveItem, so they can be reassigned after
             * parsing. Null means the JSON supplied no radius for that edge.
             */
            data class CornerData(
                @SerializedName("top_radius") @Expose override var topRadius: Float? = null,
                @SerializedName("bottom_radius") @Expose override var bottomRadius: Float? = null,
            ) : RvInteractiveItem
        }
    }
