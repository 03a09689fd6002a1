package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Amount is mutable, and changing it also changes equals and hashCode, which breaks hash-set
 * lookups.
 */
@Parcelize
data class WalletTopUpRail (
    @c_2("Amount")
    var amount:Double? = null,

    @c_2("Tag")
    val tag:String? = null,

    @c_2("DisplayText")
    val displayText:String? = null
) : Parcelable
