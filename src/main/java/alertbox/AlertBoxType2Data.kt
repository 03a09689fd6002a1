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
) : Serializable
