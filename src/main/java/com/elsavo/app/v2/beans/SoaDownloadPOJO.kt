package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The statement request's reply: the path of the file that the server makes, under "Data". */
data class SoaDownloadPOJO(@SerializedName("Data") val data: SoaDownloadData? = null)

data class SoaDownloadData(@SerializedName("FilePath") val filePath: String? = null)
