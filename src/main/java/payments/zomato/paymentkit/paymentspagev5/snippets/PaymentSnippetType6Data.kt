/*
 * Extends PaymentSnippetType1Data with one Gson-mapped field, "bottom_container2", which holds an
 * extra container block. Every property defaults to null, so keys missing from the JSON stay null.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class PaymentSnippetType6Data(
    @SerializedName("bottom_container2")
    @Expose
    val bottomContainer2Data: PaymentSnippetType6BottomContainerData? = null
) : PaymentSnippetType1Data() {
    /**
     * The title and image properties override TitleProvider and ContentHolder, so shared UI code
     * can read this block through those interfaces.
     */
    data class PaymentSnippetType6BottomContainerData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("image")
        @Expose
        override val imageData: ImageData? = null,

        @SerializedName("icon")
        @Expose
        val iconData: IconData? = null,

        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
    ) : BaseSnippetData(), TitleProvider, ContentHolder
}
