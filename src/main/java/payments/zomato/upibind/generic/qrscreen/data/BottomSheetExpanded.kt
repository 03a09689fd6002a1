/*
 * Holds the expanded state of the QR screen's input bottom sheet. It carries the collapsed state's
 * title, text field and bottom image, plus a button, all read by Gson from JSON keys.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key names match BottomSheetCollapsed except "button". Only the deserializer's state
 * check decides which class a JSON object becomes.
 */
data class BottomSheetExpanded(

    private var state : String? = null,

    @SerializedName("title")
    @Expose
    val expandedTitle: TextData? = null,


    @SerializedName("textfield")
    @Expose
    val expandedTextField:TextFieldData? = null,


    @SerializedName("button")
    @Expose
    val expandedButton: ButtonData? = null,


    @SerializedName("bottom_image")
    @Expose
    val expandedBottomImage:ZImageData? = null

): Serializable , QrBSStateItem
