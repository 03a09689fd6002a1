/*
 * Gson-mapped model for a form snippet with an optional header and title, up to three bottom
 * buttons, a list of nested item responses, and an id, click action and background color. Each
 * property carries @Expose, so it is still read and written when Gson is set to skip fields
 * without that annotation, and @SerializedName maps it to its snake_case JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every constructor parameter defaults to null, so a missing JSON key leaves its property null.
 * Only id and bgColor are var and can be reassigned after parsing. The title, id, click action and
 * color are exposed through the implemented interfaces' overrides.
 */
data class CustomFormSnippetType1Data(
    @SerializedName("header") @Expose val header: SnippetHeaderResponseData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bottom_button_1") @Expose val bottomButton1: ButtonData? = null,
    @SerializedName("bottom_button_2") @Expose val bottomButton2: ButtonData? = null,
    @SerializedName("bottom_button_3") @Expose val bottomButton3: ButtonData? = null,
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : BaseSnippetData(), TitleProvider, Identifiable, ClickActionProvider, BackgroundColorable
