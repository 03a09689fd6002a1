/*
 * Describes a bottom sticky snippet as a tree of Gson-mapped, Serializable value holders, each
 * property filled from the JSON key in its @SerializedName. The outer class and three of its
 * nested classes override equals, hashCode and toString by hand, walking their constructor
 * properties in declaration order. Two snippets parsed from the same JSON therefore compare equal
 * field by field, as far as each nested type's own equals allows. The InfoContainer family is an
 * inheritance chain where each level adds fields and none overrides equality. Accessibility text
 * reaches callers through the ContentDescribable property rather than a public field.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxActionIds
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

import java.io.Serializable

/**
 * Most properties are private and used only by equals, hashCode and toString here; title,
 * subtitle1, bottomButton, bottomButton2, separator, separator2 and bottomContainer are public.
 * Some JSON keys differ from property names: left_icon2 fills subtitle3LeftIcon and
 * accessibility_info fills accessibilityInfo. clickAction, snippetConfig and actionData are var,
 * and equals and hashCode read them, so changing one while the object is a HashMap key or HashSet
 * member leaves it under its old hash.
 */
class BottomStickySnippetData(
    @Expose
    @SerializedName("id")
    private val id: String? = null,

    @Expose
    @SerializedName("left_icon")
    private val leftIcon: IconData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    private val subtitle2: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    private val subtitle3: TextData? = null,

    @Expose
    @SerializedName("subtitle4")
    private val subtitle4: TextData? = null,

    @Expose
    @SerializedName("right_button")
    private val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("click_action")
    private var clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("left_image")
    private val leftImage: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,

    @Expose
    @SerializedName("subtitle3_checkbox")
    private val subtitle3Checkbox: CheckBoxData? = null,

    @Expose
    @SerializedName("left_icon2")
    private val subtitle3LeftIcon: IconData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("top_separator")
    private val topSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("separator_2")
    val separator2: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,

    @Expose
    @SerializedName("accessibility_info")
    private val accessibilityInfo: AccessibilityVoiceOverData? = null,

    @Expose
    @SerializedName("bottom_button_2")
    val bottomButton2: ButtonData? = null,

    @Expose
    @SerializedName("hide_location_subtitle")
    private val hideLocationSubtitle: Boolean? = null,

    @Expose
    @SerializedName(value = "checkbox_container")
    private val checkboxContainer: ImageTextCheckBox3Data? = null,

    @Expose
    @SerializedName(value = "info_container")
    private val infoContainer: InfoContainer? = null,

    @Expose
    @SerializedName(value = "filter_data")
    private val filterData: FilterRadioSnippetData? = null,

    @Expose
    @SerializedName("snippet_config")
    private var snippetConfig: SnippetConfig? = null,

    @Expose
    @SerializedName("action_data")
    private var actionData: BottomStickySnippetActionData? = null,

    @Expose
    @SerializedName("info_container_v2")
    private val infoContainerV2: InfoContainerV2? = null,

    @Expose
    @SerializedName(value = "info_selection_container")
    private val infoSelectionContainer: InfoSelectionContainer? = null,

    @Expose
    @SerializedName(value = "info_container_v3")
    private val infoContainerV3: InfoContainerV3? = null

): BaseTrackingData(), Serializable, ContentDescribable {
  // Groups a title, background and border colours and a start image, all public and nullable and
  // null when the key is absent.
  class BottomContainer(
      @Expose
      @SerializedName("title")
      val title: TextData? = null,
      @Expose
      @SerializedName("bg_color")
      val bgColor: ColorData? = null,
      @Expose
      @SerializedName("border_color")
      val borderColor: ColorData? = null,
      @Expose
      @SerializedName("start_image")
      val startImage: ImageData? = null
  ) : Serializable {
    /**
     * Equal when all four properties match by their own equals, two nulls counting as a match; the
     * identity check skips that work for the same instance.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BottomContainer) return false

      if (title != other.title) return false
      if (bgColor != other.bgColor) return false
      if (borderColor != other.borderColor) return false
      if (startImage != other.startImage) return false

      return true
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, so an all-null container hashes to
     * 0, and one with only startImage set hashes to exactly startImage's hash, since 31 times 0
     * stays 0 at each earlier step.
     */
    override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + bgColor.hashCode()
      result = 31 * result + borderColor.hashCode()
      result = 31 * result + startImage.hashCode()
      return result
    }

    override fun toString(): String {
      return "BottomContainer(title=$title, bgColor=$bgColor, borderColor=$borderColor, startImage=$startImage)"
    }
  }

  // Hands the accessibility_info object to ContentDescribable consumers without exposing the
  // private field; null when the key is missing.
  override val contentDescription: AccessibilityVoiceOverData?
    get() = accessibilityInfo

  // Holds filter items with display flags; every property is private, so only members declared in
  // this class can read them.
  class FilterRadioSnippetData(
      @Expose
      @SerializedName("id")
      private val id: String? = null,

      @Expose
      @SerializedName("items")
      private val items: List<FilterObject.FilterItem>? = null,

      @Expose
      @SerializedName("should_hide_cross")
      private val shouldHideCross: Boolean? = null,

      @Expose
      @SerializedName("bg_color")
      private val bgColor: ColorData? = null,

      @Expose
      @SerializedName("border_color")
      private val borderColor: ColorData? = null,
      ) : Serializable {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FilterRadioSnippetData) return false

      if (id != other.id) return false
      // List equality compares items pairwise in order, so the same filters in another order make
      // two objects unequal.
      if (items != other.items) return false
      if (shouldHideCross != other.shouldHideCross) return false
      if (bgColor != other.bgColor) return false
      if (borderColor != other.borderColor) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      // A null list adds 0 but an empty list adds 1, the hash List defines for no elements, so
      // null and empty items hash apart and are also unequal.
      result = 31 * result + items.hashCode()
      result = 31 * result + shouldHideCross.hashCode()
      result = 31 * result + bgColor.hashCode()
      result = 31 * result + borderColor.hashCode()
      return result
    }

    override fun toString(): String {
      return "FilterRadioSnippetData(id=$id, items=$items, shouldHideCross=$shouldHideCross, bgColor=$bgColor, borderColor=$borderColor)"
    }
  }

  // Carries checkbox action ids with an id and a checked flag; isChecked is var, so the hash
  // follows the checked state.
  class BottomStickySnippetActionData(
      @Expose
      @SerializedName("action_ids")
      private val actionIds: CheckBoxActionIds? = null,

      @Expose
      @SerializedName("id")
      private val id: String? = null,

      @Expose
      @SerializedName("is_checked")
      private var isChecked: Boolean? = null
  ) : BaseTrackingData(), Serializable {
    /**
     * Compares only the three constructor properties and never calls super.equals, so state
     * inherited from BaseTrackingData takes no part.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BottomStickySnippetActionData) return false

      if (actionIds != other.actionIds) return false
      if (id != other.id) return false
      if (isChecked != other.isChecked) return false

      return true
    }

    override fun hashCode(): Int {
      var result = actionIds.hashCode()
      result = 31 * result + id.hashCode()
      // A null isChecked adds 0, while true and false add the Boolean hashes 1231 and 1237, so all
      // three states hash apart.
      result = 31 * result + isChecked.hashCode()
      return result
    }

    override fun toString(): String {
      return "BottomStickySnippetActionData(actionIds=$actionIds, id=$id, isChecked=$isChecked)"
    }
  }

  // Compares all 29 constructor properties and returns false at the first mismatch, without
  // calling super.equals. The InfoContainer family declares no equals, so the four info container
  // fields compare by whatever equals BaseTrackingData or Any supplies.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BottomStickySnippetData) return false

    if (id != other.id) return false
    if (leftIcon != other.leftIcon) return false
    if (title != other.title) return false
    if (subtitle1 != other.subtitle1) return false
    if (subtitle2 != other.subtitle2) return false
    if (subtitle3 != other.subtitle3) return false
    if (subtitle4 != other.subtitle4) return false
    if (rightButton != other.rightButton) return false
    if (clickAction != other.clickAction) return false
    if (leftImage != other.leftImage) return false
    if (bgColor != other.bgColor) return false
    if (subtitle3Checkbox != other.subtitle3Checkbox) return false
    if (subtitle3LeftIcon != other.subtitle3LeftIcon) return false
    if (bottomButton != other.bottomButton) return false
    if (separator != other.separator) return false
    if (topSeparator != other.topSeparator) return false
    if (separator2 != other.separator2) return false
    if (bottomContainer != other.bottomContainer) return false
    if (accessibilityInfo != other.accessibilityInfo) return false
    if (bottomButton2 != other.bottomButton2) return false
    if (hideLocationSubtitle != other.hideLocationSubtitle) return false
    if (checkboxContainer != other.checkboxContainer) return false
    if (infoContainer != other.infoContainer) return false
    if (filterData != other.filterData) return false
    if (snippetConfig != other.snippetConfig) return false
    if (actionData != other.actionData) return false
    if (infoContainerV2 != other.infoContainerV2) return false
    if (infoSelectionContainer != other.infoSelectionContainer) return false
    if (infoContainerV3 != other.infoContainerV3) return false

    return true
  }

  // Must list the same properties as equals, or equal objects could hash apart. Each step
  // multiplies by 31 and adds the next hash, null adding 0; Int overflow wraps, which still yields
  // a usable hash.
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + leftIcon.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + subtitle1.hashCode()
    result = 31 * result + subtitle2.hashCode()
    result = 31 * result + subtitle3.hashCode()
    result = 31 * result + subtitle4.hashCode()
    result = 31 * result + rightButton.hashCode()
    result = 31 * result + clickAction.hashCode()
    result = 31 * result + leftImage.hashCode()
    result = 31 * result + bgColor.hashCode()
    result = 31 * result + subtitle3Checkbox.hashCode()
    result = 31 * result + subtitle3LeftIcon.hashCode()
    result = 31 * result + bottomButton.hashCode()
    result = 31 * result + separator.hashCode()
    result = 31 * result + topSeparator.hashCode()
    result = 31 * result + separator2.hashCode()
    result = 31 * result + bottomContainer.hashCode()
    result = 31 * result + accessibilityInfo.hashCode()
    result = 31 * result + bottomButton2.hashCode()
    result = 31 * result + hideLocationSubtitle.hashCode()
    result = 31 * result + checkboxContainer.hashCode()
    result = 31 * result + infoContainer.hashCode()
    result = 31 * result + filterData.hashCode()
    result = 31 * result + snippetConfig.hashCode()
    result = 31 * result + actionData.hashCode()
    result = 31 * result + infoContainerV2.hashCode()
    result = 31 * result + infoSelectionContainer.hashCode()
    result = 31 * result + infoContainerV3.hashCode()
    return result
  }

  // Some labels differ from property names: subtitle3Checkbox prints as checkBoxData, topSeparator
  // as subtitle5TopSeparator, accessibilityInfo as contentDescription, checkboxContainer as
  // bottomCheckboxContainer and filterData as radioSnippetData.
  override fun toString(): String {
    return "BottomStickySnippetData(id=$id, leftIcon=$leftIcon, title=$title, subtitle1=$subtitle1, subtitle2=$subtitle2, subtitle3=$subtitle3, subtitle4=$subtitle4, rightButton=$rightButton, clickAction=$clickAction, leftImage=$leftImage, bgColor=$bgColor, checkBoxData=$subtitle3Checkbox, subtitle3LeftIcon=$subtitle3LeftIcon, bottomButton=$bottomButton, separator=$separator, subtitle5TopSeparator=$topSeparator, separator2=$separator2, bottomContainer=$bottomContainer, contentDescription=$accessibilityInfo, bottomButton2=$bottomButton2, hideLocationSubtitle=$hideLocationSubtitle, bottomCheckboxContainer=$checkboxContainer, infoContainer=$infoContainer, radioSnippetData=$filterData, snippetConfig=$snippetConfig, actionData=$actionData, infoContainerV2=$infoContainerV2, infoSelectionContainer=$infoSelectionContainer, infoContainerV3=$infoContainerV3)"
  }

  // Root of the info container chain, open so InfoContainerV2 can extend it; its seven properties
  // are public and nullable.
  open class InfoContainer(
      @Expose
      @SerializedName("title")
      val title: TextData? = null,
      @Expose
      @SerializedName("subtitle")
      val subtitle: TextData? = null,
      @Expose
      @SerializedName("left_image")
      val leftImage: ImageData? = null,
      @Expose
      @SerializedName("bottom_separator")
      val bottomSeparator: SnippetConfigSeparator? = null,
      @Expose
      @SerializedName("click_action")
      val clickAction: ActionItemData? = null,
      @Expose
      @SerializedName("checkbox")
      val checkbox: CheckBoxData? = null,
      @Expose
      @SerializedName("should_show_shadow")
      val shouldShowShadow: Boolean? = null
  ): BaseTrackingData()

  // Calls the superclass with no arguments, so when built in code the inherited title, subtitle
  // and other fields stay null and only rightIcon and gradientColorData come through this
  // constructor.
  open class InfoContainerV2(
          @Expose
          @SerializedName("right_icon")
          val rightIcon: IconData? = null,
          @Expose
          @SerializedName("gradient")
          val gradientColorData: GradientColorData? = null
          ): InfoContainer()

  // Adds no fields, so it differs from InfoContainerV2 only in type, letting info_container_v3 be
  // held separately from info_container_v2.
  open class InfoContainerV3: InfoContainerV2()

  // Adds a native action read from native_action; it is final, unlike its open parents.
  class InfoSelectionContainer(
      @Expose
      @SerializedName("native_action")
      val nativeAction: NativeActionData? = null
  ): InfoContainerV2()
}
