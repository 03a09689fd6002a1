package payments.zomato.upibind.generic.views.fragments.imagetext

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What an image-text page shows (ImageTextFragment, alone or in UpiGenericBottomSheetWithoutRV):
 * a title, a subtitle, an image or animation, the buttons and bottom text of [commonData] and the
 * two SIM buttons of [dualSimButtonsData].
 */
class ImageTextConfig(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val image: ImageData? = null,
    val dismissible: Boolean? = null,
    val commonData: ImageTextButtonsData? = null,
    val dualSimButtonsData: DualSimButtonsData? = null,
    val animationHeight: Int? = null
) : Serializable {
    /** A tap on one of its buttons may close the sheet that shows it. */
    fun isDismissible(): Boolean = dismissible == true

    /** There is something to show besides the sheet's frame. */
    fun isContentVisible(): Boolean =
        title != null || subtitle != null || image != null || commonData != null || dualSimButtonsData != null
}

/** The image-text page's top and bottom buttons and its bottom text. */
class ImageTextButtonsData(
    val topButton: ButtonData? = null,
    val bottomButton: ButtonData? = null,
    val bottomText: TextData? = null
) : Serializable

/** The buttons for choosing the first or the second SIM. */
class DualSimButtonsData(
    val sim1Button: ButtonData? = null,
    val sim2Button: ButtonData? = null
) : Serializable
