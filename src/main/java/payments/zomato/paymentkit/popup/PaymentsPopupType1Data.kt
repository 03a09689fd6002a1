/*
 * Gson model for the type 1 payments popup, adding a subtitle, a separator config and a list of
 * icon-and-text rows to what AlertData already provides.
 */
package payments.zomato.paymentkit.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

class PaymentsPopupType1Data : AlertData(), Serializable, SubtitleProvider {

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("separator")
    @Expose
    val separatorData: SnippetConfigSeparator? = null

    /**
     * Each entry becomes one horizontal row in the view; a null list hides the row container,
     * while an empty list shows it with no rows.
     */
    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<PaymentsPopupType1DataItem>? = null
}
