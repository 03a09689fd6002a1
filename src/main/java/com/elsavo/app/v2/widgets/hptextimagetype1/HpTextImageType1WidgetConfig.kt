/*
 * Describes a parcelable config for a text-and-image widget, with view type 154 and key
 * "hp_text_image_1_widget" by default. asWidget makes an independent instance by copying the data
 * through Gson and the layout string through JsonUtils, then runs copyFrom(this). equals, hashCode
 * and toString are written by hand, since the class is not a data class.
 */
package com.elsavo.app.v2.widgets.hptextimagetype1

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.HPWidgetTextImageType1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * Widget config for hp_text_image_1 type widgets.
 */
@Parcelize
class HpTextImageType1WidgetConfig(
    var textImageData: HPWidgetTextImageType1Data? = null,
    var layoutType: String? = null,
    val type: String = "hp_text_image_1_widget",
    val typeInt: Int = 154
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    
    override fun asWidget(): HPWidgetConfig {
        // Deep copy through a JSON round trip; a failed copy yields no data
        val copiedData = textImageData?.let { data ->
            try {
                val gson = GsonProvider.instance.get()
                gson.fromJson(gson.toJson(data), HPWidgetTextImageType1Data::class.java)
            } catch (_: Exception) {
                null
            }
        }
        val normalizedLayoutType = JsonUtils.copyString(layoutType)
        return HpTextImageType1WidgetConfig(
            textImageData = copiedData,
            layoutType = normalizedLayoutType
        ).also { it.copyFrom(this) }
    }
    
    /**
     * Compares only the four constructor fields, so two configs whose base-class state differs
     * still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpTextImageType1WidgetConfig) return false
        if (textImageData != other.textImageData) return false
        if (layoutType != other.layoutType) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }
    
    /**
     * Combines fields with the factor 31 in the order equals checks them, counting a null field as
     * 0; with both nullable fields null the result is 31 * type.hashCode() + 154.
     */
    override fun hashCode(): Int {
        var result = textImageData?.hashCode() ?: 0
        result = 31 * result + (layoutType?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }
    
    /**
     * Lists only the constructor fields; base-class state is left out.
     */
    override fun toString(): String =
        "HpTextImageType1WidgetConfig(textImageData=$textImageData, layoutType=$layoutType, type=$type, typeInt=$typeInt)"
}
