/*
 * Holds, as a Gson-mapped model, everything a form bottom sheet needs: its header, its rows as
 * SnippetResponseData, one or two bottom buttons, dismiss actions, and layout, dim and height
 * settings. Constructor fields carry @Expose and @SerializedName keys, and some accept an
 * alternate key as well. The same type also links to other sheets through nestedData, formData and
 * nextData, so forms can nest or chain. Private fields are reached only through explicit get and
 * set methods. Body properties such as originalData and previousFormData carry no annotations and
 * are assigned in code after the object exists.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.BaseResponse
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class GenericFormBottomSheetData(
    @SerializedName(alternate = ["header_data"], value = "header")
    @Expose
    var header: Header? = null,

    @SerializedName(alternate = ["items"], value = "results")
    @Expose
    var items: ArrayList<SnippetResponseData>? = null,

    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,

    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null,

    @SerializedName("bottom_button_2")
    @Expose
    var bottomButton2: ButtonData? = null,

    @SerializedName("page_id")
    @Expose
    val pageId: String? = null,

    @SerializedName("should_show_overlay_cross")
    @Expose
    val showOverlayCross: Boolean? = null,

    @SerializedName("should_hide_overlay_cross")
    @Expose
    val hideOverlayCross: Boolean? = null,

    @SerializedName("should_show_header_right_cross_button")
    @Expose
    val showHeaderRightCrossButton: Boolean? = null,

    @SerializedName("show_snippet_as_sections")
    @Expose
    val showSnippetAsSections: Boolean? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("dismiss_action")
    @Expose
    val dismissAction: ActionItemData? = null,

    @SerializedName("processing_dismiss_action")
    @Expose
    private val processingDismissAction: ActionItemData? = null,

    @SerializedName("no_input_dismiss_action")
    @Expose
    private val noInputDismissAction: ActionItemData? = null,

    @SerializedName("bg_gradient_data")
    @Expose
    private val bgGradientData: GradientColorData? = null,

    @Expose
    var nestedData: GenericFormBottomSheetData? = null,

    @SerializedName("tab_data")
    @Expose
    val tabData: SearchTabData? = null,

    @SerializedName("bottom_sticky_snippet")
    @Expose
    val bottomStickySnippet: BottomStickySnippetData? = null,

    @SerializedName("bottom_buttons_header_snippet")
    @Expose
    val bottomButtonsHeaderSnippet: SnippetResponseData? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("buttons_container_bg_color")
    @Expose
    var buttonsContainerBgColor: ColorData? = null,

    @SerializedName("horizontal_bottom_buttons")
    @Expose
    val horizontalBottomButtons: GenericBottomSheetData.HorizontalBottomButtons? = null,

    @SerializedName("should_check_sheet_validity")
    @Expose
    val shouldCheckSheetValidity: Boolean? = null,

    @SerializedName("bottom_sheet_height_anchor")
    @Expose
    val bottomSheetHeightAnchor: Float? = null,

    @SerializedName("should_dismiss_on_swipe")
    @Expose
    val shouldDismissOnSwipe: Boolean? = null,

    @SerializedName("should_force_open")
    @Expose
    val shouldForceOpen: Boolean? = false,

    @SerializedName("should_allow_extra_dim")
    @Expose
    var shouldAllowExtraDim: Boolean? = null,

    @SerializedName("should_open_overlaping_bottom_sheet")
    @Expose
    val shouldOpenOverlapingBottomSheet: Boolean? = false,

    @SerializedName("should_not_dismiss_on_checkout_tap")
    @Expose
    val shouldNotDismissOnCheckoutTap: Boolean? = false,

    // Config object for consuming focus on an input field.
    @SerializedName("consume_focus_config")
    @Expose
    val consumeFocusConfig: ConsumeFocusConfig? = null,

    @SerializedName("id")
    @Expose
    private var id: String? = null,

    @SerializedName("should_stringify_custom_data")
    @Expose
    val shouldStringifyCustomData: Boolean? = null,

    @SerializedName("should_show_partial_loader")
    @Expose
    private val shouldShowPartialLoader: Boolean? = null,

    @SerializedName("store_id")
    @Expose
    private var storeId: Int? = null,

    @SerializedName("hide_bottom_container_shadow")
    @Expose
    var hideBottomContainerShadow: Boolean? = null,

    @SerializedName("form_id")
    @Expose
    private var formId: String? = null,

    @SerializedName("page_spacing_config")
    @Expose
    val pageSpacingConfig: PageSpacingConfigData? = null,

    // The form that the sheet shows when it comes inline in the sheet's data.
    @SerializedName("form_data")
    @Expose
    var formData: GenericFormBottomSheetData? = null,

    // The next form of a chained flow; the submit collects one section per form of the chain.
    @SerializedName("next_data")
    @Expose
    var nextData: GenericFormBottomSheetData? = null,

    @SerializedName("flow_type")
    @Expose
    val flowType: String? = null,

    // A sheet data sent with a refresh config reloads the sheet instead of being merged into it.
    @SerializedName("refresh_config")
    @Expose
    val refreshConfig: ApiCallActionData? = null,

    @SerializedName("selected_data")
    @Expose
    var selectedData: SnippetResponseData? = null,

    // The section key under which this form's values are submitted.
    @SerializedName("key")
    @Expose
    val key: String? = null,

    @SerializedName("is_draggable")
    @Expose
    val isDraggable: Boolean? = null,

    @SerializedName("should_hide_shadow")
    @Expose
    val hideShadow: Boolean? = null,

    // "fixed" keeps the sheet expanded at its max height ratio of the screen.
    @SerializedName("height_type")
    @Expose
    val heightType: String? = null,

    @SerializedName("max_height_ratio")
    @Expose
    val maxHeightRatio: Float? = null,

    @SerializedName("should_dim_background")
    @Expose
    val shouldDimBackground: Boolean? = null,

    @SerializedName("dim_amount")
    @Expose
    val dimAmount: Float? = null,

    @SerializedName("should_update_button_state")
    @Expose
    val shouldUpdateButtonState: Boolean? = null,

    @SerializedName("should_clear_field")
    @Expose
    val shouldClearField: Boolean? = null,

    @SerializedName("should_open_in_child_sheet")
    @Expose
    private val openInChildSheet: Boolean? = null,

    @SerializedName("add_recycler_view_padding")
    @Expose
    val addRecyclerViewPadding: Boolean? = null,

    // The context that the server gave the form, which a form opened from it inherits.
    @SerializedName("form_context")
    @Expose
    private var formContext: String? = null,
) : BaseTrackingData(),
    Serializable {
    // It sits in the class body without annotations, so it starts null on every instance built
    // through the constructor. Callers assign it afterwards.
    var heightOverride: Float? = null

    // Set by an opener (as heightOverride is): whether a tap outside or back closes the sheet.
    var cancelable: Boolean? = null

    // The header, rows and button as they stood before the first update; resetting goes back to it.
    var originalData: GenericFormBottomSheetData? = null

    // The form shown before this one, which the header's back button goes back to.
    var previousFormData: GenericFormBottomSheetData? = null

    // The sheet reads its rows and its button under these names too.
    var snippets: ArrayList<SnippetResponseData>?
        get() = items
        set(value) { items = value }

    // An alias over bottomButton only. Writing through it replaces bottomButton and leaves
    // bottomButton2 as it was.
    var actionButtonData: ButtonData?
        get() = bottomButton
        set(value) { bottomButton = value }

    // A read-only view of originalData with no setter, so a snapshot is stored by assigning
    // originalData itself.
    val previousData: GenericFormBottomSheetData?
        get() = originalData

    // Counts a missing list as empty: items = null gives true, an empty list gives true, and one
    // row gives false. SubmitResponseData.isSnippetsEmpty differs, because there a null list gives
    // false.
    fun isSnippetsEmpty(): Boolean = items.isNullOrEmpty()

    // Turns the nullable flag into a plain Boolean. Only an explicit true from the payload opens a
    // child sheet, and both null and false give false.
    fun shouldOpenInChildSheet(): Boolean = openInChildSheet == true

    // Four independent nullable paddings read from top_padding, bottom_padding, start_padding and
    // end_padding. A missing key stays null rather than becoming zero. The header uses it through
    // headerSpacingConfig.
    data class BottomSheetConfigData(
        @Expose
        @SerializedName("top_padding")
        val topPadding: Int? = null,
        @Expose
        @SerializedName("bottom_padding")
        val bottomPadding: Int? = null,
        @Expose
        @SerializedName("start_padding")
        val startPadding: Int? = null,
        @Expose
        @SerializedName("end_padding")
        val endPadding: Int? = null,
    ) : Serializable

    // The sheet's top bar: title and subtitle text, a left icon, a right button and a background
    // colour. The JSON key "spacing_config" fills headerSpacingConfig, so the Kotlin name and the
    // key differ.
    data class Header(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
        @Expose
        @SerializedName("left_icon")
        val leftIcon: IconData? = null,
        @Expose
        @SerializedName("right_button")
        val rightButton: ButtonData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("spacing_config")
        val headerSpacingConfig: BottomSheetConfigData? = null,
    ) : Serializable

    // Both fields are nullable. A payload with only input_field_id leaves shouldConsumeFocus null,
    // which is not the same value as false.
    data class ConsumeFocusConfig(
        @SerializedName("should_consume_focus")
        @Expose
        val shouldConsumeFocus: Boolean? = null,

        @SerializedName("input_field_id")
        @Expose
        val inputFieldId: String? = null,
    ) : Serializable

    // id is a private var, so this pair is the only way to read or change it from outside.
    fun getId(): String? {
        return id
    }

    // Passing null clears the id that the JSON "id" key set.
    fun setId(id: String?) {
        this.id = id
    }

    // Returns formContext as stored, whether it came from the JSON key or from setFormContext.
    fun getFormContext(): String? = formContext

    // Lets code hand a context to a newly opened form. It overwrites whatever the server sent.
    fun setFormContext(formContext: String?) {
        this.formContext = formContext
    }

    // The reply to a form submit. It extends BaseResponse, so it carries that class's fields as
    // well. It can hold a single success action, a list of them, a failure action and replacement
    // snippets. All four are nullable, and nothing here decides which success field takes priority
    // when both arrive.
    data class SubmitResponseData(
        @Expose
        @SerializedName("success_action_list")
        val successActionList: List<ActionItemData>? = null,
        @Expose
        @SerializedName("success_action")
        val successAction: ActionItemData? = null,
        @Expose
        @SerializedName("failure_action")
        val failureAction: ActionItemData? = null,
        @Expose
        @SerializedName("snippets")
        val snippets: List<SnippetResponseData>? = null,
    ) : BaseResponse(),
        Serializable {
        // A response whose snippet list is there and empty reports that nothing is left to show.
        fun isSnippetsEmpty(): Boolean = snippets?.isEmpty() == true
    }

    // The field is a private val with no setter, so only the constructor or JSON parsing can fill
    // it.
    fun getProcessingDismissAction(): ActionItemData? = processingDismissAction

    // Read-only like the other private vals: the value comes from the "no_input_dismiss_action"
    // key or the constructor.
    fun getNoInputDismissAction(): ActionItemData? = noInputDismissAction

    // Exposes the private gradient. It sits next to bgColor, and both can be present at once.
    fun getBgGradientData(): GradientColorData? = bgGradientData

    // Returns the nullable flag unchanged, unlike shouldOpenInChildSheet, so callers must handle
    // null themselves.
    fun getShouldShowPartialLoader(): Boolean? = shouldShowPartialLoader

    // storeId is a private Int? read from "store_id". It is null when the key is absent, never
    // zero by default.
    fun getStoreId(): Int? = storeId

    // Overwrites the parsed store id, and null clears it.
    fun setStoreId(storeId: Int?) {
        this.storeId = storeId
    }

    // Returns the form id from "form_id" or the last setFormId call.
    fun getFormId(): String? = formId

    // Replaces the form id that the payload set.
    fun setFormId(formId: String?) {
        this.formId = formId
    }

    // Page-level spacing, as two nullable ItemSpacing values read from the "spacing" and "padding"
    // keys. This is separate from the header's BottomSheetConfigData.
    data class PageSpacingConfigData(
        @SerializedName("spacing")
        @Expose
        val spacing: ItemSpacing? = null,

        @SerializedName("padding")
        @Expose
        val padding: ItemSpacing? = null,
    ) : Serializable

    companion object
}
