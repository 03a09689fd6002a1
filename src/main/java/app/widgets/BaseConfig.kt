package app.widgets

import android.os.Parcelable
import app.base.BaseViewModel

abstract class BaseConfig : Parcelable {
    abstract val type: Int
    abstract val key: String

    var rank: Int = 0
    var sortOrder: Int = 0
    var enabled: Boolean = false
    var sticky = false

    @Transient
    var owner: BaseViewModel<*, *>? = null

    fun copyFrom(config: BaseConfig) {
        rank = config.rank
        sortOrder = config.sortOrder
        enabled = config.enabled
        owner = config.owner
        sticky = config.sticky
    }

    open fun isSameItemType(newItem: BaseConfig): Boolean {
        return type == newItem.type
    }

    open fun asConfig() = this

    override fun equals(other: Any?): Boolean {
        if (other !is BaseConfig)
            return false

        // Equality is key plus rank, and DiffUtil uses this as its content check.
        return this.key == other.key && this.rank == other.rank
    }

    override fun hashCode(): Int {
        // Example: key "a" (hash 97), type 1, rank 0 and sortOrder 0 give 2890688.
        var result = key.hashCode()
        result = 31 * result + type
        result = 31 * result + rank
        result = 31 * result + sortOrder
        return result
    }
}
