/*
 * Wraps a search response under the JSON key "response", defaulting to null. It parcels the
 * response as a 1 flag followed by the response's own writeToParcel output, or as a single 0 when
 * absent. createFromParcel reads that flag to decide whether TorneMexSearchResponse.CREATOR runs.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TorneMexSearchPOJO(
    @SerializedName("response")
    val response: TorneMexSearchResponse? = null
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response!=null){
            dest?.writeInt(1)
            response?.writeToParcel(dest,0)
        }else{
            dest?.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorneMexSearchPOJO?> = object : Parcelable.Creator<TorneMexSearchPOJO?> {
            override fun newArray(size: Int): Array<TorneMexSearchPOJO?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): TorneMexSearchPOJO? {
                return TorneMexSearchPOJO(if (`in`.readInt()!=0)TorneMexSearchResponse.CREATOR.createFromParcel(`in`) else null)
            }
        }
    }
}
