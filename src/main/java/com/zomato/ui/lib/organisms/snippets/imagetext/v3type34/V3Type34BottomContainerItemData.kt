/*
 * Holds one item of the type-34 snippet's bottom container, read from JSON through the
 * Gson-annotated keys. It fills the selectable, clickable and list-item roles of its supertypes
 * through the overridden isSelected, clickAction and secondaryClickActions. The fields
 * secondaryClickActions, topContainerHeight, parentSnippetId and isSubtitlePresent carry no key
 * annotation and are meant to be set in code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * isSelected, clickAction, topContainerHeight and parentSnippetId are var, so they can change
 * after parsing. id and isInActive are private and not readable from outside this class.
 * shouldShowSeparator and isInActive default to false, isSelected to null, and isSubtitlePresent
 * to non-null false.
 */
data class V3Type34BottomContainerItemData(
    @Expose
    @SerializedName("id")
    private val id: String? = null,
    @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose
    @SerializedName("should_show_separator")
    val shouldShowSeparator: Boolean? = false,
    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null,
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("is_inactive")
    private val isInActive: Boolean? = false,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var topContainerHeight: Int? = null,
    var parentSnippetId: String? = null,
    @Expose
    @SerializedName("separator_top_margin")
    val separatorTopMargin: Int? = null,
    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,
    val isSubtitlePresent: Boolean = false
) : InteractiveBaseSnippetData(),
    Serializable,
    SelectableData,
    RecyclerItemData
