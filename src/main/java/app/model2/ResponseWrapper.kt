/*
 * Unlike its neighbours it is not a data class, so equality compares identity.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ResponseWrapper(
        @SerializedName("response")
        val response: CategoryList? = null
) : Parcelable
