/*
 * Plain value holder for notification text, an icon int, file path and MIME type.
 */
package app.model2

data class DownloadFileNotificationModel(
    val contentText:String,
    val contentTitle:String,
    val icon:Int,
    val filePath:String,
    val mimeType:String
)
