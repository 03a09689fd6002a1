/*
 * Carries the content of an image-and-title snippet plus the layout state needed to draw it in a
 * list: border, id, height percentage, default image size, top-offset flag, background and
 * gradient colors, spacing and bottom radius. Only image, title, bg_color, border and id carry
 * @SerializedName/@Expose; the other seven properties have no such annotations, and four of those
 * override interface members. equals and hashCode cover all twelve properties, so changing any
 * mutable one, for example through updateGradientColorData, changes both results.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.DataProvider
import java.io.Serializable

class V3ImageTextSnippetDataType18 : BaseSnippetData,
    Serializable,
    RecyclerItemData,
    RvHelperMarker,
    BackgroundColorable,
    DataProvider,
    Identifiable,
    RvInteractiveItem,
    SpacingProvider {

    /* ----------------------------- DATA ----------------------------- */

    @SerializedName("image")
    @Expose
    val imageData: ImageData?

    @SerializedName("title")
    @Expose
    val titleData: TextData?

    @SerializedName("bg_color")
    @Expose
    val snippetBGColor: ColorData?

    @SerializedName("border")
    @Expose
    override var border: Border?

    @SerializedName("id")
    @Expose
    override val id: String?

    var heightPercentage: Float?
    var defaultImageSize: Int?
    var shouldRemoveTopOffset: Boolean?

    override var bgColor: ColorData?
    override var gradientColorData: GradientColorData?
    override var spacingConfiguration: SpacingConfiguration?
    override var bottomRadius: Float?

    constructor() : this(null, null, null, null, null, null, null, false, null, null, null, null)

    /**
     * Stores each parameter as given. The no-arg constructor above passes null for eleven of them
     * and false for the eighth, shouldRemoveTopOffset. snippetBGColor (JSON bg_color) and bgColor
     * are separate properties, and the no-arg path leaves both null.
     */
    constructor(
        imageData: ImageData?,
        titleData: TextData?,
        snippetBGColor: ColorData?,
        border: Border?,
        id: String?,
        heightPercentage: Float?,
        defaultImageSize: Int?,
        shouldRemoveTopOffset: Boolean?,
        bgColor: ColorData?,
        gradientColorData: GradientColorData?,
        spacingConfiguration: SpacingConfiguration?,
        bottomRadius: Float?
    ) : super() {
        this.imageData = imageData
        this.titleData = titleData
        this.snippetBGColor = snippetBGColor
        this.border = border
        this.id = id
        this.heightPercentage = heightPercentage
        this.defaultImageSize = defaultImageSize
        this.shouldRemoveTopOffset = shouldRemoveTopOffset
        this.bgColor = bgColor
        this.gradientColorData = gradientColorData
        this.spacingConfiguration = spacingConfiguration
        this.bottomRadius = bottomRadius
    }

    /* --------------------------- SPACING -------------------------- */

    fun getSpacingConfig(): SpacingConfiguration? =
        spacingConfiguration

    /**
     * Replaces the gradient with data, including null. Because gradientColorData takes part in
     * equals and hashCode, an instance held in a hash-based collection is no longer found under
     * its old hash after this call.
     */
    fun updateGradientColorData(data: GradientColorData?) {
        gradientColorData = data
    }

    /* ----------------------------- EQUALS ----------------------------- */

    override fun equals(other: Any?): Boolean {

        // Identity short-circuits to true, and any other type or null gives false before a
        // property is read. The twelve properties are then compared with ==, where two nulls count
        // as equal.
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType18) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (snippetBGColor != other.snippetBGColor) return false
        if (border != other.border) return false
        if (id != other.id) return false

        if (heightPercentage != other.heightPercentage) return false
        if (defaultImageSize != other.defaultImageSize) return false
        if (shouldRemoveTopOffset != other.shouldRemoveTopOffset) return false

        if (bgColor != other.bgColor) return false
        if (gradientColorData != other.gradientColorData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (bottomRadius != other.bottomRadius) return false

        return true
    }

    /* --------------------------- HASHCODE ---------------------------- */

    override fun hashCode(): Int {
        // Starts from 0, so the first step yields just imageData's hash, then folds all twelve
        // hashes with the 31 multiplier, counting null as 0. Worked example: the no-arg instance
        // sets only shouldRemoveTopOffset = false, hash 1237, at step eight. Four more steps
        // multiply it by 31^4 = 923521, giving 1237 * 923521 = 1142395477, still below
        // Int.MAX_VALUE.
        var result = 0

        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (snippetBGColor?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)

        result = 31 * result + (heightPercentage?.hashCode() ?: 0)
        result = 31 * result + (defaultImageSize?.hashCode() ?: 0)
        result = 31 * result + (shouldRemoveTopOffset?.hashCode() ?: 0)

        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (bottomRadius?.hashCode() ?: 0)

        return result
    }

    /* ----------------------------- STRING ---------------------------- */

    override fun toString(): String {
        // Lists all twelve properties in declaration order, the same sequence used by equals and
        // hashCode.
        return "V3ImageTextSnippetDataType18(" +
                "imageData=$imageData, " +
                "titleData=$titleData, " +
                "snippetBGColor=$snippetBGColor, " +
                "border=$border, " +
                "id=$id, " +
                "heightPercentage=$heightPercentage, " +
                "defaultImageSize=$defaultImageSize, " +
                "shouldRemoveTopOffset=$shouldRemoveTopOffset, " +
                "bgColor=$bgColor, " +
                "gradientColorData=$gradientColorData, " +
                "spacingConfiguration=$spacingConfiguration, " +
                "bottomRadius=$bottomRadius" +
                ")"
    }
}
