package payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import java.io.Serializable

/**
 * A title-image page of the onboarding (verifying the number, finding the bank's accounts, an
 * error): a title, a subtitle and an image, with the error page's snippet and back button, and whether the page scrolls to its end.
 */
class TitleImageData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val image: ImageData? = null,
    val snippetData: V2ImageTextSnippetType79Data? = null,
    val isBackButton: Boolean? = null,
    val shouldScrollToBottom: Boolean? = null,
) : Serializable
