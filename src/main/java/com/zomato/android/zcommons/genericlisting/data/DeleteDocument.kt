package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The body and answer of the listing api's document delete. */
class DeleteDocumentRequest(
    @SerializedName("document_id") @Expose val documentId: String? = null
) : Serializable

class DeleteDocumentResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Serializable
