/*
 * Describes a home-page wallet filter chip that holds a WalletFilter and a selected flag, with the
 * type hp_wallet_filter and view type 45 by default. asWidget copies the filter and the flag, then
 * calls copyFrom on the copy with this instance. equals and hashCode include every constructor
 * field.
 */
package com.elsavo.app.v2.widgets.hpwalletfilter

import com.elsavo.app.v2.beans.WalletFilter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
class HPWalletFilterWidgetConfig(
    val filter: WalletFilter? = null,
    var isSelected: Boolean = false,
    private val type: String = "hp_wallet_filter",
    private val typeInt: Int = 45
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        return HPWalletFilterWidgetConfig(filter?.copy(), isSelected)
            .also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun toString(): String {
        return "HPWalletFilterWidgetConfig(walletFilter=$filter, isSelected=$isSelected, type=$type, typeInt=$typeInt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPWalletFilterWidgetConfig) return false

        if (filter != other.filter) return false
        if (isSelected != other.isSelected) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * isSelected is a var, so toggling it changes both equals and this hash. Do not toggle an
     * instance while it is a key in a hashed collection, or lookups will miss it.
     */
    override fun hashCode(): Int {
        var result = filter?.hashCode() ?: 0
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    companion object
}
