/*
 * Parcelable wrapper for a nullable statement response that Gson reads from the "response" key.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DownloadStatementResponsePOJO(
    @SerializedName("response")
    val response: DownloadStatementResponse? = null
): Parcelable
