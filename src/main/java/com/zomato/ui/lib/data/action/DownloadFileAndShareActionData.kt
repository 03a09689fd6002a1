/*
 * Gson-mapped data for downloading a file from url and sharing it, with title, subtitle and toast
 * texts, a file name and an open_sharesheet flag.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class DownloadFileAndShareActionData (
    @SerializedName("url")
    @Expose
    val url : String? = null,

    @SerializedName("title")
    @Expose
    val title : TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle : TextData? = null,

    @SerializedName("toast")
    @Expose
    val toast : TextData? = null,

    @SerializedName("file_name")
    @Expose
    val fileName: String? = null,

    @SerializedName("open_sharesheet")
    @Expose
    val openSharesheet: Boolean? = null,

    var shareSheetOpened: Boolean? = null

): Serializable
