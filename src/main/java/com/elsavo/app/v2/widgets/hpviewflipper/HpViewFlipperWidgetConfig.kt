/*
 * Describes a home-page flipper widget that carries one flipper text bean, with the type
 * hp_flipper_widget and view type 152 by default. asWidget makes a deep copy of the bean and then
 * calls copyFrom on the new config with this one. equals and hashCode compare flipper, type and
 * typeInt.
 */
package com.elsavo.app.v2.widgets.hpviewflipper

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetFlipperTextData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
class HpViewFlipperWidgetConfig(
    var flipper: HPWidgetFlipperTextData? = null,
    private val type: String = "hp_flipper_widget",
    private val typeInt: Int = 152
) : HPWidgetConfig() {
    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt

    /**
     * Only flipper is passed on, so the copy takes the default type and typeInt. Because flipper
     * is a var, reassigning it later changes equals and hashCode.
     */
    override fun asWidget(): HPWidgetConfig {
        return HpViewFlipperWidgetConfig(
            // Deep copy through a JSON round trip; a failed copy yields null
            flipper?.let {
                try {
                    val gson = GsonProvider.getGson()
                    gson.fromJson(gson.toJson(it), HPWidgetFlipperTextData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        ).also { it.copyFrom(this) }
    }

    override fun toString(): String {
        return "HpViewFlipperWidgetConfig(flipper=$flipper, type=$type, typeInt=$typeInt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpViewFlipperWidgetConfig) return false

        if (flipper != other.flipper) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = flipper?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }
}
