/*
 * Groups the content of a QR scan page: a header title with buttons, plus a bottom sheet that has
 * its own title, text field and image in each of its collapsed and expanded states.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every field is a nullable var defaulting to null, so an empty instance is valid and parts can be
 * filled in later.
 */
data class ZQrScanPageData(
    var headerTitle: TextDataFactory? = null,
    var headerButtonData: List<ButtonData>? = null,
    var sheetCollapsedTitle: TextDataFactory? = null,
    var sheetCollapsedTextField: TextFieldData? = null,
    var sheetCollapsedBottomImage: ZImageData? = null,
    var sheetExpandedTitle: TextDataFactory? = null,
    var sheetExpandedButtonData: ButtonData? = null,
    var sheetExpandedTextField: TextFieldData? = null,
    var sheetExpandedBottomImage: ZImageData? = null
) : BaseTrackingData()
