/*
 * Serializable title, subtitle and image string for the generic bottom sheet.
 */
package consent

import java.io.Serializable

data class TextTextImageGenericBottomSheetData(val title:String?, val subtitle:String?, val image:String?) : Serializable
