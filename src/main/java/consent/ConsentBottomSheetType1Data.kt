/*
 * Serializable payload with a title, nullable information messages and the two button labels.
 */
package consent

import java.io.Serializable

class ConsentBottomSheetType1Data(val title:String? = null, val informationMessages: List<InformationMessage?>? = null, val positiveText:String? = null, val negativeText:String? = null) : Serializable
