/*
 * Carries one info snippet's title and subtitle rows; shouldShowBorder and id have no Gson
 * annotations, so they do not come from the snippet's JSON keys.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfoSnippetData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitles")
    @Expose
    val subtitles: List<InfoSnippetSubtitleData>?,
    var shouldShowBorder: Boolean = true,
    val id: Long
) : Serializable
