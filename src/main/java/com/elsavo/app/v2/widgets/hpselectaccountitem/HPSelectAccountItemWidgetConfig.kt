/*
 * Models one account row in a list of widget configs: an optional account, an optional list of
 * nested widget configs, and two optional flags for expansion and showing all outlets. The
 * Parcelable round trip depends on writeToParcel and the private parcel constructor using the same
 * field order (account, list, isExpanded, showAllOutlets, type, typeInt), and CREATOR calls that
 * constructor. asWidget builds a copy with a copied account and list, then hands the original to
 * copyFrom. isSameItem matches rows by account id alone, while equals and hashCode compare all six
 * fields.
 */
package com.elsavo.app.v2.widgets.hpselectaccountitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Account
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * getViewType returns typeInt, so with the defaults every instance reports view type 66, and
 * getUniqueKey returns the same type string for all of them.
 */
class HPSelectAccountItemWidgetConfig(
    val account: Account? = null,
    var outletConfigList: List<HPWidgetConfig>? = null,
    var isExpanded: Boolean? = null,
    var showAllOutlets: Boolean? = null,
    val type: String = "hp_switch_account_item_widget",
    val typeInt: Int = 66
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    // Nullable values are prefixed with a 0/1 presence flag, matching writeToParcel
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Account.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The element count comes right after the presence flag, so an empty list round-trips
            // as 1, 0 and stays distinct from a null list, which is a single 0.
            val size = parcel.readInt()
            val list = ArrayList<HPWidgetConfig?>(size)
            for (index in 0 until size) {
                // readParcelable reads the class name that writeParcelable stored with each
                // element and rebuilds that concrete subclass, resolving it through this class's
                // class loader.
                list.add(parcel.readParcelable<HPWidgetConfig>(HPSelectAccountItemWidgetConfig::class.java.classLoader))
            }
            list as List<HPWidgetConfig>
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Each step must stay in the order the parcel constructor reads. For example, isExpanded =
     * true writes 1 then 1, false writes 1 then 0, and null writes only 0.
     */
    override fun writeToParcel(out: Parcel, parcelFlags: Int) {
        if (account == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The account is written inline with no class name, which is why the reader rebuilds
            // it directly through Account.CREATOR.
            account.writeToParcel(out, parcelFlags)
        }
        // Copying the mutable property into a local allows the smart cast to non-null, and the
        // size and elements are then read from that one list.
        val configList = outletConfigList
        if (configList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(configList.size)
            for (config in configList) {
                out.writeParcelable(config, parcelFlags)
            }
        }
        val expanded = isExpanded
        if (expanded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (expanded) 1 else 0)
        }
        val showAll = showAllOutlets
        if (showAll == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showAll) 1 else 0)
        }
        out.writeString(type)
        out.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    /**
     * Creator object to use within [Parcelable] implementation and reconstruct original [Parcelable] instance.
     */
    companion object CREATOR : Parcelable.Creator<HPSelectAccountItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSelectAccountItemWidgetConfig =
            HPSelectAccountItemWidgetConfig(parcel)

        override fun newArray(size: Int): Array<HPSelectAccountItemWidgetConfig?> = arrayOfNulls(size)
    }

    /**
     * Only four arguments are passed, so the copy takes the default type and typeInt rather than
     * this instance's values.
     */
    override fun asWidget(): HPWidgetConfig =
        HPSelectAccountItemWidgetConfig(
            account?.copy(),
            outletConfigList?.copyList(),
            isExpanded,
            showAllOutlets
        ).also {
            it.copyFrom(this)
        }

    /**
     * If this account is null, the result is true for any newItem whose account is null, and also
     * for a newItem of another class, because the safe cast yields null.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // Identity rests only on the account id; changes to expansion or the outlet list are
        // left to equals.
        return account?.id == (newItem as? HPSelectAccountItemWidgetConfig)?.account?.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPSelectAccountItemWidgetConfig) return false

        if (account != other.account) return false
        if (outletConfigList != other.outletConfigList) return false
        if (isExpanded != other.isExpanded) return false
        if (showAllOutlets != other.showAllOutlets) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Uses the same six fields as equals, so configs that are equal also hash equally. Each null
     * field contributes 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = account?.hashCode() ?: 0
        result = 31 * result + (outletConfigList?.hashCode() ?: 0)
        result = 31 * result + (isExpanded?.hashCode() ?: 0)
        result = 31 * result + (showAllOutlets?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPSelectAccountItemWidgetConfig(account=$account, outletConfigList=$outletConfigList, isExpanded=$isExpanded," +
                " showAllOutlets=$showAllOutlets, type=$type, typeInt=$typeInt)"
    }


}
