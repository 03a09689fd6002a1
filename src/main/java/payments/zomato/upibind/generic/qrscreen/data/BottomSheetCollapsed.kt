/*
 * Holds the collapsed state of the QR screen's input bottom sheet: a title, a text field and a
 * bottom image, each read by Gson from its named JSON key.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomSheetCollapsed(

    private var state : String? = null,

    @SerializedName("title")
    @Expose
    val collapsedTitle: TextData? = null,


    @SerializedName("textfield")
    @Expose
    val collapsedTextField:TextFieldData? = null,


    @SerializedName("bottom_image")
    @Expose
    val collapsedBottomImage:ZImageData? = null

): Serializable , QrBSStateItem
