/*
 * Holds the data for a checkbox snippet row that Gson fills from JSON keys such as "title",
 * "checkbox" and "is_checked", and that a recycler list uses as an item. Equality covers every
 * constructor property, so two instances parsed from the same payload compare equal and hash
 * alike, and toString prints all of them. The mutable fields parentId, isChecked, isSaved, bgColor
 * and spanLayoutConfig take part in equals and hashCode. Changing one of them after the object is
 * stored in a hashed collection leaves it filed under its old hash.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ParentIdProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonConfig

import java.io.Serializable

class CheckBoxSnippetType6Data(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("parent_id")
    override var parentId: String? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("images") val images: List<ImageData?>? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
    @Expose @SerializedName("gradient") val bgGradientColorData: GradientColorData? = null,
    @Expose @SerializedName("config") val config: SocialButtonConfig? = null,
    @Expose @SerializedName("is_checked") var isChecked: Boolean? = null,
    @Expose @SerializedName("is_saved") var isSaved: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), Serializable,
    Identifiable,
    RecyclerItemData,
    SpanSizeProvider,
    BackgroundColorHolder,
    ParentIdProvider {

    /**
     * Folds the fields in declaration order with multiplier 31 in wrapping Int arithmetic.
     * Kotlin's nullable hashCode gives 0 for null, just as the explicit ?: 0 does, so all-null
     * data hashes to 0. With only spanLayoutConfig set to a value hashing to 5, every earlier step
     * stays 0 and the result is 5. Keep this list in step with equals so that equal objects share
     * a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + titleData.hashCode()
        result = 31 * result + subtitleData.hashCode()
        result = 31 * result + leftImageData.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + checkBoxData.hashCode()
        result = 31 * result + bgGradientColorData.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isSaved.hashCode()
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * The class is final, so the is-check accepts only this exact type. Each == is null-safe and
     * defers to the field type's own equals, so images matches element by element as a List.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBoxSnippetType6Data) return false
        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (leftImageData != other.leftImageData) return false
        if (images != other.images) return false
        if (checkBoxData != other.checkBoxData) return false
        if (bgGradientColorData != other.bgGradientColorData) return false
        if (config != other.config) return false
        if (isChecked != other.isChecked) return false
        if (isSaved != other.isSaved) return false
        if (clickAction != other.clickAction) return false
        if (bgColor != other.bgColor) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        return true
    }

    /**
     * The string is written out by hand, so a new property needs its own entry here; bgColor and
     * spanLayoutConfig appear even though Gson does not fill them.
     */
    override fun toString(): String {
        return "CheckBoxSnippetType6Data(id=$id, parentId=$parentId, titleData=$titleData, subtitleData=$subtitleData, leftImageData=$leftImageData, images=$images, checkBoxData=$checkBoxData, bgGradientColorData=$bgGradientColorData, config=$config, isChecked=$isChecked, isSaved=$isSaved, clickAction=$clickAction, bgColor=$bgColor, spanLayoutConfig=$spanLayoutConfig)"
    }
}
