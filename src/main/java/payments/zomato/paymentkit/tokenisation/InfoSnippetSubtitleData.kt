/*
 * Pairs an optional icon with an optional title for one subtitle row; InfoSnippetViewHolder adds a
 * child view for each part that is non-null.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable
import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfoSnippetSubtitleData(
    @SerializedName("icon")
    @Expose
    val icon: IconData?,

    @SerializedName("title")
    @Expose
    val title: TitleData?
): Serializable
