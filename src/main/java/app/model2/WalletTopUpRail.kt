/*
 * Describes a wallet top-up option with amount, tag and display text; amount is a var, so callers
 * can change it.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class WalletTopUpRail (
    @SerializedName("Amount")
    var amount:Double? = null,

    @SerializedName("Tag")
    val tag:String? = null,

    @SerializedName("DisplayText")
    val displayText:String? = null
) : Parcelable
