/*
 * Holds the content of one type 82 image-text snippet: the Gson-mapped keys id, bg_color, title,
 * subtitle, subtitle2, button, image, corner_radius and border, plus layout and interaction
 * settings passed to the constructor. Value equality is written by hand. equals, hashCode and
 * toString each walk the same fourteen properties in the same order, and any new constructor
 * property has to be added to all three.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor on the JVM. An
 * instance built that way starts with cornerType ROUNDED.
 */
class V2ImageTextSnippetDataType82(
        @SerializedName("id") @Expose
        override val id: String? = null,
        @SerializedName("bg_color") @Expose
        var bgColor: ColorData? = null,
        @SerializedName("title") @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("subtitle2") @Expose
        val subtitleData2: TextData? = null,
        @SerializedName("button") @Expose
        val button: ButtonData? = null,
        @SerializedName("image") @Expose
        override val imageData: ImageData? = null,
        @SerializedName("corner_radius") @Expose
        val cornerRadius: Float? = null,
        @SerializedName("border") @Expose
        override var border: Border? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null,
        private var cornerType: CornerType = CornerType.ROUNDED,
        override val clickAction: ActionItemData? = null,
        override val secondaryClickActions: List<ActionItemData>? = null,
        override val spacingConfiguration: SpacingConfiguration? = null

) : InteractiveBaseSnippetData(),
                                                                                RecyclerItemData,
                                                                                Identifiable,
                                                                                BackgroundStyled,
                                                                                SpanSizeProvider,
                                                                                RvInteractiveItem,
                                                                                BorderConfig,
                                                                                SpacingProvider,
        ContentHolder {

    // Returns false at the first property that differs. The class is final, so the is check admits
    // only this exact type. Nullable values compare with ==, so null equals null, and the boxed
    // Float cornerRadius treats 0.0f and -0.0f as different. Lists compare element by element.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType82) return false

        if (id != other.id) return false
        // bgColor and border are vars, so changing either while the instance is a HashSet member
        // or a map key changes its hash.
        if (bgColor != other.bgColor) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitleData2 != other.subtitleData2) return false
        if (button != other.button) return false
        if (imageData != other.imageData) return false
        if (cornerRadius != other.cornerRadius) return false
        if (border != other.border) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (cornerType != other.cornerType) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spacingConfiguration != other.spacingConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData2?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        // No elvis is needed because cornerType is non-null. Enum hash codes come from object
        // identity, so this result holds only within one process.
        result = 31 * result + cornerType.hashCode()
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints all fourteen properties, including the private cornerType, with each nested value
        // rendered by its own toString.
        return "V2ImageTextSnippetDataType82(id=$id, bgColor=$bgColor, titleData=$titleData, subtitleData=$subtitleData, subtitleData2=$subtitleData2, button=$button, imageData=$imageData, cornerRadius=$cornerRadius, border=$border, spanLayoutConfig=$spanLayoutConfig, cornerType=$cornerType, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, spacingConfiguration=$spacingConfiguration)"
    }


}
