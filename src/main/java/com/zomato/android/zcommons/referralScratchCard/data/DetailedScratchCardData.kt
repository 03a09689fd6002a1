/*
 * Models the scratch card page that Gson parses from JSON. A Container carries status and message,
 * and its response holds a DetailedScratchCardData. That object nests top and bottom text blocks,
 * snippet data, background images, a scratch threshold, bottom snippets, a bottom sheet and a
 * header. Every field carries @Expose, so the mapping still works when Gson is built to skip
 * fields without that annotation. Every type is java.io.Serializable, so every nested field type
 * must also be Serializable, or Java serialization fails at runtime.
 */
package com.zomato.android.zcommons.referralScratchCard.data

/**
 * Every parameter has a default, so on the JVM Kotlin also creates a no-arg constructor, and Gson
 * then keeps these defaults for keys missing from the JSON. An explicit JSON null still overrides
 * them: "should_hide_cross": null gives null, not false, so readers must treat null and false
 * alike. scratchThreshold has no range or default checked here, so any Int or null can arrive.
 */
data class DetailedScratchCardData(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("success_action")
    val successActionData: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("top_container")
    val topContainerData: TopContainerData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("snippet_data")
    val snippetData: com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bg_image")
    val bgImage: com.zomato.ui.atomiclib.data.image.ImageData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("scratch_threshold")
    val scratchThreshold: Int? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bottom_snippet_list")
    val bottomSnippetList: List<com.zomato.ui.lib.snippets.SnippetResponseData>? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bottom_sheet_container")
    val bottomSheetData: com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("should_hide_cross")
    val shouldHideCross: Boolean? = false,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("header")
    val pageHeaderData: com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("card_bg_animation")
    val cardBgAnimation: com.zomato.ui.atomiclib.data.image.ImageData? = null) : com.zomato.ui.atomiclib.uitracking.BaseTrackingData(), java.io.Serializable {

    // Fills titleData, subtitleData and subtitle2Data of ActionDataProvider from the keys "title",
    // "subtitle" and "subtitle2", and adds a background color and a button.
    data class BottomContainerData(
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("title")
        override val titleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("subtitle")
        override val subtitleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("subtitle2")
        override val subtitle2Data: com.zomato.ui.atomiclib.data.text.TextData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("bg_color")
        val bgColor: com.zomato.ui.atomiclib.data.ColorData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("button")
        val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null
    ) : java.io.Serializable, com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider

    // Response envelope. Nothing here links status to response, so response may be null whatever
    // status and message say.
    data class Container(
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("status")
        val status: String? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("message")
        val message: String? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("response")
        val response: DetailedScratchCardData? = null
    ) : java.io.Serializable

    // Uses the same three text keys as BottomContainerData but has no color or button. The two
    // types share only the interface, so a key rename must be made in both.
    data class TopContainerData(
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("title")
        override val titleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("subtitle")
        override val subtitleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("subtitle2")
        override val subtitle2Data: com.zomato.ui.atomiclib.data.text.TextData? = null
    ) : java.io.Serializable, com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider

}
