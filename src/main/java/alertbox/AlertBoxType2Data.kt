package alertbox

import uiresources.Styles
import java.io.Serializable

/**
 * Serializable so it can travel in the fragment's arguments Bundle.
 */
class AlertBoxType2Data(
    val icon: String? = null,
    val message: String? = null,
    val iconColor: String? = null,
    val buttonText: String? = null,
    val borderVisible: Boolean? = null,
    val cancelable: Boolean? = null,
    val dismissOnTap: Boolean = false,
    val textAppearance: Int? = Styles.textAppearanceDefault
) : Serializable {

    /**
     * The form the tokenisation pop-ups build: their title is the message shown, in the header's
     * text appearance. The dialog has no subtitle line and one dismiss button, so subtitle and the
     * two CTA flags are not shown.
     */
    constructor(
        icon: String?,
        title: String?,
        iconColor: String?,
        subtitle: String?,
        shouldShowCta2: Boolean,
        shouldShowCta1: Boolean,
        cta2Enabled: Boolean,
        headerTextAppearance: Int?
    ) : this(icon = icon, message = title, iconColor = iconColor, textAppearance = headerTextAppearance)
}
