/*
 * Wraps a document upload response under the JSON key "response" for Gson and Parcel transport.
 * The response is written by its own writeToParcel after a 1 flag, or as a lone 0 when null. The
 * reader mirrors that and calls DocumentUploadResponse.CREATOR directly, since no class name is
 * stored.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentUploadPOJO(
    @SerializedName("response")
    val response: DocumentUploadResponse?
) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response!=null) {
            dest?.writeInt(1)
            response?.writeToParcel(dest,0)
        }else{
            dest?.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DocumentUploadPOJO(response=$response)"
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentUploadPOJO?> = object : Parcelable.Creator<DocumentUploadPOJO?> {
            override fun newArray(size: Int): Array<DocumentUploadPOJO?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): DocumentUploadPOJO? {
                return DocumentUploadPOJO(if (`in`.readInt()!=0) DocumentUploadResponse.CREATOR.createFromParcel(`in`) else null)
            }
        }
    }

}
